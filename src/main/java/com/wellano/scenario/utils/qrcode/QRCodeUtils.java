/*
 * Renders a string as a square QR code bitmap in a chosen colour. Dark modules take that colour;
 * light modules take the matching pixel of an optional logo bitmap, or a translucent white when
 * none is given.
 */
package com.wellano.scenario.utils.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.util.Hashtable;

public class QRCodeUtils {
	public QRCodeUtils()
	{
	}
   private static int IMAGE_HALFWIDTH=50;
/*****************************************************************************************************
 * 功能：根据输入内容，大小，颜色生成二维码图片
 * code：要转换的内容
 * size：要生成的二维码的大小
 * color：颜色（二维码颜色）
 * logo:  二维码背景图片
 * *****************************************************************************************************/
	public static Bitmap createColorQrCodeWithLogo(String code, int size, int color,Bitmap logo)
	{
		try{
			IMAGE_HALFWIDTH=size/10;
	         Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
	         hints.put(EncodeHintType.CHARACTER_SET, "utf-8");//字符转码格式设置
	 		// Level H error correction lets the code still decode when part of it is covered or
	 		// disturbed by the logo pixels.
	 		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//容错级别设置
	 		//生成二维码矩阵信息 
	 		QRCodeWriter writer = new QRCodeWriter();
	 		// The writer scales the code to the requested width and height, so the matrix has
	 		// exactly size × size cells, one per output pixel.
	 		BitMatrix matrix = writer.encode(code, BarcodeFormat.QR_CODE, size, size, hints);
	 		
	 		//创建大小size x size的像素点
	 		int[] pixels = new int[size * size]; 
	 		int pixColor=0; //像素点颜色
	 		for (int y = 0; y < size; y++) { 
	 		    for (int x = 0; x < size; x++) { 
	 		        if (matrix.get(x, y)){ 
	 		        	pixColor=color;//二维码颜色
	 		        }else{
	 		        	if(logo!=null){
	 		        		// The logo must be at least size × size pixels, since getPixel rejects
	 		        		// coordinates outside it and that exception is not caught here.
	 		        		pixColor=logo.getPixel(x, y);
	 		        	}else{
	 		        		// In ARGB, alpha 0x66 (102 of 255, about 40% opaque) with full red,
	 		        		// green and blue gives semi-transparent white.
	 		        		pixColor=0x66FFFFFF;//背景白色 
	 		        	}
	 		        }
	 		        // Row-major index: with size 200, pixel (3, 2) goes to 2 × 200 + 3 = 403.
	 		        pixels[y * size + x] = pixColor;
	 		    } 
	 		} 
	 		
	 		//返回二维码
	 		
	 		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
	 		// A stride equal to size matches the row-major layout of the pixels array.
	 		bitmap.setPixels(pixels, 0, size, 0, 0, size, size); 
	 		 return bitmap; 
		}catch(WriterException ex){
			ex.printStackTrace();
		}
		// Null is returned only when encoding fails.
		return null;
	}
	public ByteMatrix getMatrix() {
		return null;
	}
}

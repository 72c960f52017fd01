package com.wellano.scenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.wellano.scenario.utils.DateUtils;
import com.wellano.scenario.utils.GetImgUtil;
import com.wellano.scenario.utils.GlideNetWorkImageUtils;
import com.wellano.scenario.utils.MaxTextLengthUtils;
import com.wellano.scenario.utils.MusicBeanUtils;
import com.wellano.scenario.utils.RandomUtils;
import com.wellano.scenario.utils.SPUtils;
import com.wellano.scenario.utils.SetTimeUtil;
import com.wellano.scenario.utils.qrcode.QRCodeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.Random;

public class UtilsTest extends AppTestBase {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void qrCodeDecodesBackToItsText() throws Exception {
        String text = "https://example.com/剧本?id=67601";
        Bitmap bitmap = QRCodeUtils.createColorQrCodeWithLogo(text, 300, Color.BLUE, null);
        int[] pixels = new int[300 * 300];
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        assertEquals(text, new QRCodeReader().decode(image).getText());
    }

    @Test
    public void randomStringsHaveTheirLengthAndSymbols() {
        assertTrue(new RandomUtils().getString().matches("[A-Za-z0-9]{21}"));
        RandomUtils ab = new RandomUtils(40, new Random(), "ab");
        assertTrue(ab.getString().matches("[ab]{40}"));
        assertThrows(IllegalArgumentException.class, () -> new RandomUtils(0));
        assertThrows(IllegalArgumentException.class, () -> new RandomUtils(5, new Random(), "a"));
    }

    @Test
    public void timesAreFormatted() {
        assertEquals("01:02:05", SetTimeUtil.convertMillis(3_725_999));
        assertEquals("12:34:56", SetTimeUtil.convertMillis(45_296_000));
        assertEquals("02:05", SetTimeUtil.convertAMillis(3_725_000));
        assertEquals("01:02:05", SetTimeUtil.getDuration(3725));
    }

    @Test
    public void bothDateUtilsNormaliseParseAndCount() {
        assertEquals("2020-01-05", DateUtils.dateToString("2020-1-5"));
        assertEquals("", DateUtils.dateToString("soon"));
        assertEquals("", DateUtils.dateToString(""));
        Date d = DateUtils.parseDate("2020-01-05 08:09:10", "yyyy-MM-dd HH:mm:ss");
        assertEquals("2020-01-05 08:09:10", DateUtils.dataToString(d, null));
        assertEquals("2020/01", DateUtils.dataToString(d, "yyyy/MM"));
        assertThrows(RuntimeException.class, () -> DateUtils.parseDate("soon", "yyyy-MM-dd"));

        assertEquals("2020-01-05", com.wellano.scenario.utils.cmzutil.DateUtils.dateToString("2020-1-5"));
        assertEquals("", com.wellano.scenario.utils.cmzutil.DateUtils.dateToString("soon", null));
        assertThrows(RuntimeException.class,
                () -> com.wellano.scenario.utils.cmzutil.DateUtils.parseDate("soon", "yyyy-MM-dd"));
        long day = 86_400_000L;
        assertEquals(3, com.wellano.scenario.utils.cmzutil.DateUtils.differentDays(new Date(day), new Date(4 * day + 5)));
        assertEquals(1, com.wellano.scenario.utils.cmzutil.DateUtils.differentDays(new Date(day - 1000), new Date(day + 1000)));
        assertEquals(0, com.wellano.scenario.utils.cmzutil.DateUtils.differentDays(null, new Date()));
    }

    @Test
    public void maxTextLengthCutsTheInputAndToasts() {
        EditText edit = new EditText(context);
        edit.setFilters(new InputFilter[]{new MaxTextLengthUtils(5, context)});
        edit.setText("abc");
        assertEquals("abc", edit.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        edit.append("defg");
        assertEquals("abcde", edit.getText().toString());
        assertEquals("不得超过5个字符", ShadowToast.getTextOfLatestToast());
        edit.append("x");
        assertEquals("abcde", edit.getText().toString());
    }

    @Test
    public void musicSettingsAndOwnSpUtilsKeepValues() {
        assertTrue(MusicBeanUtils.getBreathShock());
        assertEquals(-1, MusicBeanUtils.getPosition());
        MusicBeanUtils.setBreathShock(false);
        MusicBeanUtils.setBgPosition(3);
        MusicBeanUtils.setPremiumWooden(true);
        assertFalse(MusicBeanUtils.getBreathShock());
        assertEquals(3, MusicBeanUtils.getPosition());
        assertTrue(com.blankj.utilcode.util.SPUtils.getInstance().getBoolean("premium_wooden"));

        SPUtils sp = SPUtils.getInstance();
        assertEquals(sp, SPUtils.getInstance(" "));
        assertEquals("", sp.getString("name"));
        assertEquals(-1, sp.getInt("count"));
        sp.put("name", "剧本");
        sp.put("count", 7);
        sp.put("time", 8L);
        sp.put("rate", 4.5f);
        sp.put("vip", true, true);
        assertEquals("剧本", sp.getString("name"));
        assertEquals(7, sp.getInt("count"));
        assertEquals(8L, sp.getLong("time"));
        assertEquals(4.5f, sp.getFloat("rate"), 0f);
        assertTrue(sp.getBoolean("vip"));
        sp.remove("name");
        assertFalse(sp.contains("name"));
        sp.clear();
        assertFalse(sp.contains("count"));
    }

    @Test
    public void networkImageShowsThePictureOrImgNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView cover = new ImageView(activity);
        ImageView missing = new ImageView(activity);
        LinearLayout box = new LinearLayout(activity);
        box.addView(cover, 100, 100);
        box.addView(missing, 100, 100);
        activity.setContentView(box);

        GlideNetWorkImageUtils.showNetworkImage(context, backend.url() + "/files/cover.png", cover);
        GlideNetWorkImageUtils.showNetworkImage(activity, backend.url() + "/files/none.png", missing);
        // img_nothing while loading, the picture once loaded
        assertEquals(R.drawable.img_nothing, shadowOf(cover.getDrawable()).getCreatedFromResId());
        waitUntil(() -> shadowOf(cover.getDrawable()).getCreatedFromResId() != R.drawable.img_nothing);
        // and img_nothing again when the load fails
        Request failing = new DrawableImageViewTarget(missing).getRequest();
        waitUntil(() -> !failing.isRunning());
        assertEquals(R.drawable.img_nothing, shadowOf(missing.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void getImgMapsTheThreeNames() {
        assertEquals(R.drawable.img1, (int) GetImgUtil.getImg("img1"));
        assertEquals(R.drawable.img2, (int) GetImgUtil.getImg("img2"));
        assertEquals(R.drawable.img3, (int) GetImgUtil.getImg("img3"));
        assertEquals(0, (int) GetImgUtil.getImg("img4"));
        assertEquals(0, (int) GetImgUtil.getImg(null));
    }
}

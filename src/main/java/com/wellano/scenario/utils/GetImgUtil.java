/*
 * Maps the names "img1", "img2" and "img3" to their drawable resource ids, and returns 0 for a
 * null, empty or unknown name, so callers must check for 0 before using the result.
 */
package com.wellano.scenario.utils;

import com.blankj.utilcode.util.StringUtils;
import com.wellano.scenario.R;

public class GetImgUtil {

    public static Integer getImg(String imgName){
        Integer id = 0;
        if (StringUtils.isEmpty(imgName)){
            return id;
        }
        switch (imgName){
            case "img1":
                id = R.drawable.img1;
                break;
            case "img2":
                id = R.drawable.img2;
                break;
            case "img3":
                id = R.drawable.img3;
                break;
            default:
                id = 0;
                break;
        }
        return id;
    }
}

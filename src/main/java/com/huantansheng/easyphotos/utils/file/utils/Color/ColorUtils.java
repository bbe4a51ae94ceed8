package com.huantansheng.easyphotos.utils.file.utils.Color;

public class ColorUtils {

    /**
     * 根据Rgb颜色判断颜色是否接近白色
     *
     * @param colorInt 颜色
     * @return true:是亮色 false:不是
     */
    public static boolean isWhiteColor(int colorInt) {
        return toGrey(colorInt) > 200;
    }

    /**
     * 根据Rgb颜色判断颜色是否接近黑色
     *
     * @param colorInt 颜色
     * @return true:是暗色 false:不是
     */
    public static boolean isBlackColor(int colorInt) {
        return toGrey(colorInt) < 50;
    }

    /**
     * 通过RGB三原色求出平均亮度
     *
     * @param rgb 颜色
     * @return 亮度
     */
    public static int toGrey(int rgb) {
        int blue = rgb & 0x000000FF;
        int green = (rgb & 0x0000FF00) >> 8;
        int red = (rgb & 0x00FF0000) >> 16;
        // The weights sum to 128, so shifting by 7 divides by 128 and keeps the result in 0..255.
        // White gives 255*128>>7 = 255. Alpha is ignored.
        return (red * 38 + green * 75 + blue * 15) >> 7;
    }
}

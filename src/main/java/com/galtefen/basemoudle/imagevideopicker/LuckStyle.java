/*
 * Builds a PictureSelectorStyle in one dark color for the title bar, bottom bar, status bar and
 * navigation bar. It uses white title text, a black list and numbered selection marks. Each
 * getWechatStyle call returns a new style object.
 */
package com.galtefen.basemoudle.imagevideopicker;

import android.graphics.Color;

import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

/**
 * The picker's look: dark bars, numbered selection.
 */
public class LuckStyle {
    private static final int DARK = Color.parseColor("#393a3e");

    public static PictureSelectorStyle getWechatStyle() {
        PictureSelectorStyle style = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(DARK);
        titleBarStyle.setTitleTextColor(Color.WHITE);
        BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
        bottomNavBarStyle.setBottomNarBarBackgroundColor(DARK);
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(DARK);
        selectMainStyle.setNavigationBarColor(DARK);
        selectMainStyle.setMainListBackgroundColor(Color.BLACK);
        // The grid and the preview both mark each picked item with the order in which it was
        // picked.
        selectMainStyle.setSelectNumberStyle(true);
        selectMainStyle.setPreviewSelectNumberStyle(true);
        style.setTitleBarStyle(titleBarStyle);
        style.setBottomBarStyle(bottomNavBarStyle);
        style.setSelectMainStyle(selectMainStyle);
        return style;
    }
}

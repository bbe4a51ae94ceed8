package com.elvazo.ltsdk.core.report;

/**
 * Values for the tracking-URL macros of one shown ad (MacroReplacer), filled by the view that
 * shows it and stamped by the reporters.
 */
public class AdReportData {
    public long timeMillis;
    public long timeSeconds;
    public int screenWidth;
    public int screenHeight;
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    public int absDx;
    public int absDy;
    public int absUx;
    public int absUy;
    public int slotX;
    public int slotY;
    public int clickArea;
    public long downMs;
    public long upMs;
    public String auctionPriceAes;
    public String ds;
    public String clickElement;
}

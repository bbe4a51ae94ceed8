/*
 * Holds reporting state for one ad slot and sends one-off custom reports at each stage of an ad's
 * life. filterByPrice must run first: it records the bid, looks up and caches the media site and
 * concat entry from AdapterManager, builds the CustomReport and sets the encrypted price fields.
 * Each report method then stamps that same report with a stage id, type code and timestamps, and
 * sends it through a reporter it creates only once. Start, play, complete and end do nothing for
 * LITEMOB or when the concat entry or report is missing, while reportBidWin also runs for LITEMOB.
 */
package com.elvazo.sdk.adapter.base;

import android.os.Build;

import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.bean.bodys.report.CustomReport;
import com.elvazo.ltsdk.core.bean.response.ADNInfo.Bean.MediaSiteBean;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.report.BidFullReporter;
import com.elvazo.ltsdk.core.report.ClickReporter;
import com.elvazo.ltsdk.core.report.FullReporter;
import com.elvazo.ltsdk.core.report.RequestReporter;
import com.elvazo.ltsdk.core.report.ShowReporter;
import com.elvazo.ltsdk.core.report.adn.ReportCallback;
import com.elvazo.ltsdk.utils.AesEncryptor;
import com.elvazo.ltsdk.utils.AppContextHolder;
import com.elvazo.ltsdk.utils.DebugLog;
import com.elvazo.ltsdk.utils.SecondaryAesEncryptor;
import com.elvazo.ltsdk.utils.UuidProvider;

import java.util.UUID;

public final class AdReporter {
    /**
     * Five random ids are made per instance, so each stage sends a stable id that differs between
     * stages and between instances.
     */
    public final String startEndId;
    public final String completeId;
    public final String playId;
    public final String startId;
    public final String bidWinId;
    public final LTAdSlot adSlot;
    public MediaSiteBean mediaSite;
    public MediaSiteBean.ConcatListBean concatBean;
    /**
     * Result of the click report, which later sendClickReport calls replay to adnReport.
     */
    public boolean callbackSent = false;
    public double bidPrice;

    public CustomReport report;
    public ReportCallback adnReport;
    public ShowReporter showReporter;
    public ClickReporter clickReporter;
    public FullReporter fullReporter;
    public RequestReporter requestReporter;
    public BidFullReporter bidFullReporter;

    public AdReporter(LTAdSlot adSlot) {
        this.adSlot = adSlot;
        this.startEndId = UUID.randomUUID().toString();
        this.completeId = UUID.randomUUID().toString();
        this.playId = UUID.randomUUID().toString();
        this.startId = UUID.randomUUID().toString();
        this.bidWinId = UUID.randomUUID().toString();

    }

    /**
     * Returns true only for CPM sites whose floor is above the bid; a failed lookup returns false
     * and leaves report null, so the stage methods then send nothing.
     */
    public final boolean filterByPrice(double price) {
        this.bidPrice = price;
        if (mediaSite == null) {
            mediaSite = AdapterManager.getInstance().findMediaSite(adSlot);
        }
        if (mediaSite == null) return false;

        if (concatBean == null) {
            concatBean = AdapterManager.getInstance().getConcatInfoIgnoreChannel(
                    adSlot.getBuilder().getMediaNetworkAdId(),
                    mediaSite
            );
        }

        if (concatBean == null) return false;

        if (report == null) {
            report = new CustomReport();
            report.setMs(adSlot.getBuilder().getAdId());
            report.setO(adSlot.getBuilder().getMediaNetworkAdId());
            // If any call here throws, the exception is printed and the fields after it stay
            // unset, while ms and o are already set.
            try {
                report.setOs("2");
                report.setOsv(String.valueOf(Build.VERSION.RELEASE));
                report.setPn(AppContextHolder.appContext.getPackageName());

                report.setM5(UuidProvider.getOrCreateUuid());
                report.setSv("2.2.7");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A site price of 1.5 gives a floor of 150, so a CPM bid of 120 is filtered and 150
        // passes.
        float floorPrice = mediaSite.getPrice() * 100;
        boolean isFiltered = false;

        // Only CPM sites are checked against the floor. Other sites are never filtered; their mp
        // is scaled, so a bid of 200 with weight 0.8 gives mp "160" and op "200". The int cast
        // truncates 199.9 to 199.
        if (this.mediaSite.getIsCpm() == 1) {
            concatBean.getChannel().ordinal();
            if (bidPrice < floorPrice) {
                DebugLog.sendDebugLogFormat("Filter = %s#%s Set=%s, This=%s",
                        adSlot.getBuilder().getAdId(),
                        adSlot.getBuilder().getMediaNetworkAdId(), floorPrice, bidPrice);
                isFiltered = true;
            } else {
                report.setMp(AesEncryptor.encrypt(String.valueOf((int) this.bidPrice)));
                report.setOp(SecondaryAesEncryptor.encrypt(String.valueOf((int) this.bidPrice)));
            }

        } else {
            float weight = concatBean.getProfitMultiply();
            report.setMp(AesEncryptor.encrypt(String.valueOf((int) (bidPrice * weight))));
            report.setOp(SecondaryAesEncryptor.encrypt(String.valueOf((int) this.bidPrice)));
        }
        return isFiltered;
    }

    /**
     * Only the first call sends; later calls pass callbackSent, which stays false until the async
     * result arrives. adnReport must be set beforehand, since both branches call it.
     */
    public final void sendClickReport() {
        if (clickReporter == null) {
            clickReporter = new ClickReporter(report, success -> {
                callbackSent = success;
                adnReport.onResult(success);

            });
            clickReporter.sendAsync();
        } else {
            adnReport.onResult(callbackSent);
        }

    }

    /**
     * Type "7" carries the optional click description; unlike the other stages, this one tells
     * adnReport false when it cannot send.
     */
    public final void reportEnd(String clickDesc) {
        if (concatBean != null && concatBean.getChannel() != AdChannel.LITEMOB) {
            if (report != null) {
                report.setId(startEndId);
                report.setT("7");
                if (clickDesc != null) {
                    report.setDs(clickDesc);
                }
                // tr is in milliseconds and ts in seconds, each from its own clock read.
                report.setTr(String.valueOf(System.currentTimeMillis()));
                report.setTs(String.valueOf(System.currentTimeMillis() / 1000));
                sendClickReport();
                return;
            }
        }

        if (adnReport != null) {
            adnReport.onResult(false);
        }
    }

    /**
     * Type "3", sent once through FullReporter; repeat calls still restamp the id and timestamps
     * on the shared report.
     */
    public final void reportStart() {
        if (concatBean != null && concatBean.getChannel() != AdChannel.LITEMOB) {
            if (report != null) {
                report.setId(startId);
                report.setT("3");
                report.setTr(String.valueOf(System.currentTimeMillis()));
                report.setTs(String.valueOf(System.currentTimeMillis() / 1000));
                if (fullReporter == null) {
                    fullReporter = new FullReporter(report);
                    fullReporter.sendAsync();
                }
            }
        }
    }

    /**
     * Type "2", sent once through RequestReporter.
     */
    public final void reportPlay() {
        if (concatBean != null && concatBean.getChannel() != AdChannel.LITEMOB) {
            if (report != null) {
                report.setId(playId);
                report.setT("2");
                report.setTr(String.valueOf(System.currentTimeMillis()));
                report.setTs(String.valueOf(System.currentTimeMillis() / 1000));
                if (requestReporter == null) {
                    requestReporter = new RequestReporter(report);
                    requestReporter.sendAsync();
                }
            }
        }
    }

    /**
     * Type "6", sent once through ShowReporter.
     */
    public final void reportComplete() {
        if (concatBean != null && concatBean.getChannel() != AdChannel.LITEMOB) {
            if (report != null) {
                report.setId(completeId);
                report.setT("6");
                report.setTr(String.valueOf(System.currentTimeMillis()));
                report.setTs(String.valueOf(System.currentTimeMillis() / 1000));

                // 只有当 showReporter 为 null 时才创建和发送上报
                if (showReporter == null) {
                    showReporter = new ShowReporter(report);
                    showReporter.sendAsync(); // 异步发送
                }
            }
        }
    }

    /**
     * Returns -1 with no concat entry. It returns the raw bid for LITEMOB or a zero multiplier,
     * and otherwise the bid times the multiplier, so 200 × 1.2 gives 240.
     */
    public final double getProfitPrice() {
        double profitPrice = -1d;
        try {
            if (concatBean == null) return profitPrice;
            if (concatBean.getChannel() == AdChannel.LITEMOB) {
                return bidPrice;
            }
            float profitMultiplier = concatBean.getProfitMultiply();
            if (profitMultiplier == 0) {
                return bidPrice;
            }
            profitPrice = bidPrice * profitMultiplier;

        } catch (Exception ignored) {
        }
        return profitPrice;
    }

    /**
     * The parameter hides the adSlot field; for LITEMOB it replaces o, and type "301" is sent once
     * through BidFullReporter.
     */
    public final void reportBidWin(String adSlot) {
         if (concatBean != null ) {
           if (report != null) {
                report.setId(bidWinId);
                if (concatBean != null && concatBean.getChannel() == AdChannel.LITEMOB) {
                    report.setO(adSlot);
                }
                report.setT("301");
                report.setTr(String.valueOf(System.currentTimeMillis()));
                report.setTs(String.valueOf(System.currentTimeMillis() / 1000));
                if (bidFullReporter == null) {
                    bidFullReporter = new BidFullReporter(report);
                    bidFullReporter.sendAsync();
                }
            }
        }
    }
}

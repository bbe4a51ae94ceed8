/*
 * Loads one feed ad sized to the screen width, renders it into a view and places that view in the
 * given container. The scene comes from KSSdkInitUtil.createKSSceneBuilder and the load from
 * KSSdkInitUtil.getLoadManager. On load success, the first ad gets an interaction listener and a
 * video play config, and then render is called. The container is emptied on load failure, render
 * failure and dislike, and its contents are replaced on render success. onADLoadListener only ever
 * receives onError.
 */
package com.galtefen.basemoudle.adutil.csj;

import android.view.View;
import android.view.ViewGroup;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.galtefen.basemoudle.util.UiUtil;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;

public class KSNativeUtil {

    public static void showAD(ViewGroup container, OnADLoadListener onADLoadListener) {
        KsScene scene = KSSdkInitUtil.createKSSceneBuilder(16446000005L)
                .width(UiUtil.getScreenWidth())
                .adNum(1)
                .build();

        // The callbacks call removeAllViews on container without a null check, so container must
        // not be null.
        KSSdkInitUtil.getLoadManager().loadConfigFeedAd(scene,new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                onADLoadListener.onError("adLoad>>>>>onError>>>>>>" + code +"："+ msg);
                container.removeAllViews();
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> adList) {
                // A null or empty list ends here silently: no error is reported and the container
                // keeps whatever it held.
                if (adList == null || adList.size() == 0) {
                    return;
                }
                // Only the first ad is rendered; adNum(1) asks for just one.
                KsFeedAd mFeedAd = adList.get(0);
                mFeedAd.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        // 广告点击回调
                    }

                    @Override
                    public void onAdShow() {
                        //广告展示回调
                    }

                    @Override
                    public void onDislikeClicked() {
                        //立即关闭广告
                        if (container != null && container.getChildCount() > 0) {
                            container.removeAllViews();
                        }
                    }

                    @Override
                    public void onDownloadTipsDialogShow() {
                        //广告下载tips弹窗展示监听回调
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {
                        //广告下载tips弹窗关闭监听回调
                    }
                });
                // 视频类广告的自动播放设置
                KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
                        .dataFlowAutoStart(false)
                        .videoAutoPlayType(1).build();
                // The play config is set before render is called.
                mFeedAd.setVideoPlayConfig(videoPlayConfig);
                mFeedAd.render(new KsFeedAd.AdRenderListener() {
                    @Override
                    public void onAdRenderFailed(int code, String msg) {
                        // 广告渲染失败
                        onADLoadListener.onError("adLoad>>>>>onError>>>>>>" + code +"："+ msg);
                        // The render failure clears the container after reporting, so no stale ad
                        // stays visible.
                        container.removeAllViews();
                    }

                    @Override
                    public void onAdRenderSuccess(View view) {
                        //渲染成功后，将广告view添加到container
                        container.removeAllViews();
                        // The removeAllViews just above leaves only this ad view in the container,
                        // dropping any earlier ad or placeholder.
                        container.addView(view);
                    }
                });
            }

        });
    }
}

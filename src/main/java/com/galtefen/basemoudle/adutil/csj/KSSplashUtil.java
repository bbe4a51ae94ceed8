/*
 * Loads a splash screen ad into a container and opens a target activity once the ad ends, is
 * skipped or cannot be shown. The static canJump flag links the ad callbacks to the host's
 * lifecycle, so the host must forward onPause and onResume. next starts the target only when
 * canJump is already true, so navigation requested while paused waits for the following resume.
 * Load and show errors clear the container and go to onADLoadListener.onError, but they do not
 * call next.
 */
package com.galtefen.basemoudle.adutil.csj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.adutil.manager.listener.OnADLoadListener;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

public class KSSplashUtil {

    /**
     * The flag is static, so it outlives any one activity and is shared by every caller. While it
     * is false, a call to next only arms it.
     */
    private static boolean canJump = false;

    public static void showAD(FragmentActivity activity, ViewGroup mSplashContainer, Class<Activity> targetActivity, OnADLoadListener onADLoadListener) {

            // The scene carries only the fixed slot id.
            KsScene scene = new KsScene.Builder(16446000003L).build();
            KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int code, String msg) {
                    onADLoadListener.onError("adLoad>>>>>onError>>>>>>" + code +"："+ msg);
                    mSplashContainer.removeAllViews();
                }
                @Override
                public void onRequestResult(int adNumber) {

                }

                @Override
                public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                    // A null ad returns with no error and no navigation.
                    if (ksSplashScreenAd == null) {
                        return;
                    }

                    //获取开屏View
                    View fragmentView = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {

                        @Override
                        public void onAdShowError(int code, String msg) {
                            onADLoadListener.onError("adLoad>>>>>onError>>>>>>" + code +"："+ msg);
                            // A show error clears the container but leaves navigation to the
                            // caller, because next is not called here.
                            mSplashContainer.removeAllViews();
                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdShowStart() {

                        }

                        @Override
                        public void onAdShowEnd() {
                            mSplashContainer.removeAllViews();
                            // End and skip both take the same path: clear the container, then ask
                            // next to move on.
                            next(activity, targetActivity);
                        }

                        @Override
                        public void onSkippedAd() {
                            mSplashContainer.removeAllViews();
                            next(activity, targetActivity);
                        }


                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {

                        }
                    });
                    // The view is added only if it exists and the activity is still running;
                    // otherwise the target is requested straight away through next.
                    if (fragmentView != null && mSplashContainer != null && !activity.isFinishing()) {
                        //开屏View添加到开屏容器mSplashContainer
                        mSplashContainer.removeAllViews();
                        mSplashContainer.addView(fragmentView);
                    } else {
                        //开屏广告无效，则直接跳转到目标页面
                        mSplashContainer.removeAllViews();
                        next(activity, targetActivity);
                    }
                }


            });

    }

    private static void showToast(Context mActivity, String msg) {

    }

    /**
     * This is a two-step jump. With canJump false, the call only sets it to true; with it true,
     * the target starts and the current activity finishes. Example: the ad ends while the activity
     * is paused, so canJump is false and next sets it to true. onResume then sees true and calls
     * next, which jumps.
     */
    public static void next(Activity activity, Class<Activity> targetActivity) {
        if (canJump) {
            activity.startActivity(new Intent(activity, targetActivity));
            activity.finish();
        } else {
            canJump = true;
        }
    }

    /**
     * Called from the host's onPause, so a jump requested in the background is deferred until
     * onResume.
     */
    public static void onPause() {
        canJump = false;
    }

    /**
     * Completes any jump deferred while paused; otherwise it only arms the flag. Example: on the
     * first resume canJump is false, so it just becomes true, and a later onAdShowEnd calling next
     * starts the target at once.
     */
    public static void onResume(Activity activity, Class<Activity> targetActivity) {
        if (canJump) {
            next(activity, targetActivity);
        }
        canJump = true;
    }



}

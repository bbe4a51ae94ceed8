/*
 * Abstract full-screen splash ad view whose layout comes from a subclass; the constructor inflates
 * it, looks up the shared child views by name, wires the skip button and prepares the privacy
 * links. startCountDown drives the skip label and records a close when time runs out. closeAd and
 * handleClick close or click at once, except when the unit has video and showToMediaCallBack is
 * false: then they first notify the SplashListener and act after a random delay. The countdown is
 * shared state: startCountDown replaces it, the privacy dialog pauses and resumes it, and
 * closeSplash stops it.
 */
package com.elvazo.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvazo.ltsdk.gt.base.models.AdgainAdUnit;

import java.util.HashMap;
import java.util.Random;

public abstract class SplashBaseView extends BaseAdView {

    public View rootView;

    public AdActionHandler actionHandler;
    public LinearLayout privacyLayout;
    public ImageView blurImage;
    public LinearLayout soundAndSkipLayout;
    public LinearLayout skipLayout;
    public TextView skipText;
    public ImageView soundImage;
    public FrameLayout postMedia;
    public ImageView postImage;
    public TextView ctaButton, ctaBottomButton;
    public View ctaDivider;
    public View ctaLayout;
    /**
     * Owned by this view and null until startCountDown runs, so the privacy dialog callbacks and
     * closeSplash check it first.
     */
    private CountDownTimer2 countDown;

    public SplashListener listener;

    /**
     * Called from this class's constructor, so an override runs before the subclass's own field
     * initializers and constructor body.
     */
    public abstract int getLayoutId(Context context);

    public SplashBaseView(final Context context, AdSlot adView, AdgainAdUnit adUnit, AdActionHandler actionHandler) {
        super(context, adUnit);

        setBackgroundColor(Color.BLACK);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.actionHandler = actionHandler;
        this.adUnit = adUnit;

        // Inflated with no parent and then added with explicit match-parent parameters, so the
        // layout's root fills this view.
        rootView = FrameLayout.inflate(context, getLayoutId(context), null);
        addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        blurImage = (ImageView) rootView.findViewById(ResourceUtils.getViewResId(context, "ltmb_ad_splash_blur_image"));
        soundAndSkipLayout = (LinearLayout) rootView.findViewById(ResourceUtils.getViewResId(context, "ltmb_ad_splash_sound_and_skip_layout"));
        skipLayout = (LinearLayout) rootView.findViewById(ResourceUtils.getViewResId(context, "ltmb_ad_splash_skip_ll"));
        skipText = (TextView) rootView.findViewById(ResourceUtils.getViewResId(context, "ltmb_ad_splash_skip_text"));
        soundImage = (ImageView) rootView.findViewById(ResourceUtils.getViewResId(context, "ltmb_ad_splash_sound_image"));
        postMedia = (FrameLayout) rootView.findViewById(ResourceUtils.getViewResId(context, "ltmb_ad_splash_post_media"));
        postImage = (ImageView) rootView.findViewById(ResourceUtils.getViewResId(context, "ltmb_ad_splash_post_image"));
        LinearLayout iconTextLayout = (LinearLayout) rootView.findViewById(ResourceUtils.getViewResId(context, "ltmb_ad_splash_icon_text_layout"));
        ctaLayout = rootView.findViewById(ResourceUtils.getViewResId(context, "ltmb_ad_splash_cta_ll"));
        ctaButton = (TextView) rootView.findViewById(ResourceUtils.getViewResId(context, "ltmb_ad_splash_cta_bt"));
        ctaBottomButton = (TextView) rootView.findViewById(ResourceUtils.getViewResId(context, "ltmb_ad_splash_cta_bt_bottom"));
        ctaDivider=rootView.findViewById(ResourceUtils.getViewResId(context, "ltmb_ad_splash_cta_bt_gd"));
        // The divider is only made visible for guide mode 1; other modes keep whatever visibility
        // the layout declares.
        if (actionHandler.getCtaGuideMode() == 1) {
            ctaDivider.setVisibility(VISIBLE);
        }
        privacyLayout = (LinearLayout) rootView.findViewById(ResourceUtils.getViewResId(context, "ltmb_ad_splash_privacy_ll"));
        skipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSkip(ctaLayout);
            }
        });
        // Runs last because it needs privacyLayout and adUnit, both set above.
        addUnderline();
    }

    public abstract void bindExtraViews();

    /**
     * For a video unit without showToMediaCallBack the listener hears onDelayedClose at once and
     * closeSplash runs 300 to 400 ms later, since nextInt(101) yields 0 to 100; otherwise the
     * splash closes immediately.
     */
    @Override
    public void closeAd() {
        if (AdUtils.hasVideo(adUnit) && !adUnit.showToMediaCallBack) {
            if (listener != null) {
                listener.onDelayedClose();
            }
            DelayUtils.postDelayed(new DelayUtils.Callback(){
                @Override
                public void callback(Exception e) {
                    closeSplash();
                }
            }, (long)(new Random().nextInt(101) + 300));
        } else {
            closeSplash();
        }
    }

    public void setSplashListener(SplashListener listener) {
        this.listener = listener;
    }

    /**
     * 延迟点击跳转
     */
    private void delayedClick(final String fromValue) {
        // Waits 300 to 1300 ms, since nextInt(1001) yields 0 to 1000, before dispatching the
        // click.
        DelayUtils.postDelayed( new DelayUtils.Callback(){
            @Override
            public void callback(Exception e) {
                performClick(fromValue);
            }
        }, (long) (new Random().nextInt(1001) + 300));
    }

    private void performClick(String fromValue) {
        dispatchClick(fromValue);
        EventTracker.track(adUnit.getUuid(), "action.splash.click");
    }

    @Override
    public void handleClick(String fromValue) {
        if (adUnit == null) {
            Logger2.error("---handleClick adUnit exception");
            return;
        }

        // Uses the same video rule as closeAd, so a click on a video splash is announced through
        // onDelayedClick and performed after the random delay.
        if (AdUtils.hasVideo(adUnit) && !adUnit.showToMediaCallBack) {
            if (listener != null) {
                listener.onDelayedClick();
            }
            delayedClick(fromValue);
        } else {
            performClick(fromValue);
        }
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void pause() {
        super.pause();
    }
    /**
     * 隐私协议添加下划线
     */
    private void addUnderline() {
        try {
            if (privacyLayout==null){
                return;
            }
            // Expects the first child of privacyLayout to be a ViewGroup whose children are all
            // TextViews; a cast failure is caught below and leaves the layout's visibility
            // unchanged.
            ViewGroup viewGroup=(ViewGroup) privacyLayout.getChildAt(0);
            for (int i=0;i<viewGroup.getChildCount();i++){
                TextView textView=(TextView)viewGroup.getChildAt(i);
               // setFlags replaces the paint's flags with exactly underline and anti-alias rather
               // than adding to them.
               textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
            }
            // Privacy links appear only for interaction type 3 with a privacy map; otherwise the
            // whole row is removed from layout.
            if (adUnit.getInteractionType()== 3 && adUnit.getPrivacyMap() != null) {
                showPrivacy();
            } else {
                privacyLayout.setVisibility(GONE);
            }
        } catch (Throwable th) {
            Logger2.error("Splash addBaseLine error: ", th);
        }
    }
    public void startCountDown() {
        // Any earlier timer is stopped first so two timers never update the skip label at once.
        if (countDown != null) {
            countDown.pause();
            countDown.cancel();
        }
        long countDownTime = 5000;
        if (AdUtils.hasVideo(adUnit)) {
            long duration = AdUtils.getVideoDuration(adUnit);
            // Video duration is cut to whole thousands before adding; for example 15700 becomes
            // 15000, giving a 20000 ms countdown.
            countDownTime += (duration / 1000) * 1000;
        }

        // Ticks every 500 ms, so the label refreshes twice per displayed second.
        countDown = new CountDownTimer2(countDownTime, 500L);
        countDown.setListener(new CountDownTimer2.Listener() {
            @Override
            public void onFinish() {
                Logger2.debug("SplashBaseView", "----------onFinish----------");
                HashMap<String, Object> paramsMap = new HashMap<String, Object>();
                paramsMap.put("isSkip", false);
                EventTracker.track(adUnit.getUuid(), paramsMap, "action.splash.close");
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left plus one, so 4300 ms left gives 5 and the last 999
                // ms give 1.
                String s = "跳过｜" + (int) (millisUntilFinished / 1000 + 1);
                try {
                    int index = s.indexOf("｜");
                    SpannableString spannableString = new SpannableString(s);
                    // Only the separator character is tinted half-transparent white; if building
                    // the span fails, the plain text is shown instead.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#80FFFFFF")), index, index+1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    skipText.setText(spannableString);
                } catch (Exception e) {
                    if (skipText != null) {
                        skipText.setText(s);
                    }
                }
            }
        });
        countDown.start();
        countDown.resume();
    }

    /**
     * Stops the countdown, records a close with isSkip true and destroys the unit; both the
     * immediate and the delayed close paths end here.
     */
    private void closeSplash() {
        if (countDown != null) {
            countDown.pause();
            countDown.cancel();
        }
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("isSkip", true);
        EventTracker.track(adUnit.getUuid(), paramsMap, "action.splash.close");
        if (adUnit != null) {
            adUnit.destroy();
        }
    }


    private void showPrivacy(){
        try {

            privacyLayout.setOnTouchListener(new View.OnTouchListener() {

                private MotionEvent downEvent;
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (adUnit == null) {
                        return false;
                    }
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // A copy is kept because the framework may recycle the original event
                        // after onTouch returns.
                        downEvent = MotionEvent.obtain(event);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (downEvent == null) {
                            // With no recorded down event, the up event stands in for both ends of
                            // the touch.
                            downEvent = event;
                        }
                        try {
                            adUnit.getMacroCommon().setTouchEvents(downEvent, event);
                        } catch (Throwable th) {
                            Logger2.error("splash privacy click macro set ", th);
                        }
                        actionHandler.onPrivacyClick();
                    }
                    // Every event is consumed once the unit exists, so the privacy row receives
                    // the whole gesture.
                    return true;
                }
            });
            actionHandler.bindPrivacy(ActivityUtils.findActivity(this), adUnit, new PrivacyDialog.Callback() {
                @Override
                public void onOpen() {
                    // Opening the privacy dialog pauses the countdown, and closing it resumes the
                    // countdown.
                    if (countDown != null) {
                        countDown.pause();
                    }
                }

                @Override
                public void onClick(String macroPosition) {
                    // Dialog clicks are prefixed with 3 and go through handleClick, so the video
                    // delay rule applies to them too.
                    handleClick("3"+macroPosition);
                }

                @Override
                public void onClose() {
                    if (countDown != null) {
                        countDown.resume();
                    }
                }

            });
        } catch (Throwable th) {
            Logger2.error("showPrivacy error ", th);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewUtils.releaseView(ctaLayout);
    }

    /**
     * Tells the host that a close or click has been deferred; each callback fires before the
     * delayed action is scheduled.
     */
    public interface SplashListener {

        void onDelayedClose();

        void onDelayedClick();
    }
}

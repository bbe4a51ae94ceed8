// Stand-in for the GDT (Tencent) ad SDK (not served by any registry): only the members this project calls.
package com.qq.e.comm.managers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

/** The stand-in's ad: a plain coloured box with the word "Ad"; callbacks run on the main thread. */
public final class StandInAd {
    public static final long SHOW_MS = 3000;

    public interface OnNoAd {
        void onNoAD(AdError error);
    }

    /** Runs ok on the main thread when the SDK has started and posId is set, else answers onNoAD. */
    public static void load(String posId, OnNoAd error, Runnable ok) {
        post(() -> {
            if (!GDTAdSdk.started) {
                error.onNoAD(new AdError(2003, "SDK not started"));
            } else if (posId == null || posId.isEmpty()) {
                error.onNoAD(new AdError(5004, "no ad for this posId"));
            } else {
                ok.run();
            }
        });
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postDelayed(Runnable r, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ms);
    }

    /** The box, with an optional corner button (close or skip), filling root. */
    public static <T extends FrameLayout> T fill(T root, View.OnClickListener onClick, String corner, View.OnClickListener onCorner) {
        Context c = root.getContext();
        TextView box = new TextView(c);
        box.setText("Ad");
        box.setTextSize(28);
        box.setTextColor(Color.WHITE);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.rgb(0xE5, 0x6B, 0x1F));
        box.setOnClickListener(onClick);
        root.addView(box, new FrameLayout.LayoutParams(-1, -1));
        if (corner != null) {
            TextView c2 = new TextView(c);
            c2.setText(corner);
            c2.setTextColor(Color.WHITE);
            c2.setPadding(24, 12, 24, 12);
            c2.setOnClickListener(onCorner);
            root.addView(c2, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        return root;
    }

    /** Shows the box in a dialog over the activity, full screen or 300dp square; any dismiss calls onClose. */
    public static Dialog dialog(Activity a, boolean fullScreen, View.OnClickListener onClick, Runnable onClose) {
        Dialog d = new Dialog(a, fullScreen ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Dialog);
        int side = Math.round(a.getResources().getDisplayMetrics().density * 300);
        d.setContentView(fill(new FrameLayout(a), onClick, "×", v -> d.dismiss()),
                fullScreen ? new ViewGroup.LayoutParams(-1, -1) : new ViewGroup.LayoutParams(side, side));
        d.setOnDismissListener(x -> onClose.run());
        d.show();
        return d;
    }

    /** Calls r each time v is attached to a window. */
    public static void onAttach(View v, Runnable r) {
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                r.run();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }
}

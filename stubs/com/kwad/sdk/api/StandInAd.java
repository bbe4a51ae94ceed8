// Stand-in for the Kuaishou ad SDK (not served by any registry): only the members this project calls.
package com.kwad.sdk.api;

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

/** The stand-in's ad: a plain coloured box with the word "Ad"; callbacks run on the main thread. */
final class StandInAd {
    static final long SHOW_MS = 3000;
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long ms) {
        new Handler(Looper.getMainLooper()).postDelayed(r, ms);
    }

    /** The box, with an optional corner button (close or skip). */
    static FrameLayout view(Context c, View.OnClickListener onClick, String corner, View.OnClickListener onCorner) {
        FrameLayout root = new FrameLayout(c);
        TextView box = new TextView(c);
        box.setText("Ad");
        box.setTextSize(28);
        box.setTextColor(Color.WHITE);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0xD1));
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
    static Dialog dialog(Activity a, boolean fullScreen, View.OnClickListener onClick, Runnable onClose) {
        Dialog d = new Dialog(a, fullScreen ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Dialog);
        d.setContentView(view(a, onClick, "×", v -> d.dismiss()), fullScreen
                ? new ViewGroup.LayoutParams(-1, -1)
                : new ViewGroup.LayoutParams(dp(a, 300), dp(a, 300)));
        d.setOnDismissListener(x -> onClose.run());
        d.show();
        return d;
    }

    private static int dp(Context c, int dp) {
        return Math.round(c.getResources().getDisplayMetrics().density * dp);
    }
}

// Shared helper of the ad network stand-ins in stubs/ (part of no network SDK): main-thread posting, the price
// a placement id asks for, and the plain coloured "Ad" box that stands for every ad's view.
package standin.adnet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdNet {
    private AdNet() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean empty(String id) {
        return id == null || id.trim().isEmpty();
    }

    /** The eCPM in cents that a placement id (the site config's upstreamSiteId) asks for: "slot@150" gives 150, a bare id 0. */
    public static int price(String id) {
        int i = id == null ? -1 : id.lastIndexOf('@');
        try {
            return i < 0 ? 0 : Integer.parseInt(id.substring(i + 1).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A coloured box with the word "Ad". Tapping "Ad" runs onClick; the "X" corner (only when onClose is given)
     * takes the box out of its parent and runs onClose; onShow runs the first time the box is attached to a window.
     */
    public static FrameLayout box(Context c, int color, Runnable onShow, Runnable onClick, Runnable onClose) {
        FrameLayout box = new FrameLayout(c);
        box.setBackgroundColor(color);
        box.setMinimumHeight(150);
        TextView ad = new TextView(c);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> run(onClick));
        box.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        if (onClose != null) {
            TextView x = new TextView(c);
            x.setText("X");
            x.setContentDescription("close");
            x.setTextColor(Color.WHITE);
            x.setPadding(24, 8, 24, 8);
            x.setOnClickListener(v -> {
                ViewParent p = box.getParent();
                if (p instanceof ViewGroup) ((ViewGroup) p).removeView(box);
                onClose.run();
            });
            box.addView(x, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        box.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            boolean shown;

            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    run(onShow);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return box;
    }

    /** Puts a box over the whole activity, as a full-screen ad (interstitial, reward video) is shown. */
    public static FrameLayout overlay(Activity a, int color, Runnable onShow, Runnable onClick, Runnable onClose) {
        FrameLayout box = box(a, color, onShow, onClick, onClose);
        a.addContentView(box, new ViewGroup.LayoutParams(-1, -1));
        return box;
    }

    private static void run(Runnable r) {
        if (r != null) r.run();
    }
}

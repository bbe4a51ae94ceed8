/*
 * Builds and shows a confirm dialog from how_to_use_di_zi_gui_shipin with a message and cancel and
 * confirm texts. It can also fill the dialog's container view with a native ad through
 * NativeManager. The two shorter showWarningDialog overloads fill in default button texts or turn
 * the ad off, then delegate to the full one. showExitAppDialog uses it to ask before finishing the
 * activity.
 */
package com.galtefen.basemoudle.gdt;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galtefen.basemoudle.R;
import com.galtefen.basemoudle.adutil.manager.NativeManager;

/**
 * Confirm dialogs: a message, a cancel and a confirm button, and, where the caller asks for it,
 * the native ad slot.
 */
public class UtilDialog {

    public static void showWarningDialog(Activity activity, String msg, boolean showAd, OnDialogOnClickListener listener) {
        showWarningDialog(activity, "取消", "确定", msg, showAd, listener);
    }

    public static void showWarningDialog(Activity activity, String cancel, String ok, String msg, OnDialogOnClickListener listener) {
        showWarningDialog(activity, cancel, ok, msg, false, listener);
    }

    public static void showWarningDialog(Activity activity, String cancel, String ok, String msg, boolean showAd, OnDialogOnClickListener listener) {
        // A dialog can't be attached to a missing or finishing activity, so the request is dropped
        // without showing anything, and the listener is never called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.how_to_use_di_zi_gui_shipin);
        ((TextView) dialog.findViewById(R.id.tv_note)).setText(msg);
        TextView negative = dialog.findViewById(R.id.negtive);
        TextView positive = dialog.findViewById(R.id.positive);
        negative.setText(cancel);
        positive.setText(ok);
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so confirm runs with the dialog already closed; with a null
                // listener the button only closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.confirm();
                }
            }
        });
        dialog.show();
        // The width is 80% of the screen; for example, 1080 px wide gives (int) 864.0 = 864 px.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialog.getWindow().setAttributes(attributes);
        // The ad needs a FragmentActivity; other activities get the dialog without it, even when
        // showAd is true.
        if (showAd && activity instanceof FragmentActivity) {
            NativeManager.showAD((FragmentActivity) activity, (ViewGroup) dialog.findViewById(R.id.container));
        }
    }

    public static void showExitAppDialog(Activity activity) {
        showWarningDialog(activity, "取消", "退出", "确定要退出" + activity.getString(R.string.app_name) + "吗？", new OnDialogOnClickListener() {
            @Override
            protected void confirm() {
                activity.finish();
            }
        });
    }
}

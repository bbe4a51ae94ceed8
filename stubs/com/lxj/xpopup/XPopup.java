// Stand-in for XPopup (not served by any registry): a center list is a dialog listing the choices.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog asCenterList(CharSequence title, String[] data, OnSelectListener listener) {
            return new AlertDialog.Builder(context).setTitle(title).setItems(data, (d, which) -> {
                if (listener != null) listener.onSelect(which, data[which]);
            }).create();
        }
    }
}

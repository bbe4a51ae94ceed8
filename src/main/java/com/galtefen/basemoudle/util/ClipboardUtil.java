/*
 * Writes plain text to the system clipboard and reads text from it. Reading uses the application
 * context from BaseApplication, so it needs no context from the caller.
 */
package com.galtefen.basemoudle.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.galtefen.basemoudle.BaseApplication;

public class ClipboardUtil {

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The clipboard's text, or "" when it holds none.
     */
    public static String getText() {
        Context context = BaseApplication.getInstance();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return "";
        // Only the first item is read; coerceToText turns a non-text item, such as a URI or
        // intent, into text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }
}

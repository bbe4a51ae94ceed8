/*
 * A two-button dialog built from common_dialog_layout with the CustomDialog style. Its setters
 * return the dialog, so calls can be chained before show. Neither button closes the dialog by
 * itself: clicks go to the OnClickBottomListener, which must dismiss it. Touches outside the
 * dialog do not cancel it.
 */
package com.galtefen.basemoudle.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galtefen.basemoudle.R;

/**
 * A title, a message and one or two buttons; the buttons only call the listener.
 */
public class CommonDialog extends Dialog {
    private final TextView title;
    private final TextView message;
    private final TextView positive;
    private final TextView negative;
    private final View columnLine;
    /**
     * Not final: it can be set or replaced at any time, because the click handlers read it on each
     * click.
     */
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.common_dialog_layout);
        setCanceledOnTouchOutside(false);
        title = findViewById(R.id.title);
        message = findViewById(R.id.message);
        positive = findViewById(R.id.positive);
        negative = findViewById(R.id.negtive);
        columnLine = findViewById(R.id.column_line);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the dialog run with no listener; a click then does nothing
                // at all.
                if (onClickBottomListener != null) onClickBottomListener.onPositiveClick();
            }
        });
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) onClickBottomListener.onNegativeClick();
            }
        });
    }

    public CommonDialog setTitle(String text) {
        title.setText(text);
        // Null or empty text hides the title view instead of leaving a blank one; any other text
        // shows it again.
        title.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setMessage(String text) {
        message.setText(text);
        return this;
    }

    public CommonDialog setPositive(String text) {
        positive.setText(text);
        return this;
    }

    public CommonDialog setNegative(String text) {
        negative.setText(text);
        return this;
    }

    /**
     * true: the confirm button alone.
     */
    public CommonDialog setSingle(boolean single) {
        // The divider between the buttons is hidden along with the cancel button, leaving the
        // confirm button alone; false restores both.
        negative.setVisibility(single ? View.GONE : View.VISIBLE);
        columnLine.setVisibility(single ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener listener) {
        onClickBottomListener = listener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}

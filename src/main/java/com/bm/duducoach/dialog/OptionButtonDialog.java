/*
 * Builds a no-title dialog of three buttons. The Builder's setLevel methods fill slots 0 to 2 of
 * two parallel arrays, and create() inflates the layout, labels each button from its slot and
 * routes its click to that slot's listener. The button text is set when create() runs, but the
 * listener is looked up in the array only when the button is clicked. Nothing here dismisses the
 * dialog; the listeners have to.
 */
package com.bm.duducoach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.bm.duducoach.R;

/**
 * 选项框: three stacked buttons (for example 拍照 / 从相册选择 / 取消). A button's listener gets
 * the dialog and the button's index, 0 to 2 from the top.
 */
public class OptionButtonDialog extends Dialog {

    public OptionButtonDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        /**
         * Slot i holds the text and listener of button i; the order of ids in create() ties slot 0
         * to option_level1, slot 1 to option_level2 and slot 2 to option_level3.
         */
        private String[] texts = new String[3];
        private DialogInterface.OnClickListener[] listeners = new DialogInterface.OnClickListener[3];

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLevel1(String text, DialogInterface.OnClickListener listener) {
            texts[0] = text;
            listeners[0] = listener;
            return this;
        }

        public Builder setLevel2(String text, DialogInterface.OnClickListener listener) {
            texts[1] = text;
            listeners[1] = listener;
            return this;
        }

        public Builder setLevel3(String text, DialogInterface.OnClickListener listener) {
            texts[2] = text;
            listeners[2] = listener;
            return this;
        }

        public OptionButtonDialog create() {
            final OptionButtonDialog dialog = new OptionButtonDialog(context);
            // Window features must be requested before setContentView, so this call has to stay
            // ahead of it.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_option_button, null);
            int[] ids = {R.id.option_level1, R.id.option_level2, R.id.option_level3};
            for (int i = 0; i < ids.length; i++) {
                Button button = view.findViewById(ids[i]);
                // Copied into a final local so each anonymous listener keeps its own index (0, 1
                // or 2) instead of the changing loop variable.
                final int which = i;
                button.setText(texts[i]);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listeners[which].onClick(dialog, which);
                    }
                });
            }
            dialog.setContentView(view);
            return dialog;
        }
    }
}

/*
 * Builds a title-less dialog from the dialog_alert layout: the Builder collects the text, button
 * labels and listeners, and create() inflates the layout, fills it and wires each button to pass
 * the new dialog to its listener. create() never hides the positive button; the negative one is
 * hidden when no negative text was set. The listeners are read from the Builder when a button is
 * clicked, not when create() runs.
 */
package com.bm.duducoach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bm.duducoach.R;

/**
 * 提示框: a text and one or two buttons. Each button hands the dialog to its listener, which
 * decides whether to close it.
 */
public class AlertDialog extends Dialog {

    public AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String content;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * The negative button is shown only when this is called.
         */
        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public AlertDialog create() {
            final AlertDialog dialog = new AlertDialog(context);
            // Requested before setContentView, because a window feature cannot be requested once
            // content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
            ((TextView) view.findViewById(R.id.alert_content)).setText(content);

            Button positive = view.findViewById(R.id.alert_positive);
            positive.setText(positiveText);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the Builder's field at click time, so a later setPositiveButton also
                    // changes dialogs already created; this listener must be set before the button
                    // is tapped.
                    positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });

            Button negative = view.findViewById(R.id.alert_negative);
            if (negativeText != null) {
                negative.setText(negativeText);
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            } else {
                // Hidden when setNegativeButton was never called or was given null text; a
                // listener alone does not show the button.
                negative.setVisibility(View.GONE);
            }

            dialog.setContentView(view);
            return dialog;
        }
    }
}

/*
 * Builds a no-title dialog with a title text, a single-choice list over the given strings, and two
 * buttons. The Builder only stores the title, the data and the two listeners. create() inflates
 * and fills the view, checks the first row and wires both buttons to their listeners. The sure
 * button reads the list's checked position at the moment of the click, so the index it passes is
 * the row last tapped. The cancel listener always gets DialogInterface.BUTTON_NEGATIVE as which.
 */
package com.bm.duducoach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bm.duducoach.R;

import java.util.ArrayList;

/**
 * 选择框: a title, a list of which one item is chosen (the first until another is tapped), and
 * 取消 / 确定. 确定's listener gets the chosen index as which; neither button closes the dialog by
 * itself, the listeners do.
 */
public class PickerDialog extends Dialog {

    public PickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        private String title;
        /**
         * Starts empty, so a builder without setData shows an empty list; setData replaces it with
         * the caller's list reference, and that list is what the adapter is built on.
         */
        private ArrayList<String> data = new ArrayList<>();
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener sureListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setData(ArrayList<String> data) {
            this.data = data;
            return this;
        }

        public Builder setCancel(DialogInterface.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setSure(DialogInterface.OnClickListener listener) {
            this.sureListener = listener;
            return this;
        }

        public PickerDialog create() {
            final PickerDialog dialog = new PickerDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_picker, null);
            ((TextView) view.findViewById(R.id.picker_title)).setText(title);

            final ListView list = view.findViewById(R.id.picker_list);
            // Single choice makes a tap on a row uncheck the one checked before, so at most one
            // position is checked at a time.
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(new ArrayAdapter<String>(context,
                    android.R.layout.simple_list_item_single_choice, data));
            // Checks row 0 so that tapping sure without touching the list still passes index 0.
            list.setItemChecked(0, true);

            view.findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            view.findViewById(R.id.picker_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the third row and then sure passes 2, the index of that string in
                    // data.
                    sureListener.onClick(dialog, list.getCheckedItemPosition());
                }
            });
            dialog.setContentView(view);
            return dialog;
        }
    }
}

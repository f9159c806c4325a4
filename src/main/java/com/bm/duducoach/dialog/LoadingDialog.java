package com.bm.duducoach.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.bm.duducoach.R;

/**
 * 加载框: a small "加载中..." box that ResultCallback shows before a request and hides after it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // Only taps outside are ignored; the back key still cancels the dialog, since it stays
        // cancelable.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Dismissed rather than only hidden, so a screen that closes after a request leaves no
     * window of this dialog behind.
     */
    @Override
    public void hide() {
        dismiss();
    }
}

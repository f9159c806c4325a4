/*
 * Static screen whose text comes entirely from the layout; the code only sets the title and makes
 * the back arrow finish the activity.
 */
package com.bm.duducoach.activity.usermodule;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;

/**
 * 使用指南: a short how-to for coaches, read from the string resource guide_content.
 */
public class GuideActivity extends NfmomoAc {
    private TextView title;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        init();
    }

    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("使用指南");
        initClick();
    }

    private void initClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to the screen that started this one.
                finish();
            }
        });
    }
}

/*
 * Shows the good-rating score on its own screen: onCreate binds the layout, then init sets the
 * title, fills the score from stored preferences and wires the back button, which closes the
 * activity.
 */
package com.bm.duducoach.activity.personal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.databinding.ActivityHighOpinionBinding;
import com.bm.duducoach.utils.SpUtil;

/**
 * @描述 好评率积分
 */
public class HighOpinionActivity extends NfmomoAc {
    private ActivityHighOpinionBinding binding;
    private TextView title;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_high_opinion);
        init();
    }

    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("好评率积分");
        // The score is read from the GOODPERCENT preference, which MyScoreActivity writes after a
        // successful fetch; with nothing stored, the empty default leaves the label as just "分".
        binding.score.setText(SpUtil.getString(this, SpUtil.GOODPERCENT, "") + "分");
        initClick();
    }

    private void initClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

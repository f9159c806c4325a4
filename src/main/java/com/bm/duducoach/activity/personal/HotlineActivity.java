/*
 * Displays the customer hotline screen, whose only actions are closing it with the back button and
 * tapping the phone view to dial. onCreate binds the layout before init looks up the title bar
 * views and installs the listeners, so the binding is ready when initClick reads binding.phone.
 */
package com.bm.duducoach.activity.personal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.databinding.ActivityHotlineBinding;

/**
 * @描述 客服热线
 */
public class HotlineActivity extends NfmomoAc {
    private ActivityHotlineBinding binding;
    private TextView title;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hotline);
        init();
    }

    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("客服热线");
        initClick();
    }

    private void initClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number comes from the hotline string resource, so changing it needs no code
                // change.
                callPhone(getResources().getString(R.string.hotline));
            }
        });
    }
}

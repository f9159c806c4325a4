/*
 * Shows the intro layout with one start button, which opens LoginActivity and finishes this
 * screen.
 */
package com.bm.duducoach.activity.usermodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;

/**
 * 引导页: the intro shown on the first start; its button opens the login screen and closes the
 * intro.
 */
public class SplashActivity extends NfmomoAc {
    private Button start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        init();
    }

    private void init() {
        start = fvb(R.id.btn_splash_start);
        initClick();
    }

    private void initClick() {
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 立即体验
                Intent i = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(i);
                // Finishing right after startActivity removes the intro from the back stack, so
                // pressing Back on the login screen does not return to it.
                finish();
            }
        });
    }
}

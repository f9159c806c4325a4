/*
 * Shows the start layout for one second, then fades to SplashActivity on the first launch or to
 * LoginActivity on later ones. A first launch is detected by an empty ISFIRSTSTART value, which is
 * then filled so later launches skip the splash.
 */
package com.bm.duducoach.activity.usermodule;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.utils.SpUtil;

public class StartActivity extends NfmomoAc {
    private CountDownTimer countTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        init();
        countTime.start();
    }

    private void init() {
        // The one-second total equals the interval, so onTick has no work and only onFinish
        // matters.
        countTime = new CountDownTimer(1000, 1000) {
            @Override public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (SpUtil.getString(StartActivity.this, SpUtil.ISFIRSTSTART, "").isEmpty()) {
                    // Any non-empty value works, since only emptiness is tested above.
                    SpUtil.setString(StartActivity.this, SpUtil.ISFIRSTSTART, "到此一游");
                    Intent i = new Intent(getApplicationContext(), SplashActivity.class);
                    startActivity(i);
                    StartActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    StartActivity.this.finish();
                } else {
                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(i);
                    StartActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    StartActivity.this.finish();
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onFinish from starting a screen after this one is destroyed.
        countTime.cancel();
    }
}

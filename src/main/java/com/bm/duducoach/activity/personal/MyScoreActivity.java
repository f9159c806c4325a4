/*
 * Shows the coach's star rating and links to the good-rating score screen. init wires the buttons
 * and fetches the personal info for the stored teacher number; a verified answer is saved to
 * preferences first, and the star bar is then drawn from the saved value. HighOpinionActivity
 * later reads the GOODPERCENT written here.
 */
package com.bm.duducoach.activity.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.bean.PersonalInfoBean;
import com.bm.duducoach.databinding.ActivityMyScoreBinding;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @描述 我的积分
 */
public class MyScoreActivity extends NfmomoAc {
    private ActivityMyScoreBinding binding;
    private TextView title;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_score);
        init();
    }

    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("我的积分");
        initClick();
        okGetInfo();
    }

    protected void okGetInfo() {
        OkHttpUtils.post(Urls.personalinfo)
                .tag(this)
                .params("teaNo", SpUtil.getString(MyScoreActivity.this, SpUtil.TEACHERNO, ""))
                .execute(new ResultCallback<PersonalInfoBean>(this, loading) {
                    @Override
                    public void onResponse(boolean b, PersonalInfoBean personalInfoBean, Request request, Response response) {
                        if (Block.verifyBean(MyScoreActivity.this, personalInfoBean)) {
                            // result is stored as the star count and score as the good-rating
                            // value.
                            SpUtil.setString(MyScoreActivity.this, SpUtil.STARNUM, personalInfoBean.getData().getResult());
                            SpUtil.setString(MyScoreActivity.this, SpUtil.GOODPERCENT, personalInfoBean.getData().getScore());
                            // Read back from preferences rather than the bean; an empty or "0"
                            // value hides the bar, anything else is parsed, so a stored "4" draws
                            // four stars.
                            if (!SpUtil.getString(MyScoreActivity.this, SpUtil.STARNUM, "").equals("") && !SpUtil.getString(MyScoreActivity.this, SpUtil.STARNUM, "").equals("0")) {
                                binding.star.setRating(Integer.parseInt(SpUtil.getString(MyScoreActivity.this, SpUtil.STARNUM, "")));
                            } else {
                                // INVISIBLE keeps the bar's space in the layout, so the rows below
                                // do not shift.
                                binding.star.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });
    }


    private void initClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.goodRat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The score screen reads GOODPERCENT from preferences, so it shows the value saved
                // by the most recent successful fetch.
                Intent i = new Intent(MyScoreActivity.this, HighOpinionActivity.class);
                startActivity(i);
            }
        });
    }
}

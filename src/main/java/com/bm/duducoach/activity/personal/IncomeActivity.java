/*
 * Shows the coach's income figures and links to the related order lists and the withdrawal screen.
 * onCreate binds the layout, wires the buttons in init, then posts one income request keyed by the
 * stored teacher number; the three amount labels keep the layout's text until a verified answer
 * arrives. The two settlement panels open the same order list and differ only in the "tag" extra
 * they pass.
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
import com.bm.duducoach.activity.order.GetDetailOrderActivity;
import com.bm.duducoach.activity.order.InSettleOrderActivity;
import com.bm.duducoach.bean.IncomeBean;
import com.bm.duducoach.databinding.ActivityIncomeBinding;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @描述 我的收入
 */
public class IncomeActivity extends NfmomoAc {
    private ActivityIncomeBinding binding;
    private TextView title;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_income);
        init();
        okIncome();
    }

    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("我的收入");
        initClick();
    }

    private void okIncome() {
        OkHttpUtils.post(Urls.income)
                .tag(this)
                .params("teaNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .execute(new ResultCallback<IncomeBean>(this, loading) {
                    @Override
                    public void onResponse(boolean b, IncomeBean incomeBean, Request request, Response response) {
                        // Labels are filled only when Block.verifyBean accepts the answer;
                        // otherwise they keep their earlier text.
                        if (Block.verifyBean(IncomeActivity.this, incomeBean)) {
                            // lastIncome, balanceAmount and caseAmount feed preMoney,
                            // calculateMoney and getMoney in that order, set as returned with no
                            // formatting.
                            binding.preMoney.setText(incomeBean.getData().getLastIncome());
                            binding.calculateMoney.setText(incomeBean.getData().getBalanceAmount());
                            binding.getMoney.setText(incomeBean.getData().getCaseAmount());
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
        binding.modelCalculateMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(IncomeActivity.this, InSettleOrderActivity.class);
                // The same activity is opened from both panels, told apart only by this string
                // extra: "0" here, "1" from the get-money panel below.
                i.putExtra("tag","0");
                startActivity(i);
            }
        });
        binding.modelGetMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(IncomeActivity.this, InSettleOrderActivity.class);
                i.putExtra("tag","1");
                startActivity(i);
            }
        });
        binding.detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(IncomeActivity.this, GetDetailOrderActivity.class);
                startActivity(i);
            }
        });
        binding.get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Withdrawal opens without extras, and the figures here are not refreshed when the
                // user returns, since the income request runs only in onCreate.
                Intent i = new Intent(IncomeActivity.this, WithdrawCashActivity.class);
                startActivity(i);
            }
        });
    }
}

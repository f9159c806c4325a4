/*
 * Fetches the teacher's withdrawable and total amounts, name and card number from the server and
 * shows them. It checks an amount the user enters, then posts a withdrawal request. onCreate binds
 * the layout, wires the header and click handlers in init, then starts the info request. An
 * accepted info response fills the bound views and stores teaId. The submit handler checks the
 * amount against fixed limits and against the balance text on screen. Only then does
 * okSubmitRequest send teaId with the amount, so a withdrawal depends on the info response having
 * set teaId.
 */
package com.bm.duducoach.activity.personal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.bean.BaseBean;
import com.bm.duducoach.bean.GetMoneyInfoBean;
import com.bm.duducoach.databinding.ActivityWithdrawCashBinding;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

public class WithdrawCashActivity extends NfmomoAc {
    private ImageView back;
    private TextView title;
    private ActivityWithdrawCashBinding binding;
    private String canGetMoney = "0";
    private String teaId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_cash);
        init();
        // Runs after init so the handlers exist before data arrives; the info is fetched once per
        // creation of the activity.
        okGetMoneyInfo();
    }

    private void okGetMoneyInfo() {
        OkHttpUtils.post(Urls.getmoneyinfo).tag(this)
                .params("teaNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .execute(new ResultCallback<GetMoneyInfoBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, GetMoneyInfoBean bean, Request request, Response response) {
                        if (Block.verifyBean(WithdrawCashActivity.this, bean)) {
                            // Kept only for okSubmitRequest, which sends it as teacherId.
                            teaId = bean.getData().getAttachment().getTeacher_id();
                            // An empty amount is shown as "0" because the submit check parses this
                            // text with Double.parseDouble. An empty string would throw
                            // NumberFormatException there, while "0" makes any amount of 500 or
                            // more fail the balance check.
                            if (bean.getData().getTixianAmount().isEmpty()) {
                                binding.canGetMoney.setText("0");
                            } else {
                                binding.canGetMoney.setText(bean.getData().getTixianAmount());
                            }

                            binding.allGetMoney.setText(bean.getData().getTotalAmount());
                            binding.name.setText(bean.getData().getTeaName());
                            binding.card.setText(bean.getData().getCardNo());
                        }
                    }
                });

    }

    /**
     * Posts the stored teaId and the already validated amount string. When Block.verifyBean
     * accepts the reply, it shows the server's own message through dialogFinish.
     */
    private void okSubmitRequest(String money) {
        OkHttpUtils.post(Urls.submitrequest).tag(this)
                .params("teacherId", teaId)
                .params("cashAmount", money)
                .execute(new ResultCallback<BaseBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, BaseBean bean, Request request, Response response) {
                        if (Block.verifyBean(WithdrawCashActivity.this, bean)) {
                            dialogFinish(WithdrawCashActivity.this, bean.getMsg());
                        }
                    }
                });

    }


    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("提现");
        initClick();
    }


    private void initClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order and stop at the first failure: empty, money format,
                // at least 500, at most 10000, then not above the shown balance. For example,
                // "600" against a balance of "550.5" passes the range checks but fails the last
                // one.
                String money = binding.wantMoney.getText().toString();
                if(money.isEmpty()){
                    toast(WithdrawCashActivity.this,"请输入提现金额");
                }else if(!Block.isMoney(money)){
                    toast(WithdrawCashActivity.this,"提现金额不正确");
                }else if(Double.parseDouble(money)<500){
                    toast(WithdrawCashActivity.this,"提现金额不得低于500元");
                }else if(Double.parseDouble(money)>10000){
                    toast(WithdrawCashActivity.this,"提现金额不得高于10000元");
                }else if(Double.parseDouble(money)>Double.parseDouble(binding.canGetMoney.getText().toString())){
                    toast(WithdrawCashActivity.this,"可提现金额不足"+money+"元");
                }else{
                    okSubmitRequest(money);
                }


            }
        });
    }

}

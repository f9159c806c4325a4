/*
 * Resets a password by phone in two stages. The code button first validates the phone format, then
 * asks the server whether the phone is registered. Only for a registered phone does it request an
 * SMS code; the returned code is kept with that phone and a 60-second countdown runs on the
 * button. The submit button checks the inputs locally against the saved phone and code and the
 * password rules, then posts the new password with the JPush registration id. The button label
 * doubles as state: a tap only starts a request while it reads "获取验证码", so taps during the
 * countdown do nothing. onDestroy cancels the timer.
 */
package com.bm.duducoach.activity.usermodule;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.bean.BaseBean;
import com.bm.duducoach.bean.CodeBean;
import com.bm.duducoach.bean.SimpleBean;
import com.bm.duducoach.databinding.ActivityForgetBinding;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 忘记密码
 */
public class ForgetActivity extends NfmomoAc {
    private ImageView back;
    private TextView title;
    private ActivityForgetBinding binding;
    private CountDownTimer cdt;
    private String savePhone = "";
    private String saveCode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget);
        init();
    }


    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("忘记密码");
        initClick();
    }

    /**
     * 计时器
     */
    private void beginCount() {
        // The timer is built once and reused; each later call just restarts it with start().
        if (cdt == null)
            cdt = new CountDownTimer(60000, 1000) {
                // 第一个参数为总时间，第二个参数代表一次的时间间隔，此处是60秒计时
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left by integer division, e.g. 45300 ms left shows "45".
                    binding.codeBtn.setText(millisUntilFinished / 1000 + "");
                }

                @Override
                public void onFinish() {
                    // Restoring this exact label matters because the code button's click handler
                    // compares against it before it sends another request.
                    binding.codeBtn.setText("获取验证码");
                }
            };
        cdt.start();

    }

    protected void okCode(final String phone) {
        OkHttpUtils.post(Urls.code).tag(this).params("phone", phone)
                .execute(new ResultCallback<CodeBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, CodeBean bean, Request request, Response response) {
                        if (Block.verifyBean(ForgetActivity.this, bean)) {
                            // Only a non-empty code is accepted. The phone and code are saved
                            // together, so verifyInput can reject a phone that was changed after
                            // the code was sent.
                            if (!bean.getData().getValidateCode().isEmpty()) {
                                savePhone = phone;
                                saveCode = bean.getData().getValidateCode();
                                toast(ForgetActivity.this, "发送成功");
                                beginCount();
                            }
                        }
                    }
                });
    }

    protected void okIsRegister(final String phone) {
        OkHttpUtils.post(Urls.codeisregister).tag(this)
                .params("phone", phone)
                .params("isflag", "Y")
                .execute(new ResultCallback<SimpleBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, SimpleBean bean, Request request, Response response) {
                        if (Block.verifyBean(ForgetActivity.this, bean)) {
                            // A data value of "Y" means the phone is registered; any other value
                            // stops the flow with a toast, since a reset needs an existing
                            // account.
                            if (bean.getData().equals("Y")) {
                                okCode(phone);
                            } else {
                                toast(ForgetActivity.this, "手机号未注册");
                            }
                        }
                    }
                });
    }

    /**
     * Sends the phone, the new password, this device's JPush registration id and a fixed platform
     * tag; on an accepted reply a dialog reports success.
     */
    private void okSave(String phone, String newSec) {
        OkHttpUtils.post(Urls.changepwd).tag(this)
                .params("phone", phone)
                .params("passwords", newSec)
                .params("registerId", JPushInterface.getRegistrationID(this))
                .params("platForm", "ANDROID")
                .params("isflag", "Y")
                .execute(new ResultCallback<BaseBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, BaseBean bean, Request request, Response response) {
                        if (Block.verifyBean(ForgetActivity.this, bean)) {
                            dialogFinish(ForgetActivity.this, "密码修改成功!");
                        }
                    }
                });
    }


    /**
     * Validates only the phone, because that is all a code request needs. It toasts the first
     * problem found and returns false.
     */
    protected boolean verifyCodeInput(String phone) {
        // 1.不能为空
        if (Block.isEmpty(phone)) {
            toast(this, "请输入手机号");
            return false;
            // 2.需要是合法的手机号
        } else if (!Block.isPhone(phone)) {
            toast(this, "手机号不正确");
            return false;

        } else {
            return true;

        }
    }


    // 验证用户输入内容，验证类警告内容
    private boolean verifyInput(String phone, String code, String newSec, String newSecAgain) {
        // 1.不能为空
        if (Block.isEmpty(phone)) {
            toast(this, "请输入手机号");
            return false;
            // 2.需要是合法的手机号
        } else if (!Block.isPhone(phone)) {
            toast(this, "手机号不正确");
            return false;
        } else if (!savePhone.equals(phone)) {
            toast(this, "请获取验证码");
            return false;
        } else if (!saveCode.equals(code)) {
            toast(this, "验证码不正确");
            return false;
        } else if (newSec.isEmpty()) {
            toast(this, "新密码不能为空");
            return false;
        } else if (newSec.length() < 6 || newSec.length() > 12) {
            toast(this, "请输入6~12位密码");
            return false;
        } else if (!newSec.equals(newSecAgain)) {
            toast(this, "两次密码输入不一致");
            return false;
        } else {
            return true;
        }
    }


    private void initClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.codeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the countdown shows seconds, the label differs from this text, so repeat
                // taps are ignored until onFinish restores it.
                if (binding.codeBtn.getText().equals("获取验证码")) {
                    String phone = binding.phone.getText().toString();
                    if (verifyCodeInput(phone)) {
                        okIsRegister(phone);
                    }
                }
            }
        });

        binding.findBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = binding.phone.getText().toString();
                String code = binding.code.getText().toString();
                String newSec = binding.password.getText().toString();
                String newSecAgain = binding.passwordAgain.getText().toString();
                // The same phone field feeds both buttons, so editing it after getting a code
                // makes the savePhone check fail.
                if (verifyInput(phone, code, newSec, newSecAgain)) {
                    okSave(phone, newSec);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls from writing to the button after the activity is
        // destroyed.
        if (cdt != null)
            cdt.cancel();
    }
}

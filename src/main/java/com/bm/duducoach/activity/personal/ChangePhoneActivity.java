/*
 * Replaces the teacher's phone number in two verified steps and shows the current avatar. The old
 * number must be registered on the server before an SMS code is sent to it, and the new number
 * must be unregistered before its code is sent. Each successful send stores the phone and returned
 * code in the saveOld or saveNew pair and starts a 60-second countdown on that button. A button
 * reacts only while it shows its idle label. Save rechecks all four inputs against the stored
 * pairs locally, posts the new phone, and writes it to SpUtil once the user confirms the success
 * dialog.
 */
package com.bm.duducoach.activity.personal;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.bean.BaseBean;
import com.bm.duducoach.bean.CodeBean;
import com.bm.duducoach.bean.PersonalInfoBean;
import com.bm.duducoach.bean.SimpleBean;
import com.bm.duducoach.databinding.ActivityChangePhoneBinding;
import com.bm.duducoach.dialog.AlertDialog;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.bumptech.glide.Glide;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 修改手机号
 */

public class ChangePhoneActivity extends NfmomoAc {

    private ActivityChangePhoneBinding binding;
    private TextView title;
    private ImageView back;

    /**
     * These pairs start empty, so every verify step fails with a get-code toast until the matching
     * send succeeds. A successful send stores the exact phone the code went to and the code the
     * server returned.
     */
    private String saveOldPhone = "";
    private String saveOldCode = "";
    private String saveNewPhone = "";
    private String saveNewCode = "";
    /**
     * Countdowns for the old and new code buttons. Each is created on its first successful send
     * and kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer cdt1;
    private CountDownTimer cdt2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_phone);
        init();
    }

    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);

        title.setText("修改个人信息");

        initClick();
        // Runs after the click handlers are wired; its callback writes into binding.face, which
        // setContentView in onCreate has already prepared.
        okGetInfo();
    }

    /**
     * 个人信息查询接口
     */
    protected void okGetInfo() {
            // Loads baseUrl joined with the returned head path into the face view once
            // Block.verifyBean accepts the reply, using the pic drawable as placeholder and on
            // error.
            OkHttpUtils
                    .post(Urls.personalinfo)
                    .tag(this)
                    .params("teaNo", SpUtil.getString(this,SpUtil.TEACHERNO,""))
                    .execute(new ResultCallback<PersonalInfoBean>(this, loading) {
                        @Override
                        public void onResponse(boolean isFromCache, final PersonalInfoBean bean, Request request, Response response) {
                            if (Block.verifyBean(ChangePhoneActivity.this, bean)) {
                                Glide.with(ChangePhoneActivity.this).load(Urls.baseUrl + bean.getData().getHeadUrl()).dontTransform().dontAnimate().centerCrop()
                                        .placeholder(R.drawable.pic).error(R.drawable.pic).into(binding.face);
                            }
                        }
                    });
    }

    /**
     * Counts 60 seconds in 1-second ticks and shows the remaining whole seconds on the button; for
     * example, 42500 ms left shows "42". onFinish restores the idle label, which is what unlocks
     * the click handler again. The timer is created once and restarted on later sends.
     */
    private void beginCount(){
        if (cdt1 == null) {
            cdt1 = new CountDownTimer(60000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                binding.oldCodeBtn.setText(millisUntilFinished / 1000 + "");
                }
                @Override
                public void onFinish() {
                binding.oldCodeBtn.setText("获取验证码");
                }};
        }
        cdt1.start();
    }

    /**
     * Same countdown as beginCount, but for the new-number button and its own timer, so the two
     * steps count down independently.
     */
    private void beginCount2(){
        if (cdt2 == null) {
            cdt2 = new CountDownTimer(60000,1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.newCodeBtn.setText(millisUntilFinished / 1000 + "");
                }
                @Override
                public void onFinish() {
                    binding.newCodeBtn.setText("获取验证码");
                }};
        }
        cdt2.start();
    }

    private void initClick() {

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.oldCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label acts as a lock: while the button shows seconds, the comparison fails
                // and the click does nothing, so no second request goes out during the countdown.
                if (binding.oldCodeBtn.getText().equals("获取验证码")){
                    String phone = binding.oldNum.getText().toString();
                    if (verifyOldCodeInput(phone)) {
                        okOldIsRegister(phone);
                    }
                }
            }
        });

        binding.newCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asking for the new number's code requires the old step to be done first.
                // verifyNewCodeInput checks the old phone and code against saveOldPhone and
                // saveOldCode before looking at the new number.
                if (binding.newCodeBtn.getText().equals("获取验证码")){
                    String oldPhone = binding.oldNum.getText().toString();
                    String oldCode = binding.oldCode.getText().toString();
                    String newPhone = binding.newNum.getText().toString();
                    if (verifyNewCodeInput(oldPhone, oldCode, newPhone)) {
                        okNewIsRegister(newPhone);
                    }
                }
            }
        });

        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four fields are read at click time, so any edit made after a code was sent
                // is caught by the comparisons in verifySaveInput.
                String oldPhone = binding.oldNum.getText().toString();
                String oldCode = binding.oldCode.getText().toString();
                String newPhone = binding.newNum.getText().toString();
                String newCode = binding.newCode.getText().toString();
                if (verifySaveInput(oldPhone, oldCode, newPhone, newCode)) {
                    okChangePhone(newPhone);
                }
            }
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * 原手机号是否注册接口
     */
    protected void okOldIsRegister(final String phone) {
        // Asks whether the number is registered. A data value of "Y" is required for the old
        // number, and only then is its code requested; any other value shows the not-registered
        // toast and sends nothing.
        OkHttpUtils
                .post(Urls.codeisregister)
                .tag(this)
                .params("phone", phone)
                .params("isflag", "Y")
                .execute(new ResultCallback<SimpleBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, final SimpleBean bean, Request request, Response response) {
                        if (Block.verifyBean(ChangePhoneActivity.this, bean)) {
                            if (bean.getData().equals("Y")){
                                okOldCode(phone);
                            }else {
                                toast(ChangePhoneActivity.this,"手机号未注册");
                            }
                        }
                    }
                });
    }

    /**
     * 发送短信验证码接口
     */
    protected void okOldCode(final String phone) {
        OkHttpUtils
                .post(Urls.code)
                .tag(this)
                .params("phone", phone)
                .execute(new ResultCallback<CodeBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, final CodeBean bean, Request request, Response response) {
                        if (Block.verifyBean(ChangePhoneActivity.this, bean)) {
                            // The pair is stored and the countdown started only for a non-empty
                            // code, so a failed send leaves the button clickable and the old
                            // values in place.
                            if (!bean.getData().getValidateCode().isEmpty()) {
                                saveOldPhone = phone;
                                saveOldCode = bean.getData().getValidateCode();
                                toast(ChangePhoneActivity.this, "发送成功");
                                beginCount();
                            }
                        }
                    }
                });
    }

    /**
     * 新手机号是否注册
     */
    protected void okNewIsRegister(final String phone) {
        // Uses the same registration check with the opposite rule: a "Y" reply blocks the new
        // number with an already-registered toast, and any other value goes on to request its
        // code.
        OkHttpUtils
                .post(Urls.codeisregister)
                .tag(this)
                .params("phone", phone)
                .params("isflag", "Y")
                .execute(new ResultCallback<SimpleBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, final SimpleBean bean, Request request, Response response) {
                        if (Block.verifyBean(ChangePhoneActivity.this, bean)) {
                            if (bean.getData().equals("Y")){
                                toast(ChangePhoneActivity.this,"手机号已注册");
                            }else {
                                okNewCode(phone);
                            }
                        }
                    }
                });
    }

    /**
     * 新手机号发送短信验证码
     */
    protected void okNewCode(final String phone) {
        OkHttpUtils
                .post(Urls.code)
                .tag(this)
                .params("phone", phone)
                .execute(new ResultCallback<CodeBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, final CodeBean bean, Request request, Response response) {
                        if (Block.verifyBean(ChangePhoneActivity.this, bean)) {
                            // A successful send stores the new phone and its code, then starts the
                            // second countdown; an empty code changes nothing.
                            if (!bean.getData().getValidateCode().isEmpty()) {
                                saveNewPhone = phone;
                                saveNewCode = bean.getData().getValidateCode();
                                toast(ChangePhoneActivity.this, "发送成功");
                                beginCount2();
                            }
                        }
                    }
                });
    }

    /**
     * 保存接口
     */
    protected void okChangePhone(final String phone) {
            // Sends the teacher number and the new phone only; both codes were already checked
            // locally before this call.
            OkHttpUtils
                    .post(Urls.savepersonalinfo)
                    .tag(this)
                    .params("teaNo", SpUtil.getString(this,SpUtil.TEACHERNO,""))
                    .params("phone", phone)
                    .execute(new ResultCallback<BaseBean>(this, loading) {
                        @Override
                        public void onResponse(boolean isFromCache, final BaseBean bean, Request request, Response response) {
                            if (Block.verifyBean(ChangePhoneActivity.this, bean)) {
                                AlertDialog alert = new AlertDialog.Builder(ChangePhoneActivity.this)
                                        .setContent("手机修改成功")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The locally stored phone is updated only after the
                                                // server accepted the change and the user pressed
                                                // the confirm button, right before the screen
                                                // closes.
                                                SpUtil.setString(ChangePhoneActivity.this,SpUtil.PHONE,phone);
                                                dialog.dismiss();
                                                finish();
                                            }
                                        })
                                        .create();
                                alert.show();
                            }
                        }
                    });
    }

    /**
     * 验证原手机
     */
    protected boolean verifyOldCodeInput(String phone) {
        // Toasts the first failing check and returns false; only a non-empty phone that
        // Block.isPhone accepts passes.
        boolean ok = false;
        if (Block.isEmpty(phone)) {
            toast(this, "请输入手机号");
        } else if (!Block.isPhone(phone)) {
            toast(this, "手机号不正确");
        } else {
            ok = true;
        }
        return ok;
    }

    /**
     * 验证新手机号
     */
    protected boolean verifyNewCodeInput(String oldPhone, String oldCode, String newPhone) {
        // The checks run old number first, then new number, and the first failure toasts and
        // returns false. So a user who skipped the old step is told to get that code before any
        // new-number check runs.
        boolean ok = false;
        if (Block.isEmpty(oldPhone)) {
            toast(this, "请输入原手机号");
        } else if (!Block.isPhone(oldPhone)) {
            toast(this, "原手机号不正确");
        } else if (!saveOldPhone.equals(oldPhone)) {
            toast(this, "请获取原手机验证码");
        } else if (!saveOldCode.equals(oldCode)) {
            toast(this, "原手机验证码不正确");
        } else if (Block.isEmpty(newPhone)) {
            toast(this, "请输入新手机号");
        } else if (!Block.isPhone(newPhone)) {
            toast(this, "新手机号不正确");
        } else {
            ok = true;
        }
        return ok;
    }

    /**
     * 验证输入
     */
    private boolean verifySaveInput(String oldPhone, String oldCode, String newPhone, String newCode) {
        // Repeats verifyNewCodeInput's checks, then adds the new pair. For example, if the code
        // went to number B and the field now reads C, saveNewPhone still holds B and the user is
        // told to get a new code.
        boolean ok = false;
        if (Block.isEmpty(oldPhone)) {
            toast(this, "请输入原手机号");
        } else if (!Block.isPhone(oldPhone)) {
            toast(this, "原手机号不正确");
        } else if (!saveOldPhone.equals(oldPhone)) {
            toast(this, "请获取原手机验证码");
        } else if (!saveOldCode.equals(oldCode)) {
            toast(this, "原手机验证码不正确");
        } else if (Block.isEmpty(newPhone)) {
            toast(this, "请输入新手机号");
        } else if (!Block.isPhone(newPhone)) {
            toast(this, "新手机号不正确");
        } else if (!saveNewPhone.equals(newPhone)) {
            toast(this, "请获取新手机验证码");
        } else if (!saveNewCode.equals(newCode)) {
            toast(this, "新手机验证码不正确");
        } else {
            ok = true;
        }
        return ok;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the buttons after the screen is
        // destroyed; a timer that was never started is still null and is skipped.
        if (cdt1 != null) {
            cdt1.cancel();
        }
        if (cdt2 != null) {
            cdt2.cancel();
        }
    }
}

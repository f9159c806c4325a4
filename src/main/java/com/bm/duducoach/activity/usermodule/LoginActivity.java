/*
 * Drives a two-tab login and registration screen for the coach app. On creation it binds the
 * layout, attaches every click handler, and then tries an automatic login with a phone and secret
 * already stored through SpUtil. A successful login stores the returned profile fields and routes
 * to MainActivity or SignupActivity according to the returned status and teacher number.
 * Registration is a chain: the code button first asks the server whether the phone is registered,
 * and only an unregistered phone leads to a code request. The phone and code from that request are
 * kept in fields that verifyRegister compares against the form before okRegister is sent, while
 * one CountDownTimer holds the code button's label for sixty seconds.
 */
package com.bm.duducoach.activity.usermodule;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.activity.mainmodule.MainActivity;
import com.bm.duducoach.activity.mainmodule.TextActivity;
import com.bm.duducoach.bean.BaseBean;
import com.bm.duducoach.bean.CodeBean;
import com.bm.duducoach.bean.LoginBean;
import com.bm.duducoach.bean.SimpleBean;
import com.bm.duducoach.databinding.ActivityLoginBinding;
import com.bm.duducoach.dialog.AlertDialog;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 注册登陆页面
 */

public class LoginActivity extends NfmomoAc{

    /**
     * Set in init and cleared in onDestroy only while it still points to this activity, so
     * destroying an older instance never clears a newer one.
     */
    public static LoginActivity instance=null;
    private ActivityLoginBinding binding;
    private TextView title;
    private ImageView back;

    /**
     * Phone of the last successful code request; while it is empty, verifyRegister rejects every
     * phone with the get-code prompt.
     */
    private String savePhone="";
    /**
     * Code returned by the server for savePhone; registration compares the typed code with this
     * value.
     */
    private String saveCode="";
    /**
     * Created on the first successful code request and reused by later ones.
     */
    private CountDownTimer cdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //设置输入法不自动弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // The binding must exist before init, because the click handlers and the login callback
        // read views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        init();
    }

    private void init() {
        instance=this;
        title= fvb(R.id.tv_top_title);
        back=fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("用户登录");
        // INVISIBLE hides the back arrow but keeps its space in the title bar, unlike GONE.
        back.setVisibility(View.INVISIBLE);
        initClick();
        // Runs after initClick, so the views are wired before any response arrives; the response
        // reads binding.loginCheckbox, so its state at that moment decides whether the stored
        // secret is kept.
        loginAuto();

    }
    /**
     * Runs for 60000 ms with 1000 ms ticks; calling start again on the reused timer restarts the
     * full countdown.
     */
    private void beginCount() {

        if(cdt==null){
            cdt=new CountDownTimer(60000,1000) {
                @Override
                public void onTick(long l) {
                    // Integer division truncates, so 42500 ms left shows "42"; while a number
                    // shows, the code button's click handler refuses new requests.
                    binding.registerCodeBtn.setText((l/1000)+"");
                }
                @Override
                public void onFinish() {
                    // Restoring exactly this text re-enables the button, since its click handler
                    // compares the label with equals.
                    binding.registerCodeBtn.setText("获取验证码");
                }
            };
        }
        cdt.start();
    }

    private void loginAuto() {
        // Missing keys fall back to "", so a first launch or a cleared secret skips the automatic
        // login.
        String phone = SpUtil.getString(this, SpUtil.PHONE, "");
        String secret = SpUtil.getString(this, SpUtil.SECRET, "");
        if(!phone.isEmpty() && !secret.isEmpty()){
            okLogin(phone,secret);
        }
    }
    /**
     * Sends the phone as stuNo together with the JPush registration id; the plain password goes in
     * the request and only its Block.hashPassword form is saved under SAVESECRET.
     */
    private void okLogin(final String phone, final String password) {
        OkHttpUtils.post(Urls.login)
                .tag(this)
                .params("stuNo", phone)
                .params("passwords", password)
                    .params("registerId", JPushInterface.getRegistrationID(this))
                    .params("isflag","Y")
                    .params("platForm","ANDROID")
                .execute(new ResultCallback<LoginBean>(this,loading) {
                    @Override
                    public void onResponse(boolean isFromCache, LoginBean bean, Request request, Response response) {
                        // Nothing below runs unless Block.verifyBean accepts the bean, so a
                        // rejected login leaves all stored values untouched.
                        if(Block.verifyBean(LoginActivity.this,bean)){
                            SpUtil.setString(LoginActivity.this, SpUtil.TEACHERID, bean.getData().getId());
                            SpUtil.setString(LoginActivity.this, SpUtil.TEACHERNO, bean.getData().getTeaNo());
                            SpUtil.setString(LoginActivity.this, SpUtil.PHONE, bean.getData().getPhone());
                            SpUtil.setString(LoginActivity.this, SpUtil.SAVESECRET, Block.hashPassword(password));
                            SpUtil.setString(LoginActivity.this, SpUtil.FACE, bean.getData().getTestStatus());
                            // Car type "1" is saved as the C1 manual label, "0" as the C2
                            // automatic label, and any other value as an empty string.
                            if(bean.getData().getCarType().equals("1")){
                                SpUtil.setString(LoginActivity.this, SpUtil.CARTYPE, "C1(手动挡)");
                            }else if(bean.getData().getCarType().equals("0")){
                                SpUtil.setString(LoginActivity.this, SpUtil.CARTYPE, "C2(自动挡)");
                            }else {
                                SpUtil.setString(LoginActivity.this, SpUtil.CARTYPE, "");
                            }
                            // SECRET is what loginAuto reads on the next launch: a checked box
                            // keeps the password there, and an unchecked one writes "" so the next
                            // launch skips automatic login.
                            if(binding.loginCheckbox.isChecked()){
                                SpUtil.setString(LoginActivity.this,SpUtil.SECRET,password);
                            }else {
                                SpUtil.setString(LoginActivity.this,SpUtil.SECRET,"");
                            }

                            SpUtil.setString(LoginActivity.this, SpUtil.INFO, bean.getData().getAttaStatus());
                            // Status other than "20" with a non-empty teacher number opens
                            // MainActivity and finishes this screen; status "20" or an empty
                            // teacher number opens SignupActivity with comefrom "0" and leaves
                            // this screen on the back stack.
                            if(!bean.getData().getAttaStatus().equals("20") && !bean.getData().getTeaNo().isEmpty()){
                                // WHEEL is stored only on the path into MainActivity.
                                SpUtil.setString(LoginActivity.this,SpUtil.WHEEL,bean.getData().getIsDraw());
                                Intent i=new Intent(LoginActivity.this,MainActivity.class);
                                startActivity(i);
                                finish();
                            }else {
                                Intent i=new Intent(LoginActivity.this,SignupActivity.class);
                                i.putExtra("comefrom","0");
                                startActivity(i);
                            }
                        }
                    }
                });
    }

    protected void okCode(final String phone) {
        OkHttpUtils.post(Urls.code)
                .tag(this)
                .params("phone", phone)
                .execute(new ResultCallback<CodeBean>(this,loading) {
                    @Override
                    public void onResponse(boolean isFromCache, CodeBean codeBean, Request request, Response response) {
                        if(Block.verifyBean(LoginActivity.this,codeBean)){
                            // An empty code from an accepted response changes nothing: no toast,
                            // no saved phone or code, and no countdown.
                            if(!codeBean.getData().getValidateCode().isEmpty()){
                                savePhone=phone;
                                saveCode=codeBean.getData().getValidateCode();
                                toast(LoginActivity.this,"发送成功");
                                // The countdown starts only after the code arrives, so a failed
                                // request leaves the button free to try again.
                                beginCount();
                            }
                        }
                    }
                });
    }

    //查询手机号是否注册
    protected void okIsRegister(final String phone){
        // Data "Y" means the phone is already registered and the chain stops with a toast; any
        // other value goes on to okCode for the same phone.
        OkHttpUtils.post(Urls.codeisregister)
                .tag(this)
                .params("phone", phone)
                .params("isflag", "Y")
                .execute(new ResultCallback<SimpleBean>(this,loading) {
                    @Override
                    public void onResponse(boolean isFromCache, SimpleBean bean, Request request, Response response) {
                        if(Block.verifyBean(LoginActivity.this,bean)){
                            if(bean.getData().equals("Y")){
                                toast(LoginActivity.this,"手机号已注册");
                            }else {
                                okCode(phone);
                            }
                        }
                    }
                });
    }

    /**
     * Only phone and hashed password are stored here; SECRET is not written, so a registration
     * alone does not enable automatic login.
     */
    protected void okRegister(final String phone,final String password) {
        OkHttpUtils.post(Urls.register)
                .tag(this)
                .params("phone", phone)
                .params("passwords", password)
                .params("registerId", JPushInterface.getRegistrationID(this))
                .params("platForm","ANDROID")
                .execute(new ResultCallback<BaseBean>(this,loading) {
                    @Override
                    public void onResponse(boolean isFromCache, BaseBean bean, Request request, Response response) {
                        if(Block.verifyBean(LoginActivity.this,bean)){
                            // The server message is both the trigger and the dialog text; an empty
                            // message means nothing is stored and no dialog appears.
                            if(!bean.getMsg().isEmpty()){
                                SpUtil.setString(LoginActivity.this, SpUtil.PHONE,phone);
                                SpUtil.setString(LoginActivity.this, SpUtil.SAVESECRET,Block.hashPassword(password));
                                setRegisterOkDialog(bean.getMsg());
                            }
                        }
                    }
                });
    }


    private void initClick() {

        //登陆按钮点击事件
        binding.loginTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title.setText("用户登录");
                binding.loginTab.setTextColor(getResources().getColor(R.color.white));
                binding.loginTab.setBackgroundResource(R.drawable.login_title_bg);
                binding.registerTab.setTextColor(getResources().getColor(R.color.black));
                binding.registerTab.setBackgroundResource(R.drawable.register_title_white);
                binding.loginModel.setVisibility(View.VISIBLE);
                binding.registerModel.setVisibility(View.GONE);
            }
        });

        //注册按钮点击事件
        binding.registerTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title.setText("注册加盟");
                binding.registerTab.setTextColor(getResources().getColor(R.color.white));
                binding.registerTab.setBackgroundResource(R.drawable.register_title_bg);
                binding.loginTab.setTextColor(getResources().getColor(R.color.black));
                binding.loginTab.setBackgroundResource(R.drawable.login_title_white);
                binding.loginModel.setVisibility(View.GONE);
                binding.registerModel.setVisibility(View.VISIBLE);
            }
        });

        //注册协议点击事件
        binding.registerAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(LoginActivity.this,TextActivity.class);
                // Tag "0" is passed to TextActivity; the value's meaning is defined there.
                i.putExtra("tag","0");
                startActivity(i);
            }
        });

        //注册界面的引导说明
        binding.registerGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(LoginActivity.this,GuideActivity.class);
                startActivity(i);
            }
        });

        //登陆界面的引导说明
        binding.loginGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(LoginActivity.this,GuideActivity.class);
                startActivity(i);
            }
        });

        //登陆按钮
        binding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Field text is used as typed, with no trimming, so surrounding spaces count
                // toward the password length.
                String phone=binding.loginPhone.getText().toString();
                String password=binding.loginPassword.getText().toString();
                if(verifyLogin(phone,password)){
                    okLogin(phone,password);
                }
            }
        });

        //注册按钮
        binding.register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone=binding.registerPhone.getText().toString();
                String code=binding.registerCode.getText().toString();
                String password=binding.registerPassword.getText().toString();
                String passwordAgain=binding.registerPasswordAgain.getText().toString();
                // The boxed Boolean is unboxed again inside verifyRegister when it is negated.
                Boolean isChecked= binding.registerCheckbox.isChecked();
                if(verifyRegister(phone,code,password,passwordAgain,isChecked)){
                    okRegister(phone,password);
                }
            }
        });

        //忘记密码点击事件
        binding.loginForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(LoginActivity.this,ForgetActivity.class);
                startActivity(i);
            }
        });

        //获取验证码按钮
        binding.registerCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button label is the only lock: while the countdown shows a number, this
                // branch fails and the repeat-request toast appears instead.
                if(binding.registerCodeBtn.getText().toString().equals("获取验证码")){
                    String phone=binding.registerPhone.getText().toString();
                    if(verifyCode(phone)){
                        // Successful validation starts the chain okIsRegister, then okCode, then
                        // beginCount.
                        okIsRegister(phone);
                    }
                }else {
                    toast(LoginActivity.this,"不能重复获取验证码");
                }
            }
        });
    }

    /**
     * Checks run in order and the first failure shows its toast; an empty phone never reaches the
     * format check.
     */
    private boolean verifyCode(String phone) {
        boolean result=false;
        if(Block.isEmpty(phone)){
            toast(this,"请输入手机号");
        }else if(!Block.isPhone(phone)){
            toast(this,"手机号不正确");
        }else {
            result=true;
        }
        return result;
    }

    /**
     * Unlike verifyCode and verifyRegister, there is no phone format check here; the length bounds
     * are inclusive, so 5 characters fail and 6 or 12 pass.
     */
    private boolean verifyLogin(String phone, String password) {
        boolean result=false;
        if(Block.isEmpty(phone)){
            toast(this,"请输入手机号");
        }else if(password.isEmpty()){
            toast(this,"请输入密码");
        }else if(password.length()<6||password.length()>12){
            toast(this,"请输入6~12位密码");
        }else {
            result=true;
        }
        return result;
    }

    /**
     * The first failing check shows its toast and returns false. Because the phone is compared
     * with savePhone before the code is checked, editing the phone after getting a code gives the
     * get-code prompt rather than a wrong-code message.
     */
    protected Boolean verifyRegister(String phone, String code, String password, String passwordAgain, Boolean isChecked) {
        Boolean b;
        if(Block.isEmpty(phone)){
            toast(this,"请输入手机号");
            b=false;
        }else if(!Block.isPhone(phone)){
            toast(this,"手机号不正确");
            b=false;
        }else if(!phone.equals(savePhone)){
            toast(this,"请获取验证码");
            b=false;
        }else if(code.isEmpty()){
            toast(this,"请输入验证码");
            b=false;
        }else if(!code.equals(saveCode)){
            toast(this,"验证码错误");
            b=false;
        } else if(password.isEmpty()){
            toast(this,"请输入密码");
            b=false;
        }else if(password.length()<6||password.length()>12){
            toast(this,"请输入6~12位密码");
            b=false;
        }else if(passwordAgain.isEmpty()){
            toast(this,"请再次输入密码");
            b=false;
        }else if(!passwordAgain.equals(password)){
            toast(this,"两次输入密码不一致");
            b=false;
        }else if(!isChecked){
            toast(this,"请同意加盟协议");
            b=false;
        }else {
            b=true;
        }
        return b;
    }

    /**
     * Pressing the positive button opens SignupActivity with comefrom "0"; unlike the path into
     * MainActivity, this screen is not finished.
     */
    private void setRegisterOkDialog(String msg) {

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setContent(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent i=new Intent(LoginActivity.this,SignupActivity.class);
                        i.putExtra("comefrom","0");
                        startActivity(i);
                    }
                })
                .create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(cdt!=null){
            // Cancelling stops ticks that would otherwise keep writing to the binding after the
            // activity is destroyed.
            cdt.cancel();
        }
        // Checking identity keeps a newer LoginActivity's reference intact when an older one is
        // destroyed later.
        if(instance==this){
            instance=null;
        }
    }
}

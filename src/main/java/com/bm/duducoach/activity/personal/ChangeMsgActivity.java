/*
 * Lets the user change their password. A click reads the old, new and repeated passwords, and
 * verifyInput checks them in a fixed order, showing only the first failing toast. Only valid input
 * reaches okSave, which posts the phone number, the new password and the JPush registration id. On
 * success it stores a hash of the new password, which later old-password checks compare against,
 * and it updates the plain saved password only when one was already stored.
 */
package com.bm.duducoach.activity.personal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.bean.BaseBean;
import com.bm.duducoach.databinding.ActivityChangeMsgBinding;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

public class ChangeMsgActivity extends NfmomoAc {
    private ActivityChangeMsgBinding binding;
    private TextView title;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_msg);
        init();
    }

    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        title.setText("密码修改");
        initClick();
    }

    /**
     * The new password is final so the response callback can store it after the server accepts the
     * change.
     */
    private void okSave(final String newSec) {
        OkHttpUtils
                .post(Urls.changepwd)
                .tag(this)
                .params("phone", SpUtil.getString(this, SpUtil.PHONE, ""))
                .params("passwords", newSec)
                .params("registerId", JPushInterface.getRegistrationID(this))
                .params("platForm", "ANDROID")
                .params("isflag", "Y")
                .execute(new ResultCallback<BaseBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, BaseBean bean, Request request,
                                           Response response) {
                        if (Block.verifyBean(ChangeMsgActivity.this, bean)) {
                            dialogFinish(ChangeMsgActivity.this, "密码修改成功!");
                            // The hash replaces the one verifyInput checks against, so the next
                            // change must give this new password as the old one.
                            SpUtil.setString(ChangeMsgActivity.this, SpUtil.SAVESECRET, Block.hashPassword(newSec));
                            // SECRET is rewritten only when it already holds a value, so an empty
                            // SECRET stays empty.
                            if (!SpUtil.getString(ChangeMsgActivity.this, SpUtil.SECRET, "")
                                    .isEmpty()) {
                                SpUtil.setString(ChangeMsgActivity.this, SpUtil.SECRET, newSec);
                            }
                        }
                    }
                });
    }

    /**
     * The checks run top to bottom and stop at the first failure: empty old, old not matching the
     * stored hash, empty new, bad length, empty repeat, mismatch.
     */
    private boolean verifyInput(String oldSec, String newSec, String newSecAgain) {
        if (oldSec.isEmpty()) {
            toast(this, "请输入旧密码");
            return false;
        } else if (!Block.checkPassword(oldSec, SpUtil.getString(this, SpUtil.SAVESECRET, ""))) {
            toast(this, "旧密码不正确");
            return false;
        } else if (newSec.isEmpty()) {
            toast(this, "请输入新密码");
            return false;
            //密码长度必须为6-12位
        } else if (newSec.length() < 6 || newSec.length() > 12) {
            toast(this, "请输入6~12位密码");
            return false;
        } else if (newSecAgain.isEmpty()) {
            toast(this, "请再次输入新密码");
            return false;
        } else if (!newSec.equals(newSecAgain)) {
            toast(this, "两次新密码输入不一致");
            return false;
        }
        return true;
    }

    private void initClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields are read on each click, so the check always uses the current
                // text.
                String newSec = binding.newPassword.getText().toString();
                String oldSec = binding.oldPassword.getText().toString();
                String newSecAgain = binding.newPasswordAgain.getText().toString();
                if (verifyInput(oldSec, newSec, newSecAgain)) {
                    okSave(newSec);
                }
            }
        });
    }
}

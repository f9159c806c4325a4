/*
 * Lets a logged-in teacher change the phone number stored on their profile, and shows their
 * current avatar. On create it builds the avatar source dialog, wires the buttons, then fetches
 * the profile so the head image can be loaded. The code button validates the typed phone and asks
 * the server for an SMS code. The reply's code and the phone it went to are kept in savePhone and
 * saveCode. Save checks the typed phone and code against that pair locally before posting the new
 * phone. Camera or gallery results come back through onActivityResult, are compressed and
 * uploaded, and the name the server returns is kept in faceName.
 */
package com.bm.duducoach.activity.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.bean.BaseBean;
import com.bm.duducoach.bean.CodeBean;
import com.bm.duducoach.bean.PersonalInfoBean;
import com.bm.duducoach.bean.UploadPicBean;
import com.bm.duducoach.databinding.ActivityChangePersonalInfoBinding;
import com.bm.duducoach.dialog.OptionButtonDialog;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.bumptech.glide.Glide;
import com.lzy.okhttputils.OkHttpUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 更改个人信息
 */

public class ChangePersonalInfoActivity extends NfmomoAc {

    private ActivityChangePersonalInfoBinding binding;
    private TextView title;
    private ImageView back;

    /**
     * Built once in onCreate by initDialog, with camera, gallery and cancel entries.
     */
    private OptionButtonDialog option;
    /**
     * Name of the last uploaded avatar; starts empty and is set only in the upload callback of
     * okUploadPic.
     */
    private String faceName = "";
    /**
     * Set by jumpCamera as the camera's output target; onActivityResult falls back to it when the
     * result Intent carries no data URI.
     */
    private Uri imageUri;//获取图片的全路径
    /**
     * These request codes go out with the camera and gallery requests; onActivityResult passes the
     * returned code on to okUploadPic as its flag.
     */
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAMERA = 2;
    /**
     * Both stay null until okCode gets a non-empty code, so verifySaveInput rejects any save
     * before then: equals against null is false and the user sees the get-code toast.
     */
    private String savePhone;
    private String saveCode;
    /**
     * Image from the last successful onActivityResult, taken from either the gallery Intent or
     * imageUri; the upload callback loads this field into the face view.
     */
    private Uri uri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set first, because the click handlers and the okGetInfo callback both
        // reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_personal_info);
        initDialog();
        init();
        okGetInfo();
    }

    private void init() {
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);

        title.setText("修改个人信息");

        initClick();
    }

    /**
     * 个人信息查询接口
     */
    protected void okGetInfo() {
        // Posts the teacher number from SpUtil, or an empty string if none is stored. When
        // Block.verifyBean accepts the reply, it loads baseUrl joined with the returned relative
        // head path into the face view, using the pic drawable as placeholder and on error.
        OkHttpUtils
                .post(Urls.personalinfo)
                .tag(this)
                .params("teaNo", SpUtil.getString(this,SpUtil.TEACHERNO,""))
                .execute(new ResultCallback<PersonalInfoBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, final PersonalInfoBean bean, Request request, Response response) {
                        if (Block.verifyBean(ChangePersonalInfoActivity.this, bean)) {
                            Glide.with(ChangePersonalInfoActivity.this).load(Urls.baseUrl + bean.getData().getHeadUrl()).dontTransform().dontAnimate().centerCrop()
                                    .placeholder(R.drawable.pic).error(R.drawable.pic).into(binding.face);
                        }
                    }
                });
    }

    /**
     * 保存接口
     */
    protected void okSave(final String phone) {
        // Sends only the teacher number and the new phone; the code was already checked locally in
        // verifySaveInput, so the server never sees it.
        OkHttpUtils
                .post(Urls.savepersonalinfo)
                .tag(this)
                .params("teaNo", SpUtil.getString(this,SpUtil.TEACHERNO,""))
                .params("phone", phone)
                .execute(new ResultCallback<BaseBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, final BaseBean bean, Request request, Response response) {
                        if (Block.verifyBean(ChangePersonalInfoActivity.this, bean)) {
                            dialogFinish(ChangePersonalInfoActivity.this,"信息保存成功!");
                        }
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    protected void okCode(final String phone) {
        OkHttpUtils
                .post(Urls.code)
                .tag(this)
                .params("phone", phone)
                .execute(new ResultCallback<CodeBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, final CodeBean bean, Request request, Response response) {
                        if (Block.verifyBean(ChangePersonalInfoActivity.this, bean)) {
                            // A reply with an empty code leaves any earlier savePhone and saveCode
                            // in place. The phone saved is the argument captured at request time,
                            // not whatever the field holds when the reply arrives.
                            if (!bean.getData().getValidateCode().isEmpty()) {
                                savePhone = phone;
                                saveCode = bean.getData().getValidateCode();
                                toast(ChangePersonalInfoActivity.this, "发送成功");
                            }
                        }
                    }
                });
    }

    /**
     * 上传头像
     */
    public void okUploadPic(File file, final int flag, final Uri uri) {
        // file is the compressed image from onActivityResult, sent as the multipart field
        // allMultipartFile; flag is the request code that produced it.
        OkHttpUtils
                .post(Urls.uploadPic)
                .tag(this)
                .params("allMultipartFile", file)
                .execute(new ResultCallback<UploadPicBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, final UploadPicBean bean, Request request, Response response) {
                        if (Block.verifyBean(ChangePersonalInfoActivity.this, bean)) {
                            // Keeps the second piece of the reply split on "//". For example,
                            // "a//b/c.jpg" splits into "a" and "b/c.jpg", so faceName becomes
                            // "b/c.jpg". The reply must contain "//" followed by text, or index 1
                            // is out of range.
                            faceName = bean.getData().split("//")[1];//头像名称
                            // Both request codes show the same field uri that onActivityResult
                            // just set, with def_banner1 as placeholder; any other code leaves the
                            // view unchanged.
                            switch (flag) {
                                case REQUEST_PICK:
                                    Glide.with(ChangePersonalInfoActivity.this).load(ChangePersonalInfoActivity.this.uri).dontTransform().dontAnimate().centerCrop()
                                            .placeholder(R.drawable.def_banner1).error(R.drawable.def_banner1).into(binding.face);
                                    break;
                                case REQUEST_CAMERA:
                                    Glide.with(ChangePersonalInfoActivity.this).load(ChangePersonalInfoActivity.this.uri).dontTransform().dontAnimate().centerCrop()
                                            .placeholder(R.drawable.def_banner1).error(R.drawable.def_banner1).into(binding.face);

                                    break;
                            }
                        }
                    }
                });
    }


    /**
     * 验证输入获取验证码
     */
    protected boolean verifyCodeInput(String phone) {
        // Toasts the first failing check and returns false; only a non-empty phone that
        // Block.isPhone accepts returns true.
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
     * 验证输入
     */
    private boolean verifySaveInput(String phoneNum, String codeNum) {
        // Checks run in order: empty, format, then phone against savePhone and code against
        // saveCode. For example, if the code went to phone A and the user then types phone B, the
        // phone comparison fails and asks for a new code.
        boolean ok = false;
        if (Block.isEmpty(phoneNum)) {
            toast(this, "请输入手机号");
        } else if (!Block.isPhone(phoneNum)) {
            toast(this, "手机号不正确");
        } else if (!phoneNum.equals(savePhone)) {
            toast(this, "请获取验证码");
        } else if (!codeNum.equals(saveCode)) {
            toast(this, "验证码不正确");
        } else {
            ok = true;
        }
        return ok;
    }


    private void initClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.save.setOnClickListener(new View.OnClickListener() {//保存
            @Override
            public void onClick(View v) {
                // Both fields are read at click time, so edits made after requesting a code are
                // still checked against the saved pair.
                String phoneNum = binding.phone.getText().toString();
                String codeNum = binding.code.getText().toString();
                if (verifySaveInput(phoneNum, codeNum)) {
                    okSave(phoneNum);
                }
            }
        });

        binding.face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // This button has no countdown or label lock, so each click that passes verifyCodeInput
        // sends another SMS request.
        binding.codeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = binding.phone.getText().toString();
                if(verifyCodeInput(phoneNum)){
                    okCode(phoneNum);
                }
            }
        });
    }

    /**
     * 上传头像的dialog
     */
    private void initDialog() {
        option = new OptionButtonDialog.Builder(this)
                .setLevel1("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // jumpCamera also sets imageUri, which onActivityResult needs because
                        // camera replies usually carry no data URI.
                        Intent i = jumpCamera();
                        jump2Camera4Pic(i, REQUEST_CAMERA);
                    }
                })
                .setLevel2("从相册选择", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        jump2Photograh4Pic(REQUEST_PICK);
                    }
                })
                .setLevel3("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
    }

    /**
     * 直接跳转到拍照
     */
    public Intent jumpCamera() {
        // Names the photo after the current time down to the second and places it in the public
        // DCIM directory, so two captures within the same second get the same file name.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        String filename = dataFormat.format(date);
        File sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File file = new File(sdCardDir, filename + ".jpg");
        imageUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return intent;
    }

    /**
     * @param requestCode 要求代码
     * @param resultCode  返回代码
     * @param data        获取数据的Intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, including a cancel, is ignored and keeps the previous
        // uri.
        if (resultCode == RESULT_OK) {
            // A non-null data URI is treated as a gallery pick; otherwise the camera path is
            // assumed and its preset imageUri is used.
            if (null != data && null != data.getData()) {
                //相册
                uri = data.getData();
            } else {
                //相机
                uri = imageUri;
            }
            //通知媒体库扫描图片
            Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The media-scan broadcast always targets imageUri, the camera output file, whichever
            // source produced the result.
            intentBc.setData(imageUri);
            this.sendBroadcast(intentBc);
            // Block.getRealPath turns the URI into a path and Block.compressImg2File produces the
            // file to upload; a null file skips the upload without any message.
            File f = (Block.compressImg2File(this, Block.getRealPath(uri, this)));
            if (f != null) {
                okUploadPic(f, requestCode, uri);
            }
        }
    }
}

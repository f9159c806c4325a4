/*
 * Runs the coach join form. The user taps one of four image slots and picks camera or gallery; the
 * returned image is compressed, uploaded and shown in that slot, and its server path is kept in a
 * field. The field tag carries the tapped slot from the click, through the image request, into
 * okUploadPic, so a second slot tapped before a result arrives takes over that result. Tapping
 * join runs veryfy over the typed fields and the four saved paths, and okSignup posts them only if
 * all pass, together with the gear type from the picker dialog. On success the reply is written to
 * SpUtil, and the screen either just closes or replaces the login flow with MainActivity,
 * depending on the comefrom extra.
 */
package com.bm.duducoach.activity.usermodule;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.activity.mainmodule.MainActivity;
import com.bm.duducoach.activity.mainmodule.TextActivity;
import com.bm.duducoach.application.NfmomoApp;
import com.bm.duducoach.bean.JoinBean;
import com.bm.duducoach.bean.UploadPicBean;
import com.bm.duducoach.databinding.ActivitySignupBinding;
import com.bm.duducoach.dialog.AlertDialog;
import com.bm.duducoach.dialog.OptionButtonDialog;
import com.bm.duducoach.dialog.PickerDialog;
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
 * Relies on NfmomoAc for fvb, toast, loading, callPhone and the jump2 helpers that open the camera
 * and gallery.
 */
public class SignupActivity extends NfmomoAc {
    private TextView                            title;
    private ImageView                           back;
    /**
     * Uri from the latest successful image result: either the gallery content Uri or imageUri from
     * the camera. It is passed to okUploadPic for display.
     */
    private Uri uri;
    private ActivitySignupBinding binding;
    /**
     * File the camera is told to write to. jumpCamera sets it before each capture, and
     * onActivityResult reads it back when the result carries no data.
     */
    private Uri                                 imageUri;
    private OptionButtonDialog                  option;
    /**
     * Request codes passed with the camera and gallery requests; okUploadPic switches on them to
     * decide whether to display the image.
     */
    private static final int                    REQUEST_PICK     = 1;
    private static final int                    REQUEST_CAMERA   = 2;
    private PickerDialog pickerCar;
    /**
     * Selected image slot: 1 ID front, 2 vehicle licence, 3 certificate, 4 ID back. The slot click
     * listeners set it before the option dialog opens.
     */
    private int tag = 1;
    /**
     * Server paths written by okUploadPic, one per slot. Each stays empty until its upload
     * succeeds, and veryfy will not submit while any of them is empty.
     */
    private String savePathIndentityA="";
    private String savePathIndentityB="";
    private String savePathLive="";
    private String savePathCertificate="";
    /**
     * Only the value "1" changes what happens after a successful join; any other value takes the
     * login-replacing branch.
     */
    private String comeFrom="0";// 判断从什么地方跳过来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding gives typed access to the form's views; only the shared title bar is looked
        // up with fvb.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        init();
    }

    private void init() {
        // Replaces the default with the caller's comefrom extra, which is read again in okSignup's
        // success dialog.
        comeFrom=getIntent().getExtras().getString("comefrom");
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        // Underlines the protocol and hotline texts so they read as links; their click handlers
        // are set in initClick.
        binding.protocal.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        title.setText("加盟");
        // The dialogs are built before the listeners so that option and pickerCar already exist
        // when first clicked.
        initDialog();
        initClick();
    }
    /**
     * Posts the join form to Urls.signup and, once Block.verifyBean accepts the reply, shows a
     * confirmation whose OK button stores the result. It is reached only after veryfy passed, so
     * the four paths are non-empty. The phone stored in SpUtil is sent as teaNo, and this device's
     * JPush registration id is sent as registerId.
     */
    protected void okSignup(String name,String id,String carnum) {
        String cartype;
        // Maps the picker label to the server code: exactly "手动挡" gives "1", and any other text
        // gives "0".
        if (binding.cartype.getText().toString().equals("手动挡")) {
            cartype = "1";
        }else{
            cartype = "0";
        }
        OkHttpUtils.post(Urls.signup)
                .tag(this)
                .params("registerId", JPushInterface.getRegistrationID(this))
                .params("teaNo", SpUtil.getString(this, SpUtil.PHONE, ""))
                .params("teaName", name)
                .params("idCard_No",id)
                .params("idCard_desc","身份证(正面)")
                .params("idFile_name", savePathIndentityA)
                .params("idCard_desc_back","身份证(反面)")
                .params("idFile_name_back", savePathIndentityB)
                .params("temp_name", savePathLive)
                .params("temp_desc", "行驶证")
                .params("carCard", carnum)
                .params("cert_desc", "已获证书")
                .params("cert_name", savePathCertificate)
                .params("carType", cartype)
                .params("platForm", "ANDROID")
                .execute(new ResultCallback<JoinBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, final JoinBean bean, okhttp3.Request request, Response response) {
                        // No dialog is shown unless Block.verifyBean accepts the reply.
                        if (Block.verifyBean(SignupActivity.this, bean)) {
                            AlertDialog alert=new AlertDialog.Builder(SignupActivity.this)
                                    .setContent("成功加盟!")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Stores the readable licence label from the same
                                            // picker text used for carType, so "1" pairs with C1
                                            // and "0" with C2.
                                            if (binding.cartype.getText().toString().equals("手动挡")) {
                                                SpUtil.setString(SignupActivity.this,SpUtil.CARTYPE,"C1(手动挡)");
                                            }else{
                                                SpUtil.setString(SignupActivity.this,SpUtil.CARTYPE,"C2(自动挡)");
                                            }
                                            // With comefrom "1" this only marks INFO as "10" and
                                            // returns to the caller. Any other value saves the new
                                            // teacher's id, number, phone, draw and test flags
                                            // from the reply, closes a live LoginActivity and
                                            // opens MainActivity.
                                            if (comeFrom.equals("1")) {
                                                SpUtil.setString(SignupActivity.this, SpUtil.INFO, "10");
                                                finish();
                                            }else {
                                                SpUtil.setString(SignupActivity.this, SpUtil.TEACHERID, bean.getData().getId());
                                                SpUtil.setString(SignupActivity.this, SpUtil.TEACHERNO, bean.getData().getTeaNo());
                                                SpUtil.setString(SignupActivity.this, SpUtil.PHONE, bean.getData().getPhone());
                                                SpUtil.setString(SignupActivity.this, SpUtil.WHEEL, bean.getData().getIsDraw());
                                                SpUtil.setString(SignupActivity.this, SpUtil.FACE, bean.getData().getTestStatus());
                                                SpUtil.setString(SignupActivity.this, SpUtil.INFO, "10");
                                                // Finishing the remembered login screen keeps it off
                                                // the back stack under MainActivity.
                                                if (LoginActivity.instance != null) {
                                                    LoginActivity.instance.finish();
                                                }
                                                finish();
                                                Intent i = new Intent(SignupActivity.this, MainActivity.class);
                                                startActivity(i);
                                            }
                                        }
                                    }).create();
                            alert.show();
                        }
                    }
                });
    }

    /**
     * Uploads one image, keeps the server path in the field for the slot tapped when it was sent,
     * and shows the image in that slot.
     */
    public void okUploadPic(File f, final int requestCode, final Uri uri) {
        // Copied now because the field changes whenever another slot is tapped; the callback reads
        // this local copy, so a later tap cannot redirect this response.
        final int tag = this.tag;
        OkHttpUtils.post(Urls.uploadPic)
                .tag(this)
                .params("allMultipartFile", f)
                .execute(new ResultCallback<UploadPicBean>(this, loading) {
                    @Override
                    public void onResponse(boolean isFromCache, final UploadPicBean bean, okhttp3.Request request, Response response) {
                        if (Block.verifyBean(SignupActivity.this, bean)) {
                            String path=bean.getData().split("//")[1];
                            // The path is saved for slots 1 to 4 whatever the request code; a tag
                            // outside 1 to 4 saves nothing.
                            if (tag==1) {
                                savePathIndentityA=path;
                            } else if(tag==2){
                                savePathLive=path;
                            }else if(tag==3){
                                savePathCertificate=path;
                            }else if(tag==4){
                                savePathIndentityB=path;
                            }
                            // Both request codes show the local Uri, not the uploaded copy, in the
                            // tapped slot with identical Glide settings. Any other request code
                            // saves the path but leaves the image unchanged.
                            switch (requestCode) {
                                case REQUEST_CAMERA:
                                    if (tag==1) {
                                        // def_banner1 is shown while the Uri loads and stays if it
                                        // cannot be decoded.
                                        Glide.with(SignupActivity.this).load(uri)
                                                .dontTransform()
                                                .dontAnimate()
                                                .centerCrop()
                                                .placeholder(R.drawable.def_banner1)
                                                .error(R.drawable.def_banner1)
                                                .into(binding.identityPicFront);
                                    }else if(tag==2){
                                        Glide.with(SignupActivity.this).load(uri)
                                                .dontTransform()
                                                .dontAnimate()
                                                .centerCrop()
                                                .placeholder(R.drawable.def_banner1)
                                                .error(R.drawable.def_banner1)
                                                .into(binding.driveLicencePic);
                                    }else if(tag==3){
                                        Glide.with(SignupActivity.this).load(uri)
                                                .dontTransform()
                                                .dontAnimate()
                                                .centerCrop()
                                                .placeholder(R.drawable.def_banner1)
                                                .error(R.drawable.def_banner1)
                                                .into(binding.licencePic);
                                    }else if(tag==4){
                                        Glide.with(SignupActivity.this).load(uri)
                                                .dontTransform()
                                                .dontAnimate()
                                                .centerCrop()
                                                .placeholder(R.drawable.def_banner1)
                                                .error(R.drawable.def_banner1)
                                                .into(binding.identityPicBack);
                                    }
                                    break;
                                case REQUEST_PICK:

                                    if (tag==1) {
                                        Glide.with(SignupActivity.this).load(uri)
                                                .dontTransform()
                                                .dontAnimate()
                                                .centerCrop()
                                                .placeholder(R.drawable.def_banner1)
                                                .error(R.drawable.def_banner1)
                                                .into(binding.identityPicFront);
                                    }else if(tag==2){
                                        Glide.with(SignupActivity.this).load(uri)
                                                .dontTransform()
                                                .dontAnimate()
                                                .centerCrop()
                                                .placeholder(R.drawable.def_banner1)
                                                .error(R.drawable.def_banner1)
                                                .into(binding.driveLicencePic);
                                    }else if(tag==3){
                                        Glide.with(SignupActivity.this).load(uri)
                                                .dontTransform()
                                                .dontAnimate()
                                                .centerCrop()
                                                .placeholder(R.drawable.def_banner1)
                                                .error(R.drawable.def_banner1)
                                                .into(binding.licencePic);
                                    }else if(tag==4){
                                        Glide.with(SignupActivity.this).load(uri)
                                                .dontTransform()
                                                .dontAnimate()
                                                .centerCrop()
                                                .placeholder(R.drawable.def_banner1)
                                                .error(R.drawable.def_banner1)
                                                .into(binding.identityPicBack);
                                    }
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Wires every clickable view. Each image slot sets tag before opening the option dialog,
     * because the later upload reads tag to choose its field and view.
     */
    private void initClick() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        binding.identityPicFront.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                tag=1;
                option.show();
            }
        });

        // Slot 2 fills savePathLive and driveLicencePic, which veryfy reports as the vehicle
        // licence.
        binding.driveLicencePic.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                tag=2;
                option.show();
            }
        });

        binding.licencePic.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                tag=3;
                option.show();
            }
        });

        binding.identityPicBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                tag=4;
                option.show();
            }
        });

        binding.protocal.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // TextActivity receives tag "0"; what it shows for that value is decided there.
                Intent i=new Intent(SignupActivity.this,TextActivity.class);
                i.putExtra("tag","0");
                startActivity(i);
            }
        });

        binding.phone.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AlertDialog alertCall=new AlertDialog.Builder(SignupActivity.this)
                        .setContent("是否拨打热线电话")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Dials the number in R.string.hotline only after the user
                                // confirms.
                                callPhone(getResources().getString(R.string.hotline));
                            }
                        })
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                alertCall.show();
            }
        });

        // Reads the three text fields at tap time; the photo paths are checked inside veryfy from
        // the fields.
        binding.join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name=binding.name.getText().toString();
                String id=binding.licenceId.getText().toString();
                String carnum=binding.card.getText().toString();
                if (veryfy(name,id,carnum)) {
                    okSignup(name,id,carnum);
                }
            }
        });

        binding.cartype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker writes its choice back into this same view, whose text okSignup later
                // maps to carType.
                pickerCar.show();
            }
        });
    }

    /**
     * Checks in a fixed order, toasts only the first failure, and returns true only when all pass.
     * The order is: name; ID number present and accepted by Block.isIdentity; ID front and back
     * paths; vehicle licence path; plate present and accepted by Block.isCarNum; then certificate
     * path. For example, an empty name with no photos shows only the name prompt.
     */
    private boolean veryfy(String name,String id,String carnum) {
        boolean check = false;
        if (name.isEmpty()) {
            toast(SignupActivity.this, "请输入姓名");
        } else if (id.isEmpty()) {
            toast(SignupActivity.this, "请输入证件号");
        } else if (!Block.isIdentity(id)) {
            toast(SignupActivity.this, "证件号错误");
        } else if (savePathIndentityA.isEmpty()){
            toast(SignupActivity.this,"请选择上传证件（正面）");
        }else if (savePathIndentityB.isEmpty()){
            toast(SignupActivity.this,"请选择上传证件（反面）");
        }else if (savePathLive.isEmpty()){
            toast(SignupActivity.this,"请选择行驶证");
        }else if (carnum.isEmpty()){
            toast(SignupActivity.this,"请输入车牌号");
        }else if (!Block.isCarNum(carnum)){
            toast(SignupActivity.this,"车牌号不正确");
        }else if (savePathCertificate.isEmpty()) {
            toast(SignupActivity.this,"请上传资格证书");
        } else {
            check = true;
        }
        return check;
    }


    /**
     * Builds both dialogs once; they are reused on every click.
     */
    private void initDialog() {
        option = new OptionButtonDialog.Builder(this)
                .setLevel1("拍照", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // jumpCamera has to run first, since it sets imageUri, which
                        // onActivityResult falls back to when the camera returns no data.
                        Intent intent = jumpCamera();
                        jump2Camera4Pic(intent, REQUEST_CAMERA);
                    }
                })
                .setLevel2("从相册选择", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The gallery request carries REQUEST_PICK, the code okUploadPic treats as
                        // a gallery result.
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
        pickerCar=new PickerDialog.Builder(this)
                .setTitle("驾照类型")
                .setData(NfmomoApp.carType)
                .setCancel(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setSure(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        binding.cartype.setText(NfmomoApp.carType.get(i));
                    }
                }).create();
    }

    /**
     * Handles camera and gallery results with the same steps: choose the Uri, send imageUri to the
     * media scanner, resolve the Uri to a file path, compress it and upload. Results other than
     * RESULT_OK are ignored, so the slot keeps its earlier image and path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 这个地方 直接jump2Camera4Pic(intent,REQUEST_CAMERA);的时候
            // 返回的 data 为空 压根没有什么值。所以对data判断的话里面是null的
            if (data!=null && data.getData()!=null) {
                // A gallery pick returns its content Uri here. The camera writes to EXTRA_OUTPUT
                // and may return no data or an empty intent, so imageUri is used instead.
                uri = data.getData();
            } else {
                uri = imageUri;
            }
            // The scan broadcast carries imageUri, the camera target, in both cases, so a new
            // photo can be indexed by the media store.
            Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intentBc.setData(imageUri);
            this.sendBroadcast(intentBc);
            // Block turns the Uri into a path and then a compressed file; when compression returns
            // null no upload starts and the slot's path stays as it was.
            String path = Block.getRealPath(uri, SignupActivity.this);
            File f = Block.compressImg2File(SignupActivity.this, path);
            if (f!= null) {
                okUploadPic(f, requestCode, uri);
            }
        }
    }
    /**
     * Builds the capture intent and points EXTRA_OUTPUT at a new JPEG in the public DCIM folder,
     * storing its Uri in imageUri as a side effect.
     */
    public Intent jumpCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The yyyyMMddHHmmss pattern yields a 14-digit name, so two captures in the same second
        // target the same file.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        String filename = format.format(date);
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File file = new File(path, filename + ".jpg");
        imageUri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return intent;
    }
}

/*
 * Shows one booked practice or exam order and drives the steps taken on it, from departing through
 * arrival to starting billing. The launching intent supplies a status code in from, which
 * visibleView maps to a title and a set of visible sections, and an order number that okOrder
 * sends to the server to fill those sections and to get the order id used by every later request.
 * The text of the arrive button serves as the order's local state: the coach-status, depart and
 * arrival responses set it, and its click handler reads it to choose the next request. Departing
 * starts a location client whose first fix starts a static timer that uploads the stored
 * coordinates every 30 seconds until arrival stops both. A separate per-screen timer counts down
 * the remaining time and hides the war button when it ends.
 */
package com.bm.duducoach.activity.order;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;
import com.bm.duducoach.activity.mainmodule.LocationAndGuideActivity;
import com.bm.duducoach.activity.mainmodule.WarActivity;
import com.bm.duducoach.activity.personal.BaidumapActivity;
import com.bm.duducoach.activity.personal.BaidumapTimeActivity;
import com.bm.duducoach.activity.personal.CancelOrderActivity;
import com.bm.duducoach.bean.Address;
import com.bm.duducoach.bean.BaseBean;
import com.bm.duducoach.bean.CoachStatusBean;
import com.bm.duducoach.bean.DataStringBean;
import com.bm.duducoach.bean.OrderDetailBean;
import com.bm.duducoach.databinding.ActivityOrderDetailBinding;
import com.bm.duducoach.dialog.AlertDialog;
import com.bm.duducoach.utils.Block;
import com.bm.duducoach.utils.ResultCallback;
import com.bm.duducoach.utils.SpUtil;
import com.bm.duducoach.utils.Urls;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Screen state lives in instance fields filled by init and okOrder; the location client and the
 * upload timer are static, so they outlive this activity and are shared by every instance.
 */
public class OrderDetailActivity extends NfmomoAc {

    /**
     * Title-bar views looked up with fvb in init; vip is shown only when the order's isVip flag is
     * "1".
     */
    private ImageView back;
    private TextView title;
    private ImageView vip;

    /**
     * Generated binding for activity_order_detail; every order section and button is reached
     * through it.
     */
    private ActivityOrderDetailBinding binding;
    /**
     * Status code from the launching intent, expected as "0" to "16"; it picks the visible
     * sections, decides whether coach status is fetched, and is parsed as an int for the escort
     * note and the timing screen.
     */
    private String from;
    /**
     * Set only when okOrder succeeds; until then it is null and is sent as null by the war,
     * status, arrival and billing requests.
     */
    private String orderId;
    private String orderNo;
    private CountDownTimer cdt;
    /**
     * Counter shown as restTime / 60 and restTime % 60 and decremented once per tick of cdt.
     */
    private int restTime;
    /**
     * Static so it keeps running after this screen is gone; setBeginTime replaces it and
     * okPushArrival cancels it.
     */
    public static CountDownTimer counting;
    /**
     * The order's operation time as a string of epoch milliseconds, parsed by the cancel button;
     * okOrder turns an empty value into "0" so the parse does not throw.
     */
    private String orderTime;

    /**
     * Holds the most recently created screen; init sets it and nothing in this class clears it.
     */
    public static OrderDetailActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has to be inflated before init, because init reads the binding and the title
        // views.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail);
        init();
        // Runs after init so that from and orderNo are already set when the request is built and
        // when the response fills the sections.
        okOrder();
    }


    private void init() {
        // getExtras() is assumed to be non-null; starting this screen without extras throws here.
        from = getIntent().getExtras().getString("from");
        orderNo = getIntent().getExtras().getString("orderno");
        instance = this;

        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        vip = fvb(R.id.iv_nfmomo_rightbtn);
        // Both licence-type fields show the car type saved in preferences, or an empty string when
        // none is stored.
        binding.cartype1.setText(SpUtil.getString(this, SpUtil.CARTYPE, ""));
        binding.cartype2.setText(SpUtil.getString(this, SpUtil.CARTYPE, ""));

        // Visibility must be set before okOrder's response arrives, because that response checks
        // whether restTime is visible before it starts the countdown.
        visibleView();
        initClick();

    }

    /**
     * Makes the upload timer start once per screen: the first non-null fix starts it and later
     * fixes only refresh the stored coordinates.
     */
    private boolean isFirstLoc = true;
    /**
     * Static so that okPushArrival can stop a client started by initLocation, even through a later
     * instance of this screen.
     */
    public static LocationClient mLocationClient = null;
    public BDLocationListener myListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Coordinates go to preferences as strings rather than being sent directly; the upload
            // timer reads them back on each tick, so the newest fix wins.
            if (bdLocation != null) {
                SpUtil.setString(OrderDetailActivity.this, SpUtil.LONGITUDE, String.valueOf(bdLocation.getLongitude()));
                SpUtil.setString(OrderDetailActivity.this, SpUtil.LATITUDE, String.valueOf(bdLocation.getLatitude()));
                if (isFirstLoc) {
                    setBeginTime();
                    isFirstLoc = false;
                }
            }
        }
    };


    /**
     * 开始定位，首次定位成功后定时上传位置
     */
    private void initLocation() {
        // A new client is created on every depart; the static field then refers only to the latest
        // client.
        mLocationClient = new LocationClient(getApplicationContext());
        // The listener is registered and the options are applied before start(), so the first fix
        // already uses the 30-second interval and bd09ll coordinates.
        mLocationClient.registerLocationListener(myListener);
        setLocation();
        mLocationClient.start();
    }

    private void setBeginTime() {
        // Cancelling first keeps at most one upload timer alive through the static field, even
        // when a second screen reaches its first fix.
        if (counting != null) {
            counting.cancel();
        }
        // Total length is 60 * 1000000 = 60,000,000 ms, about 16.7 hours; with 30,000 ms ticks
        // that gives up to 2,000 uploads before onFinish, which does nothing.
        counting = new CountDownTimer(60 * 1000000, 30 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Uploads only when both coordinates are stored; an empty preference for either
                // value skips that tick.
                if (!SpUtil.getString(OrderDetailActivity.this, SpUtil.LONGITUDE, "").isEmpty() && !SpUtil.getString(OrderDetailActivity.this, SpUtil.LATITUDE, "").isEmpty()) {
                    okUpdateLocation(SpUtil.getString(OrderDetailActivity.this, SpUtil.LONGITUDE, ""), SpUtil.getString(OrderDetailActivity.this, SpUtil.LATITUDE, ""));
                }
            }

            @Override
            public void onFinish() {
            }
        };
        counting.start();
    }

    private void okUpdateLocation(String longit, String latit) {
        // Sends the coach id and number with the latest coordinates; unlike the other requests it
        // has no tag and passes null instead of loading, and a verified response triggers no
        // further action.
        OkHttpUtils.post(Urls.uploadlocation)
                .params("id", SpUtil.getString(this, SpUtil.TEACHERID, ""))
                .params("teaNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .params("longit", longit)
                .params("latit", latit)
                .execute(new ResultCallback<BaseBean>(this, null) {
                    @Override
                    public void onResponse(boolean cacheData, BaseBean model, Request request, Response response) {
                        if (Block.verifyBean(OrderDetailActivity.this, model)) {
                        }
                    }
                });
    }

    private void setLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度，默认值gcj02
        // Requests a fix every 30,000 ms, the same period as the upload timer, so each upload sees
        // coordinates refreshed within the last interval.
        int span = 30 * 1000;
        option.setScanSpan(span);//设置发起定位请求的间隔时间为30000ms
        option.setAddrType("all");//返回的定位结果包含地址信息
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setOpenGps(true);//打开gps
        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要设置POI结果，可以在BDLocation
        option.setIgnoreKillProcess(false);//可选，默认false,设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    /**
     * Loads the order by number; the response fills every section, stores orderId and orderTime
     * for the buttons, and for status 3 or 4 fetches the coach status that labels the arrive
     * button.
     */
    private void okOrder() {
        OkHttpUtils.post(Urls.orderdetail)
                .tag(this)
                .params("stuNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .params("orderNo", orderNo)
                .execute(new ResultCallback<OrderDetailBean>(this, loading) {
                    @Override
                    public void onResponse(boolean cacheData, final OrderDetailBean model, Request request, Response response) {
                        if (Block.verifyBean(OrderDetailActivity.this, model)) {
                            // Every later request reads this id, so none of the war, arrival or
                            // billing buttons works properly before this response.
                            orderId = model.getData().getOrder().getId();
                            orderTime = model.getData().getOrder().getOperDateTime();
                            // An empty time becomes "0"; the cancel check then computes now minus
                            // 0, which is always more than 15 minutes, so cancelling goes straight
                            // to CancelOrderActivity.
                            if (orderTime.isEmpty()) {
                                orderTime = "0";
                            }
                            if (model.getData().getOrder().getIsVip().equals("1")) {
                                vip.setVisibility(View.VISIBLE);
                            } else {
                                vip.setVisibility(View.GONE);
                            }
                            // Set here rather than in initClick because the handler has to capture
                            // this response's model to open the map at the order's start address.
                            binding.aheadLocation.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    okCoachStatus(model);
                                }
                            });
                            binding.examLocation.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });

                            binding.no.setText(model.getData().getOrder().getOrderNo());
                            // Order type "1" is labelled as practice and "2" as exam; any other
                            // value leaves the type text unchanged.
                            if (model.getData().getOrder().getOrderType().equals("1")) {
                                binding.type.setText("预约练车");
                            } else if (model.getData().getOrder().getOrderType().equals("2")) {
                                binding.type.setText("约考");
                            }
                            // Subject codes "10", "20", "30" and "40" map to subjects one to four;
                            // anything else clears the text.
                            if (model.getData().getOrder().getSubjects().equals("10")) {
                                binding.subject.setText("科目一");
                            } else if (model.getData().getOrder().getSubjects().equals("20")) {
                                binding.subject.setText("科目二");
                            } else if (model.getData().getOrder().getSubjects().equals("30")) {
                                binding.subject.setText("科目三");
                            } else if (model.getData().getOrder().getSubjects().equals("40")) {
                                binding.subject.setText("科目四");
                            } else {
                                binding.subject.setText("");
                            }
                            // Combines the formatted length from Block.formatHourAndMinute with
                            // the amount into one line of timing and total price.
                            binding.money.setText("计时:" + Block.formatHourAndMinute(model.getData().getOrder().getLengths()) + ",共计:" + model.getData().getOrder().getAmount() + "元");
                            if (model.getData().getOrder().getIsEscorted().equals("1")) {
                                binding.needCoach.setText("需要陪同教练");
                            } else {
                                binding.needCoach.setText("不需要陪同教练");
                            }
                            binding.aheadPracticeTime.setText(model.getData().getOrder().getOperDateText());
                            binding.realPracticeTime.setText(model.getData().getOrder().getAttuaDateText());
                            // The pickup-time note is added only for escorted orders whose status
                            // is below 9, that is codes 0 to 8; a non-numeric from throws
                            // NumberFormatException here.
                            if (model.getData().getOrder().getIsEscorted().equals("1") && Integer.parseInt(from) < 9) {
                                binding.examTime.setText(model.getData().getOrder().getTestTimeText() + "\n具体接车时间，请联系教练后约定。");
                                binding.realExamTime.setText(model.getData().getOrder().getAttuaDateText() + "\n具体接车时间，请联系教练后约定。");
                            } else {
                                binding.examTime.setText(model.getData().getOrder().getTestTimeText());
                                binding.realExamTime.setText(model.getData().getOrder().getAttuaDateText());
                            }
                            binding.aheadLocation.setText(model.getData().getOrder().getStartAdd());
                            binding.examLocation.setText(model.getData().getOrder().getTestAdd());
                            binding.studentName.setText(model.getData().getOrder().getStuName());
                            binding.studentNo.setText(model.getData().getOrder().getStuNo());
                            binding.studentPhone.setText(model.getData().getOrder().getStuPhone());
                            // The handler reads the text shown at click time and dials only when
                            // it is non-empty.
                            binding.studentPhone.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!binding.studentPhone.getText().toString().isEmpty()) {
                                        callPhone(binding.studentPhone.getText().toString());
                                    }
                                }
                            });
                            binding.remarks.setText(model.getData().getOrder().getComments());
                            binding.cancelReason.setText(model.getData().getOrder().getReason());

                            // An empty rest time is treated as 0; otherwise the string must be an
                            // integer or parseInt throws. For example, 125 is displayed from 125 /
                            // 60 = 2 and 125 % 60 = 5, each part passed through
                            // Block.format2BitInt.
                            if (model.getData().getOrder().getRestTime().isEmpty()) {
                                restTime = 0;
                                binding.restTime.setText(Block.format2BitInt(restTime / 60) + ":" + Block.format2BitInt(restTime % 60));

                                // The countdown starts only when the restTime view is visible, so
                                // hidden timers do not run.
                                if (binding.restTime.getVisibility() == View.VISIBLE) {
                                    setRestTime();
                                }

                            } else {
                                restTime = Integer.parseInt(model.getData().getOrder().getRestTime());
                                binding.restTime.setText(Block.format2BitInt(restTime/60) + ":" + Block.format2BitInt(restTime %60));

                                if (binding.restTime.getVisibility() == View.VISIBLE) {
                                    setRestTime();
                                }

                            }
                            // Only accepted orders, status 3 and 4, have a coach status that sets
                            // the arrive button's label.
                            if (from.equals("3") || from.equals("4")) {
                                okCoachStatus();
                            }

                        }
                    }
                });
    }


    /**
     * Sends the order id and coach number; on success it shows the server message, then closes
     * this screen and any open WarActivity.
     */
    private void okWar() {
        OkHttpUtils.post(Urls.war)
                .tag(this)
                .params("orderId", orderId)
                .params("teaNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .execute(new ResultCallback<BaseBean>(this, loading) {
                    @Override
                    public void onResponse(boolean cacheData, BaseBean model, Request request, Response response) {
                        if (Block.verifyBean(OrderDetailActivity.this, model)) {
                            dialogMsg(OrderDetailActivity.this, model.getMsg());
                            finish();
                            if (WarActivity.instance != null) {
                                WarActivity.instance.finish();
                            }
                        }
                    }
                });
    }


    /**
     * Maps the server status to the arrive button label: "1" is depart, "2" is arrived, "3" or "4"
     * is start billing, and the last two also hide cancel. Any other value leaves the label as the
     * layout defined it.
     */
    private void okCoachStatus() {
        OkHttpUtils.post(Urls.coachstatus).tag(this).params("id", orderId).execute(new ResultCallback<CoachStatusBean>(this, loading) {
            @Override
            public void onResponse(boolean cacheData, CoachStatusBean model, Request request, Response response) {
                if (Block.verifyBean(OrderDetailActivity.this, model)) {
                    String status = model.getData();
                    if (status.equals("1")) {
                        binding.arrive.setText("现在出发");
                    } else if (status.equals("2")) {
                        binding.arrive.setText("车已到达");
                        binding.cancel.setVisibility(View.GONE);
                    } else if (status.equals("3") || status.equals("4")) {
                        binding.arrive.setText("开始计费");
                        binding.cancel.setVisibility(View.GONE);
                    }
                }

            }
        });
    }


    /**
     * Same status-to-label mapping as okCoachStatus(), then asks for the listed permissions and
     * opens a map for the order's start address. The label just set decides which map: the arrived
     * label opens LocationAndGuideActivity and any other label opens BaidumapActivity.
     */
    private void okCoachStatus(final OrderDetailBean bean) {
        OkHttpUtils.post(Urls.coachstatus).tag(this).params("id", orderId).execute(new ResultCallback<CoachStatusBean>(this, loading) {
            @Override
            public void onResponse(boolean cacheData, CoachStatusBean model, Request request, Response response) {
                if (Block.verifyBean(OrderDetailActivity.this, model)) {
                    String status = model.getData();
                    if (status.equals("1")) {
                        binding.arrive.setText("现在出发");
                    } else if (status.equals("2")) {
                        binding.arrive.setText("车已到达");
                        binding.cancel.setVisibility(View.GONE);
                    } else if (status.equals("3")) {
                        binding.arrive.setText("开始计费");
                        binding.cancel.setVisibility(View.GONE);
                    } else if (status.equals("4")) {
                        binding.arrive.setText("开始计费");
                        binding.cancel.setVisibility(View.GONE);
                    }

                    String[] permission = new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CALL_PHONE};

                    // The map screen is started only from this Behavior callback, after
                    // setPermisssion has handled the five requested permissions.
                    setPermisssion(permission, new Behavior() {
                        @Override
                        public void behavior() {
                            if (binding.arrive.getText().toString().equals("车已到达")) {
                                // Both start coordinates must be non-empty to use them; if either
                                // is empty a toast warns that the location is incomplete and fixed
                                // fallback coordinates are used with the order's start address.
                                if (!bean.getData().getOrder().getStartLatit().isEmpty() && !bean.getData().getOrder().getStartLongit().isEmpty()) {
                                    Address a = new Address();
                                    a.setAddress(bean.getData().getOrder().getStartAdd());
                                    a.setLatitude(bean.getData().getOrder().getStartLatit());
                                    a.setLongitude(bean.getData().getOrder().getStartLongit());
                                    Intent i = new Intent(OrderDetailActivity.this, LocationAndGuideActivity.class);
                                    i.putExtra("address", a);
                                    startActivity(i);
                                } else {
                                    toast(OrderDetailActivity.this, "位置信息不完整");
                                    Address a = new Address();
                                    a.setAddress(bean.getData().getOrder().getStartAdd());
                                    a.setLatitude("31.3058090000");
                                    a.setLongitude("121.4731370000");
                                    Intent i = new Intent(OrderDetailActivity.this, LocationAndGuideActivity.class);
                                    i.putExtra("address", a);
                                    startActivity(i);
                                }
                            } else {
                                if (!bean.getData().getOrder().getStartLatit().isEmpty() && !bean.getData().getOrder().getStartLongit().isEmpty()) {
                                    Address a = new Address();
                                    a.setAddress(bean.getData().getOrder().getStartAdd());
                                    a.setLatitude(bean.getData().getOrder().getStartLatit());
                                    a.setLongitude(bean.getData().getOrder().getStartLongit());
                                    Intent i = new Intent(OrderDetailActivity.this, BaidumapActivity.class);
                                    i.putExtra("address", a);
                                    startActivity(i);
                                } else {
                                    toast(OrderDetailActivity.this, "位置信息不完整");
                                    Address a = new Address();
                                    a.setAddress(bean.getData().getOrder().getStartAdd());
                                    a.setLatitude("31.3058090000");
                                    a.setLongitude("121.4731370000");
                                    Intent i = new Intent(OrderDetailActivity.this, BaidumapActivity.class);
                                    i.putExtra("address", a);
                                    startActivity(i);
                                }
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Asks the server to let the coach depart on this order; "Y" moves the button to arrived,
     * hides cancel and starts location tracking, and any other data shows that another order is
     * already in progress.
     */
    private void okIGo() {
        OkHttpUtils.post(Urls.iwanttogo)
                .tag(this)
                .params("teaNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .params("orderNo", orderNo)
                .execute(new ResultCallback<DataStringBean>(this, loading) {
                    @Override
                    public void onResponse(boolean cacheData, DataStringBean model, Request request, Response response) {
                        if (Block.verifyBean(OrderDetailActivity.this, model)) {
                            if (model.getData().equals("Y")) {
                                binding.arrive.setText("车已到达");
                                binding.cancel.setVisibility(View.GONE);
                                // Tracking starts only after the server accepts the departure; the
                                // first fix then starts the 30-second upload timer.
                                initLocation();
                            } else {
                                dialogMsg(OrderDetailActivity.this, "您有订单正在执行中!");
                            }
                        }
                    }
                });
    }

    /**
     * 完结定位
     */
    private void okDeleteLocation() {
        // Arrival is a two-step chain: this request first, then okPushArrival only if it verifies,
        // so a failure here leaves the arrived label and tracking untouched.
        OkHttpUtils.post(Urls.deletelocation)
                .tag(this)
                .params("id", orderId)
                .execute(new ResultCallback<BaseBean>(this, loading) {
                    @Override
                    public void onResponse(boolean cacheData, BaseBean model, Request request, Response response) {
                        if (Block.verifyBean(OrderDetailActivity.this, model)) {
                            okPushArrival();
                        }
                    }
                });
    }

    /**
     * When the arrival push succeeds the button moves to start billing and both static tracking
     * objects are stopped; each is null-checked because this screen may not have started them.
     */
    private void okPushArrival() {
        OkHttpUtils.post(Urls.pusharrival)
                .tag(this)
                .params("id", orderId)
                .execute(new ResultCallback<BaseBean>(this, loading) {
                    @Override
                    public void onResponse(boolean cacheData, BaseBean model, Request request, Response response) {
                        if (Block.verifyBean(OrderDetailActivity.this, model)) {
                            binding.arrive.setText("开始计费");
                            binding.cancel.setVisibility(View.GONE);
                            if (mLocationClient != null) {
                                mLocationClient.stop();
                            }
                            if (counting != null) {
                                counting.cancel();
                            }
                        }
                    }
                });
    }

    /**
     * On success this screen closes and the timing screen opens with the same id and number.
     */
    private void okBeginCalculate() {
        OkHttpUtils.post(Urls.begincalculate)
                .tag(this)
                .params("id", orderId)
                .params("teaNo", SpUtil.getString(this, SpUtil.TEACHERNO, ""))
                .execute(new ResultCallback<BaseBean>(this, loading) {
                    @Override
                    public void onResponse(boolean cacheData, BaseBean model, Request request, Response response) {
                        if (Block.verifyBean(OrderDetailActivity.this, model)) {
                            finish();
                            Intent i = new Intent(OrderDetailActivity.this, BaidumapTimeActivity.class);
                            // Parsing and re-formatting normalises the code, so "05" is passed on
                            // as "5"; a non-numeric from throws here.
                            i.putExtra("from", String.valueOf(Integer.parseInt(from)));
                            i.putExtra("id", orderId);
                            i.putExtra("no", orderNo);
                            startActivity(i);


                        }
                    }
                });
    }


    /**
     * Re-checks the coach status before billing: status "3" blocks it with a dialog saying the
     * student is not yet in the car, and any other value opens the confirmation dialog.
     */
    private void okCoachStatusForCalculate() {
        OkHttpUtils.post(Urls.coachstatus).tag(this).params("id", orderId).execute(new ResultCallback<CoachStatusBean>(this, loading) {
            @Override
            public void onResponse(boolean cacheData, CoachStatusBean model, Request request, Response response) {
                if (Block.verifyBean(OrderDetailActivity.this, model)) {
                    if (model.getData().equals("3")) {
                        dialogMsg(OrderDetailActivity.this, "学员未上车,无法开启计费");
                    } else {
                        setCalculateDialog();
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
        binding.war.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okWar();
            }
        });
        // The button label is the only state consulted: depart leads to okIGo, arrived leads to
        // okDeleteLocation and then okPushArrival, start billing leads to
        // okCoachStatusForCalculate and then the dialog and okBeginCalculate. Any other label does
        // nothing.
        binding.arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.arrive.getText().toString().equals("现在出发")) {
                    // Departure is allowed only when Block.compare2date returns true for the
                    // current date and the booked practice time shown on screen; otherwise a
                    // dialog refuses it.
                    if (Block.compare2date(Block.getCurrentDate(), binding.aheadPracticeTime.getText().toString())) {
                        okIGo();
                    } else {
                        dialogMsg(OrderDetailActivity.this, "非今日预约订单,不能出车!");
                    }
                } else if (binding.arrive.getText().toString().equals("车已到达")) {
                    okDeleteLocation();
                } else if (binding.arrive.getText().toString().equals("开始计费")) {
                    okCoachStatusForCalculate();
                }
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderTime is read as epoch milliseconds; more than 15 * 60 * 1000 = 900,000 ms
                // after it, cancelling opens CancelOrderActivity, otherwise a dialog asks the
                // coach to phone. For example, 600,000 ms after orderTime the dialog is shown.
                // orderTime is set only by okOrder, so this needs its response first.
                if (System.currentTimeMillis() - Long.parseLong(orderTime) > 15 * 60 * 1000) {
                    Intent i = new Intent(OrderDetailActivity.this, CancelOrderActivity.class);
                    i.putExtra("id", orderId);
                    startActivity(i);
                } else {
                    setCancelCallPhoneDialog();
                }
            }
        });
        // Opens the same timing screen and extras as okBeginCalculate, but through jump2Map and
        // without closing this screen.
        binding.modelSeeCounting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(OrderDetailActivity.this, BaidumapTimeActivity.class);
                i.putExtra("from", String.valueOf(Integer.parseInt(from)));
                i.putExtra("id", orderId);
                i.putExtra("no", orderNo);
                jump2Map(i);
            }
        });

    }

    private void setCancelCallPhoneDialog() {
        AlertDialog alert = new AlertDialog.Builder(this)
                .setContent("取消订单需要联系客服\n拨打热线:12345678900")
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dials the same number shown in the dialog text; the dialog itself is not
                        // dismissed first.
                        callPhone("12345678900");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alert.show();
    }

    private void setCalculateDialog() {
        AlertDialog alert = new AlertDialog.Builder(OrderDetailActivity.this)
                .setContent("是否开始计费")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the request, so the request's loading
                        // indicator is not covered by it.
                        dialog.dismiss();
                        okBeginCalculate();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alert.show();
    }

    private void setRestTime() {
        // Cancelling first keeps a single countdown when okOrder's response is handled more than
        // once.
        if (cdt != null) {
            cdt.cancel();
        }
        // Length is restTime minutes, for example restTime 3 gives 180,000 ms with one tick per
        // 60,000 ms. The product is computed in int, so a restTime above 35,791 overflows before
        // it reaches the long parameter.
        cdt = new CountDownTimer(restTime * 60 * 1000, 60 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // Each tick shows the current value and then decrements it, so the first tick
                // repeats the value okOrder already displayed.
                binding.restTime.setText(Block.format2BitInt(restTime / 60)+ ":" + Block.format2BitInt(restTime %60));
                restTime--;
            }

            @Override
            public void onFinish() {
                // When the countdown ends the war button is hidden, so it can no longer be used on
                // this order.
                binding.war.setVisibility(View.GONE);
            }
        };
        cdt.start();
    }

    /**
     * Odd codes from 1 to 15 show practice sections and even codes from 2 to 16 show exam
     * sections; the pairs share a title: unconfirmed, accepted, executing, cancelled, awaiting
     * payment, paid, withdrawable, settling. Code 0 is the plain detail view with rest time and
     * war. Views not named in a branch keep their layout visibility, and codes outside 0 to 16
     * change nothing.
     */
    private void visibleView() {
        if (from.equals("0")) {
            title.setText("订单详情");
            binding.modelAheadPracticeTime.setVisibility(View.VISIBLE);
            binding.modelLicenceType.setVisibility(View.VISIBLE);
            // Code 0 is the only branch that hides sections; every other branch only makes
            // sections visible.
            binding.modelStudentName.setVisibility(View.GONE);
            binding.modelStudentNo.setVisibility(View.GONE);

            binding.modelRestTime.setVisibility(View.VISIBLE);
            binding.war.setVisibility(View.VISIBLE);

        } else if (from.equals("1")) {
            title.setText("未确认订单");
            binding.modelAheadPracticeTime.setVisibility(View.VISIBLE);
            binding.modelLicenceType.setVisibility(View.VISIBLE);
            binding.modelWaiting.setVisibility(View.VISIBLE);
        } else if (from.equals("2")) {
            title.setText("未确认订单");
            binding.modelExamLicenceType.setVisibility(View.VISIBLE);
            binding.modelNeedCoach.setVisibility(View.VISIBLE);
            binding.modelExamTime.setVisibility(View.VISIBLE);
            binding.modelExamLocation.setVisibility(View.VISIBLE);
            binding.modelWaiting.setVisibility(View.VISIBLE);
        } else if (from.equals("3")) {
            title.setText("已接订单");
            binding.modelAheadPracticeTime.setVisibility(View.VISIBLE);
            binding.modelLicenceType.setVisibility(View.VISIBLE);
            binding.modelStudentPhone.setVisibility(View.VISIBLE);
            // Only codes 3 and 4 show the cancel and arrive buttons, matching the codes for which
            // okOrder fetches the coach status.
            binding.modelCancelAndArrive.setVisibility(View.VISIBLE);
        } else if (from.equals("4")) {
            title.setText("已接订单");
            binding.modelExamLicenceType.setVisibility(View.VISIBLE);
            binding.modelNeedCoach.setVisibility(View.VISIBLE);
            binding.modelExamTime.setVisibility(View.VISIBLE);
            binding.modelExamLocation.setVisibility(View.VISIBLE);
            binding.modelStudentPhone.setVisibility(View.VISIBLE);
            binding.modelCancelAndArrive.setVisibility(View.VISIBLE);
        } else if (from.equals("5")) {
            title.setText("在执行订单");
            binding.modelAheadPracticeTime.setVisibility(View.VISIBLE);
            binding.modelLicenceType.setVisibility(View.VISIBLE);
            binding.modelStudentPhone.setVisibility(View.VISIBLE);
            binding.modelRemind.setVisibility(View.VISIBLE);
            binding.modelSeeCounting.setVisibility(View.VISIBLE);
        } else if (from.equals("6")) {
            title.setText("在执行订单");
            binding.modelExamLicenceType.setVisibility(View.VISIBLE);
            binding.modelNeedCoach.setVisibility(View.VISIBLE);
            binding.modelExamTime.setVisibility(View.VISIBLE);
            binding.modelExamLocation.setVisibility(View.VISIBLE);
            binding.modelStudentPhone.setVisibility(View.VISIBLE);
            binding.modelSeeCounting.setVisibility(View.VISIBLE);
        } else if (from.equals("7")) {
            title.setText("已取消订单");
            binding.modelAheadPracticeTime.setVisibility(View.VISIBLE);
            binding.modelLicenceType.setVisibility(View.VISIBLE);
            binding.modelStudentPhone.setVisibility(View.VISIBLE);
            binding.modelCancelReason.setVisibility(View.VISIBLE);
        } else if (from.equals("8")) {
            title.setText("已取消订单");
            binding.modelExamLicenceType.setVisibility(View.VISIBLE);
            binding.modelNeedCoach.setVisibility(View.VISIBLE);
            binding.modelExamTime.setVisibility(View.VISIBLE);
            binding.modelExamLocation.setVisibility(View.VISIBLE);
            binding.modelStudentPhone.setVisibility(View.VISIBLE);
            binding.modelCancelReason.setVisibility(View.VISIBLE);
        } else if (from.equals("9")) {
            title.setText("待收款订单");
            binding.modelMoney.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the payment-state view's space in the layout while
            // hiding it for unpaid orders.
            binding.moneyState.setVisibility(View.INVISIBLE);
            binding.modelAheadPracticeTime.setVisibility(View.VISIBLE);
            binding.modelRealPracticeTime.setVisibility(View.VISIBLE);
            binding.modelLicenceType.setVisibility(View.VISIBLE);
            binding.modelStudentPhone.setVisibility(View.VISIBLE);
        } else if (from.equals("10")) {
            title.setText("待收款订单");
            binding.modelMoney.setVisibility(View.VISIBLE);
            binding.moneyState.setVisibility(View.INVISIBLE);
            binding.modelExamLicenceType.setVisibility(View.VISIBLE);
            binding.modelNeedCoach.setVisibility(View.VISIBLE);
            binding.modelExamTime.setVisibility(View.VISIBLE);
            binding.modelRealExamTime.setVisibility(View.VISIBLE);
            binding.modelExamLocation.setVisibility(View.VISIBLE);
            binding.modelStudentPhone.setVisibility(View.VISIBLE);
        } else if (from.equals("11")) {
            title.setText("已收款订单");
            binding.modelMoney.setVisibility(View.VISIBLE);
            binding.moneyState.setVisibility(View.VISIBLE);
            binding.modelAheadPracticeTime.setVisibility(View.VISIBLE);
            binding.modelRealPracticeTime.setVisibility(View.VISIBLE);
            binding.modelLicenceType.setVisibility(View.VISIBLE);
            binding.modelStudentPhone.setVisibility(View.VISIBLE);
        } else if (from.equals("12")) {
            title.setText("已收款订单");
            binding.modelMoney.setVisibility(View.VISIBLE);
            binding.moneyState.setVisibility(View.VISIBLE);
            binding.modelExamLicenceType.setVisibility(View.VISIBLE);
            binding.modelNeedCoach.setVisibility(View.VISIBLE);
            binding.modelExamTime.setVisibility(View.VISIBLE);
            binding.modelRealExamTime.setVisibility(View.VISIBLE);
            binding.modelExamLocation.setVisibility(View.VISIBLE);
            binding.modelStudentPhone.setVisibility(View.VISIBLE);
        } else if (from.equals("13")) {
            title.setText("可提现订单");
            binding.modelMoney.setVisibility(View.VISIBLE);
            binding.moneyState.setVisibility(View.INVISIBLE);
            binding.modelAheadPracticeTime.setVisibility(View.VISIBLE);
            binding.modelRealPracticeTime.setVisibility(View.VISIBLE);
            binding.modelLicenceType.setVisibility(View.VISIBLE);
            binding.modelStudentPhone.setVisibility(View.VISIBLE);
        } else if (from.equals("14")) {
            title.setText("可提现订单");
            binding.modelMoney.setVisibility(View.VISIBLE);
            binding.moneyState.setVisibility(View.INVISIBLE);
            binding.modelExamLicenceType.setVisibility(View.VISIBLE);
            binding.modelNeedCoach.setVisibility(View.VISIBLE);
            binding.modelExamTime.setVisibility(View.VISIBLE);
            binding.modelRealExamTime.setVisibility(View.VISIBLE);
            binding.modelExamLocation.setVisibility(View.VISIBLE);
            binding.modelStudentPhone.setVisibility(View.VISIBLE);
        } else if (from.equals("15")) {
            title.setText("结算中订单");
            binding.modelMoney.setVisibility(View.VISIBLE);
            binding.moneyState.setVisibility(View.VISIBLE);

            binding.modelAheadPracticeTime.setVisibility(View.VISIBLE);
            binding.modelRealPracticeTime.setVisibility(View.VISIBLE);
            binding.modelLicenceType.setVisibility(View.VISIBLE);
            binding.modelStudentPhone.setVisibility(View.VISIBLE);
        } else if (from.equals("16")) {
            title.setText("结算中订单");
            binding.modelMoney.setVisibility(View.VISIBLE);
            binding.moneyState.setVisibility(View.VISIBLE);

            binding.modelExamLicenceType.setVisibility(View.VISIBLE);
            binding.modelNeedCoach.setVisibility(View.VISIBLE);
            binding.modelExamTime.setVisibility(View.VISIBLE);
            binding.modelRealExamTime.setVisibility(View.VISIBLE);
            binding.modelExamLocation.setVisibility(View.VISIBLE);
            // Code 16 is the only branch that shows the student number section.
            binding.modelStudentNo.setVisibility(View.VISIBLE);
            binding.modelStudentPhone.setVisibility(View.VISIBLE);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the rest-time countdown is tied to this screen; the static upload timer and
        // location client are not stopped here and keep running until okPushArrival or the next
        // setBeginTime cancels them.
        if (cdt != null) {
            cdt.cancel();
        }
    }
}

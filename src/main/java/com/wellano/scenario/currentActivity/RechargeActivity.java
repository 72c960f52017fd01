/*
 * Shows the membership products fetched from the server and lets the user pick a product and a
 * payment method, then places an order and hands payment to a web page, the WeChat Pay SDK or
 * Alipay. State is shared through rechageList, currentPosition and payType: the product list
 * response and item clicks both set payType and the visible payment options from the chosen
 * product's sign type, and toPay reads all three. The user must tick the agreement box and be
 * logged in before an order is requested. When the login page or the payment web page returns,
 * onActivityResult stores the new token or refreshes the cached user details through getUserInfo.
 */
package com.wellano.scenario.currentActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.wellano.scenario.R;
import com.wellano.scenario.adapter.RechageProductDataAdapter;
import com.wellano.scenario.utils.ResponseUtils;
import com.wellano.scenario.utils.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.pay.alipay.NotifyListener;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.ui.PayWebBaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * Only this screen uses the fields below, and all of them are touched on the main thread through
 * view and network callbacks, so no locking is involved.
 */
public class RechargeActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mcontext;
    private Activity mActivity;

    private static final String TAG = "RechargeActivity";

    private RecyclerView rechageRecView;
    private RechageProductDataAdapter rechageAdapter;
    /**
     * Starts empty and is replaced by the server list in getProductDataList; the adapter is built
     * with this first empty list and gets the new one through updateData, so both must be updated
     * together.
     */
    private List<RechageBean> rechageList = new ArrayList<>();
    /**
     * Index into rechageList of the chosen product; item clicks set it only after checking it is
     * in range, and toPay checks the range again before using it.
     */
    private int currentPosition = 0;

    private FrameLayout rechage_wxpay_btn,rechage_alipay_btn;
    private ImageView rechage_wxpay_img,rechage_alipay_img,ivBack;
    private TextView pay_confirm_btn,pay_price,pay_discount;

    private String userNameString = "开通会员服务";
    private String vipDescString = "您还不是会员，无法使用高级功能";
    private String vipDaysString = "会员到期时间还剩%s天";

    private PromptDialog promptDialog;
    /**
     * Chosen by the pay buttons, by the sign-type branch when a product is shown, and by the init
     * flags in initView; toPay passes it into the order request and uses it to pick the payment
     * path.
     */
    private int payType = 1;// 1 微信 2 支付宝


    private AppCompatCheckBox checkBox;

    private TextView  renewalDescription, tvService, to_auto;
    private LinearLayout  autos;
    /**
     * The %s is filled with the product's single amount when a product with sign type 1 is shown,
     * in both the click handler and the list response.
     */
    private String renewal = "体验结束后%s元/月，自动续期可随时取消确认购买后，将向您的支付宝账户收款。购买连续包月项目，将自动续订，您的当前账户会在到期前24小时内扣费。在此之前，您可以在系统支付宝 我的>设置>支付设置>免密支付/自动扣款>找到对应的APP里进行退订。";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechange);

        // Shared dialog for loading and error messages from the product and order requests.
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(1000L);

        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this,R.color.color_00000000);

        mcontext = this;
        mActivity = this;
        initView();
        // Runs after initView so that the views are bound before the WeChat Pay registration.
        WXPayUtil.registerApp(this);
    }

    private void initView() {


        checkBox = findViewById(R.id.box);
        renewalDescription = findViewById(R.id.renewalDescription);
        tvService = findViewById(R.id.tvService);
        to_auto = findViewById(R.id.to_auto);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar),this);

        //支付产品列表
        rechageRecView = findViewById(R.id.rechage_rec_view);
        // A span count of 1 lays the products out as a single column.
        GridLayoutManager manager = new GridLayoutManager(this,1);
        rechageAdapter = new RechageProductDataAdapter(this,rechageList);
        // The request starts before the payment views further down are looked up, and its callback
        // writes to those fields, so it relies on the response arriving only after initView has
        // returned.
        this.getProductDataList();
        rechageRecView.setLayoutManager(manager);
        rechageRecView.setAdapter(rechageAdapter);
        // The click handler rebuilds the payment area for the tapped product: sign type 1 is the
        // auto-renewal case, which hides the WeChat option and shows the renewal text and link;
        // any other type shows WeChat and the service link.
        rechageAdapter.setOnItemClickListener(currentPosition -> {
            try {
                if (currentPosition >= 0 && currentPosition < rechageList.size()){
                    this.currentPosition = currentPosition;

                    updatePriceDesc(rechageList.get(this.currentPosition));
                    // Unticking the agreement box forces the user to tick it again for the newly
                    // chosen product before toPay will go on.
                    checkBox.setChecked(false);

                    RechageBean rechageBean = rechageList.get(this.currentPosition);
                    if (rechageBean.getSignType() != null && rechageBean.getSignType() == 1){

                        rechage_wxpay_btn.setVisibility(View.GONE);
                        rechage_wxpay_img.setImageResource(R.drawable.unchecked);

                        // If Alipay is not initialised, payType keeps its previous value even
                        // though the WeChat button has just been hidden.
                        if (InitPayConfig.ALI_INIT_FLAG){
                            payType = 2;

                            rechage_alipay_btn.setVisibility(View.VISIBLE);
                            rechage_alipay_img.setImageResource(R.drawable.select);
                        }


                        to_auto.setVisibility(View.VISIBLE);
                        tvService.setVisibility(View.GONE);

                        renewalDescription.setVisibility(View.VISIBLE);
                        // For example, a single amount of 15 gives "体验结束后15元/月…" at the start of
                        // the renewal text.
                        renewalDescription.setText(String.format(renewal, rechageBean.getSingleAmount()));
                    }else {

                        // Either WeChat flag is enough to offer WeChat, because a server-provided
                        // web URL can also carry that payment.
                        if (InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG){

                            rechage_wxpay_btn.setVisibility(View.VISIBLE);
                            rechage_wxpay_img.setImageResource(R.drawable.select);
                            payType = 1;
                            rechage_alipay_img.setImageResource(R.drawable.unchecked);
                        }
                        to_auto.setVisibility(View.GONE);
                        tvService.setVisibility(View.VISIBLE);

                        renewalDescription.setVisibility(View.GONE);

                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        //支付部分
        rechage_wxpay_btn = findViewById(R.id.rechage_wxpay_btn);
        rechage_alipay_btn = findViewById(R.id.rechage_alipay_btn);
        rechage_wxpay_img = findViewById(R.id.rechage_wxpay_img);
        rechage_alipay_img = findViewById(R.id.rechage_alipay_img);
        pay_confirm_btn = findViewById(R.id.pay_confirm_btn);
        pay_price = findViewById(R.id.pay_price);
        pay_discount = findViewById(R.id.pay_discount);
        autos = findViewById(R.id.autos);

        rechage_wxpay_btn.setOnClickListener(this);
        rechage_alipay_btn.setOnClickListener(this);
        pay_confirm_btn.setOnClickListener(this);

        // Initial state when Alipay is not initialised: its button is hidden and WeChat is
        // selected, provided either WeChat flag is set.
        if (!InitPayConfig.ALI_INIT_FLAG){
            rechage_alipay_btn.setVisibility(View.GONE);

            if (InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG){
                payType = 1;
                rechage_alipay_img.setImageResource(R.drawable.unchecked);
                rechage_wxpay_img.setImageResource(R.drawable.select);
            }
        }

        to_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored agreement URL opens the local AutoActivity; otherwise
                // FrequentlyActivity loads the stored URL as a web page.
                if (StringUtils.isEmpty(SPUtils.getInstance().getString("app.renewal.agreement"))) {

                    startActivity(new Intent(RechargeActivity.this, AutoActivity.class));
                }else {
                    startActivity(new Intent(RechargeActivity.this, FrequentlyActivity.class).putExtra("frequentlyBoole",true).putExtra("url",SPUtils.getInstance().getString("app.renewal.agreement")).putExtra("title","自动续订协议"));
                }
            }
        });

        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RechargeActivity.this, FrequentlyActivity.class).putExtra("frequentlyBoole",true).putExtra("url", SPUtils.getInstance().getString("app.vip.service.protocol")).putExtra("title","会员服务协议"));

            }
        });
        findViewById(R.id.ll_zc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CommentActivity gets a settings key instead of a URL and looks the address up
                // itself.
                startActivity(new Intent(RechargeActivity.this, CommentActivity.class).putExtra("title","隐私政策").putExtra("keyword","app.privacy.url"));
            }
        });
        findViewById(R.id.ll_xy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RechargeActivity.this, CommentActivity.class).putExtra("title","用户协议").putExtra("keyword","app.protocol.url"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back leaves through the shared-element transition; the two pay buttons change the
        // highlight and payType together; confirm starts an order with the current payType.
        switch (v.getId()) {
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.rechage_wxpay_btn:
                updatePayBtnCss(1);
                payType = 1;
                break;
            case R.id.rechage_alipay_btn:
                updatePayBtnCss(2);
                payType = 2;
                break;
            case R.id.pay_confirm_btn:
                this.toPay(payType);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    /**
     * Any value other than 1 or 2 falls back to showing WeChat as selected, the same as 1.
     */
    private void updatePayBtnCss(int payType){

        Integer normal = R.drawable.unchecked;
        Integer select = R.drawable.select;
        if (payType == 1){
            Glide.with(this).load(select).into(rechage_wxpay_img);
            Glide.with(this).load(normal).into(rechage_alipay_img);
        }else if(payType == 2){
            Glide.with(this).load(select).into(rechage_alipay_img);
            Glide.with(this).load(normal).into(rechage_wxpay_img);
        }else{
            Glide.with(this).load(select).into(rechage_wxpay_img);
            Glide.with(this).load(normal).into(rechage_alipay_img);
        }
    }

    /**
     * 获取商品
     */
    public void getProductDataList(){
        try {
            ReqRechageBean reqRechageBean = new ReqRechageBean();
            // Use type "0" and the fixed app id choose which product set the server returns.
            reqRechageBean.setUseType("0");
            reqRechageBean.setAppId("scenario");
            RequestGetProductInfo.getData(reqRechageBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG,  "网络错误:" +e.getMessage());
                    // A network failure leaves the list empty, so a later toPay finds no product
                    // and shows an error.
                    promptDialog.showLoading("网络异常，请尝试重新进入");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "h返回:" +response);
                    // The raw body is unwrapped first; isSuccess and Gson both read the unwrapped
                    // string.
                    String responseStr = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(responseStr)){
                        RespRechageBean data = new Gson().fromJson(responseStr, RespRechageBean.class);
                        // An empty or missing data list leaves the screen unchanged, with no price
                        // shown and the old empty list kept.
                        if (data.getData() != null && data.getData().size()>0){
                            rechageList = data.getData();
                            // The first product fills the price fields, which matches the item
                            // highlighted at position 0 after a fresh load.
                            RechageBean rechageBean = rechageList.get(0);
                            updatePriceDesc(rechageBean);
                            rechageAdapter.updateData(data.getData());

                            // Repeats the click handler's sign-type layout for the product at
                            // currentPosition, so the payment options on first display follow the
                            // same rules as after a tap.
                            RechageBean rechageBean2 = rechageList.get(currentPosition);
                            if (rechageBean2.getSignType() != null && rechageBean2.getSignType() == 1){
                                rechage_wxpay_btn.setVisibility(View.GONE);
                                rechage_wxpay_img.setImageResource(R.drawable.unchecked);

                                if (InitPayConfig.ALI_INIT_FLAG){
                                    payType = 2;

                                    rechage_alipay_btn.setVisibility(View.VISIBLE);
                                    rechage_alipay_img.setImageResource(R.drawable.select);
                                }


                                to_auto.setVisibility(View.VISIBLE);
                                tvService.setVisibility(View.GONE);
                                renewalDescription.setVisibility(View.VISIBLE);
                                renewalDescription.setText(String.format(renewal, rechageBean2.getSingleAmount()));
                            }else {

                                if (InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG){

                                    rechage_wxpay_btn.setVisibility(View.VISIBLE);
                                    rechage_wxpay_img.setImageResource(R.drawable.select);

                                    payType = 1;
                                    rechage_alipay_img.setImageResource(R.drawable.unchecked);
                                }
                                to_auto.setVisibility(View.GONE);
                                tvService.setVisibility(View.VISIBLE);
                                renewalDescription.setVisibility(View.GONE);
                            }

                        }
                    }
                }
            });
        }catch (Exception e){
            Log.e(TAG, "h返回:" +e);
        }
    }

    private void updatePriceDesc(RechageBean rechageBean){
        // The yuan sign is added here, so the sale price must come without a currency mark.
        pay_price.setText("¥"+rechageBean.getSalePrice());
        // BigDecimal keeps the subtraction exact before rounding to two places; for example, price
        // 30.00 and sale price 19.90 give 10.10, which doubleValue turns into 10.1, shown as "已优惠
        // ¥10.1".
        double subPrice = new BigDecimal(rechageBean.getPrice()).subtract(new BigDecimal(rechageBean.getSalePrice())).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        pay_discount.setText("已优惠 ¥"+subPrice);
    }

    /**
     * 获取正式订单信息
     */

    private void toPay(int payType) {
        try {
            // The agreement box is checked before login, so a user who is not logged in is only
            // sent to the login page once the box is ticked.
            if (!checkBox.isChecked()) {

                Toast.makeText(this, "请勾选隐私政策和用户协议", Toast.LENGTH_SHORT).show();
                return;
            }

            if (ResponseUtils.isLogin()) {

                // With no products the error is shown, and the range check below also fails, so no
                // order is sent.
                if (rechageList == null || rechageList.size() == 0){
                    promptDialog.showError("获取不到支付产品");
                }

                if (currentPosition >= 0 && currentPosition < rechageList.size()){

                    // The chosen product is captured here and handed on to both payment SDK calls
                    // inside the callback.
                    RechageBean currentBean = rechageList.get(currentPosition);
                    ReqOrderBean reqOrderBean = new ReqOrderBean();
                    reqOrderBean.setPayType(payType);
                    reqOrderBean.setProductId(currentBean.getProductId());
                    reqOrderBean.setAppId("scenario");
                    reqOrderBean.setToken(ResponseUtils.getUserToken());
                    // The channel number comes from stored preferences and falls back to a fixed
                    // default when none is saved.
                    reqOrderBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","huawei"));
                    // One order at a time: the answer, or its failure, enables the button again.
                    pay_confirm_btn.setEnabled(false);
                    RequestGetOrderInfo.getData(reqOrderBean, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                            pay_confirm_btn.setEnabled(true);
                            promptDialog.showError("支付失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The button is enabled again before parsing, so a parse exception
                            // inside this callback does not leave it disabled.
                            pay_confirm_btn.setEnabled(true);
                            response = ResponseBaseUtils.getRealResponse(response);
                            if (ResponseUtils.isSuccess(response)) {
                                RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                                // A successful HTTP envelope can still carry a business code; only
                                // "0" goes on to payment, and any other code shows the server's
                                // message.
                                if (respCommon == null || !("0".equals(respCommon.getCode()))) {
                                    new XPopup.Builder(RechargeActivity.this)
                                            .asConfirm("提示", respCommon.getMsg() + "", "", "确定",
                                                    () -> {
                                                    }, () -> {
                                                    }, false)
                                            .show();
                                } else {
                                    final RespOrderBean orderBean = new Gson().fromJson(response, RespOrderBean.class);
                                    // The payType parameter fixed when toPay was called decides
                                    // the path, not the field, so switching buttons while the
                                    // request is pending does not change it.
                                    if (payType == 1){
                                        // A non-blank web payment URL is opened in
                                        // PayWebBaseActivity and its result comes back under
                                        // request code 2184; a blank one means the native WeChat
                                        // SDK is used.
                                        if (!StringUtils.isTrimEmpty(orderBean.getData().getMwebUrl())) {
                                            Intent intent = new Intent(RechargeActivity.this, PayWebBaseActivity.class);
                                            intent.putExtra("appId", "scenario");
                                            intent.putExtra("title", "正在支付...");
                                            intent.putExtra("url", orderBean.getData().getMwebUrl());
                                            intent.putExtra("outTradeNo", orderBean.getData().getOutTradeNo());
                                            intent.putExtra("domain", orderBean.getData().getPayDomain());
                                            intent.putExtra("requestCode", 2184);
                                            intent.putExtra("resultKey", "resultKey");
                                            RechargeActivity.this.startActivityForResult(intent, 2184);
                                        }else {
                                            // The native WeChat path does not report a result to
                                            // this screen, so the user details are not refreshed
                                            // here after it.
                                            WXPayUtil.startPay(orderBean, currentBean);
                                        }
                                    }else if (payType == 2){
                                        // The listener is created before startPay so that the SDK
                                        // result reaches this screen.
                                        AlipayUtils alipayUtils = new AlipayUtils(RechargeActivity.this, new NotifyListener() {
                                            @Override
                                            public void success(Object result) {
                                                //上传支付回调
                                                AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());
                                                ResponseUtils.updateLogin();
                                                new XPopup.Builder(RechargeActivity.this)
                                                        .asConfirm("提示", "支付成功", "", "确定",
                                                                () -> {
                                                                }, () -> {
                                                                }, false)
                                                        .show();
                                            }

                                            @Override
                                            public void error(Object error) {
                                                new XPopup.Builder(RechargeActivity.this)
                                                        .asConfirm("提示", "支付失败", "", "确定",
                                                                () -> {
                                                                }, () -> {
                                                                }, false)
                                                        .show();
                                            }
                                        });
                                        alipayUtils.startPay(orderBean, currentBean);
                                    }
                                }

                            } else {
                                // For a failed envelope the server message is shown when present;
                                // otherwise a generic retry message is used.
                                RespCommon data = new Gson().fromJson(response, RespCommon.class);
                                if (!StringUtils.isEmpty(data.getMsg())) {
                                    new XPopup.Builder(RechargeActivity.this)
                                            .asConfirm("提示", data.getMsg(), "", "确定",
                                                    () -> {
                                                    }, () -> {
                                                    }, false)
                                            .show();
                                } else {
                                    new XPopup.Builder(RechargeActivity.this)
                                            .asConfirm("提示", "支付异常,请稍微重试", "", "确定",
                                                    () -> {
                                                    }, () -> {
                                                    }, false)
                                            .show();
                                }
                            }
                        }
                    });
                }

            } else {
                // If the user is not logged in, the button is re-enabled and the login page is
                // opened; toPay must be called again after login.
                pay_confirm_btn.setEnabled(true);
                authLogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in building or sending the order, or in the checks before it, ends up
            // in this one generic error.
            promptDialog.showError("支付失败，请稍后重试");
        }
    }

    /**
     * 打开登录页面
     */
    public void authLogin(){
        // The login page is opened for a result; its token returns under the extra named by
        // resultKey and request code 2457, which onActivityResult matches.
        Intent it = new Intent(RechargeActivity.this, LoginBaseActivity.class);
        it.putExtra("myAppId","scenario");
        it.putExtra("requestCode", 2457);
        it.putExtra("resultKey", "resultKey");
        it.putExtra("appVersion","1.1.6");
        // Sends the same stored channel number as the order request, with the same fallback.
        it.putExtra("channelNo",SPUtils.getInstance().getString("app_channel_no","huawei"));
        it.putExtra("platform","android");
        startActivityForResult(it, 2457);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is passed on to the Umeng share API first, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // A login result is used only when it carries data, and only a non-empty token is stored,
        // before the user details are loaded with it.
        if (2457 ==requestCode && data != null) {

            try {
                String userTokenKey = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(userTokenKey)){
                    ResponseUtils.setUserToken(userTokenKey);
                    getUserInfo();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // A return from the payment web page refreshes the user details whatever the result code,
        // so the membership state reflects the server after a web payment.
        if (2184 ==requestCode && data != null) {
            try {

                getUserInfo();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the current user's name, avatar, type and membership end date into the values
     * ResponseUtils stores; it does nothing when no one is logged in.
     */
    private void getUserInfo(){
        try {
            if (ResponseUtils.isLogin()) {

                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("scenario");
                reqUser.setToken(ResponseUtils.getUserToken());

                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request logs the user out locally, so a network error here also
                        // clears the stored login.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d(TAG, "getUserInfo resp:" + response);
                        String respString = ResponseBaseUtils.getRealResponse(response);
                        // Stored fields are overwritten only on a successful response; an
                        // unsuccessful one leaves the earlier values in place.
                        if (ResponseUtils.isSuccess(respString)){
                            RespUserInfoBean respBean = new Gson().fromJson(respString, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = respBean.getData();
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

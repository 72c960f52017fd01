/*
 * Drives RechargeActivity against the local backend. The tests cover product loading and
 * selection, the price and discount texts, the pay-method marks, the auto-renew, service and
 * agreement links, and the confirm button in its logged-out, WeChat, Alipay and refused-token
 * paths. The open helper waits until the first product's price shows, so each test starts with
 * products loaded and product 0 selected. The sign-in and pay pages are built as real activities
 * from the intents the screen started. receiveResult then hands their results back, which runs the
 * screen's result handling.
 */
package com.wellano.scenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.scenario.currentActivity.AutoActivity;
import com.wellano.scenario.currentActivity.CommentActivity;
import com.wellano.scenario.currentActivity.FrequentlyActivity;
import com.wellano.scenario.currentActivity.RechargeActivity;
import com.wellano.scenario.utils.ResponseUtils;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.ui.PayWebBaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends AppTestBase {

    /** Opens the screen and waits for the backend's products (the first, p1, is the auto-renew one). */
    private RechargeActivity open() {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        TextView price = activity.findViewById(R.id.pay_price);
        // The price text signals that the product request finished and the first product was
        // applied.
        waitUntil(() -> "¥19.9".equals(price.getText().toString()));
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static void tapProduct(RechargeActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rechage_rec_view);
        // Rows bind after layout, so the test waits until the holder exists. The click is sent to
        // the container view inside the row, not to the row itself.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.rechage_item_container).performClick();
    }

    @Test
    public void productsLoadWithFirstSelectedAndTapMovesSelectionPriceAndDiscount() {
        RechargeActivity activity = open();
        assertEquals("已优惠 ¥10.1", text(activity, R.id.pay_discount));
        // p1 is sign type 1: Alipay only, the renewal text with its single amount, the auto-renew link
        assertEquals(View.GONE, visibility(activity, R.id.rechage_wxpay_btn));
        assertEquals(View.VISIBLE, visibility(activity, R.id.renewalDescription));
        assertTrue(text(activity, R.id.renewalDescription).startsWith("体验结束后19.9元/月"));
        assertEquals(View.VISIBLE, visibility(activity, R.id.to_auto));
        assertEquals(View.GONE, visibility(activity, R.id.tvService));

        // Ticking the box before switching products shows that a product tap clears the agreement
        // checkbox.
        CheckBox box = activity.findViewById(R.id.box);
        box.setChecked(true);
        // Product 1 is not auto-renew, so WeChat Pay appears, the renewal text and auto-renew link
        // hide, and the service link shows instead.
        tapProduct(activity, 1);
        assertEquals("¥45", text(activity, R.id.pay_price));
        assertEquals("已优惠 ¥23.0", text(activity, R.id.pay_discount));
        assertFalse(box.isChecked());
        assertEquals(View.VISIBLE, visibility(activity, R.id.rechage_wxpay_btn));
        assertEquals(View.GONE, visibility(activity, R.id.renewalDescription));
        assertEquals(View.GONE, visibility(activity, R.id.to_auto));
        assertEquals(View.VISIBLE, visibility(activity, R.id.tvService));
        // the highlight moved with the tap
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(R.drawable.background_rechage_circle, background(activity, 0));
        assertEquals(R.drawable.background_rechage_circle_selected, background(activity, 1));

        // back to the auto-renew product: Alipay only again
        tapProduct(activity, 0);
        assertEquals("¥19.9", text(activity, R.id.pay_price));
        assertEquals(View.GONE, visibility(activity, R.id.rechage_wxpay_btn));
        assertTrue(text(activity, R.id.renewalDescription).startsWith("体验结束后19.9元/月"));
        assertEquals(View.VISIBLE, visibility(activity, R.id.to_auto));
    }

    private static int background(RechargeActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rechage_rec_view);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Returns the resource id the background was created from, which separates selected and
        // normal rows without comparing pixels.
        return shadowOf(row.findViewById(R.id.rechage_item_container).getBackground()).getCreatedFromResId();
    }

    @Test
    public void payMethodButtonsSwitchTheMarks() {
        RechargeActivity activity = open();
        ImageView wx = activity.findViewById(R.id.rechage_wxpay_img);
        ImageView ali = activity.findViewById(R.id.rechage_alipay_img);
        // Alipay is the method selected at start.
        assertTrue(shows(ali, R.drawable.select) && shows(wx, R.drawable.unchecked));
        activity.findViewById(R.id.rechage_wxpay_btn).performClick();
        // The marks load through Glide, so each check polls until the expected pair shows.
        waitUntil(() -> shows(wx, R.drawable.select) && shows(ali, R.drawable.unchecked));
        activity.findViewById(R.id.rechage_alipay_btn).performClick();
        waitUntil(() -> shows(ali, R.drawable.select) && shows(wx, R.drawable.unchecked));
    }

    /** True when the mark shows this one of select and unchecked (they differ in colour); Glide may still be loading. */
    private static boolean shows(ImageView mark, int drawable) {
        // Until Glide has set a bitmap, the mark counts as showing neither drawable.
        if (!(mark.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        int shown = centre(((BitmapDrawable) mark.getDrawable()).getBitmap());
        Resources res = mark.getResources();
        int other = drawable == R.drawable.select ? R.drawable.unchecked : R.drawable.select;
        // Picks whichever reference colour is nearer at the centre pixel, since a loaded and
        // scaled bitmap need not match the decoded resource pixel for pixel.
        return distance(shown, centre(BitmapFactory.decodeResource(res, drawable)))
                < distance(shown, centre(BitmapFactory.decodeResource(res, other)));
    }

    private static int centre(Bitmap bitmap) {
        // For a 48 × 48 bitmap, this samples pixel (24, 24).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int distance(int a, int b) {
        // Adds the absolute differences of red, green and blue, ignoring alpha. For example,
        // (200,10,10) against (255,0,0) gives 55 + 10 + 10 = 75.
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    @Test
    public void autoRenewLinkOpensLocalPageUnlessAnAgreementUrlIsSet() {
        RechargeActivity activity = open();
        // With no app.renewal.agreement stored, the link opens the local AutoActivity.
        activity.findViewById(R.id.to_auto).performClick();
        assertEquals(AutoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once a URL is stored under that key, the same link, with the screen still open, starts
        // FrequentlyActivity with that URL in its "url" extra.
        SPUtils.getInstance().put("app.renewal.agreement", backend.url() + "/pages/vip.html");
        activity.findViewById(R.id.to_auto).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrequentlyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(backend.url() + "/pages/vip.html", next.getStringExtra("url"));
    }

    @Test
    public void loggedOutConfirmSignsInThenLoadsTheUser() {
        RechargeActivity activity = open();
        activity.findViewById(R.id.pay_confirm_btn).performClick();
        // With the agreement unticked, the click shows only a toast and starts nothing.
        assertEquals("请勾选隐私政策和用户协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CheckBox) activity.findViewById(R.id.box)).setChecked(true);
        activity.findViewById(R.id.pay_confirm_btn).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(2457, forResult.requestCode);

        // the sign-in page: type a phone, tap login, hand its result back
        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, forResult.intent).setup().get();
        // Finds the phone field and the login button by position: children 0 and 1 of the content
        // view's first child.
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("13800000001");
        form.getChildAt(1).performClick();
        waitUntil(login::isFinishing);
        // Handing back the sign-in result is expected to store the session at once, while the user
        // name arrives later, hence the wait below.
        shadowOf(activity).receiveResult(forResult.intent, shadowOf(login).getResultCode(),
                shadowOf(login).getResultIntent());

        assertTrue(ResponseUtils.isLogin());
        waitUntil(() -> "13800000001".equals(ResponseUtils.getUserName()));
        assertFalse(ResponseUtils.isVipUser());
    }

    @Test
    public void wechatOrderOpensThePayPageAndItsReturnRefreshesTheUser() {
        login("13800000002");
        RechargeActivity activity = open();
        // Picks product 1 because the auto-renew product hides the WeChat button.
        tapProduct(activity, 1);
        activity.findViewById(R.id.rechage_wxpay_btn).performClick();
        ((CheckBox) activity.findViewById(R.id.box)).setChecked(true);
        View confirm = activity.findViewById(R.id.pay_confirm_btn);
        confirm.performClick();
        // no second order while this one is on its way
        assertFalse(confirm.isEnabled());

        ShadowActivity shadow = shadowOf(activity);
        // Peeking leaves the intent queued, so getNextStartedActivityForResult below can still
        // take it.
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        assertTrue(confirm.isEnabled());
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(PayWebBaseActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(2184, forResult.requestCode);
        // The pay page URL carries the new order's outTradeNo, which starts with "T".
        assertTrue(forResult.intent.getStringExtra("url").startsWith(backend.url() + "/pages/pay.html?outTradeNo=T"));

        PayWebBaseActivity pay = Robolectric.buildActivity(PayWebBaseActivity.class, forResult.intent).setup().get();
        // Returning from the pay page makes the screen reload the user; the user name being set
        // shows that reload happened.
        pay.finish();
        shadow.receiveResult(forResult.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        waitUntil(() -> "13800000002".equals(ResponseUtils.getUserName()));
        assertFalse(ResponseUtils.isVipUser());
    }

    @Test
    public void alipayOrderEndsInThePayFailedPopup() {
        login("13800000003");
        RechargeActivity activity = open();
        // The Alipay path is expected to end in the pay-failed dialog, with the user still
        // non-VIP.
        activity.findViewById(R.id.rechage_alipay_btn).performClick();
        ((CheckBox) activity.findViewById(R.id.box)).setChecked(true);
        activity.findViewById(R.id.pay_confirm_btn).performClick();
        waitUntil(() -> "支付失败".equals(dialogMessage()));
        assertFalse(ResponseUtils.isVipUser());
    }

    @Test
    public void refusedOrderShowsTheServerMessage() {
        // With a token the backend refuses, the dialog is expected to show the server's message
        // that the session has expired.
        ResponseUtils.setUserToken("unknown-token");
        RechargeActivity activity = open();
        ((CheckBox) activity.findViewById(R.id.box)).setChecked(true);
        activity.findViewById(R.id.pay_confirm_btn).performClick();
        waitUntil(() -> "登录已失效，请重新登录".equals(dialogMessage()));
    }

    @Test
    public void serviceAndAgreementLinksOpenTheirPagesAndBackLeaves() {
        // Set before the screen opens.
        SPUtils.getInstance().put("app.vip.service.protocol", backend.url() + "/pages/vip.html");
        RechargeActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.tvService).performClick();
        Intent service = shadow.getNextStartedActivity();
        assertEquals(FrequentlyActivity.class.getName(), service.getComponent().getClassName());
        FrequentlyActivity page = Robolectric.buildActivity(FrequentlyActivity.class, service).setup().get();
        assertEquals(backend.url() + "/pages/vip.html",
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        activity.findViewById(R.id.ll_zc).performClick();
        // The privacy and user-agreement links open CommentActivity; loadedPage reports which page
        // its WebView loaded.
        assertEquals(backend.url() + "/pages/privacy.html", loadedPage(shadow.getNextStartedActivity()));
        activity.findViewById(R.id.ll_xy).performClick();
        assertEquals(backend.url() + "/pages/protocol.html", loadedPage(shadow.getNextStartedActivity()));

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Starts the CommentActivity the link opened and returns the URL its WebView loads. */
    private static String loadedPage(Intent intent) {
        assertEquals(CommentActivity.class.getName(), intent.getComponent().getClassName());
        CommentActivity page = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        // The WebView may load after setup, so this polls until a URL is recorded.
        waitUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }
}

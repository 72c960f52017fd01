/*
 * Runs the app's login helpers against the local backend under Robolectric. It covers LoginUtil's
 * sign-in chooser, fetching the user through LoginUtil and LoginUtils, the platform-login
 * callback, and the session values ResponseUtils keeps. The tests rely on inherited helpers such
 * as login, waitUntil, dialogMessage and backend, and they await asynchronous results by polling a
 * condition. Listener and Events turn callbacks and bus events into strings, so one assertion on a
 * list's toString checks both the order and the count, and an extra or duplicate callback makes it
 * fail.
 */
package com.wellano.scenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wellano.scenario.bean.MessageEvent;
import com.wellano.scenario.utils.LoginUtils;
import com.wellano.scenario.utils.ResponseUtils;
import com.wellano.scenario.utils.cmzutil.LoginUtil;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

public class LoginTest extends AppTestBase {

    /** Records what LoginUtil reports. */
    private static class Listener implements LoginUtil.DataInfoListener {
        /**
         * Each callback is appended as "error <msg>" or "success <userName>". A list printing
         * "[success 13900000001]" therefore proves exactly one success for that user and no error.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void error(String msg) {
            calls.add("error " + msg);
        }

        @Override
        public void success(RespUserInfoBean.UserInfo userInfo) {
            calls.add("success " + userInfo.getUserName());
        }
    }

    /** Opens LoginUtil's chooser on the activity and taps the row at index. */
    private static void choose(Activity activity, int index) {
        // Passes null as the second argument and a throwaway Listener, so this helper checks only
        // where each row leads, not what gets reported.
        LoginUtil.toLogin(activity, null, new PromptDialog(activity), new Listener());
        // Takes the dialog shown most recently, which is the chooser just opened; the count check
        // pins it at three rows.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ListView rows = chooser.getListView();
        assertEquals(3, rows.getAdapter().getCount());
        // Clicks the row at index, passing index as both position and id with no row view.
        rows.performItemClick(null, index, index);
    }

    @Test
    public void toLoginOffersPhoneQqAndWechat() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Row 0 starts the sign-in page for a result with request code 2457, the same code
        // RechargeTest expects from its confirm button when logged out.
        choose(activity, 0);
        ShadowActivity.IntentForResult phone = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), phone.intent.getComponent().getClassName());
        assertEquals(2457, phone.requestCode);

        // Rows 1 and 2 are expected to show install prompts instead of starting anything; the
        // final null check proves no second activity was queued.
        choose(activity, 1);
        assertEquals("请先安装QQ!", dialogMessage());
        choose(activity, 2);
        assertEquals("请先安装微信!", dialogMessage());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void getUserInfoStoresTheUserAndCallsSuccess() {
        // Signs in as this number first, so the fetch runs with a token the backend accepts.
        login("13900000001");
        Listener listener = new Listener();
        LoginUtil.getUserInfo(listener);
        waitUntil(() -> !listener.calls.isEmpty());
        assertEquals("[success 13900000001]", listener.calls.toString());
        assertEquals("13900000001", ResponseUtils.getUserName());
        // A number just signed in is expected to be a non-VIP account.
        assertFalse(ResponseUtils.isVipUser());
    }

    @Test
    public void getUserInfoIgnoresARefusalButLogsOutOnANetworkError() throws Exception {
        // a refused token: the listener hears nothing and the session stays
        ResponseUtils.setUserToken("unknown-token");
        Listener refused = new Listener();
        LoginUtil.getUserInfo(refused);
        // A refused token produces no listener call, so waiting on the listener would only time
        // out. The test waits instead for LoginUtil's log line of the response.
        waitUntil(() -> ShadowLog.getLogsForTag("LoginUtil").stream()
                .anyMatch(log -> log.msg.startsWith("getUserInfo resp:")));
        assertTrue(refused.calls.isEmpty());
        assertTrue(ResponseUtils.isLogin());

        // no server: error, and the session is cleared
        int closedPort;
        // Binding port 0 takes a free port, and try-with-resources closes it at once. The URL
        // below therefore points at a port with nothing listening, and connections fail quickly.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Sends the backend calls through this system property; the finally block restores it so
        // later tests reach the working backend again.
        System.setProperty("scenario.backend.url", "http://127.0.0.1:" + closedPort);
        try {
            Listener offline = new Listener();
            LoginUtil.getUserInfo(offline);
            waitUntil(() -> !offline.calls.isEmpty());
            // Unlike a refusal, a connection failure reports the timeout message and also clears
            // the token.
            assertEquals("[error 登陆超时,请稍后重试...]", offline.calls.toString());
            assertFalse(ResponseUtils.isLogin());
        } finally {
            System.setProperty("scenario.backend.url", backend.url());
        }
    }

    @Test
    public void aRefusedPlatformLoginIsReportedAsAFailure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Listener listener = new Listener();
        LoginUtil.toLogin(activity, null, new PromptDialog(activity), listener);
        // the platform hands back no uid, so the backend refuses the empty account
        Field platformListener = LoginUtil.class.getDeclaredField("umAuthListener");
        platformListener.setAccessible(true);
        ((UMAuthListener) platformListener.get(null)).onComplete(SHARE_MEDIA.QQ, 0, new HashMap<>());
        waitUntil(() -> !listener.calls.isEmpty());
        // Advances the main looper by one second so delayed main-thread work, such as the failure
        // dialog, has run before dialogMessage is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("[error 登录失败]", listener.calls.toString());
        assertEquals("登录失败", dialogMessage());
        assertFalse(ResponseUtils.isLogin());
    }

    @Test
    public void authLoginOpensTheSignInPageWith1638() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // LoginUtils opens the same sign-in page with request code 1638, unlike LoginUtil's 2457.
        new LoginUtils(activity).authLogin();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1638, next.requestCode);
    }

    public static class Events {
        final List<String> types = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            types.add(event.getType());
        }
    }

    @Test
    public void loginUtilsGetUserInfoPostsLoginSuccess() {
        login("13900000002");
        // Clearing the type first shows that getUserInfo wrote "0", rather than the test seeing a
        // leftover value.
        ResponseUtils.setUserType("");
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            LoginUtils.getUserInfo();
            waitUntil(() -> !events.types.isEmpty());
            assertEquals("[loginSuccess]", events.types.toString());
            assertEquals("0", SPUtils.getInstance().getString("user_type"));
        } finally {
            // Unregisters in finally, so a failed assertion does not leave this subscriber on the
            // shared default bus for later tests.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void responseUtilsSessionVipAndExpiry() {
        // Starts logged out; any non-empty token counts as logged in.
        assertFalse(ResponseUtils.isLogin());
        ResponseUtils.setUserToken("t");
        assertTrue(ResponseUtils.isLogin());
        // only "1" is VIP
        for (String type : new String[]{"", "0", "2"}) {
            ResponseUtils.setUserType(type);
            assertFalse(ResponseUtils.isVipUser());
        }
        ResponseUtils.setUserType("1");
        assertTrue(ResponseUtils.isVipUser());

        // With no expiry date stored, the day count reads "0".
        assertEquals("0", ResponseUtils.getExpiresDateDays());
        // This puts the date 10 × 24 × 3600 × 1000 = 864,000,000 ms ahead. The assertion expects
        // "10", so the count must not drop to 9 for the milliseconds lost while formatting.
        long tenDays = 10L * 24 * 3600 * 1000;
        ResponseUtils.setExpiresDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + tenDays)));
        assertEquals("10", ResponseUtils.getExpiresDateDays());

        ResponseUtils.setUserName("name");
        // loginOut clears the token, the VIP type and the expiry but keeps the user name, as the
        // last assertion shows.
        ResponseUtils.loginOut();
        assertFalse(ResponseUtils.isLogin());
        assertFalse(ResponseUtils.isVipUser());
        assertEquals("0", ResponseUtils.getExpiresDateDays());
        assertEquals("name", ResponseUtils.getUserName());
    }

    @Test
    public void responseUtilsLoginBeanFromASocialMap() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", "u1");
        map.put("screen_name", "nick");
        map.put("iconurl", "http://icon");
        // Checks the gender mapping: 男 gives "0", 女 gives "1", and both 其他 and a null gender give
        // "2".
        String[] genders = {"男", "女", "其他", null};
        String[] sexes = {"0", "1", "2", "2"};
        for (int i = 0; i < genders.length; i++) {
            map.put("gender", genders[i]);
            // Round-trips the bean through Gson into a plain Map, so fields are compared by their
            // JSON names without using the bean's getters.
            Map<?, ?> bean = new Gson().fromJson(new Gson().toJson(ResponseUtils.getUserInfo(map, "3")), Map.class);
            assertEquals(sexes[i], bean.get("sex"));
            assertEquals("u1", bean.get("loginAccount"));
            assertEquals("nick", bean.get("nickName"));
            assertEquals("http://icon", bean.get("avatar"));
            assertEquals("3", bean.get("accountType"));
        }
    }

    @Test
    public void updateLoginKeepsAValidSessionAndLogsOutARefusedOne() {
        login("13900000003");
        ResponseUtils.setUserType("");
        // updateLogin works asynchronously; with a valid token it sets the user type back to "0"
        // and the session stays.
        ResponseUtils.updateLogin();
        waitUntil(() -> "0".equals(SPUtils.getInstance().getString("user_type")));
        assertTrue(ResponseUtils.isLogin());

        // A refused token makes updateLogin log out, unlike LoginUtil.getUserInfo above, which
        // ignores a refusal.
        ResponseUtils.setUserToken("unknown-token");
        ResponseUtils.updateLogin();
        waitUntil(() -> !ResponseUtils.isLogin());
        assertFalse(ResponseUtils.isVipUser());
    }
}

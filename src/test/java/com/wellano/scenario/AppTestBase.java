package com.wellano.scenario;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.wellano.scenario.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.RequestLogin;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.Call;

/**
 * Runs each test in Robolectric against one backend stand-in on a free loopback port, with the
 * stored settings emptied first (blankj's SPUtils keeps its instance across tests).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = Backend.start();
        }
    }

    @Before
    public void clearSettings() {
        SPUtils.getInstance().clear(true);
    }

    /** Network answers arrive on the main looper: idle it until the condition holds, 10 s at most. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Taps a row like a user; returns the screen it started. */
    public static Intent tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    public static Intent nextStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        return shadowOf(app).getNextStartedActivity();
    }

    public static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The message of the latest dialog, or null when none was shown. */
    public static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Stores a token the backend handed out for this phone (the user info is left unloaded). */
    public static void login(String phone) {
        String[] token = new String[1];
        ReqLoginBean bean = new ReqLoginBean();
        bean.setLoginAccount(phone);
        bean.setAppId("scenario");
        RequestLogin.login(bean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                token[0] = new Gson().fromJson(response, RespLoginBean.class).getData();
            }
        });
        waitUntil(() -> token[0] != null);
        ResponseUtils.setUserToken(token[0]);
    }
}

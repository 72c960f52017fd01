package com.wellano.scenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.scenario.config.InitAdConfig;
import com.wellano.scenario.utils.DeviceUtils;
import com.wellano.scenario.utils.ShareUtil;
import com.wellano.scenario.utils.TemplateInfoUtils;
import com.wellano.scenario.widget.DeviceUuidFactory;

import org.junit.Test;

import java.util.Map;

public class StartupServicesTest extends AppTestBase {

    private final Context context = ApplicationProvider.getApplicationContext();

    /** Waits for the backend's device report with this device number and returns it. */
    private static Map<String, Object> report(String deviceNo) {
        Map<String, Object>[] found = new Map[1];
        waitUntil(() -> {
            for (Map<String, Object> r : backend.devices()) {
                if (deviceNo.equals(r.get("deviceNo"))) {
                    found[0] = r;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void shareUtilStoresTheChannelAndUmengsOaid() {
        ShareUtil.init(context);
        assertEquals("official", SPUtils.getInstance().getString("app_channel_no"));
        // umeng answers on its own thread; here it has no OAID, which is stored as ""
        waitUntil(() -> SPUtils.getInstance().contains("app_aoid"));
        assertEquals("", SPUtils.getInstance().getString("app_aoid", null));
    }

    @Test
    public void deviceReportCarriesTheUuidOrTheStoredAoidAndTheChannel() {
        DeviceUtils.addDevice(context);
        String uuid = DeviceUuidFactory.getInstance(context).getDeviceUuid().toString();
        Map<String, Object> r = report(uuid);
        assertEquals("official", r.get("channelId"));
        assertEquals("scenario", r.get("appId"));

        SPUtils.getInstance().put("app_aoid", "oaid-4711");
        DeviceUtils.addDevice(context);
        assertEquals("official", report("oaid-4711").get("channelId"));
    }

    @Test
    public void templatesComeFromCategory3279ByKeywords() {
        TemplateInfoUtils.init();
        waitUntil(() -> TemplateInfoUtils.get("道歉") != null);
        TemplateInfoUtils.TemplateInfo t = TemplateInfoUtils.get("道歉");
        assertEquals("对不起，", t.getPrefix());
        assertEquals("朋友之间闹了别扭", t.getSituation());
        assertEquals("说明原因，再表达歉意", t.getHint());
        assertEquals("大家好，我是", TemplateInfoUtils.get("自我介绍").getPrefix());
        // rows of other categories are no templates
        assertNull(TemplateInfoUtils.get("表白,约会"));
    }

    @Test
    public void initAdConfigReadsTheStoredSwitches() {
        // nothing stored: all off but the recommendations
        assertFalse(InitAdConfig.isOpenFlag());
        assertFalse(InitAdConfig.isOpenPayFlag());
        assertFalse(InitAdConfig.isOpenGameFlag());
        assertFalse(InitAdConfig.isOpendialogSwitch());
        assertFalse(InitAdConfig.isAgreementSwitch());
        assertTrue(InitAdConfig.isOpenRecommendFlag());

        SPUtils sp = SPUtils.getInstance();
        sp.put("app.ad.switch", "0");
        sp.put("app.pay.switch", "0");
        sp.put("app.game.switch", "0");
        sp.put("app.ad.dialog.switch", "0");
        sp.put("ysxy", "0");
        sp.put("app.recommend.switch", "1");
        assertTrue(InitAdConfig.isOpenFlag());
        assertTrue(InitAdConfig.isOpenPayFlag());
        assertTrue(InitAdConfig.isOpenGameFlag());
        assertTrue(InitAdConfig.isOpendialogSwitch());
        assertFalse(InitAdConfig.isAgreementSwitch());
        assertFalse(InitAdConfig.isOpenRecommendFlag());

        sp.put("ysxy", "1");
        sp.put("app.pay.switch", "1");
        assertTrue(InitAdConfig.isAgreementSwitch());
        assertFalse(InitAdConfig.isOpenPayFlag());
    }
}

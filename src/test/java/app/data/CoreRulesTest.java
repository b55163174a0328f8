/*
 * Checks, under Robolectric, the storage, config, money, crash and request-encoding rules of
 * app.data and app.util. Before each test the SdkManager singleton is replaced and initialised
 * with the test application. restarted() then builds another manager without init, so a test can
 * show that a value survived only through storage, as after a process restart. The tests share no
 * order; each one sets the state it reads.
 */
package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.util.Base64;
import android.util.Log;

import com.google.gson.JsonObject;
import com.xq.qyad.bean.config.MBaseConfig;
import com.xq.qyad.bean.dt.CTaskSceneBean;
import com.xq.qyad.bean.home.MLogin;
import com.xq.qyad.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.shared.core.net.RequestUtils;
import app.util.CrashHandler;
import app.util.DeviceUtils;
import okio.Buffer;

/**
 * The rules in app.data and app.util that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Before
    public void freshManager() {
        // Clearing the static instance makes every test start with a new manager instead of one
        // left by an earlier test.
        SdkManager.instance = null;
        SdkManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    private static SdkManager restarted() {
        // No init here: whatever the returned manager knows must come from persisted storage.
        SdkManager.instance = null;
        return SdkManager.getInstance();
    }

    @Test
    public void encryptXorsTheBytesAndAppendsTwoChecksums() {
        // One ASCII case and one multibyte case, so the check covers bytes at or above 0x80.
        for (String text : new String[] {"{\"a\":1}", "提现券"}) {
            byte[] in = text.getBytes();
            byte sum = 0;
            for (byte b : in) {
                sum ^= b;
            }
            byte[] expected = new byte[in.length + 2];
            System.arraycopy(in, 0, expected, 0, in.length);
            expected[in.length] = sum;
            expected[in.length + 1] = sum;
            // The expected result after Base64 decoding is the input bytes unchanged, followed by
            // the XOR of all of them written twice.
            assertArrayEquals(text, expected, Base64.decode(EncryptUtils.encrypt(text), Base64.DEFAULT));
        }
    }

    @Test
    public void md5IsThirtyTwoLowercaseHexDigitsWithZeroPadding() {
        // Both expected values are 32 lowercase hex characters, so a conversion that dropped a
        // byte's leading zero or used capitals would not match.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", EncryptUtils.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptUtils.md5("abc"));
    }

    @Test
    public void toSignedByteReadsOnlyAnEightBitSignBit() {
        assertEquals(5, (int) EncryptUtils.toSignedByte(5));
        assertEquals(127, (int) EncryptUtils.toSignedByte(127));
        // Values from 128 to 255 wrap by subtracting 256: 128 becomes -128 and 200 becomes -56.
        // Values already in range, such as -61, pass through unchanged.
        assertEquals(-128, (int) EncryptUtils.toSignedByte(128));
        assertEquals(-56, (int) EncryptUtils.toSignedByte(200));
        assertEquals(-61, (int) EncryptUtils.toSignedByte(-61));
    }

    @Test
    public void spValuesRoundTripWithTheirDefaults() {
        assertTrue(SpUtils.isFirst());
        assertEquals(0, SpUtils.getOpenDay());
        assertEquals("", SpUtils.getUserId());
        SpUtils.setOpenDay(13);
        SpUtils.setUserId("u1");
        // Setting the permission flag, even to false, must not touch the first-open flag stored
        // beside it.
        SpUtils.setPermissionChecked(false);
        assertEquals(13, SpUtils.getOpenDay());
        assertEquals("u1", SpUtils.getUserId());
        assertTrue("setPermissionChecked leaves qy_is_first alone", SpUtils.isFirst());
        SpUtils.setPermissionChecked(true);
        assertTrue(SpUtils.isPermissionChecked());
    }

    @Test
    public void baseConfigIsPersistedAndAppliedAfterARestart() {
        MBaseConfig config = JsonUtils.fromJson("{\"is_black\":1,\"today_all_video\":3,\"today_video\":3,"
                + "\"insert_screen\":0,\"double_limit_num\":1,\"today_double_num\":0,\"tixian_video_type\":2}", MBaseConfig.class);
        // The config has 3 of 3 videos watched, insert screens off (0), blacklisting on, and a
        // double limit of 1 with 0 used.
        SdkManager.getInstance().setBaseConfig(config);
        SdkManager manager = restarted();
        assertTrue(manager.getBlackListed());
        // today_video 3 equals today_all_video 3, so a restarted manager refuses another video.
        assertFalse("3 of 3 videos watched", manager.canWatchVideo());
        assertFalse(manager.isInsertScreenEnabled());
        assertEquals(2, manager.getTixianVideoType());
        assertFalse(manager.isDoubleLimitReached());
        // One increase brings the double count to 1, which equals the limit of 1; a second restart
        // proves that the count was persisted as well.
        manager.increaseTodayDoubleNum();
        assertTrue(restarted().isDoubleLimitReached());
    }

    @Test
    public void moneyRulesTruncateAndIgnoreBadNumbers() {
        SdkManager manager = SdkManager.getInstance();
        manager.setCash("12345");
        // The cash string is read in units where 12345 gives 1.2345, and it is truncated, not
        // rounded, to two decimals: 1.23.
        assertEquals("1.23", manager.getCashText());
        manager.setCoins("700");
        // A non-numeric value is ignored, so the coins keep the earlier 700.
        manager.setCoins("abc");
        assertEquals(700L, (long) manager.getCoins());
        assertFalse(manager.isActiveRecently());
        // The recent-activity check turns true only after a timestamp has been recorded.
        manager.updateLastActiveTime();
        assertTrue(manager.isActiveRecently());
    }

    @Test
    public void tipsRefillFromStorageAndAreNeverNull() {
        // Before any tips are stored, the list is empty rather than null.
        assertTrue(SdkManager.getInstance().getTxTips().isEmpty());
        List<String> sortedNames = new ArrayList<>();
        StringBuilder json = new StringBuilder("{\"list\":[");
        for (int i = 0; i < 20; i++) {
            sortedNames.add("n" + i);
            json.append(i == 0 ? "" : ",").append("{\"nickname\":\"n").append(i).append("\",\"title\":\"t\"}");
        }
        // Twenty tips, n0 to n19 in order, are stored as raw JSON; the manager must read them back
        // from storage after the restart.
        SpUtils.setTxTipsData(json.append("]}").toString());
        List<String> first = new ArrayList<>();
        for (com.xq.qyad.bean.tx.MTXTips.MTXTipBean tip : restarted().getTxTips()) {
            first.add(tip.getNickname());
        }
        assertEquals(20, first.size());
        // All 20 tips come back, but not in the order they were stored, which shows that loading
        // shuffles them.
        assertNotEquals("shuffled", sortedNames, first);
    }

    @Test
    public void loginIsPersisted() {
        assertNull(SdkManager.getInstance().getLogin());
        // A tag of 1 is what makes the login verified in this test, as the later isVerified check
        // shows.
        SdkManager.getInstance().setLogin(JsonUtils.fromJson("{\"tag\":1,\"nickname\":\"小明\"}", MLogin.class));
        SdkManager manager = restarted();
        assertEquals("小明", manager.getLogin().getNickname());
        assertTrue(manager.isVerified());
    }

    @Test
    public void crashHandlerLogsTheFramesAndEndsTheProcess() {
        ShadowLog.clear();
        RuntimeException boom = new RuntimeException("boom");
        // The handler is called directly on the test thread; under Robolectric the process kill is
        // only recorded, so the test keeps running.
        new CrashHandler().uncaughtException(Thread.currentThread(), boom);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("OwnUncaughtExceptionHandler").get(0);
        assertEquals(Log.ERROR, item.type);
        // The logged text starts with the exception's own toString and a newline, then lists its
        // stack frames, including the top one.
        assertTrue(item.msg.startsWith("java.lang.RuntimeException: boom\n"));
        assertTrue(item.msg.contains(boom.getStackTrace()[0].toString()));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Under the Android level this test runs on, the device id is null rather than an empty
        // string.
        assertNull("no device id from Android Q on", DeviceUtils.getDeviceId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void requestBodyRoundTripsThroughTheServerDecoding() throws Exception {
        SpUtils.setUserId("u9");
        Buffer body = new Buffer();
        // Writes the encoded body as the app would send it, then decodes it as the stub server
        // does.
        RequestUtils.toRequestBody(new CTaskSceneBean(19, "12.5")).writeTo(body);
        JsonObject json = JsonUtils.fromJson(StubServer.decode(body.readString(StandardCharsets.UTF_8)), JsonObject.class);
        assertNotNull(json);
        assertEquals(19, json.get("scene").getAsInt());
        assertEquals("12.5", json.get("ecpm").getAsString());
        // Only scene and ecpm come from the bean; uid (from SpUtils) and version are added by
        // toRequestBody to every body.
        assertEquals("u9", json.get("uid").getAsString());
        assertEquals("1.0.0", json.get("version").getAsString());
    }
}

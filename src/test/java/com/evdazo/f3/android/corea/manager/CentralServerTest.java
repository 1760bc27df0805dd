/*
 * Robolectric tests for registration sync and push-channel binding, run against a MockWebServer
 * whose address is stored as CentralServer in the settings file. Each test queues XML replies and
 * runs the code, either synchronously or by waiting on takeRequest. It then checks the request
 * path, the posted XML elements, what was saved in preferences and which broadcasts were sent. The
 * subscriber id is stubbed on the shadow telephony service so the posted XML carries a known
 * value.
 */
package com.evdazo.f3.android.corea.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Registration sync and push binding, against a MockWebServer stored as the central server. */
@RunWith(RobolectricTestRunner.class)
public class CentralServerTest {

    private static final String IMSI = "460001234567890";
    private final MockWebServer server = new MockWebServer();
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void storeCentralServer() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("f3_settings", Context.MODE_PRIVATE);
        // commit writes synchronously, so the stored address is in place before the test body
        // runs.
        prefs.edit().putString("CentralServer", "http://" + server.getHostName() + ":" + server.getPort()).commit();
        // Clearing the cached central address makes the lookup read CentralServer again, as
        // ConstantsTest shows, instead of reusing a value from another test.
        Constants.MAIN_INTERFACE_SERVER = "";
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId(IMSI);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Only Result and RegStatus vary between tests; the login number and password are fixed values
     * that the first test expects to see saved.
     */
    private static String reply(int result, int regStatus) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><Response><Result>" + result + "</Result><RegStatus>"
                + regStatus + "</RegStatus><LoginMsisdn>13800000000</LoginMsisdn><LoginPassword>pw8</LoginPassword></Response>";
    }

    private List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void registrationCompleteSavesTheAccountAndBroadcasts() throws Exception {
        // The reply carries RegStatus 9, yet the test expects status 30 to be stored, so the saved
        // status is not simply copied from the reply.
        server.enqueue(new MockResponse().setBody(reply(1, 9)));

        assertTrue(new AsyncUserThread(app, "13900000000", "4321").run());

        RecordedRequest request = server.takeRequest();
        assertEquals("/FrameworkA/RegistMobileClient", request.getPath());
        String xml = request.getBody().readUtf8();
        // Each element is checked as a substring, so the order of elements in the posted XML does
        // not matter; the IMEI element is expected to hold the stubbed subscriber id.
        for (String element : new String[] {"<IMEI>" + IMSI + "</IMEI>", "<ECID>608188</ECID>", "<Platform>a</Platform>",
                "<Msisdn>13900000000</Msisdn>", "<VerificationCode>4321</VerificationCode>"}) {
            assertTrue(xml, xml.contains(element));
        }
        assertEquals("13800000000", prefs.getString("UserId", null));
        assertEquals("pw8", prefs.getString("UserPassword", null));
        assertEquals(IMSI, prefs.getString("SIMId", null));
        assertEquals(30, prefs.getInt("UserRegistStatus", 0));
        assertTrue(broadcasts().contains(Constants.BROADCAST_OPEN_CLIENT));
        assertTrue(broadcasts().contains(Constants.BROADCAST_ASYNC_USER_SUCCESS));
    }

    @Test
    public void virtualRegistrationCountsWhenAllowed() throws Exception {
        server.enqueue(new MockResponse().setBody(reply(1, 1)));

        // With RegStatus 1 and the true flag, the run still succeeds after a single request, but
        // no sync-success broadcast is expected.
        assertTrue(new AsyncUserThread(app, true).run());
        assertEquals(1, server.getRequestCount());
        assertFalse(broadcasts().contains(Constants.BROADCAST_ASYNC_USER_SUCCESS));
    }

    @Test
    public void failingRepliesGiveUpAfterThreeTries() throws Exception {
        // A 500, a Result 0 reply and another 500 in a row, then a good reply that must never be
        // fetched: the run must return false after exactly three requests and leave UserId unset.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody(reply(0, 9)));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody(reply(1, 9)));

        assertFalse(new AsyncUserThread(app).run());
        assertEquals(3, server.getRequestCount());
        assertEquals("", prefs.getString("UserId", ""));
    }

    @Test
    public void bindPostsThePushFormXmlAndUnbindClearsTheChannel() throws Exception {
        // Two replies are queued, one for bind and one for unbind; the ten-second takeRequest
        // bounds the wait in case a post never arrives.
        server.enqueue(new MockResponse().setBody("<Response><Result>1</Result></Response>"));
        server.enqueue(new MockResponse().setBody("<Response><Result>1</Result></Response>"));
        BdPushBindManager.bindChannelId("ch1", "bu1", "13800000000");
        assertPushForm(server.takeRequest(10, TimeUnit.SECONDS), "ch1");
        BdPushBindManager.unBindChannelId("ch2", "bu2", "13800000000");
        // Unbind is expected to send an empty channel element whatever channel id it was given.
        assertPushForm(server.takeRequest(10, TimeUnit.SECONDS), "");
    }

    /**
     * Both push calls are expected to post to the same path with the login number and the fixed id
     * element.
     */
    private static void assertPushForm(RecordedRequest request, String channel) {
        assertEquals("/FrameworkA/UpdateBaiduPushParams", request.getPath());
        String xml = request.getBody().readUtf8();
        assertTrue(xml, xml.contains("<baidu_channelid>" + channel + "</baidu_channelid>"));
        assertTrue(xml, xml.contains("<LoginMsisdn>13800000000</LoginMsisdn>"));
        assertTrue(xml, xml.contains("<ECECCID>608188</ECECCID>"));
    }
}

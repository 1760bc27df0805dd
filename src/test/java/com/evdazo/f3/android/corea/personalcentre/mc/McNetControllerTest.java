/*
 * Robolectric tests of the member-card network calls, run through the McServerProxy rule so
 * requests to the HTTPS API host tunnel into a local MockWebServer. They check the path, JSON
 * parameters, RSA-encrypted bodies and MD5 signatures of the posted requests. They also check that
 * cancelling by tag affects only that tag and that an HTTP error reaches onError. Further cases
 * check the URLs built for the card explanation page and the payment link. Replies are delivered
 * on the main looper, so the tests pump it with MainLooper.runUntil before reading a Recorder.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import com.evdazo.f3.android.MainLooper;
import com.evdazo.f3.android.McServerProxy;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.util.MD5Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class McNetControllerTest {

    @Rule
    public final McServerProxy proxy = new McServerProxy();
    /**
     * Shares the rule's server so tests can queue replies and read every raw request, CONNECTs
     * included.
     */
    private final MockWebServer server = proxy.server;

    /** Keeps what the callback was given. */
    static class Recorder extends HttpManager.ResultCallback<String> {
        String response;
        Exception error;

        @Override
        public void onError(Request request, Exception e) {
            error = e;
        }

        @Override
        public void onResponse(String response) {
            this.response = response;
        }

        /**
         * Used as the wait condition; a callback given a null response and no error would still
         * count as not called.
         */
        boolean called() {
            return response != null || error != null;
        }
    }

    private static Map<String, String> json(RecordedRequest request) {
        // The body is read as a flat string map, so a nested or non-string value fails the test at
        // this point.
        return new Gson().fromJson(request.getBody().readUtf8(), new TypeToken<Map<String, String>>() {}.getType());
    }

    @Test
    public void postsTheParamsAsJsonOverTlsAndHandsOnTheReply() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"cards\":[]}"));
        Recorder callback = new Recorder();

        McNetController.getInitData("u1", callback, this);
        MainLooper.runUntil(callback::called, 10000);

        // The first recorded request is the tunnel CONNECT to port 443, which shows the client
        // went through the proxy.
        assertEquals("CONNECT mc-api.example:443 HTTP/1.1", server.takeRequest(10, TimeUnit.SECONDS).getRequestLine());
        RecordedRequest request = proxy.takeRequest();
        // A TLS version is recorded only for requests read after the handshake, which shows the
        // tunnel was upgraded.
        assertNotNull(request.getTlsVersion());
        assertEquals("POST", request.getMethod());
        assertEquals("/app/mc_card_set!initCardSet.action", request.getPath());
        Map<String, String> params = json(request);
        assertEquals("android", params.get("client"));
        assertEquals("608188", params.get("ecid"));
        assertEquals("u1", params.get("termuserId"));
        assertEquals("{\"cards\":[]}", callback.response);
    }

    @Test
    public void destroyAllTaskCancelsOnlyThatTagsCalls() throws Exception {
        server.enqueue(new MockResponse().setBody("first"));
        server.enqueue(new MockResponse().setBody("second"));
        Object screen = new Object();
        Recorder cancelled = new Recorder();
        Recorder kept = new Recorder();

        McNetController.getGradeRights(cancelled, screen);
        // Waiting for each request to reach the server ensures both calls are in flight before the
        // cancel.
        proxy.takeRequest();
        McNetController.getGradeRights(kept, "other screen");
        proxy.takeRequest();
        McNetController.destroyAllTask(screen);
        // The test waits for the kept reply, then pumps another half second so that a cancelled
        // reply delivered by mistake would show up.
        MainLooper.runUntil(kept::called, 10000);
        MainLooper.runUntil(() -> false, 500);

        assertFalse(cancelled.called());
        // The kept call may be answered with either queued body, so both are accepted.
        assertTrue(kept.response.equals("first") || kept.response.equals("second"));
    }

    @Test
    public void serverErrorReachesOnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Recorder callback = new Recorder();

        McNetController.getGradeRights(callback, this);
        MainLooper.runUntil(callback::called, 10000);

        assertNull(callback.response);
        // HttpManager turns the 500 status into an IOException whose message contains the code.
        assertTrue(callback.error.getMessage().contains("500"));
    }

    @Test
    public void encryptedCallsPostRsaBlocksOfThePublicKey() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));

        // 124 bytes of JSON: more than one 117-byte block of the 1024-bit key
        McNetController.savePayPwd("u1", "123456", "123456", "0000", new Recorder(), this);
        // The request is taken before the next call, so the two encrypted posts are read in a
        // known order.
        RecordedRequest save = proxy.takeRequest();
        // 115 bytes of JSON: one block
        McNetController.payOfflineConsumeOrder("m1", "o1", "123456", "e", "7", new Recorder(), this);

        assertEquals("/app/mc_member!savePayPassword", save.getPath());
        byte[] saveBody = save.getBody().readByteArray();
        // Every block encrypts to the full 128-byte modulus length, so two blocks give 256 bytes
        // even though the second holds only 7 data bytes.
        assertEquals(2 * 128, saveBody.length);
        // ISO-8859-1 maps each byte to one char, so any plaintext parameter name in the body would
        // show up as a substring.
        assertFalse(new String(saveBody, "ISO-8859-1").contains("payPassword"));
        RecordedRequest pay = proxy.takeRequest();
        assertEquals("/app/mc_recharge!payOfflineConsumeOrder", pay.getPath());
        assertEquals(128, pay.getBody().size());
        // Even three bytes fill a whole block after padding, so the Base64 text decodes to 128
        // bytes.
        assertEquals(128, Base64.decode(McNetController.rsaEncodeByPubKeyBase64("abc"), Base64.DEFAULT).length);
    }

    @Test
    public void signedCallCarriesTheMd5SignatureOfItsParams() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));

        McNetController.getPurchaseBalanceInfoNew("u1", "9.90", 1, new Recorder(), this);

        Map<String, String> params = json(proxy.takeRequest());
        // The signature is removed before recomputing, so it must cover only the other four
        // parameters.
        String signature = params.remove("signature");
        assertEquals(4, params.size());
        // The expected form is 32 lowercase hex digits, as MD5Utils produces.
        assertTrue(signature.matches("[0-9a-f]{32}"));
        assertEquals(MD5Utils.md5Signature(params), signature);
    }

    @Test
    public void cardDetailOpensTheExplainPageWithItsTitle() {
        McNetController.viewCardDetail(RuntimeEnvironment.getApplication(), "42", 2);

        // Robolectric records the started activity instead of launching it, so the intent can be
        // checked directly.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://mc-wap.example/wx/mc_weixin!memberExplain.action?cardSetId=42&ecid=608188&type=2",
                intent.getDataString());
        // The page title is expected to travel as EXTRA_TITLE, which Engine.viewUrl sets.
        assertEquals("会员卡说明", intent.getStringExtra(Intent.EXTRA_TITLE));
    }

    @Test
    public void aliPayLinkCarriesTheOrder() {
        // The order id is expected as the last query parameter, after the fixed client and ecid
        // values.
        assertEquals("https://mc-api.example/app/mc_recharge!alipayOrder?client=android&ecid=608188&orderId=A1",
                McNetController.createAliPayUrl("A1"));
    }
}

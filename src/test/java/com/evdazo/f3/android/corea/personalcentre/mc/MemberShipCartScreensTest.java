package com.evdazo.f3.android.corea.personalcentre.mc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.evdazo.f3.android.ScreenLauncher.open;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.evdazo.f3.android.McServerProxy;
import com.evdazo.f3.ec608188.android.R;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberShipCartScreensTest {

    @Rule
    public final McServerProxy proxy = new McServerProxy();
    private final MockWebServer server = proxy.server;

    @Test
    public void explanationScreenShowsTheServersExplanation() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":true,\"message\":\"ok\",\"data\":\"Gold card: 5% off\"}"));

        TextView info = open(MemberShipCartManualInfoUI.class, "card_set_id", "42");

        RecordedRequest request = proxy.takeRequest();
        assertEquals("/app/mc_card_set!getExplain.action", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"cardSetId\":\"42\""));
        assertEquals("Gold card: 5% off", info.getText().toString());
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notSuccessReplyToastsTheMessageAndLeavesTheTextEmpty() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"success\":false,\"message\":\"no such card\",\"data\":\"x\"}"));

        TextView info = open(MemberShipCartManualInfoUI.class, "card_set_id", "7");

        assertEquals("no such card", ShadowToast.getTextOfLatestToast());
        assertEquals("", info.getText().toString());
    }

    @Test
    public void withoutNetworkTheExplanationScreenToastsNetworkFailure() throws Exception {
        server.shutdown();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);

        TextView info = open(MemberShipCartManualInfoUI.class, "card_set_id", "42");

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.global_failed_network),
                ShadowToast.getTextOfLatestToast());
        assertEquals("", info.getText().toString());
    }

    @Test
    public void shopsScreenShowsTheStoreCount() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"success\":true,\"message\":\"ok\",\"data\":{\"totalCount\":3,\"curPage\":1,\"pageSize\":10}}"));

        TextView info = open(MemberShipCartShopsUI.class, "member_id", "42");

        RecordedRequest request = proxy.takeRequest();
        assertEquals("/app/mc_store!page.action", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"cardSetId\":\"42\""));
        assertEquals("店铺数量为:3", info.getText().toString());
    }
}

package com.evdazo.f3.android;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evdazo.f3.android.corea.personalcentre.mc.MemberShipCartManualInfoUI;
import com.evdazo.f3.android.corea.personalcentre.mc.MemberShipCartShopsUI;
import com.evdazo.f3.ec608188.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Opens one screen under Robolectric against the member-card stand-in and prints what it shows.
 * Not part of the test run: start.sh runs it by name with -Dscreen=manual|shops -Did=... -Dmc.port=...
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLauncher {

    @Test
    public void launch() throws Exception {
        System.setProperty("https.proxyHost", "127.0.0.1");
        // The port defaults to 8099 when mc.port is not given.
        System.setProperty("https.proxyPort", System.getProperty("mc.port", "8099"));
        boolean shops = "shops".equals(System.getProperty("screen"));
        Class<? extends Activity> screen = shops ? MemberShipCartShopsUI.class : MemberShipCartManualInfoUI.class;
        // The shops screen takes member_id, the manual info screen card_set_id; id defaults to
        // "1".
        TextView info = open(screen, shops ? "member_id" : "card_set_id", System.getProperty("id", "1"));

        System.out.println("screen : " + screen.getSimpleName());
        System.out.println("info_tv: " + info.getText());
        System.out.println("toast  : " + ShadowToast.getTextOfLatestToast());
    }

    /** Starts the screen with its intent extra, lets the reply arrive (a toast) and gives its info_tv. */
    public static TextView open(Class<? extends Activity> screen, String extra, String value) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, value);
        // setup runs the activity up to resumed and visible.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Waits up to 10 s for the first toast. On timeout it returns the view as it stands.
        MainLooper.runUntil(() -> ShadowToast.shownToastCount() > 0, 10000);
        return (TextView) activity.findViewById(R.id.info_tv);
    }
}

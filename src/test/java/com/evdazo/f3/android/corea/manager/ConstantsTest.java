/*
 * Robolectric tests of the settings cache: loading stored values on app start, server lookups with
 * fallbacks, per-screen update flags and a customer-service link. The setup clears the static
 * server caches and the update list so each test starts empty. Values are seeded with commit
 * straight into f3_settings, the file PreferencesManager reads.
 */
package com.evdazo.f3.android.corea.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evdazo.f3.android.corea.ui.UI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    private SharedPreferences prefs;

    @Before
    public void clearCachedServers() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("f3_settings", Context.MODE_PRIVATE);
        Constants.MODULE_INTERFACE_SERVER = "";
        Constants.MAIN_INTERFACE_SERVER = "";
        Constants.hasUpdateModleList.clear();
    }

    @Test
    public void appStartLoadsTheStoredSettings() {
        prefs.edit().putString("UserId", "u1").putString("UserPassword", "p1")
                .putString("UDPMainServer", "udp.example").putInt("UDPMainServerPort", 9000)
                .putString("RegToicpCMCC", "1065001").putString("RegToicpUNICOM", "1069002")
                .putString("RegToicpTELECOM", "1069003").putString("HttpMainServer", "module.example:8080").commit();

        // Calling onCreate again reruns App startup, which reloads the stored settings into the
        // static fields.
        RuntimeEnvironment.getApplication().onCreate();

        assertEquals("u1", Constants.userId);
        assertEquals("p1", Constants.password);
        assertEquals("udp.example", Constants.TT_UDP_SERVER);
        assertEquals(9000, Constants.TT_UDP_PORT);
        assertEquals("1065001", Constants.REGIST_SEND_MESSAGE_PHONENUM_CMCC);
        assertEquals("1069002", Constants.REGIST_SEND_MESSAGE_PHONENUM_UNICOM);
        assertEquals("1069003", Constants.REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC);
        assertEquals("http://module.example:8080", Constants.MODULE_INTERFACE_SERVER);
    }

    @Test
    public void centralServerGetsHttpAndFallsBackToClientConfig() {
        Context context = RuntimeEnvironment.getApplication();
        // With nothing stored, both lookups are expected to return the ClientConfig addresses.
        assertEquals(ClientConfig.Global_ServerDomain, Constants.getCentralInterfaceServer(context));
        assertEquals(ClientConfig.ModuleServer, Constants.getModuleInterfaceServer(context));

        // The cache is cleared again so the lookup reads the newly stored value rather than an
        // earlier result.
        Constants.MAIN_INTERFACE_SERVER = "";
        prefs.edit().putString("CentralServer", "central.example:8080").commit();
        assertEquals("http://central.example:8080", Constants.getCentralInterfaceServer(context));
    }

    @Test
    public void updateFlagsAreKeptPerActivityClassAndModule() {
        Activity screen = new UI();
        assertFalse(Constants.hasUpdate(screen, 5));

        // The same module is flagged once as an int and once as a string; the size check below
        // expects one entry in total, and a string query is expected to match it.
        Constants.setUpdateStats(screen, 5);
        Constants.setUpdateStats(screen, "5");

        assertTrue(Constants.hasUpdate(screen, "5"));
        assertFalse(Constants.hasUpdate(screen, 6));
        // Another Activity class must not see UI's flag, because flags are kept per class.
        assertFalse(Constants.hasUpdate(new Activity(), 5));
        assertEquals(1, Constants.hasUpdateModleList.size());
    }

    @Test
    public void customerServiceLinkTakesTheFirstParamAsModuleType() {
        // Of the two numbers passed, only the first is expected in the query, as ModuleType.
        assertEquals(ClientConfig.ModuleServer + "/Csa/getmessage?ModuleType=7",
                Constants.GetCsaUrl(Constants.CSA_GET_LEAVE_MESSAGE, 7, 8));
    }
}

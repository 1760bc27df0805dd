/*
 * Typed access to one private preferences file, f3_settings, which the tests also seed directly
 * using the same key strings. Getters return the caller's default, or an empty string or zero,
 * when a key is unset. Setters each write a single key.
 */
package com.evdazo.f3.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存的用户和服务器设置
 */
public class PreferencesManager {
	private final SharedPreferences pref;

	public PreferencesManager(Context context) {
		pref = context.getSharedPreferences("f3_settings", Context.MODE_PRIVATE);
	}

	public String getUserId(String defValue) {
		return pref.getString("UserId", defValue);
	}

	public String getUserPassword(String defValue) {
		return pref.getString("UserPassword", defValue);
	}

	public void setUserId(String value) {
		// apply updates the in-memory values at once, so a following getter sees the new value,
		// while the disk write finishes in the background.
		pref.edit().putString("UserId", value).apply();
	}

	public void setUserPassword(String value) {
		pref.edit().putString("UserPassword", value).apply();
	}

	public void setSIMId(String value) {
		pref.edit().putString("SIMId", value).apply();
	}

	public void setUserRegistStatus(int value) {
		pref.edit().putInt("UserRegistStatus", value).apply();
	}

	public String getUDPMainServer() {
		return pref.getString("UDPMainServer", "");
	}

	public int getUDPMainServerPort() {
		return pref.getInt("UDPMainServerPort", 0);
	}

	public String getRegToicpCMCC() {
		return pref.getString("RegToicpCMCC", "");
	}

	public String getRegToicpUNICOM() {
		return pref.getString("RegToicpUNICOM", "");
	}

	public String getRegToicpTELECOM() {
		return pref.getString("RegToicpTELECOM", "");
	}

	public String getHttpMainServer() {
		return pref.getString("HttpMainServer", "");
	}

	public String getCentralServer() {
		return pref.getString("CentralServer", "");
	}
}

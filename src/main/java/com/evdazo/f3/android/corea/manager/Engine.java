/*
 * Singleton helper around platform services: it reads telephony identifiers, the app version and
 * the device model, sends broadcasts and opens links. Both accessors return the same eagerly built
 * instance, and getMe ignores its context. getImsi reads through the static App.CONTEXT, so the
 * Application must already have started; the static methods take an explicit context instead. A
 * denied permission or a missing package is logged and returned as an empty string or zero rather
 * than thrown.
 */
package com.evdazo.f3.android.corea.manager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.evdazo.f3.android.util.LogManager;

/**
 * 客户端引擎: 设备信息、广播和页面打开
 */
public class Engine {

	private static final Engine instance = new Engine();

	public static Engine getMe(Context context) {
		return instance;
	}

	public static Engine getInstance() {
		return instance;
	}

	/**
	 * SIM卡的IMSI
	 */
	public String getImsi() {
		try {
			return telephony(App.CONTEXT).getSubscriberId();
		} catch (SecurityException e) {
			LogManager.logEx(e);
			return "";
		}
	}

	public BroadcastSender getBroadcastSender(Context context) {
		return new BroadcastSender(context);
	}

	public static class BroadcastSender {
		private final Context context;

		BroadcastSender(Context context) {
			this.context = context;
		}

		public void broadcast(String action) {
			context.sendBroadcast(new Intent(action));
		}
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			LogManager.logEx(e);
			return 0;
		}
	}

	public static String getUa() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	/**
	 * 设备的IMEI
	 */
	public static String getIMEI(Context context) {
		try {
			return telephony(context).getDeviceId();
		} catch (SecurityException e) {
			LogManager.logEx(e);
			return "";
		}
	}

	/**
	 * 打开网页, title作为页面标题
	 */
	public static void viewUrl(Context context, String url, String title) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.putExtra(Intent.EXTRA_TITLE, title);
		// The context may be the application rather than an activity, and starting an activity
		// from a non-activity context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}

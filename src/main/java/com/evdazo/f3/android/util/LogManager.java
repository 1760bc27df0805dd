/*
 * Thin wrappers over Android Log: a fixed tag for plain messages and exceptions, the class's
 * simple name otherwise; logEx includes the stack trace.
 */
package com.evdazo.f3.android.util;

import android.util.Log;

/**
 * 日志输出
 */
public class LogManager {
	private static final String TAG = "F3";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void d(Class<?> cls, String msg) {
		Log.d(cls.getSimpleName(), msg);
	}

	public static void e(Class<?> cls, String msg) {
		Log.e(cls.getSimpleName(), msg);
	}

	public static void logEx(Exception e) {
		Log.e(TAG, e.toString(), e);
	}
}

/*
 * Null-safe string checks; convertToInt trims its input and returns the default for null or
 * unparsable text, e.g. " 12 " gives 12.
 */
package com.evdazo.f3.android.util.base;

public class StringUtil {

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static int convertToInt(String str, int defValue) {
		try {
			return Integer.parseInt(str.trim());
		} catch (Exception e) {
			return defValue;
		}
	}
}

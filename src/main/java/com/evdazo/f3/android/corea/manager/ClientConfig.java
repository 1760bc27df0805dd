/*
 * Two fixed server base addresses, which the tests expect as fallbacks when nothing is stored.
 */
package com.evdazo.f3.android.corea.manager;

/**
 * 服务器地址配置(以http://开头, 末尾不带/)
 */
public class ClientConfig {
	public static final String ModuleServer = "http://module.vendor.example";
	public static final String Global_ServerDomain = "http://central.vendor.example";
}

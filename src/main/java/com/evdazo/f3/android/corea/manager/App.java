/*
 * Stores the application context in a static field before loading saved settings, so that loading
 * already finds it set.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口: 保存全局Context并加载保存的设置
 */
public class App extends Application {

	public static Context CONTEXT;

	@Override
	public void onCreate() {
		super.onCreate();
		CONTEXT = getApplicationContext();
		Constants.InitValue(this);
	}
}

/*
 * Sends POST requests through one shared OkHttp client and hands each result to a ResultCallback
 * on the main thread. post builds a tagged request, records the call with its tag in undelivered,
 * and enqueues it. Both the failure path and the response path end in deliver, which moves to the
 * main looper, drops the record and calls onError or onResponse unless the call was cancelled.
 * cancelTag cancels every recorded call whose tag equals the one given.
 */
package com.evdazo.f3.android.corea.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 异步HTTP请求: 结果按回调的泛型解析后在主线程回调, 按tag取消
 */
public class HttpManager {

	private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
	private static final MediaType BYTES = MediaType.parse("application/octet-stream");
	private static final OkHttpClient client = new OkHttpClient();
	private static final Gson gson = new Gson();
	/** 尚未回调的请求及其tag */
	private static final Map<Call, Object> undelivered = new ConcurrentHashMap<>();

	public static void postAsync(String url, String body, ResultCallback callback) {
		postAsync(url, body, callback, null);
	}

	public static void postAsync(String url, String body, ResultCallback callback, Object tag) {
		post(url, RequestBody.create(TEXT, body), callback, tag);
	}

	public static void postAsync(String url, byte[] body, ResultCallback callback, Object tag) {
		post(url, RequestBody.create(BYTES, body), callback, tag);
	}

	public static void cancelTag(Object tag) {
		for (Map.Entry<Call, Object> entry : undelivered.entrySet()) {
			if (entry.getValue().equals(tag)) {
				entry.getKey().cancel();
			}
		}
	}

	private static void post(String url, RequestBody body, final ResultCallback callback, Object tag) {
		final Request request = new Request.Builder().url(url).post(body).tag(tag).build();
		final Call call = client.newCall(request);
		// The call is recorded before enqueue, so a cancelTag made right away can already find it;
		// keys are Call objects, so two identical requests are tracked separately.
		undelivered.put(call, request.tag());
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				deliver(call, callback, request, e, null);
			}

			@Override
			public void onResponse(com.squareup.okhttp.Response response) {
				try {
					String text = response.body().string();
					// A status outside 200-299 becomes an IOException carrying the code, so a 500
					// reply reaches onError with the message "HTTP 500".
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					// String callbacks get the raw text; any other type goes through Gson, whose
					// parse errors are RuntimeExceptions caught below and delivered as errors.
					Object result = callback.type == String.class ? text : gson.fromJson(text, callback.type);
					deliver(call, callback, request, null, result);
				} catch (IOException | RuntimeException e) {
					deliver(call, callback, request, e, null);
				}
			}
		});
	}

	@SuppressWarnings("unchecked")
	private static void deliver(final Call call, final ResultCallback callback, final Request request,
								final Exception error, final Object result) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				undelivered.remove(call);
				// Cancellation is checked here on the main thread, so a cancel that lands after
				// the reply but before this runnable still suppresses the callback; the record is
				// removed first either way.
				if (call.isCanceled() || callback == null) {
					return;
				}
				if (error != null) {
					callback.onError(request, error);
				} else {
					callback.onResponse(result);
				}
			}
		});
	}

	public static abstract class ResultCallback<T> {
		final Type type;

		public ResultCallback() {
			// T is read from the subclass's generic superclass, so a subclass of
			// ResultCallback<ShopBean> yields ShopBean; a raw subclass has no ParameterizedType
			// and falls back to String.
			Type superclass = getClass().getGenericSuperclass();
			type = superclass instanceof ParameterizedType
					? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
		}

		public abstract void onError(Request request, Exception e);

		public abstract void onResponse(T response);
	}
}

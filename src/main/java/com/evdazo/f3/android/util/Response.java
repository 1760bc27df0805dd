/*
 * Posts a request XML built from ContentValues to a URL and reads the reply into this object,
 * which records whether the first Result element's text is exactly "1". execute writes the body,
 * parses the whole reply with a DOM parser and disconnects in every case. Network failures, HTTP
 * error statuses that make getInputStream throw, and parse errors all reach the caller as
 * exceptions. parseXML fills this same instance and returns it, so execute returns the object it
 * was called on.
 */
package com.evdazo.f3.android.util;

import android.content.ContentValues;

import com.evdazo.f3.android.util.base.XMLHandler;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * 中心服务器的XML接口: 提交请求XML, 解析返回的XML(<Result>1</Result>为成功)
 */
public class Response {
	private boolean result;

	public boolean isResult() {
		return result;
	}

	public Response execute(String url, ContentValues values, int timeoutMs) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(timeoutMs);
			conn.setReadTimeout(timeoutMs);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(XMLHandler.initPostXML(values).getBytes("UTF-8"));
			}
			try (InputStream in = conn.getInputStream()) {
				return parseXML(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in));
			}
		} finally {
			conn.disconnect();
		}
	}

	public Response parseXML(Document document) {
		getDefaultNode(document, this);
		return this;
	}

	public void getDefaultNode(Document document, Response response) {
		response.result = "1".equals(getNodeByTagName(document, "Result"));
	}

	public String getNodeByTagName(Document document, String tagName) {
		NodeList nodes = document.getElementsByTagName(tagName);
		// Only the first matching element anywhere in the tree counts; when there is none the
		// result is null, which leaves result false.
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent();
	}
}

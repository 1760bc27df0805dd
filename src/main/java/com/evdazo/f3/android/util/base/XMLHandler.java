/*
 * Builds the request XML, with each ContentValues entry as one element inside a Request root.
 */
package com.evdazo.f3.android.util.base;

import android.content.ContentValues;
import android.text.TextUtils;

import java.util.Map;

/**
 * 请求XML: <Request><键>值</键>...</Request>
 */
public class XMLHandler {

	public static String initPostXML(ContentValues values) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><Request>");
		for (Map.Entry<String, Object> entry : values.valueSet()) {
			Object value = entry.getValue();
			// Values are HTML-escaped, while keys are used as element names as they are; a null
			// value gives an empty element.
			sb.append('<').append(entry.getKey()).append('>')
					.append(value == null ? "" : TextUtils.htmlEncode(value.toString()))
					.append("</").append(entry.getKey()).append('>');
		}
		return sb.append("</Request>").toString();
	}
}

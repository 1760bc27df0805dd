/*
 * Holds only the total count of a paged shop listing.
 */
package com.evdazo.f3.android.corea.personalcentre.mc.bean;

/**
 * 商户列表分页结果
 */
public class ShopBean {
	private int totalCount;

	public int getTotalCount() {
		return totalCount;
	}
}

/*
 * Response body with a list of product id strings and a list of Double prices; the constructor
 * creates both empty, so they start non-null.
 */
package com.pritera.android.microbusiness.model;

import java.util.ArrayList;

public class ShopCartResponse extends BaseModel {

	public ArrayList<String> productIds;
	public ArrayList<Double> prices;

	public ShopCartResponse() {
		super();
		this.productIds = new ArrayList<>();
		this.prices = new ArrayList<>();
	}
}

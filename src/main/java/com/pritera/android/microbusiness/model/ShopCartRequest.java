/*
 * Request body holding a list of product id strings, which the constructor creates empty.
 */
package com.pritera.android.microbusiness.model;

import java.util.ArrayList;

public class ShopCartRequest extends BaseModel {

	public ArrayList<String> productIds;

	public ShopCartRequest() {
		super();
		this.productIds = new ArrayList<>();
	}

}

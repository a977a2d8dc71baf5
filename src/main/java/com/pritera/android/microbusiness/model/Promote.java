/*
 * Promotion record for a product, holding display text, prices, stock, image lists, share text and
 * a date range, and able to turn itself into a Product.
 */
package com.pritera.android.microbusiness.model;

import com.pritera.android.microbusiness.data.model.Product;

import java.util.ArrayList;

public class Promote extends BaseModel {

	public String productId;
	public String name;
	public String title; // 标题
	public String info; // 推广简介
	public String brand; // 品牌
	public String size; // 规格
	public String img;// 小图
	public double price;
	public double marketPrice; // 市场价
	public String startDate;
	public String endDate;
	public String detail; // 详细
	public int stock; // 剩余库存, 0 为无库存
	public ArrayList<String> bannelImgs; // 大图集合
	public ArrayList<String> bannelThumbImgs; // 缩略图集合
	public String shareText; // 分享文字
	public String thumbImg;

	/**
	 * Copies only the id, name, info, both prices and the banner list into a new Product; title,
	 * stock, dates and the other fields are left out, and the banner list is shared by reference,
	 * not copied.
	 */
	public Product toProduct() {
		Product p = new Product();
		p.id = productId;
		p.name = name;
		p.info = info;
		p.price = price;
		p.marketPrice = marketPrice;
		p.bannelImgs = bannelImgs;
		return p;
	}
}

package com.pritera.android.microbusiness.model;

import com.pritera.android.microbusiness.data.model.Product;

import java.io.Serializable;

/**
 * One row of the scan list; header flags mark display rows, and code stays "" until scanned, which
 * the counting in ProductCodeData relies on.
 */
public class ScanItem implements Serializable {

	public Product product;
	public boolean isOneHeader = false; // 一级表头， 例如 "已扫 1 箱, 2 小盒"
	public boolean isSecondHeader = false; // 二级表头， 例如 "农夫山泉(本地仓库) \n 还需扫 0 箱 10 盒"
	public boolean isBox = false;
	public boolean isBag = false;

	/**
	 * Defaults to "" rather than null so length checks never throw.
	 */
	public String code = ""; // 箱码 或 二维码
	public int boxSize; // 箱码数量
	public int bagSize; // 显瓶二维码数量
	public int boxIndex;// 第几行箱码扫描
	public int bagIndex;// 第几行二维码扫描
}

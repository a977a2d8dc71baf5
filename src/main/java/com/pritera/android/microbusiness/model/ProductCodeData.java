/*
 * Tracks progress through a list of scan rows with a shared row cursor, rowIndex. Callers read or
 * write the current row's code, move the cursor with increaseRowIndex or isNextRowCodeEmpty, and
 * ask for summary strings that count box and bag rows with and without a code. The cursor-moving
 * methods and the code getter and setter are synchronized on this object, and setCurrentCode also
 * sets an application-wide flag.
 */
package com.pritera.android.microbusiness.model;

import android.text.TextUtils;

import com.pritera.android.microbusiness.SiBuApplication;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductCodeData implements Serializable {

	public ArrayList<ScanItem> scanItems;
	public int rowIndex;
	public int startIndex;

	public ProductCodeData(ArrayList<ScanItem> scanItems) {
		super();
		this.scanItems = scanItems;
	}

	/**
	 * Compares against every row in turn; the argument must not be null, since equals is called on
	 * it.
	 */
	public boolean existsCode(String code) {
		for (ScanItem item : scanItems) {
			if (code.equals(item.code))
				return true;
		}
		return false;
	}

	public String getAlwayScanSize() {
		int boxSize = 0;
		int bagSize = 0;
		for (ScanItem item : scanItems) {
			// A row counts as scanned when its code is non-empty, and getNotScanSize counts the
			// rest. A row marked both isBox and isBag adds to both totals, e.g. two coded box rows
			// and one coded bag row give 2 and 1.
			if (item.code.length() != 0) {
				if (item.isBox) {
					boxSize++;
				}
				if (item.isBag) {
					bagSize++;
				}
			}
		}
		return "已扫 " + boxSize + " 箱，" + bagSize + " 盒";
	}

	/**
	 * rowIndex starts at 0, so an empty list throws IndexOutOfBoundsException here and in the
	 * other current-row getters.
	 */
	public synchronized String getCurrentCode() {
		return scanItems.get(rowIndex).code;
	}

	public String getNotScanSize() {
		int boxSize = 0;
		int bagSize = 0;
		for (ScanItem item : scanItems) {
			if (item.code.length() <= 0) {
				if (item.isBox) {
					boxSize++;
				}
				if (item.isBag) {
					bagSize++;
				}
			}
		}
		return "还需扫 " + boxSize + " 箱，" + bagSize + " 盒";
	}

	public String getProductName() {
		return "扫描产品：" + scanItems.get(rowIndex).product.name;
	}

	public ArrayList<ScanItem> getScanItems() {
		return scanItems;
	}

	public String getScanProductSatus() {
		return scanItems.get(rowIndex).isBox ? "正在扫描箱码" : "正在扫描盒码";
	}

	public synchronized boolean increaseRowIndex() {
		if (rowIndex + 1 < scanItems.size()) {
			++rowIndex;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Moves the cursor forward before testing, e.g. at row 2 of 5 it moves to row 3 and returns
	 * whether row 3's code is null or empty.
	 */
	public synchronized boolean isNextRowCodeEmpty() {
		if (increaseRowIndex()) {
			return TextUtils.isEmpty(scanItems.get(rowIndex).code);
		}
		// On the last row increaseRowIndex did not move, so rowIndex stays on it.
		return false;
	}

	public synchronized void setCurrentCode(String code) {
		scanItems.get(rowIndex).code = code;
		// Every call sets the static SiBuApplication.scanCodeChanged flag to true, even when the
		// new code equals the old one.
		SiBuApplication.scanCodeChanged = true;
	}
}

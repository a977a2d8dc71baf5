/*
 * Tracks the filling of a flat list of ScanBean rows, with position as the cursor to the next row
 * to fill. allBoxes indexes header rows by productId and recounts their box and bag totals from
 * the item rows. setCode writes a code at the cursor, skips header and BB rows, and raises the
 * matching header count. finisScan looks for an item row that is still unfilled, and
 * getProductheader returns the header for the row under the cursor. The constructor and setList
 * both call allBoxes, so the counts match the list they receive.
 */
package com.pritera.android.microbusiness.model;

import com.pritera.android.microbusiness.model.ScanBean.RowScanBB;
import com.pritera.android.microbusiness.model.ScanBean.RowScanHeader;
import com.pritera.android.microbusiness.model.ScanBean.RowScanItem;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanProducts implements Serializable {
    public int position;
    public List<ScanBean> list;
    public Map<String, RowScanHeader> productHeaders = new HashMap<>();

    public ScanProducts(List<ScanBean> list, int position) {
        this.list = list;
        this.position = position;
        allBoxes();
    }

    /**
     * Makes three passes: it maps each header by productId, with a later header of the same id
     * replacing the earlier one; it zeroes every mapped header; then it counts item rows whose
     * code is longer than two characters. For example, two box items "ABC" and "XYZ" and one bag
     * item "" give boxNumDone 2 and bagNumDone 0.
     */
    public void allBoxes() {
        for (ScanBean b : list) {
            if (b instanceof RowScanHeader) {
                productHeaders.put(b.productId, (RowScanHeader) b);
            }
        }
        // Zeroing first makes a repeated call recount from scratch instead of adding to the old
        // totals.
        for (String k : productHeaders.keySet()) {
            RowScanHeader v = productHeaders.get(k);
            v.boxNumDone = 0;
            v.bagNumDone = 0;
        }
        for (ScanBean b : list) {
            if (b instanceof RowScanItem) {
                RowScanItem rowScanItem = (RowScanItem) b;
                if (rowScanItem.code.length() > 2) {
                    // Expects each item row's productId to have a header in the list; otherwise
                    // header is null and the increment throws.
                    RowScanHeader header = productHeaders.get(b.productId);
                    if (rowScanItem.BoxOrBag) {
                        header.boxNumDone++;
                    } else {
                        header.bagNumDone++;
                    }
                }
            }
        }
    }

    /**
     * Linear search for an item row that holds exactly this code; code must be non-null because
     * equals is called on it.
     */
    public boolean existsCode(String code) {
        boolean exists = false;
        for (ScanBean b : list) {
            if (b instanceof RowScanItem) {
                if(code.equals(((RowScanItem)b).code)){
                    exists = true;
                    break;
                }
            }
        }
        return exists;
    }

    /**
     * Returns false at the first item row whose code is shorter than two characters; header and BB
     * rows are ignored, so a list with no item rows counts as finished.
     */
    public boolean finisScan() {
        boolean finisScan = true;
        for (int i = 0; i < list.size(); i++) {
            ScanBean b = list.get(i);
            if (b instanceof RowScanItem) {
                RowScanItem rowScanItem = (RowScanItem) b;
                if(rowScanItem.code.length()<2){
                    finisScan = false;
                    // Moves the cursor back to that unfilled row only when it has run past the
                    // end; a cursor still inside the list is left as it is.
                    if (position >= list.size()) position = i;
                    break;
                }
            }
        }
        return finisScan;
    }

    /**
     * Finds the header for the row under the cursor by productId, falling back to the last row
     * once the cursor is past the end; an empty list makes list.get(-1) throw.
     */
    public RowScanHeader getProductheader() {
        if (position >= list.size()) {
            ScanBean b = list.get(list.size() - 1);
            return productHeaders.get(b.productId);
        } else {
            ScanBean b = list.get(position);
            return productHeaders.get(b.productId);
        }
    }

    /**
     * Writes code into the first item row at or after the cursor, recursing past header and BB
     * rows, and leaves the cursor just after that row. With rows [header, BB, item] and position
     * 0, one call passes rows 0 and 1, fills row 2 and leaves position at 3. When the cursor is
     * past the end, nothing happens.
     */
    public void setCode(String code) {
        if (position < list.size()) {
            ScanBean b = list.get(position);
            if (b instanceof RowScanHeader) {
                position++;
                setCode(code);
            } else if (b instanceof RowScanBB) {
                position++;
                setCode(code);
            } else if (b instanceof RowScanItem) {
                RowScanItem rowScanItem = (RowScanItem) b;
                // Only an empty slot raises the header count, so overwriting a code already
                // present does not count that row twice.
                if(rowScanItem.code.length()<=0){
                    RowScanHeader header = productHeaders.get(b.productId);
                    if (rowScanItem.BoxOrBag) {
                        header.boxNumDone++;
                    } else {
                        header.bagNumDone++;
                    }
                }
                rowScanItem.code = code;
                position++;
            }
        }
    }


    /**
     * Swaps in a new list and cursor, then reruns allBoxes so the header counts match the new
     * rows.
     */
    public void setList(List<ScanBean> list, int position) {
        this.list = list;
        this.position = position;
        allBoxes();
    }
}

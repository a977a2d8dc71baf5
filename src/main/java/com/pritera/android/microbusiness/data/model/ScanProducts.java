/*
 * Tracks a scanning pass over a list of ScanBean rows: header rows hold per-product box and bag
 * totals, and item rows receive codes. The list and the cursor position are shared state. setCode
 * fills item rows in list order and moves the cursor, and allBoxes rebuilds the totals from codes
 * already present. finisScan and getProductheader read the same cursor.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanProducts implements Serializable{
    public List<ScanBean> list;
    /**
     * Index of the next row to fill; a value at or past list.size() means the cursor has passed
     * the last row.
     */
    public int position;
    //先要扫描装箱
    public Map<String, ScanBean.RowScanHeader> productHeaders = new HashMap<>();

    public ScanProducts(List<ScanBean> list, int position) {
        this.list = list;
        this.position = position;
        allBoxes();
    }

    //按商品重新统计已扫码的箱数和袋数
    public void allBoxes() {
        // Headers are keyed by productId and the map is only added to, so headers from an earlier
        // list stay after setList.
        for (ScanBean bean:list) {
            if(bean instanceof ScanBean.RowScanHeader) {
                productHeaders.put(bean.productId, (ScanBean.RowScanHeader) bean);
            }
        }
        for (String key:productHeaders.keySet()) {
            ScanBean.RowScanHeader ph = productHeaders.get(key);
            ph.boxNumDone = 0;
            ph.bagNumDone = 0;
        }
        for (ScanBean bean:list) {
            if(bean instanceof ScanBean.RowScanItem) {
                ScanBean.RowScanItem ri = (ScanBean.RowScanItem)bean;
                // Only codes longer than two characters count here; each item needs a non-null
                // code and a header for its product.
                if(ri.code.length() > 2) {
                    ScanBean.RowScanHeader ph = productHeaders.get(bean.productId);
                    if(ri.BoxOrBag ) {
                        ph.boxNumDone ++;
                    } else {
                        ph.bagNumDone ++;
                    }
                }
            }
        }
    }

    public boolean existsCode(String code) {
        for (ScanBean bean:list) {
            if(bean instanceof ScanBean.RowScanItem) {
                // Exact, case-sensitive match over item rows only; the argument must be non-null.
                if (code.equals(((ScanBean.RowScanItem) bean).code)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否所有条目都已扫码；未完成且 position 越界时指向第一个未扫码的条目
     */
    public boolean finisScan() {
        for(int i = 0; i < list.size(); i++) {
            ScanBean bean = list.get(i);
            if(bean instanceof ScanBean.RowScanItem) {
                if(((ScanBean.RowScanItem) bean).code.length() < 2) {
                    // Example: for rows [header, item "", item "ABC"], position 3 returns false
                    // and moves position to 1, while position 0 returns false and leaves position
                    // alone.
                    if(position >= list.size()) {
                        position = i;
                    }
                    return false;
                }
            }
        }
        return true;
    }

    public ScanBean.RowScanHeader getProductheader() {
        // An empty list cannot be used here, and a product with no stored header gives null.
        if(position >= list.size()) {
            return productHeaders.get(list.get(list.size() - 1).productId);
        } else return productHeaders.get(list.get(position).productId);
    }

    //设置当前条目的条码，并累计箱数或袋数
    public void setCode(String code) {
        if(position >= list.size()) return;
        ScanBean bean = list.get(position);
        // These rows are skipped by recursion; rows [header, RowScanBB, item] at position 0 end
        // with the item coded and position 3.
        if(bean instanceof ScanBean.RowScanHeader || bean instanceof ScanBean.RowScanBB) {
            position ++;
            setCode(code);
        } else if(bean instanceof ScanBean.RowScanItem) {
            ScanBean.RowScanItem item = (ScanBean.RowScanItem)bean;
            // Totals rise only when an empty item gets its first code, so rescanning a row
            // replaces its code without counting it twice.
            if(item.code.length() <= 0 ) {
                ScanBean.RowScanHeader ph = productHeaders.get(bean.productId);
                if(item.BoxOrBag) {
                    ph.boxNumDone++;
                }
                else {
                    ph.bagNumDone++;
                }
            }
            item.code = code;
            position ++;
        }
    }

    public void setList(List<ScanBean> list, int pos) {
        this.list = list;
        this.position = pos;
        allBoxes();
    }
}

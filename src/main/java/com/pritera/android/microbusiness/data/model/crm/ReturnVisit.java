/*
 * Serializable return visit record with dates, remark, result, status and type. Images come both
 * as an imagesJson string and as an imageUrls list, and isCreate starts false.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;
import java.util.List;

public class ReturnVisit implements Serializable {

    public int addSubFlag;
    public boolean alertFlag;
    /**
     * Unlike the string date fields, this alert time is held as a long.
     */
    public long beforeAlertDt;
    public String createDt;
    public int customerId;
    public boolean deleteFlag;
    public int id;
    public String imagesJson;
    public String remark;
    public String revisitAdd;
    public String revisitDt;
    public String result;
    public int status;
    public String subscribeDt;
    public int type;
    public String updateDt;
    public int userId;
    public String name;
    public boolean isCreate = false;

    public List<ImageUrls> imageUrls;


}

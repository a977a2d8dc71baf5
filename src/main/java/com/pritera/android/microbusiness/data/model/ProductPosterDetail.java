package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * The info field may hold HTML, as in the sample, while remark and the dates may be null.
 */
public class ProductPosterDetail implements Serializable {

    /**
     * id : 75
     * categoryId : 30
     * name : 666666
     * shortName :
     * brand :
     * details :
     * info : <p>6666666</p>
     * remark : null
     * createDate : null
     * updateDate : null
     * sortIndex : 0
     * publishFlag : false
     */

    public int id;
    public int categoryId;
    public String name;
    public String shortName;
    public String brand;
    public String info;
    public String remark;
    public Object createDate;
    public Object updateDate;
    public int sortIndex;
    public boolean publishFlag;
    public List<String> productImageList;
    public String details;

}

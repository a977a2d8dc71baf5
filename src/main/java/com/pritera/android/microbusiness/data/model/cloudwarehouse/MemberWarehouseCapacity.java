/*
 * Serializable member capacity record with profile fields, and a getSex label built from the sex
 * code.
 */
package com.pritera.android.microbusiness.data.model.cloudwarehouse;

import java.io.Serializable;

public class MemberWarehouseCapacity implements Serializable {
    //会员手机号
    public String phone;
    //会员昵称
    public String nickName;
    //等级
    public String levelName;
    //头像
    public String headImg;
    //仓库容量
    public int capacity;
    //可使用容量
    public int usableCapacity;
    //不可使用容量
    public int notAvailableCapacity;
    // 0 女 1 男
    public int sex;

    {
        // -1 marks sex as unset; without it the int default 0 would read as female.
        sex = -1;
    }

    public String getSex() {
        if (sex == -1) {
            return "";
        }
        return sex == 0 ? "女" : "男";
    }
}

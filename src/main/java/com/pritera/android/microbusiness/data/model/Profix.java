/*
 * Serializable record of member, order, payment and date fields. getRemitStatusImg maps
 * remitStatus to one of three drawable resource ids.
 */
package com.pritera.android.microbusiness.data.model;

import com.pritera.android.microbusiness.R;

import java.io.Serializable;

public class Profix implements Serializable {
    public String fromMemberId;
    public String head;
    public String nickName;
    public double payMoney;
    public int   remitStatus;
    public String payDate;
    public String orderCode;
    public String orderDate;
    public String orderFromMemberPhone;
    public String orderFromMemberNickName;
    public double orderMoney;
    public double payPercent;
    public String userId;
    public String remark;
    public String remitStatusDesc;
    public int type;
    public String startDate;
    public String endDate;
    public String lastRewardDt;
    public int completeTask;

    // 0:待打款、1:打款已打款、4:发现异常
    public int getRemitStatusImg(){
        if(remitStatus == 0){
            return R.drawable.img_remit_status_0;
        }else if(remitStatus == 4){
            return R.drawable.img_remit_status_4;
        }
        // Any status other than 0 and 4 falls through to img_remit_status_1, so 1, 2, 3 or a
        // negative value all show the same image.
        return R.drawable.img_remit_status_1;
    }
}

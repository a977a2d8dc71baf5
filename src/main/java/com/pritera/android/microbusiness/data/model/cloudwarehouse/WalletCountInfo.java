/*
 * Serializable wallet totals kept as ints and turned into a two-line summary by getSummary.
 */
package com.pritera.android.microbusiness.data.model.cloudwarehouse;

import com.pritera.android.microbusiness.util.MoneyFormatter;

import java.io.Serializable;

public class WalletCountInfo implements Serializable {

    public int beforehandMoney;
    public int realReduceMoney;
    public int rechargeMoney;
    public int returnMoney;
    public int secondOfMoney;
    public int withdrawMoney;

    /**
     * Labels each total in a fixed order, each formatted by MoneyFormatter.formatMoney. Recharge,
     * pre-deduction and deduction go on the first line; return, supplementary deduction and refund
     * request follow the newline.
     */
    public String getSummary() {
        return "充值" + MoneyFormatter.formatMoney(rechargeMoney) + " 预扣" + MoneyFormatter.formatMoney(beforehandMoney) + " 扣除" + MoneyFormatter.formatMoney(realReduceMoney)
                + "\n返还" + MoneyFormatter.formatMoney(returnMoney) + " 补扣" + MoneyFormatter.formatMoney(secondOfMoney) + "申请退款" + MoneyFormatter.formatMoney(withdrawMoney);
    }

}

/*
 * Serializable member wallet with total, frozen, recharged, spent and usable money amounts as
 * doubles, plus id, state and timestamps.
 */
package com.pritera.android.microbusiness.data.model.cloudwarehouse;

import java.io.Serializable;

public class Wallet implements Serializable {

    public double amountMoney;
    public String createDt;
    public double freezeMoney;
    public int id;
    public String memberId;
    public double rechargeMoney;
    public double spendMoney;
    public int state;
    public String updateDt;
    public double useableMoney;

}

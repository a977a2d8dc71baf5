/*
 * Record of one payout tied to an order: the user's id, head and nick name, the order's code, date
 * and total, a percentage, the paid amount and its date, plus a start and end date.
 */
package com.pritera.android.microbusiness.model;

public class Profix extends BaseModel {

	public String userId;
	public String head;
	public String nickName;
	public String orderCode; // 订单编号
	public String orderDate;// 下单时间
	public double orderMoney; // 订单总额
	public double payPercent; // 百分比
	public double payMoney; // 收益金额
	public String payDate; // 到账日期
	public String startDate;
	public String endDate;
}

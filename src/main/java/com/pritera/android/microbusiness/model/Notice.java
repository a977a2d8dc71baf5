/*
 * Notification shown through IMessageData whose detail text depends on type: type 0 builds a
 * system block of nickname, real name, phone and WeChat, while every other type builds an order
 * block of customer, amount, status, time and order code. When the nested msg is absent both
 * builders fall back to the plain content field, and the title likewise falls back to title.
 * needDo and isDo are int flags read as booleans, nonzero meaning true.
 */
package com.pritera.android.microbusiness.model;

import android.text.TextUtils;

import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.ui.message.IMessageData;

public class Notice extends BaseModel implements IMessageData {

    public NoticeMsg msg;

    public String title;

    public String content;

    public String date;

    private int needDo;

    public int type;

    private int isDo;

    @Override
    public String getDateTimeText() {
        return date;
    }

    @Override
    public String getDetail() {
        // Cases 1 to 3 only document known values; every type other than 0 ends up in
        // buildOrderDetail.
        switch (type) {
            case 0://系统通知
                return buildSystemDetail();
            case 1:
            case 2:
            case 3:
            default://订单通知
                return buildOrderDetail();
        }
    }

    private String buildOrderDetail() {
        String content;
        if (msg == null) {
            content = this.content;
        } else {
            // Each present field adds a labelled line plus a blank line and empty fields are
            // skipped; the order code goes last without trailing newlines, so when it is missing
            // the text ends in blank lines.
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(msg.customerName)) {
                builder.append("下单用户: ").append(msg.customerName).append("\n\n");
            }
            // A zero or negative amount is left out.
            if (msg.money > 0) {
                builder.append("订单金额: ").append(MoneyFormatter.formatMoney(msg.money)).append("\n\n");
            }
            if (!TextUtils.isEmpty(msg.status)) {
                builder.append("订单状态: ").append(msg.status).append("\n\n");
            }
            if (!TextUtils.isEmpty(msg.date)) {
                builder.append("下单时间: ").append(msg.date).append("\n\n");
            }
            if (!TextUtils.isEmpty(msg.orderCode)) {
                builder.append("订单编号: ").append(msg.orderCode);
            }
            content = builder.toString();
        }
        return content;
    }

    private String buildSystemDetail() {
        String content;
        if (msg == null) {
            content = this.content;
        } else {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(msg.nickName)) {
                builder.append("昵称: ").append(msg.nickName).append("\n\n");
            }
            if (!TextUtils.isEmpty(msg.trueName)) {
                builder.append("真实姓名: ").append(msg.trueName).append("\n\n");
            }
            if (!TextUtils.isEmpty(msg.phone)) {
                builder.append("手机号码: ").append(msg.phone).append("\n\n");
            }
            if (!TextUtils.isEmpty(msg.wechat)) {
                builder.append("微信号码: ").append(msg.wechat).append("\n\n");
            }
            // If msg exists but all four fields are empty, the result is an empty string, not
            // content.
            content = builder.toString();
        }
        return content;
    }

    @Override
    public String getTitle() {
        // When msg exists its msgTitle is used even if null.
        return msg != null ? msg.msgTitle : title;
    }

    public boolean needDo() {
        return needDo != 0;
    }

    public void setIsDo(int isDo) {
        this.isDo = isDo;
    }

    public boolean isDo() {
        return isDo != 0;
    }
}

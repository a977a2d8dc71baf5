/*
 * Notification that builds its detail text, date and title either from its own fields or from an
 * attached NoticeMsg. getDetail uses the system layout for messageType 0 and the order layout for
 * any other value. Both layouts fall back to content when msg is null, and otherwise join the
 * non-empty msg fields as labelled lines separated by blank lines.
 */
package com.pritera.android.microbusiness.data.model;

import android.text.TextUtils;

import com.pritera.android.microbusiness.util.MoneyFormatter;

import java.io.Serializable;

public class Notice implements Serializable {
    public String id;
    public String title;
    public String content;
    public int isDo;
    public int needDo;
    public int detailType;
    public String createDt;
    public NoticeMsg msg;

    public int messageType;//消息类型   1:表示个人消息    0 表示系统消息

    /**
     * nickName comes first, with trueName after a blank line, or trueName alone when nickName is
     * empty. Phone, wechat and referrer each start with a blank line, so when both names are empty
     * the text begins with one.
     */
    private String buildSystemDetail() {
        if (msg == null) return content;
        StringBuilder hsb = new StringBuilder();
        if (!TextUtils.isEmpty(msg.nickName)) {
            hsb.append("昵称: ").append(msg.nickName);
            if (!TextUtils.isEmpty(msg.trueName)) {
                hsb.append("\n\n");
                hsb.append("真实姓名: ").append(msg.trueName);
            }
        } else if (!TextUtils.isEmpty(msg.trueName)) {
            hsb.append("真实姓名: ").append(msg.trueName);
        }

        if (!TextUtils.isEmpty(msg.phone)) {
            hsb.append("\n\n");
            hsb.append("手机号码: ").append(msg.phone);
        }

        if (!TextUtils.isEmpty(msg.wechat)) {
            hsb.append("\n\n");
            hsb.append("微信号码: ").append(msg.wechat);
        }

        if (!TextUtils.isEmpty(msg.referrerName)) {
            hsb.append("\n\n");
            hsb.append("推荐人昵称: ").append(msg.referrerName);
        }
        return hsb.toString();

    }

    /**
     * The amount appears only when money is above 0 and is formatted by MoneyFormatter. Status,
     * date and order code each start with a blank line even when nothing comes before them.
     */
    private String buildOrderDetail() {
        if (msg == null) return content;
        StringBuilder hsb = new StringBuilder();
        if (!TextUtils.isEmpty(msg.customerName)) {
            hsb.append("下单用户: ").append(msg.customerName);

            if (msg.money > 0) {
                hsb.append("\n\n");
                hsb.append("订单金额: ").append(MoneyFormatter.formatMoney(msg.money));
            }
        } else {
            if (msg.money > 0) {
                hsb.append("订单金额: ").append(MoneyFormatter.formatMoney(msg.money));
            }
        }

        if (!TextUtils.isEmpty(msg.status)) {
            hsb.append("\n\n");
            hsb.append("订单状态: ").append(msg.status);
        }

        if (!TextUtils.isEmpty(msg.date)) {
            hsb.append("\n\n");
            hsb.append("下单时间: ").append(msg.date);
        }

        if (!TextUtils.isEmpty(msg.orderCode)) {
            hsb.append("\n\n");
            hsb.append("订单编号: ").append(msg.orderCode);
        }

        return hsb.toString();
    }

    public String getDetail() {
        if (messageType == 0) {
            return buildSystemDetail();
        } else {
            return buildOrderDetail();
        }
    }

    /**
     * For system messages (type 0) the date comes from msg, or createDt when msg is null; other
     * types use createDt.
     */
    public String getCreateDt() {
        if (messageType == 0 && msg != null) {
            return msg.date;
        } else {
            return createDt;
        }
    }

    /**
     * Any non-zero value counts as true, not only 1, and the same holds for isDo.
     */
    public boolean needDo() {
        return needDo != 0;
    }

    public boolean isDo() {
        return isDo != 0;
    }

    /**
     * When msg is present its msgTitle is returned even if it is null, and title is used only when
     * msg is null.
     */
    public String getTitle() {
        return msg != null ? msg.msgTitle : title;
    }

    public void setIsDo(int isDo) {
        this.isDo = isDo;
    }
}

/*
 * Model for one feedback or activity record: content, image, dates, score, type, review result and
 * completion status.
 */
package com.pritera.android.microbusiness.model;

public class Feedback extends BaseModel {
    public String content;
    public String activeDate;
    //活动类型
    public int activeType;
    /**
     * 活动审核结果
     */
    public String activeResult;
    public String code;
    /**
     * 活动完成状态
     */
    public String activeStatus;
    public String image;
    public String date;
    public int score;
    public String type;
}

/*
 * Models a questionnaire blueprint with start and end dates, usage counters, owner ids and its
 * list of QuestionItems, plus two static helpers that turn a status code into labels.
 */
package com.pritera.android.microbusiness.data.model.que;

import java.io.Serializable;
import java.util.List;

/**
 * <ul>
 * <li>问卷 / 蓝图
 * </ul>
 */

public class Questionnaire implements Serializable {

    public int id;
    public int userId;
    public int version;
    public int status;
    public int ancestorId;
    public String startDate;
    public String endDate;
    public String quTitle;
    public String endDescrip;
    public String bgImgUrl;
    public String descrip;
    public int quNum;
    public int useAmount;
    public int todayUseAmount;
    public int currentUserId;
    public int initiationID;
    public List<QuestionItems> questionItems;

    /**
     * Status 2 or below maps to 正在回收 and anything above to 結束回收, e.g. 1 gives the first label and
     * 3 the second.
     */
    public static String getStatus(int status) {
        if (status <= 2) {
            return "正在回收";
        }
        return "结束回收";
    }

    /**
     * Uses the same threshold of 2 as getStatus but different wording: 2 gives 结束回收 and 3 gives
     * 已结束回收.
     */
    public static String getStatusPop(int status) {
        if (status <= 2) {
            return "结束回收";
        }
        return "已结束回收";
    }
}

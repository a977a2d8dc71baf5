/*
 * Holds tabulated results of a questionnaire: header counts and title, a list of QueColumns
 * describing each column by id, title and order, and a generic list of rows of type T.
 */
package com.pritera.android.microbusiness.data.model.que;

import java.io.Serializable;
import java.util.List;

/**
 * <ul>
 * <li>问卷结果
 * </ul>
 */

public class QuestionnaireResult<T> implements Serializable {

    public int id;
    public int ancestorId;
    public int todayUseAmount;
    public String quTitle;
    public int useAmount;
    public List<QueColumns> columns;
    public List<T> data;

    /**
     * Omits todayUseAmount and useAmount, printing only the ids, title, columns and rows.
     */
    @Override
    public String toString() {
        return "QuestionnaireResult{" +
                "id=" + id +
                ", ancestorId=" + ancestorId +
                ", quTitle='" + quTitle + '\'' +
                ", columns=" + columns +
                ", data=" + data +
                '}';
    }

    /**
     * Each column pairs a question title with its id and orderNum.
     */
    public static class QueColumns implements Serializable {

        public int id;
        public String quTitle;
        public int orderNum;

        @Override
        public String toString() {
            return "QueColumns{" +
                    "id=" + id +
                    ", quTitle='" + quTitle + '\'' +
                    ", orderNum=" + orderNum +
                    '}';
        }
    }
}

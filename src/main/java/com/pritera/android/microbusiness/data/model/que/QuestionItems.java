/*
 * Models one questionnaire question: its id, type code, check and required flags, ordering, title,
 * description and a list of OptionItem choices. A static helper turns the type code into a short
 * display label, and the toString methods print every field, nesting each option's own toString
 * inside the printed list.
 */
package com.pritera.android.microbusiness.data.model.que;

import java.io.Serializable;
import java.util.List;

/**
 * <ul>
 * <li>问卷题目
 * </ul>
 */

public class QuestionItems implements Serializable {

    public int questionId;
    public int quType;
    public int checkType;
    public int isRequired;
    public int optionCurrentId;
    public int orderNum;
    /**
     * Defaults to -1 rather than the 0 that Java gives the other int fields.
     */
    public int position = -1;
    public String quTitle;
    public String quDescription;
    public List<OptionItem> options;

    /**
     * Returns a Chinese label for type codes 0 through 6; code 7 and any other value fall through
     * and return the tag as initialised before the switch. For example, getQuestion(3) returns
     * "多选" and getQuestion(6) returns "量表".
     */
    public static String getQuestion(int quType) {
        String tag = "";
        switch (quType) {
            case 0:
                tag = "单行";
                break;
            case 1:
                tag = "多行";
                break;
            case 2:
                tag = "单选";
                break;
            case 3:
                tag = "多选";
                break;
            case 4:
                tag = "上传";
                break;
            case 5:
                tag = "下拉";
                break;
            case 6:
                tag = "量表";
                break;
            case 7:
                break;
            default:
                break;
        }
        return tag;
    }

    @Override
    public String toString() {
        return "QuestionItems{" +
                "questionId=" + questionId +
                ", optionCurrentId=" + optionCurrentId +
                ", quType=" + quType +
                ", checkType=" + checkType +
                ", isRequired=" + isRequired +
                ", orderNum=" + orderNum +
                ", position=" + position +
                ", quTitle='" + quTitle + '\'' +
                ", quDescription='" + quDescription + '\'' +
                ", options=" + options +
                '}';
    }

    /**
     * One selectable choice; its only constructor sets all four fields at once, so each option is
     * built with its id, type, text and order together.
     */
    public static class OptionItem implements Serializable {

        public int id;
        public int optionType;
        public String optionValue;
        public int orderNum;

        public OptionItem(int id, int optionType, String optionValue, int orderNum) {
            this.id = id;
            this.optionType = optionType;
            this.optionValue = optionValue;
            this.orderNum = orderNum;
        }

        @Override
        public String toString() {
            return "OptionItem{" +
                    "id=" + id +
                    ", optionType=" + optionType +
                    ", optionValue='" + optionValue + '\'' +
                    ", orderNum=" + orderNum +
                    '}';
        }
    }
}

/*
 * Describes a questionnaire as fetched, with its header fields and a list of nested question
 * beans, each carrying ordering, type code, check type, required flag and options.
 */
package com.pritera.android.microbusiness.data.model.que;

import java.io.Serializable;
import java.util.List;

/**
 * <ul>
 * <li>获取问卷调查
 * </ul>
 */

public class GetQuestionForm implements Serializable {

    public int id;
    public int status;
    public String quTitle;
    public String bgImgUrl;
    public String description;
    public int quNum;
    public int ancestorId;
    public int userId;
    public int version;
    public List<QuestionItemsBean> questionItems;

    public static class QuestionItemsBean implements Serializable {

        public int questionId;
        public String quTitle;
        public int orderNum;
        public int quType;
        public int checkType;
        public int isRequired;
        /**
         * Typed as Object, so its shape depends on whatever fills it, and callers must cast or
         * inspect it before use.
         */
        public Object options;
        public int optionCurrentId;
    }
}

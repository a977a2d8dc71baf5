/*
 * One entry with a title and content, plus the ids of its category and article.
 */
package com.pritera.android.microbusiness.data.model.question;

import java.io.Serializable;

public class QuestionDetail implements Serializable {

    public String title;
    public String content;
    public String categoryId;
    public String articleId;
}

/*
 * Groups QuestionDetail entries under a category id, a name and an image URL.
 */
package com.pritera.android.microbusiness.data.model.question;

import java.io.Serializable;
import java.util.List;

public class QuestionCategory implements Serializable {

    public String categoryId;
    public String categoryName;
    public String imageUrl;
    public List<QuestionDetail> questionList;
}

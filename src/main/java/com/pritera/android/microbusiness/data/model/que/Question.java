/*
 * Pairs a numeric id with one QuestionItems entry; toString prints both and uses
 * QuestionItems.toString for the nested item.
 */
package com.pritera.android.microbusiness.data.model.que;

import java.io.Serializable;

public class Question implements Serializable {

    public int id;
    public QuestionItems questionItem;

    @Override
    public String toString() {
        return "Question{" +
                "id=" + id +
                ", questionItem=" + questionItem +
                '}';
    }
}

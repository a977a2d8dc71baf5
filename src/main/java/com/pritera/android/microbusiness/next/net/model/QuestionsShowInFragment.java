/*
 * Holds a summary of one question: its int id, its text, and separate question and answer counts.
 * All of these are stored as set and not derived from any other data.
 */
package com.pritera.android.microbusiness.next.net.model;

import java.io.Serializable;

public final class QuestionsShowInFragment implements Serializable {
    private String content;
    private int questionCount;
    /**
     * Both counts are ints that start at 0, so an unset count looks the same as a real zero.
     */
    private int answerCount;
    private int questionId;

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final int getQuestionId() {
        return this.questionId;
    }

    public final void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public final int getQuestionCount() {
        return this.questionCount;
    }

    public final void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public final int getAnswerCount() {
        return this.answerCount;
    }

    public final void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }
}

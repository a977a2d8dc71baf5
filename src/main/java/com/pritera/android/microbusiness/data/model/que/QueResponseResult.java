/*
 * Carries the id, ancestorId and version returned after a questionnaire is submitted.
 */
package com.pritera.android.microbusiness.data.model.que;

import java.io.Serializable;

/**
 * <ul>
 * <li>提交问卷结果
 * </ul>
 */

public class QueResponseResult implements Serializable {

    public int id;
    public int ancestorId;
    public int version;
}

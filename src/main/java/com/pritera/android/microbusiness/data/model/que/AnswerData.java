/*
 * Holds a user's submitted answers as one serializable map from string keys to string values.
 */
package com.pritera.android.microbusiness.data.model.que;

import java.io.Serializable;
import java.util.Map;

/**
 * <ul>
 * <li>问卷 / 用户答卷
 * </ul>
 */

public class AnswerData implements Serializable {
    public Map<String, String> data;
}

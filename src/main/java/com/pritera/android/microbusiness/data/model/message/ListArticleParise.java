package com.pritera.android.microbusiness.data.model.message;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * One page of praise records, with helpers for showing avatars by position.
 */
public class ListArticleParise implements Serializable {

    public List<Parise> data;
    public int totalCount;
    public int totalPage;

    /**
     * Returns 8 (GONE) when the list, the entry or its avatar is missing; a negative position is
     * not checked.
     */
    public int show(int position) {
        int value = 0;
        if (data == null) {
            return 8;
        }
        if (position >= data.size()) {
            return 8;
        }
        if (data.get(position) == null) {
            return 8;
        }
        if (TextUtils.isEmpty(data.get(position).userImg)) {
            return 8;
        }
        return value;
    }

    /**
     * Empty string in the same cases where show() returns 8.
     */
    public String userImg(int position) {
        String value = "";
        if (data == null) {
            return value;
        }
        if (position >= data.size()) {
            return value;
        }
        if (data.get(position) == null) {
            return value;
        }
        if (TextUtils.isEmpty(data.get(position).userImg)) {
            return value;
        }
        value = data.get(position).userImg;
        return value;
    }
}

/*
 * One page of Parise entries, with helpers that return a visibility value and an image string for
 * a given position.
 */
package com.pritera.android.microbusiness.data.model.message;

import android.text.TextUtils;
import android.view.View;

import java.io.Serializable;
import java.util.List;

public class ListArticleParise implements Serializable {

    public List<Parise> data;
    public int totalCount;
    public int totalPage;

    /**
     * Returns View.GONE when the list is null, the position is past its end, the entry is null, or
     * its userImg is empty; otherwise it returns VISIBLE. The position must not be negative.
     */
    public int show(int position) {
        int value = View.VISIBLE;
        if (data == null) {
            return View.GONE;
        }
        if (position >= data.size()) {
            return View.GONE;
        }
        if (data.get(position) == null) {
            return View.GONE;
        }
        if (TextUtils.isEmpty(data.get(position).userImg)) {
            return View.GONE;
        }
        return value;
    }

    /**
     * Runs the same checks as show, so it returns an empty string exactly when show gives GONE.
     * Otherwise it returns that entry's userImg.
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

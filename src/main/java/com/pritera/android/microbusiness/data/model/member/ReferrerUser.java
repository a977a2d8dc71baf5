/*
 * A child user that also carries headImg. getHead returns headImg and falls back to the inherited
 * head when headImg is null or empty.
 */
package com.pritera.android.microbusiness.data.model.member;

import android.text.TextUtils;

import java.io.Serializable;

public class ReferrerUser extends ChildUser implements Serializable {

    public String headImg;

    public String getHead() {
        return TextUtils.isEmpty(headImg) ? head : headImg;
    }
}

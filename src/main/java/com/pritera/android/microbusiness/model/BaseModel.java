/*
 * Base for server models identified by a Gson-mapped id: equality and hash code depend only on id,
 * so instances of different subclasses with the same id compare equal.
 */
package com.pritera.android.microbusiness.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class BaseModel implements Serializable {

    @SerializedName(value = "id")
    public String id;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseModel)) return false;

        BaseModel baseModel = (BaseModel) o;
        // Two null ids also count as equal.
        return !(id != null ? !id.equals(baseModel.id) : baseModel.id != null);

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * True only when id is neither null nor empty.
     */
    public boolean isValidated() {
        return !TextUtils.isEmpty(id);
    }
}

/*
 * Category holds one category row for Realm: an id, an integer type, a name, two image URLs and a
 * checked flag. Each field has a realmGet$/realmSet$ pair that a Realm-generated proxy subclass
 * overrides to reach the stored object, while a plain instance just uses its own field. equals and
 * hashCode go through those accessors and look only at categoryId, typeId, name and imageUrl, so
 * imageUrl2 and isChecked never affect equality or hashing.
 */
package com.pritera.android.microbusiness.data.local.db;

import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.CategoryRealmProxyInterface;

import java.io.Serializable;

public class Category extends RealmObject implements CategoryRealmProxyInterface, Serializable{
    public String categoryId;
    public int typeId;
    public String name;
    public String imageUrl;
    public String imageUrl2;
    /**
     * isChecked is a primitive boolean, so a new Category starts as false and can never be null,
     * unlike the String fields.
     */
    public boolean isChecked;

    public Category() {
        // Realm proxy subclasses need their object context set up on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$categoryId() {
        return this.categoryId;
    }

    @Override
    public void realmSet$categoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public int realmGet$typeId() {
        return this.typeId;
    }

    @Override
    public void realmSet$typeId(int typeId) {
        this.typeId = typeId;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$imageUrl() {
        return this.imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String realmGet$imageUrl2() {
        return this.imageUrl2;
    }

    @Override
    public void realmSet$imageUrl2(String imageUrl2) {
        this.imageUrl2 = imageUrl2;
    }

    @Override
    public boolean realmGet$isChecked() {
        return this.isChecked;
    }

    @Override
    public void realmSet$isChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }


    /**
     * Values are read through realmGet$ so that a managed proxy compares its stored values.
     * getClass() must match exactly, so objects of two different classes are never equal, even
     * when every field matches.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Category category = (Category) obj;
        if (realmGet$typeId() != category.realmGet$typeId()) {
            return false;
        }
        if (realmGet$categoryId() != null) {
            if (!realmGet$categoryId().equals(category.realmGet$categoryId())) {
                return false;
            }
        } else if (category.realmGet$categoryId() != null) {
            return false;
        }
        if (realmGet$name() != null) {
            if (!realmGet$name().equals(category.realmGet$name())) {
                return false;
            }
        } else if (category.realmGet$name() != null) {
            return false;
        }
        // imageUrl is the last field compared. When it is non-null, its equals result is the
        // answer. When it is null, result stays true only if the other imageUrl is null too.
        if (realmGet$imageUrl() != null) {
            return realmGet$imageUrl().equals(category.realmGet$imageUrl());
        }
        if (category.realmGet$imageUrl() != null) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        int imageUrlHash = 0;
        // Folds categoryId, typeId and name with factor 31, counting null as 0. For example,
        // categoryId null, typeId 2, name null and imageUrl null gives ((0*31+2)*31+0)*31+0 =
        // 1922. Int overflow just wraps, which still yields a valid hash.
        int hashCode = ((((realmGet$categoryId() != null ? realmGet$categoryId().hashCode() : 0) * 31) + realmGet$typeId()) * 31) + (realmGet$name() != null ? realmGet$name().hashCode() : 0);
        if (realmGet$imageUrl() != null) {
            imageUrlHash = realmGet$imageUrl().hashCode();
        }
        return hashCode * 31 + imageUrlHash;
    }
}

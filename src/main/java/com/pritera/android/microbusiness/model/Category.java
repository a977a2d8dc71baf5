/*
 * Category model holding a display name and an image reference on top of the inherited id.
 */
package com.pritera.android.microbusiness.model;

public class Category extends BaseModel {

    public String name;
    public String image;

}

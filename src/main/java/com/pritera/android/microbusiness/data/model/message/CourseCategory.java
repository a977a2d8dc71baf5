/*
 * Pairs a course category id with its name.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;

public class CourseCategory implements Serializable {

    public long categoryId;
    public String name;
}

/*
 * A User subtype that adds no fields or methods of its own.
 */
package com.pritera.android.microbusiness.data.model.member;

import com.pritera.android.microbusiness.data.model.User;

import java.io.Serializable;

public class ChildUser extends User implements Serializable {
}

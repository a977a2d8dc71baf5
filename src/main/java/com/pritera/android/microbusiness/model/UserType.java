/*
 * User type model that adds only a name field to what BaseModel provides.
 */
package com.pritera.android.microbusiness.model;

public class UserType extends BaseModel {

	public String name;

	public UserType() {
		super();
	}
}

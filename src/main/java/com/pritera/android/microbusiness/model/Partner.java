/*
 * Partner is a User with no added fields or behavior.
 */
package com.pritera.android.microbusiness.model;

public class Partner extends User {
}

/*
 * Mutable pair of an enabled flag and a count, both public.
 */
package com.pritera.android.microbusiness.data.model;

public class ToggleState {
    public boolean enabled;
    public int count;
}

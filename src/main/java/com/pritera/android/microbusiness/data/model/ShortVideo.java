/*
 * Serializable short video entry adding duration, an int top flag, playback position, a
 * return-from-details flag and a download URL to CMSBase.
 */
package com.pritera.android.microbusiness.data.model;

import com.pritera.android.microbusiness.data.model.message.CMSBase;

import java.io.Serializable;

public class ShortVideo extends CMSBase implements Serializable {
    public long duration;
    public int isTop;
    public long currentPosition;
    public boolean isBackFromPlayDetails;
    public String downloadUrl;
}

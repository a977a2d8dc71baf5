/*
 * A CMS item with playback state fields and equality based on id.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;

public class CourseDetail extends CMSBase implements Serializable {

    public boolean isPlaying = false;//当前是否在播放
    public long progress = 0;//当前播放进度
    public int alreadyPlayed = 0;//是否已经播放过
    public int isTop = -1;//是否置顶  0 不置顶   1  置顶


    /**
     * Two objects are equal when the other one is a CourseDetail with the same inherited id,
     * whatever the playback fields hold. A null or a different type gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!( obj instanceof CourseDetail )) {
            return false;
        }
        Long ownId = this.id;
        Long otherId = ( ( CourseDetail ) obj ).id;
        return ownId.equals(otherId);
    }
}

/*
 * Holds one member's profile as nine independent fields: an id, a nickname, a motto, a phone,
 * image URLs for the icon, head and background, an icon name and a delete flag. Each setter stores
 * its value as given and each getter returns it, with no derived state or checks.
 */
package com.pritera.android.microbusiness.next.net.model;

import java.io.Serializable;

public final class KTopMember implements Serializable {
    /**
     * icon and iconName are separate fields, so setting one does not update the other.
     */
    private String icon;
    private String iconName;
    private String motto;
    private String memberId;
    private String nickName;
    private String headImgUrl;
    /**
     * The only int field, so it reads as 0 when never set. The code attaches no meaning to any
     * value, and nothing here filters records by it.
     */
    private int deleteFlag;
    private String bgImgUrl;
    private String phone;

    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final String getIconName() {
        return this.iconName;
    }

    public final void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public final String getMotto() {
        return this.motto;
    }

    public final void setMotto(String motto) {
        this.motto = motto;
    }

    public final String getMemberId() {
        return this.memberId;
    }

    public final void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final String getHeadImgUrl() {
        return this.headImgUrl;
    }

    public final void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public final int getDeleteFlag() {
        return this.deleteFlag;
    }

    public final void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public final String getBgImgUrl() {
        return this.bgImgUrl;
    }

    public final void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }
}

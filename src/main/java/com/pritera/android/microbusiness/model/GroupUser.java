/*
 * Group member record: a userId separate from the inherited id, head, nickName and an int isOwner
 * flag.
 */
package com.pritera.android.microbusiness.model;

public class GroupUser extends BaseModel {

    public String userId;
    public String head;
    public String nickName;
    public int isOwner;
}

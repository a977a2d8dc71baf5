/*
 * Group details: the member list plus int flags isOwner and isAllowInvite, paired with the
 * constants OWNER and AllowInvite, each equal to 1.
 */
package com.pritera.android.microbusiness.model;

import java.util.List;

public class GroupDetail extends BaseModel {

    public static final int OWNER = 1;

    public static final int AllowInvite = 1;

    public List<GroupUser> users;

    public int isOwner;

    public int isAllowInvite;
}

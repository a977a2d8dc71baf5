/*
 * Serializable user summary with phone, nickname, id, token, head and level name as public
 * strings.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class WebUser implements Serializable {

    public String phone;
    public String nickName;
    public String id;
    public String token;
    public String head;
    public String levelName;
}

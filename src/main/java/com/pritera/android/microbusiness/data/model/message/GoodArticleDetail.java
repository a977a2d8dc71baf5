/*
 * A CMS article with an added isTop flag that starts at -1.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;

public class GoodArticleDetail extends CMSBase implements Serializable {

    public int isTop = -1;//是否置顶  0 不置顶   1  置顶
}

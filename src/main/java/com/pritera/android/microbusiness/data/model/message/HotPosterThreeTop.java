/*
 * A poster category with its id, name and image link, plus the list of posters in it.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

public class HotPosterThreeTop implements Serializable {

    public long categoryId;//品类id
    public String categoryName;//品类名称
    public String imageUrl;//小图片链接
    public List<PosterBean> posterList;


}

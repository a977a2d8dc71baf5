/*
 * Wraps a list of second-level poster categories, reusing the nested type from Poster.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;
import java.util.List;

public class PosterFirstCategory implements Serializable {

    public List<Poster.FirstCategoryBehalfPosterList> secondCategoryBehalfPosterVoList;
}

package com.pritera.android.microbusiness.model.creditmall;

import java.io.Serializable;

/**
 * One comment on a credit-mall product, as a page of GoodsCommentsList holds it. No caller reads
 * its fields.
 */
public class GoodsCommentData implements Serializable {
}

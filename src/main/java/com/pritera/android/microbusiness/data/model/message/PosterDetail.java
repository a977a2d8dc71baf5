/*
 * A CMS item type that adds no fields of its own.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;

public class PosterDetail extends CMSBase implements Serializable {


}

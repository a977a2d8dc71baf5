/*
 * A CMS item type that adds no fields of its own.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;

public class VideoDetail extends CMSBase implements Serializable {
}

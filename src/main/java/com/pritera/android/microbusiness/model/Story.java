/*
 * Serializable message model that adds nothing to MessageModel beyond its no-argument constructor.
 */
package com.pritera.android.microbusiness.model;

import java.io.Serializable;

public class Story extends MessageModel implements Serializable {

	public Story() {
	}
}

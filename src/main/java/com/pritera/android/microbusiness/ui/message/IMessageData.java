/*
 * Serializable contract for a message's title, detail text and date-time text.
 */
package com.pritera.android.microbusiness.ui.message;

import java.io.Serializable;

public interface IMessageData extends Serializable {
	String getTitle();
	String getDetail();
	String getDateTimeText();
}

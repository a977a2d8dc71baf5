/*
 * Pairs a feedback type string with a checked flag that records whether it is selected.
 */
package com.pritera.android.microbusiness.data.model.feedback;

import java.io.Serializable;

public class FeedbackType implements Serializable {

    public String type;

    public boolean checked;
}

/*
 * A title and content pair.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;

public class Help implements Serializable {

    public String title;
    public String content;
}

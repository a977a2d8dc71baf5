/*
 * Holds an article id with its title and subtitle.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;

public class NewestNotice implements Serializable {

    public int articleId;
    public String title;
    public String subtitle;
}

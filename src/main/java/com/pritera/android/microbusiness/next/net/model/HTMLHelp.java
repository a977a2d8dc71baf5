/*
 * Pairs a title with a content string in a final Serializable holder. Setters store the given
 * strings as is, null included.
 */
package com.pritera.android.microbusiness.next.net.model;

import java.io.Serializable;

public final class HTMLHelp implements Serializable {
    private String content;
    private String title;

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setContent(String content) {
        this.content = content;
    }
}

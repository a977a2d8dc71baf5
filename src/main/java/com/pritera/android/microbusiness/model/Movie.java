/*
 * Item shown through IMessageData: title passes straight through, date serves as the date-time
 * text, and summary rather than content becomes the detail.
 */
package com.pritera.android.microbusiness.model;

import com.pritera.android.microbusiness.ui.message.IMessageData;

public class Movie extends BaseModel implements IMessageData {

    public String title;
    public String summary;
    public String content;
    public String image;
    public String date;
    public String author;

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDateTimeText() {
        return date;
    }

    @Override
    public String getDetail() {
        return summary;
    }
}

/*
 * Serializable user message with title, content, status, type, timestamps and a boolean delete
 * flag. toString lists every field for logging.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;

public class Message implements Serializable {

    public int id;
    public int userId;
    public String title;
    public int status;
    public int type;
    public String createDt;
    public String updateDt;
    public boolean deleteFlag;
    public String content;

    /**
     * String fields appear in single quotes, so a null title prints as 'null'.
     */
    @Override
    public String toString() {
        return "Message{" +
                "id=" + id +
                ", userId=" + userId +
                ", title='" + title + '\'' +
                ", status=" + status +
                ", type=" + type +
                ", createDt='" + createDt + '\'' +
                ", updateDt='" + updateDt + '\'' +
                ", deleteFlag=" + deleteFlag +
                ", content='" + content + '\'' +
                '}';
    }
}

/*
 * Serializable logistics query result: untyped error message, an experssCode string and a list of
 * status messages with time strings.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;
import java.util.List;

public class LogisticsInquiries implements Serializable {

    public Object errorMsg;
    public String experssCode;
    public List<Message> msg;

    public static class Message implements Serializable {

        public String status;
        public String time;
    }
}

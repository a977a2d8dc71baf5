package com.pritera.android.microbusiness.next.net.model

import java.io.Serializable

class IDBack : Serializable {
    var config_str: String? = null
    var start_date: String? = null
    var end_date: String = ""
    var request_id: String? = null
    var issue: String? = null
    var isSuccess: Boolean = false

    /**
     * Formats end_date as yyyyMMdd into Chinese year, month and day, e.g. "20251231" becomes
     * "2025年12月31日". Only strings of at least 8 characters are reformatted; anything else is
     * returned as is.
     */
    fun getValidDate(): String {
        return if (end_date.length >= 8) {
            val date = StringBuffer()
            date.append(end_date.substring(0, 4)).append("年").append(end_date.substring(4, 6)).append("月").append(end_date.substring(6, 8)).append("日").toString()
        } else {
            this.end_date
        }
    }
}

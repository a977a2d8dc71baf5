/*
 * Generic reply envelope whose errorCode ResponseSubscriber checks. A reply without a code keeps
 * -1, which is not success. toString renders JSON through one lazily created Gson.
 */
package com.pritera.android.microbusiness.next.net.model

import com.google.gson.Gson
import java.io.Serializable

class Response<T> constructor() : Serializable {

    var errorCode: Int = -1
    var errorMsg: String = ""
    var success: Boolean = false
    var result: T? = null

    override fun toString(): String {
        return GSON.toJson(this)
    }

    companion object Initializer {

        private val GSON by lazy {
            Gson()
        }
    }
}

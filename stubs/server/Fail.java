/*
 * Part of the stand-in for the app's servers (see BackendServer): a refused call, answered with success false and
 * the given errorCode and errorMsg.
 */
package server;

import com.google.gson.JsonElement;

public class Fail extends RuntimeException {

    final int code;
    final JsonElement result;

    public Fail(int code, String message) {
        this(code, message, null);
    }

    public Fail(int code, String message, JsonElement result) {
        super(message);
        this.code = code;
        this.result = result;
    }
}

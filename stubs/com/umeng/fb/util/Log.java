/*
 * Stand-in for Umeng feedback's Log (com.umeng.fb.util, umeng-feedback), which no registry serves:
 * the switch for the SDK's debug logging.
 */
package com.umeng.fb.util;

public class Log {

    /** Whether the feedback SDK writes debug logs. */
    public static boolean LOG = false;
}

/*
 * Stand-in for JPush's TagAliasCallback (cn.jpush.android.api, jpush-android), which no registry
 * serves: the result of setting alias and tags (code 0 = success).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    void gotResult(int code, String alias, Set<String> tags);
}

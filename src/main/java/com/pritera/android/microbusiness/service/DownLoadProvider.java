/*
 * An empty FileProvider subclass; installApk below builds content URIs through it.
 */
package com.pritera.android.microbusiness.service;

import android.support.v4.content.FileProvider;

public class DownLoadProvider extends FileProvider {
}

/*
 * Sends each OkHttp logging-interceptor line to Logcat at info level under the tag "HttpLogInfo".
 */
package com.cyvirix.service;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.i("HttpLogInfo", message);
    }
}

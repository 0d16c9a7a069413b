/*
 * Uses the server's Keep-Alive timeout when the server sends a positive one, and otherwise a fixed
 * configured duration.
 */
package com.drarotor.gumshield.api.client.impl;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

public final class ConfigurableConnectionKeepAliveStrategy extends DefaultConnectionKeepAliveStrategy {

    private long keepAliveDuration;

    public ConfigurableConnectionKeepAliveStrategy(long keepAliveDuration) {
        this.keepAliveDuration = keepAliveDuration;
    }

    @Override
    public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
        final long defaultKeepAliveDuration = super.getKeepAliveDuration(response, context);

        // The parent gives the header timeout in milliseconds or -1: timeout=5 yields 5000, while
        // no header or timeout=0 yields keepAliveDuration.
        return defaultKeepAliveDuration > 0 ? defaultKeepAliveDuration : keepAliveDuration;
    }

}

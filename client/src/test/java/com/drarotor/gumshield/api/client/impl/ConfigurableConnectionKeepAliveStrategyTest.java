/*
 * Checks that the keep-alive duration comes from the response's Keep-Alive timeout when there is
 * one, and otherwise from the milliseconds passed to the constructor.
 */
package com.drarotor.gumshield.api.client.impl;

import static org.junit.Assert.assertEquals;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.protocol.BasicHttpContext;
import org.junit.Test;

public class ConfigurableConnectionKeepAliveStrategyTest {

    private final ConfigurableConnectionKeepAliveStrategy strategy = new ConfigurableConnectionKeepAliveStrategy(7000);

    @Test
    public void takesTheServersTimeoutElseItsOwnDuration() {
        final HttpResponse withTimeout = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        withTimeout.addHeader("Keep-Alive", "timeout=3, max=100");
        // timeout=3 is in seconds and comes back as 3000 milliseconds; the max=100 part leaves the
        // duration unchanged.
        assertEquals(3000, strategy.getKeepAliveDuration(withTimeout, new BasicHttpContext()));

        final HttpResponse withoutTimeout = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
        assertEquals(7000, strategy.getKeepAliveDuration(withoutTimeout, new BasicHttpContext()));
    }

}

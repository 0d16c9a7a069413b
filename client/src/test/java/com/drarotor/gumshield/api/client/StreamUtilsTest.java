/*
 * Checks that StreamUtils copies bytes unchanged through a small buffer, decodes a stream in a
 * named charset, writes a string's bytes in another charset, and rejects a zero-length buffer.
 */
package com.drarotor.gumshield.api.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class StreamUtilsTest {

    private static final String TEXT = "Grüße, 日本";

    @Test
    public void copiesReadsAndWritesStringsInTheirEncoding() throws Exception {
        final byte[] utf8 = TEXT.getBytes("UTF-8");

        final ByteArrayOutputStream copied = new ByteArrayOutputStream();
        // TEXT is 15 bytes in UTF-8, so the 3-byte buffer must be filled at least five times and ü
        // is split across two fills; the returned count and the copied bytes must still match
        // exactly.
        assertEquals(utf8.length, StreamUtils.copy(new ByteArrayInputStream(utf8), copied, new byte[3]));
        assertArrayEquals(utf8, copied.toByteArray());

        assertEquals(TEXT, StreamUtils.toString(new ByteArrayInputStream(utf8), "UTF-8"));

        final ByteArrayOutputStream written = new ByteArrayOutputStream();
        StreamUtils.writeString(written, TEXT, "UTF-16BE");
        assertArrayEquals(TEXT.getBytes("UTF-16BE"), written.toByteArray());
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesAnEmptyBuffer() throws Exception {
        StreamUtils.copy(new ByteArrayInputStream(new byte[] {1}), new ByteArrayOutputStream(), new byte[0]);
    }

}

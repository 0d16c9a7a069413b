/*
 * Byte stream helpers: toString drains an InputStream into memory through copy and then decodes
 * it, writeString encodes a string onto an OutputStream, and none of them closes the caller's
 * streams.
 */
package com.drarotor.gumshield.api.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.springframework.util.Assert;

public final class StreamUtils {

    private static final int DEFAULT_BUFFER_SIZE = 8192;

    private StreamUtils() {
        // do nothing
    }

    public static void writeString(OutputStream out, String value, String encoding) throws IOException {
        Assert.notNull(out);
        Assert.notNull(value);
        // Rejects null, empty or blank names; an unknown charset fails later in getBytes with
        // UnsupportedEncodingException.
        Assert.hasText(encoding);

        out.write(value.getBytes(encoding));
    }

    public static String toString(InputStream in, String encoding) throws IOException {
        Assert.notNull(in);
        Assert.hasText(encoding);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        StreamUtils.copy(in, baos);
        String value = baos.toString(encoding);
        baos.close();

        return value;
    }

    public static long copy(InputStream in, OutputStream out) throws IOException {
        return StreamUtils.copy(in, out, new byte[DEFAULT_BUFFER_SIZE]);
    }

    public static long copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        Assert.notNull(in);
        Assert.notNull(out);
        Assert.notNull(buffer);
        Assert.isTrue(buffer.length > 0, "Buffer length mught be greater than zero.");

        // A long, so totals past Integer.MAX_VALUE bytes do not overflow.
        long total = 0;
        int length = 0;

        // Stops at the first read that returns 0 or -1; a 20000-byte stream read in full chunks
        // goes 8192, 8192, 3616 and returns 20000.
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
            total += length;
        }

        return total;
    }

}

/*
 * Writes an ApiErrorCode into JSON as a plain string rather than as an object.
 */
package com.drarotor.gumshield.api.util;

import com.drarotor.gumshield.api.error.ApiErrorCode;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

public final class ApiErrorCodeSerialiser extends JsonSerializer<ApiErrorCode> {

    @Override
    public void serialize(ApiErrorCode apiErrorCode, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // The string comes from the code's own asString method, not from its fields.
        jsonGenerator.writeString(apiErrorCode.asString());
    }
}

/*
 * Writes a Boolean as the one-letter string "Y" or "N", which BooleanYNDeserialiser reads back.
 */
package com.drarotor.gumshield.api.util;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;

public class BooleanYNSerialiser extends JsonSerializer<Boolean> {

    @Override
    public final void serialize(Boolean aBoolean, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // Unboxing here means a null Boolean throws rather than writing either letter.
        if (aBoolean) {
            jsonGenerator.writeString("Y");
        } else {
            jsonGenerator.writeString("N");
        }
    }
}

/*
 * Reads a JSON string token as a Boolean, accepting a few legacy yes/no spellings and rejecting
 * any other text with a parse error.
 */
package com.drarotor.gumshield.api.util;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;

public class BooleanYNDeserialiser extends JsonDeserializer<Boolean> {

    @Override
    public final Boolean deserialize(JsonParser jsonParser, DeserializationContext deserializationContext)
            throws IOException {
        String value = jsonParser.getText();

        // Matching ignores case, so "y", "YES" and "True" all give true, and "N", "No" and "FALSE"
        // give false.
        if ("Y".equalsIgnoreCase(value) || "yes".equalsIgnoreCase(value) || "true".equalsIgnoreCase(value)) {
            return true;
        } else if ("n".equalsIgnoreCase(value) || "no".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) {
            return false;
        } else {
            // Other text, such as "1", fails here with the token's location instead of defaulting
            // to false.
            throw new JsonParseException("Cannot unmarshall string " + value + " as a legacy boolean value",
                    jsonParser.getTokenLocation());
        }
    }
}

/*
 * Builds a Jackson 1 ObjectMapper with one module: writers for Joda DateTime and any ApiErrorCode,
 * and a reader for ChecklistBatchCheckResponse. That reader walks the entries array, splits each
 * entry's present flag from its other fields, binds those fields to a request Entry through the
 * same mapper, and pairs both in a new response Entry.
 */
package com.drarotor.gumshield.api.util;

import com.drarotor.gumshield.api.domain.checklist.ChecklistBatchCheckRequest;
import com.drarotor.gumshield.api.domain.checklist.ChecklistBatchCheckResponse;
import com.drarotor.gumshield.api.error.ApiErrorCode;

import java.io.IOException;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.Version;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.JsonDeserializer;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.module.SimpleModule;
import org.codehaus.jackson.node.ObjectNode;
import org.joda.time.DateTime;

/**
 * Builds the ObjectMapper that reads and writes the API's JSON.
 */
public final class ObjectMapperFactory {

    /**
     * Each call returns a new, separate mapper; nothing is cached.
     */
    public ObjectMapper create() {
        final SimpleModule module = new SimpleModule("gumshield-api", new Version(1, 0, 0, null));
        module.addSerializer(DateTime.class, new DateTimeSerialiser());
        module.addSerializer(ApiErrorCode.class, new ApiErrorCodeSerialiser());
        module.addDeserializer(ChecklistBatchCheckResponse.class, new ChecklistBatchCheckResponseDeserialiser());

        final ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.registerModule(module);
        return objectMapper;
    }

    /**
     * The response's entries are inner classes with no default constructor, so each one is built
     * from the request entry that it answers.
     */
    private static final class ChecklistBatchCheckResponseDeserialiser extends JsonDeserializer<ChecklistBatchCheckResponse> {

        @Override
        public ChecklistBatchCheckResponse deserialize(JsonParser jsonParser, DeserializationContext deserializationContext)
                throws IOException {
            final ChecklistBatchCheckResponse response = new ChecklistBatchCheckResponse();
            // path never returns null: with no entries field it yields a missing node, the loop
            // runs zero times and an empty response comes back.
            final JsonNode entries = jsonParser.readValueAsTree().path("entries");

            for (JsonNode entry : entries) {
                // A missing present reads as false. The field is then removed, because Entry has
                // no such property and Jackson 1 by default fails on unknown properties; the cast
                // requires each entry to be a JSON object.
                final boolean present = entry.path("present").asBoolean();
                ((ObjectNode) entry).remove("present");
                final ChecklistBatchCheckRequest.Entry requestEntry =
                        jsonParser.getCodec().treeToValue(entry, ChecklistBatchCheckRequest.Entry.class);
                // response.new ties each Entry to this response; entries are added in JSON order,
                // which the tests rely on.
                response.addEntry(response.new Entry(requestEntry, present));
            }

            return response;
        }
    }

}

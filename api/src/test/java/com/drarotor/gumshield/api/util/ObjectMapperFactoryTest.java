/*
 * Checks the mapper from ObjectMapperFactory: DateTime and ApiErrorCode writing, yes/no booleans
 * through field annotations, and a write-then-read round trip of ChecklistBatchCheckResponse
 * through its custom deserialiser. Each case compares exact JSON text or the fields read back.
 */
package com.drarotor.gumshield.api.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.drarotor.gumshield.api.domain.checklist.ApiChecklistAttribute;
import com.drarotor.gumshield.api.domain.checklist.ApiChecklistType;
import com.drarotor.gumshield.api.domain.checklist.ChecklistBatchCheckRequest;
import com.drarotor.gumshield.api.domain.checklist.ChecklistBatchCheckResponse;
import com.drarotor.gumshield.api.error.ApiErrorCode;

import java.util.List;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonDeserialize;
import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;

public class ObjectMapperFactoryTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own mapper.
     */
    private final ObjectMapper objectMapper = new ObjectMapperFactory().create();

    /**
     * The yes/no serialiser and deserialiser are attached by annotation on this field, not
     * registered in the factory's module, so only fields marked this way use them.
     */
    public static class LegacyFlag {
        @JsonSerialize(using = BooleanYNSerialiser.class)
        @JsonDeserialize(using = BooleanYNDeserialiser.class)
        public Boolean flag;
    }

    @Test
    public void writesDateTimeInUtcWithoutMillis() throws Exception {
        // 10:15:30.250 at +01:00 is expected as 09:15:30Z, shifted to UTC with the 250 ms dropped.
        final DateTime dateTime = new DateTime(2026, 3, 4, 10, 15, 30, 250, DateTimeZone.forOffsetHours(1));
        assertEquals("\"2026-03-04T09:15:30Z\"", objectMapper.writeValueAsString(dateTime));
    }

    @Test
    public void writesApiErrorCodeAsItsString() throws Exception {
        // Registration on the ApiErrorCode interface covers implementations like this anonymous
        // one; the output is asString's text as a JSON string.
        final ApiErrorCode errorCode = new ApiErrorCode() {
            @Override
            public String asString() {
                return "CHECKLIST_ENTRY_EXISTS";
            }
        };
        assertEquals("\"CHECKLIST_ENTRY_EXISTS\"", objectMapper.writeValueAsString(errorCode));
    }

    @Test
    public void writesAndReadsYesNoBooleansAndRefusesOtherText() throws Exception {
        final LegacyFlag legacyFlag = new LegacyFlag();
        legacyFlag.flag = true;
        assertEquals("{\"flag\":\"Y\"}", objectMapper.writeValueAsString(legacyFlag));
        legacyFlag.flag = false;
        assertEquals("{\"flag\":\"N\"}", objectMapper.writeValueAsString(legacyFlag));

        // Reading accepts the word yes as true, not only Y, while writing gives Y and N.
        assertTrue(objectMapper.readValue("{\"flag\":\"yes\"}", LegacyFlag.class).flag);
        assertFalse(objectMapper.readValue("{\"flag\":\"N\"}", LegacyFlag.class).flag);
        try {
            // Any other text must fail with JsonParseException whose message names the rejected
            // value.
            objectMapper.readValue("{\"flag\":\"maybe\"}", LegacyFlag.class);
            fail("a value that is neither yes nor no must be refused");
        } catch (JsonParseException e) {
            assertTrue(e.getMessage().contains("maybe"));
        }
    }

    @Test
    public void readsChecklistBatchCheckResponseBackWithItsEntries() throws Exception {
        final ChecklistBatchCheckResponse response = new ChecklistBatchCheckResponse();
        response.addEntry(response.new Entry(
                new ChecklistBatchCheckRequest.Entry(ApiChecklistType.BLACK, ApiChecklistAttribute.EMAIL, "a@b.example"), true));
        response.addEntry(response.new Entry(
                new ChecklistBatchCheckRequest.Entry(ApiChecklistType.WATCH, ApiChecklistAttribute.HOST, "b.example"), false));

        // The write uses default serialisation, then the read goes through
        // ChecklistBatchCheckResponseDeserialiser; order, fields and both present flags must
        // survive.
        final List<ChecklistBatchCheckResponse.Entry> entries = objectMapper.readValue(
                objectMapper.writeValueAsString(response), ChecklistBatchCheckResponse.class).getEntries();

        assertEquals(2, entries.size());
        assertEquals(ApiChecklistType.BLACK, entries.get(0).getType());
        assertEquals(ApiChecklistAttribute.EMAIL, entries.get(0).getAttribute());
        assertEquals("a@b.example", entries.get(0).getValue());
        assertTrue(entries.get(0).isPresent());
        assertEquals(ApiChecklistAttribute.HOST, entries.get(1).getAttribute());
        assertFalse(entries.get(1).isPresent());
    }

}

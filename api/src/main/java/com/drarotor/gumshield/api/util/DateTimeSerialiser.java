/*
 * Writes a Joda DateTime as an ISO 8601 string in UTC, to whole seconds.
 */
package com.drarotor.gumshield.api.util;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerator;
import org.codehaus.jackson.map.JsonSerializer;
import org.codehaus.jackson.map.SerializerProvider;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class DateTimeSerialiser extends JsonSerializer<DateTime> {

    @Override
    public void serialize(DateTime dateTime, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException {
        // A value at 10:15:30.250+02:00 prints its time as 08:15:30Z, so the offset becomes Z and
        // the 250 milliseconds are dropped, not rounded.
        final DateTimeFormatter isoDateTimeNoMillisFmt = ISODateTimeFormat.dateTimeNoMillis().withZone(DateTimeZone.UTC);
        jsonGenerator.writeString(isoDateTimeNoMillisFmt.print(dateTime));
    }
}

/*
 * A Spring RestTemplate whose Jackson JSON converter uses the ObjectMapper built by
 * ObjectMapperFactory instead of a default one, so request and response bodies are mapped with
 * that mapper's settings.
 */
package com.drarotor.gumshield.api.client.impl;

import com.drarotor.gumshield.api.util.ObjectMapperFactory;

import java.util.List;

import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class GumshieldApiRestTemplate extends RestTemplate {

    public GumshieldApiRestTemplate(final ClientHttpRequestFactory requestFactory) {
        super(requestFactory);

        final List<HttpMessageConverter<?>> messageConverters = getMessageConverters();

        // Only the first Jackson converter in the list is changed; if none is registered, the
        // template keeps its converters unchanged.
        for (HttpMessageConverter<?> converter : messageConverters) {
            if (converter instanceof MappingJacksonHttpMessageConverter) {
                ((MappingJacksonHttpMessageConverter)converter).setObjectMapper(new ObjectMapperFactory().create());
                break;
            }
        }
    }

}

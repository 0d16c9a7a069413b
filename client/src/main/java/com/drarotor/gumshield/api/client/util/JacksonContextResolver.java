/*
 * JAX-RS provider that serves JSON with a single Jackson ObjectMapper, which ObjectMapperFactory
 * creates once per resolver instance.
 */
package com.drarotor.gumshield.api.client.util;

import com.drarotor.gumshield.api.util.ObjectMapperFactory;

import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.ext.ContextResolver;
import javax.ws.rs.ext.Provider;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Resolver for Jackson object processor.
 */
@Provider
@Produces(MediaType.APPLICATION_JSON)
public final class JacksonContextResolver implements
		ContextResolver<ObjectMapper> {

	/**
	 * Built in the constructor and reused for every lookup.
	 */
	private ObjectMapper objectMapper;

	/**
	 * Constructor.
	 */
	public JacksonContextResolver() {
		objectMapper = new ObjectMapperFactory().create();
	}

	/**
	 * @see ContextResolver#getContext(Class)
	 */
	@Override
	public ObjectMapper getContext(Class<?> objectType) {
		// Returns the same mapper whatever objectType is requested.
		return objectMapper;
	}
}

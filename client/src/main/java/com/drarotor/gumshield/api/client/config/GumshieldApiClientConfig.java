/*
 * Spring configuration that reads the client's base URI and two timeouts from properties, falling
 * back to built-in defaults. It passes them, with an optional ExceptionTranslator bean, into a
 * RemoteGumshieldApiFactoryBean registered as a bean.
 */
package com.drarotor.gumshield.api.client.config;

import com.drarotor.gumshield.api.client.impl.RemoteGumshieldApiFactoryBean;
import com.drarotor.gumshield.api.client.util.ExceptionTranslator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class GumshieldApiClientConfig {

    @Value("${gumshield.api.base_uri:http://moderation-api.test.example/api}")
    private String baseUri;

    @Value("${gumshield.api.connection_timeout:1000}")
    private Integer connectionTimeout;

    @Value("${gumshield.api.socket_timeout:2000}")
    private Integer socketTimeout;

    /**
     * Not required, so with no ExceptionTranslator bean in the context this stays null, and null
     * is handed to the factory bean.
     */
    @Autowired(required = false)
    private ExceptionTranslator exceptionTranslator;

    @Bean
    public RemoteGumshieldApiFactoryBean remoteGumshieldApiFactoryBean() {
        final RemoteGumshieldApiFactoryBean factoryBean = new RemoteGumshieldApiFactoryBean();

        factoryBean.setBaseUri(baseUri);
        factoryBean.setConnectionTimeout(connectionTimeout);
        factoryBean.setSocketTimeout(socketTimeout);
        factoryBean.setExceptionTranslator(exceptionTranslator);

        return factoryBean;
    }

}

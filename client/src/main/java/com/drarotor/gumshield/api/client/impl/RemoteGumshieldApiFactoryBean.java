/*
 * Spring factory bean that builds one GumshieldApi from a base URI, two timeouts and an optional
 * ExceptionTranslator. getObject sets up a pooled Apache HttpClient and a RESTEasy provider
 * factory with the built-in providers and a JacksonContextResolver, and hands both to an inner
 * RemoteGumshieldApi. Each accessor of that api builds a new RESTEasy proxy for the requested
 * interface; with a translator set, that proxy is wrapped once more so ClientResponseFailure
 * becomes the translator's exception. The inner class reads baseUri and exceptionTranslator from
 * the bean each time a client is made.
 */
package com.drarotor.gumshield.api.client.impl;

import com.drarotor.gumshield.api.client.GumshieldApi;
import com.drarotor.gumshield.api.client.spec.AdvertApi;
import com.drarotor.gumshield.api.client.spec.AgentApi;
import com.drarotor.gumshield.api.client.spec.ApiBase;
import com.drarotor.gumshield.api.client.spec.ChecklistApi;
import com.drarotor.gumshield.api.client.spec.ConversationApi;
import com.drarotor.gumshield.api.client.spec.CsMessageReviewApi;
import com.drarotor.gumshield.api.client.spec.CsReviewApi;
import com.drarotor.gumshield.api.client.spec.RefundApi;
import com.drarotor.gumshield.api.client.spec.UserApi;
import com.drarotor.gumshield.api.client.spec.UserReportApi;
import com.drarotor.gumshield.api.client.util.ExceptionTranslator;
import com.drarotor.gumshield.api.client.util.JacksonContextResolver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.jboss.resteasy.client.ClientResponseFailure;
import org.jboss.resteasy.client.ProxyFactory;
import org.jboss.resteasy.plugins.providers.RegisterBuiltin;
import org.jboss.resteasy.spi.ResteasyProviderFactory;
import org.springframework.beans.factory.FactoryBean;

/**
 * Makes the GumshieldApi whose clients are RESTEasy proxies against the base URI, all sharing one
 * HttpClient.
 */
public final class RemoteGumshieldApiFactoryBean implements FactoryBean<GumshieldApi> {

    /**
     * Handed as is to ConfigurableConnectionKeepAliveStrategy in getObject.
     */
    private static final long KEEP_ALIVE_DURATION = 5000;

    /**
     * Read at each client creation, not in getObject, so it must be set before any client is
     * requested; ProxyFactory.createUri parses it every time.
     */
    private String baseUri;
    /**
     * Both timeouts are Integer but unboxed in getObject, so each must be set before it runs; a
     * null throws NullPointerException.
     */
    private Integer connectionTimeout;
    private Integer socketTimeout;
    private ExceptionTranslator exceptionTranslator;

    public void setBaseUri(final String baseUri) {
        this.baseUri = baseUri;
    }

    public void setConnectionTimeout(final Integer connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(final Integer socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    /**
     * Optional: when set, each ClientResponseFailure of a call goes through it and its exception
     * is thrown instead.
     */
    public void setExceptionTranslator(final ExceptionTranslator exceptionTranslator) {
        this.exceptionTranslator = exceptionTranslator;
    }

    /**
     * Builds a new pool, client and provider factory on every call; since isSingleton returns
     * true, a Spring container calls it once and reuses the result.
     */
    @Override
    public GumshieldApi getObject() {
        final HttpParams params = new BasicHttpParams();
        // HttpClient takes both in milliseconds: one bounds connecting, the other waiting for data
        // on an open socket.
        HttpConnectionParams.setConnectionTimeout(params, connectionTimeout);
        HttpConnectionParams.setSoTimeout(params, socketTimeout);

        // Pooled, so that the clients can share the HttpClient across threads.
        final DefaultHttpClient httpClient = new DefaultHttpClient(new PoolingClientConnectionManager(), params);
        // Replaces the client's default keep-alive handling with one built from
        // KEEP_ALIVE_DURATION.
        httpClient.setKeepAliveStrategy(new ConfigurableConnectionKeepAliveStrategy(KEEP_ALIVE_DURATION));

        final ResteasyProviderFactory providerFactory = new ResteasyProviderFactory();
        // Built-in providers go in first, then the Jackson resolver, all on this private factory
        // instead of RESTEasy's global one.
        RegisterBuiltin.register(providerFactory);
        providerFactory.registerProviderInstance(new JacksonContextResolver());

        // The executor factory holds the shared HttpClient; each client made later asks it for an
        // executor.
        return new RemoteGumshieldApi(new DefaultGumshieldClientExecutorFactory(httpClient), providerFactory);
    }

    @Override
    public Class<?> getObjectType() {
        return GumshieldApi.class;
    }

    @Override
    public boolean isSingleton() {
        return true;
    }

    /**
     * Not static, so it sees the bean's current baseUri and exceptionTranslator. It keeps no
     * clients: each accessor call returns a new proxy, so callers may hold on to the one they get.
     */
    private final class RemoteGumshieldApi implements GumshieldApi {

        private final GumshieldClientExecutorFactory executorFactory;
        private final ResteasyProviderFactory providerFactory;

        private RemoteGumshieldApi(final GumshieldClientExecutorFactory executorFactory,
                final ResteasyProviderFactory providerFactory) {
            this.executorFactory = executorFactory;
            this.providerFactory = providerFactory;
        }

        @Override
        public AdvertApi advertApi() {
            return proxy(AdvertApi.class);
        }

        @Override
        public AgentApi agentApi() {
            return proxy(AgentApi.class);
        }

        @Override
        public ChecklistApi checklistApi() {
            return proxy(ChecklistApi.class);
        }

        @Override
        public UserApi userApi() {
            return proxy(UserApi.class);
        }

        @Override
        public UserReportApi userReportApi() {
            return proxy(UserReportApi.class);
        }

        @Override
        public RefundApi refundApi() {
            return proxy(RefundApi.class);
        }

        @Override
        public ConversationApi conversationApi() {
            return proxy(ConversationApi.class);
        }

        @Override
        public CsReviewApi csReviewApi() {
            return proxy(CsReviewApi.class);
        }

        @Override
        public CsMessageReviewApi csMessageReviewApi() {
            return proxy(CsMessageReviewApi.class);
        }

        /**
         * Generic entry for any ApiBase interface, including ones without a named accessor, such
         * as the health check in the tests.
         */
        @Override
        public <T extends ApiBase> T create(final Class<T> apiClass) {
            return proxy(apiClass);
        }

        /**
         * Creates the RESTEasy proxy with a fresh executor from the shared factory and the private
         * provider factory.
         */
        private <T> T proxy(final Class<T> apiClass) {
            final T client = ProxyFactory.create(apiClass, ProxyFactory.createUri(baseUri), executorFactory.create(),
                    providerFactory);

            // Without a translator the RESTEasy proxy is returned bare, and failures reach the
            // caller as ClientResponseFailure.
            if (exceptionTranslator == null) {
                return client;
            }

            // A JDK proxy for apiClass alone, defined in its class loader, forwards every call,
            // toString and equals included, to the inner client.
            return apiClass.cast(Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[] {apiClass},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
                            try {
                                // Method.invoke wraps whatever the client throws in
                                // InvocationTargetException; it is unwrapped here, or callers
                                // would get UndeclaredThrowableException for the checked wrapper.
                                return method.invoke(client, args);
                            } catch (InvocationTargetException e) {
                                if (e.getCause() instanceof ClientResponseFailure) {
                                    // The exception the translator returns is thrown in place of
                                    // the failure.
                                    throw exceptionTranslator.translateResponseFailure((ClientResponseFailure) e.getCause());
                                }
                                // Any other failure is rethrown as the client threw it.
                                throw e.getCause();
                            }
                        }
                    }));
        }
    }

}

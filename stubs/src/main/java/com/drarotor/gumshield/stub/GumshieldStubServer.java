package com.drarotor.gumshield.stub;

import com.drarotor.gumshield.api.util.ObjectMapperFactory;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;

import javax.ws.rs.ext.ContextResolver;

import org.codehaus.jackson.map.ObjectMapper;
import org.jboss.resteasy.plugins.server.sun.http.HttpContextBuilder;

/**
 * A stand-in for the moderation API server, which can't be had here: it serves the routes that
 * the client calls on 127.0.0.1, under /api, with state in memory and the adverts and users of a
 * JSON data file. Arguments: the port and the data file.
 */
public final class GumshieldStubServer {

    private GumshieldStubServer() {
        // do nothing
    }

    public static void main(String[] args) throws IOException {
        final HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Stand-in API server at http://127.0.0.1:" + server.getAddress().getPort() + "/api");
    }

    /**
     * Starts the server; port 0 takes a free one, which the returned server's address tells.
     */
    public static HttpServer start(int port, File dataFile) throws IOException {
        final ObjectMapper objectMapper = new ObjectMapperFactory().create();
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);

        final HttpContextBuilder contextBuilder = new HttpContextBuilder();
        contextBuilder.setPath("/api");
        contextBuilder.getDeployment().getResources().add(new StubApiResource(objectMapper.readTree(dataFile)));
        contextBuilder.getDeployment().getProviders().add(new ContextResolver<ObjectMapper>() {
            @Override
            public ObjectMapper getContext(Class<?> type) {
                return objectMapper;
            }
        });
        contextBuilder.bind(server);

        server.start();
        return server;
    }

}

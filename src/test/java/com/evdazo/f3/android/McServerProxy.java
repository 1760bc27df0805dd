package com.evdazo.f3.android;

import com.squareup.okhttp.mockwebserver.MockWebServer;

import org.junit.rules.ExternalResource;

/** A MockWebServer that the JVM's HTTP proxy setting points at, so it answers for http://mc-api.example/. */
public class McServerProxy extends ExternalResource {

    public final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws Throwable {
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @Override
    protected void after() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }
}

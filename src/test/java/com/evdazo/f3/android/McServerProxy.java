/*
 * JUnit rule that runs a MockWebServer as the JVM's HTTPS proxy, so client code calling the
 * member-card host reaches it without any change to its URLs. Each CONNECT gets a tunnel reply
 * that switches the socket to TLS, and after that the queued responses answer the real requests.
 * The server's certificate comes from the store the build configures as the trust store, so the
 * client accepts it. after clears the proxy properties and stops the server.
 */
package com.evdazo.f3.android;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.QueueDispatcher;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.squareup.okhttp.mockwebserver.SocketPolicy;

import org.junit.rules.ExternalResource;

import java.io.FileInputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A MockWebServer that the JVM's HTTPS proxy setting points at: it opens each CONNECT tunnel and answers
 * for https://mc-api.example/ with the build's test key (the trust store that surefire sets).
 */
public class McServerProxy extends ExternalResource {

    /**
     * UPGRADE_TO_SSL_AT_END answers the CONNECT and then starts TLS on the same socket.
     */
    private static final MockResponse TUNNEL = new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);

    public final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws Throwable {
        // The trust store doubles as the key store, so the server presents a certificate the
        // client already trusts; this fails if the build has not set these properties.
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        // Passing true makes MockWebServer expect a CONNECT tunnel before the TLS handshake.
        server.useHttps(tls.getSocketFactory(), true);
        server.setDispatcher(new QueueDispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return "CONNECT".equals(request.getMethod()) ? TUNNEL : super.dispatch(request);
            }

            @Override
            public MockResponse peek() {
                // peek returns TUNNEL rather than the head of the queue, so queued replies stay
                // untouched until a request takes one.
                return TUNNEL;
            }
        });
        server.start();
        System.setProperty("https.proxyHost", server.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
    }

    /** The next request that came through a tunnel, the CONNECT requests passed over. */
    public RecordedRequest takeRequest() throws InterruptedException {
        RecordedRequest request = server.takeRequest();
        // CONNECT requests are recorded like any other, so they are skipped by recursion; the call
        // blocks until a tunnelled request arrives.
        return "CONNECT".equals(request.getMethod()) ? takeRequest() : request;
    }

    @Override
    protected void after() {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        // Shutdown errors are dropped so cleanup cannot mask a test's own failure.
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }
}

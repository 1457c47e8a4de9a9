/* Part of the app's server stand-in: the ONE setting that points the app's fixed server addresses at this machine.
 * System property "qz.server" = host:port (default 127.0.0.1:18080, the server stand-in's default port).
 * Hosts sent there: 203.0.113.* and every host under .example, http and https alike; they are reached over plain
 * http, with path and query kept and the original host in the header "X-Original-Host".
 * - OkHttp (com.tsy MyOkHttp and com.zhy OkHttpUtils): interceptor().
 * - HttpURLConnection (Glide, Universal-Image-Loader): install() sets a URL stream handler factory for http/https
 *   that sends those hosts here and leaves every other host to the JDK's own handlers. */
package server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class Address {

    public static final String PROPERTY = "qz.server";
    public static final int DEFAULT_PORT = 18080;
    public static final String ORIGINAL_HOST_HEADER = "X-Original-Host";

    private static boolean installed;

    private Address() {
    }

    /** host:port of the server stand-in, read anew on each use. */
    public static String hostPort() {
        String value = System.getProperty(PROPERTY);
        return value == null || value.trim().isEmpty() ? "127.0.0.1:" + DEFAULT_PORT : value.trim();
    }

    public static String host() {
        String hp = hostPort();
        int colon = hp.lastIndexOf(':');
        return colon < 0 ? hp : hp.substring(0, colon);
    }

    public static int port() {
        String hp = hostPort();
        int colon = hp.lastIndexOf(':');
        return colon < 0 ? DEFAULT_PORT : Integer.parseInt(hp.substring(colon + 1));
    }

    /** True for the fixed addresses the app names: 203.0.113.* and hosts under .example. */
    public static boolean isRedirected(String host) {
        if (host == null) {
            return false;
        }
        String h = host.toLowerCase(Locale.ROOT);
        return h.startsWith("203.0.113.") || h.equals("example") || h.endsWith(".example");
    }

    private static final Interceptor INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            if (!isRedirected(url.host())) {
                return chain.proceed(request);
            }
            HttpUrl local = url.newBuilder().scheme("http").host(host()).port(port()).build();
            return chain.proceed(request.newBuilder().url(local).header(ORIGINAL_HOST_HEADER, url.host()).build());
        }
    };

    public static Interceptor interceptor() {
        return INTERCEPTOR;
    }

    /** Sends HttpURLConnection requests for the fixed addresses here. Once per JVM; later calls do nothing. */
    public static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        try {
            // URLs made before the factory is set keep the JDK's handlers; new URLs made relative to them reuse those.
            final URL http = new URL("http://localhost/");
            final URL https = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                @Override
                public URLStreamHandler createURLStreamHandler(String protocol) {
                    if ("http".equals(protocol)) {
                        return new Redirecting(http, http);
                    }
                    if ("https".equals(protocol)) {
                        return new Redirecting(https, http);
                    }
                    return null;
                }
            });
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        } catch (Error alreadySet) {
            // A factory is already set in this JVM (e.g. by an earlier Robolectric sandbox): it reads the same setting.
        }
    }

    private static final class Redirecting extends URLStreamHandler {
        private final URL jdk;
        private final URL jdkHttp;

        Redirecting(URL jdk, URL jdkHttp) {
            this.jdk = jdk;
            this.jdkHttp = jdkHttp;
        }

        @Override
        protected int getDefaultPort() {
            return jdk.getDefaultPort();
        }

        /** No name lookup of the fixed hosts (URL.equals/hashCode would otherwise resolve them). */
        @Override
        protected synchronized InetAddress getHostAddress(URL u) {
            return isRedirected(u.getHost()) ? null : super.getHostAddress(u);
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return openConnection(u, null);
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy proxy) throws IOException {
            boolean redirected = isRedirected(u.getHost());
            URL target = redirected
                    ? new URL(jdkHttp, "http://" + hostPort() + u.getFile())
                    : new URL(jdk, u.toExternalForm());
            URLConnection connection = proxy == null ? target.openConnection() : target.openConnection(proxy);
            if (redirected) {
                connection.setRequestProperty(ORIGINAL_HOST_HEADER, u.getHost());
            }
            return connection;
        }
    }
}

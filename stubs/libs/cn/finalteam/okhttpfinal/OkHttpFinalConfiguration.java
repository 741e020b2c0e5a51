/*
 * Stand-in for OkHttpFinal's configuration (cn.finalteam.okhttpfinal, not served by any registry):
 * the cookie jar, TLS settings and timeout (milliseconds) the shared OkHttp client is built with.
 */
package cn.finalteam.okhttpfinal;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.CookieJar;

public class OkHttpFinalConfiguration {

    final CookieJar cookieJar;
    final HostnameVerifier hostnameVerifier;
    final SSLSocketFactory sslSocketFactory;
    final long timeout;

    private OkHttpFinalConfiguration(Builder builder) {
        cookieJar = builder.cookieJar;
        hostnameVerifier = builder.hostnameVerifier;
        sslSocketFactory = builder.sslSocketFactory;
        timeout = builder.timeout;
    }

    public static class Builder {
        private CookieJar cookieJar;
        private HostnameVerifier hostnameVerifier;
        private SSLSocketFactory sslSocketFactory;
        private long timeout = 30000;

        public Builder setCookieJar(CookieJar cookieJar) {
            this.cookieJar = cookieJar;
            return this;
        }

        public Builder setHostnameVerifier(HostnameVerifier hostnameVerifier) {
            this.hostnameVerifier = hostnameVerifier;
            return this;
        }

        public Builder setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
            this.sslSocketFactory = sslSocketFactory;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration(this);
        }
    }
}

/*
 * Stand-in for OkHttpFinal (cn.finalteam.okhttpfinal, not served by any registry): holds the one
 * OkHttp 4 client that HttpRequest sends with, in the private field "okHttpClient" (the app reads
 * and replaces it by reflection).
 */
package cn.finalteam.okhttpfinal;

import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttpFinal {

    private static final OkHttpFinal INSTANCE = new OkHttpFinal();

    private OkHttpClient okHttpClient = new OkHttpClient();

    public static OkHttpFinal getInstance() {
        return INSTANCE;
    }

    public void init(OkHttpFinalConfiguration configuration) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(configuration.timeout, TimeUnit.MILLISECONDS)
                .readTimeout(configuration.timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(configuration.timeout, TimeUnit.MILLISECONDS);
        if (configuration.cookieJar != null) builder.cookieJar(configuration.cookieJar);
        if (configuration.hostnameVerifier != null) builder.hostnameVerifier(configuration.hostnameVerifier);
        if (configuration.sslSocketFactory != null) {
            // OkHttp 4 wants the trust manager beside the factory; the platform's default one is used.
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        builder.sslSocketFactory(configuration.sslSocketFactory, (X509TrustManager) manager);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        okHttpClient = builder.build();
    }

    OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
}

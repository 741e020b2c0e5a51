/*
 * A single eagerly built instance holds the identity values that requests send, as plain mutable
 * fields set through the setters, together with one cookie string. The jar returned by
 * getCookieJar closes over this same instance. Responses therefore write cookieStore, requests
 * read it, and a direct setCookieStore call changes what the next request sends.
 */
package com.dorlalio.stores.net;

import android.app.Application;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The old requests' session: who is asking (token, registration id, client, city, language) and
 * the cookie the server last set, sent back on every request through getCookieJar.
 */
public class App {
    /**
     * Created when the class loads; getInstance always returns this one object.
     */
    private static final App INSTANCE = new App();

    private Application application;
    private String baseUrl;
    private String clientApi;
    private String clientOs;
    private String cityId;
    private String TOKEN;
    private String uploadToken;
    private String useAgent;
    private String client_ver;
    private String app_url;
    private String language;
    private String registrationID;
    /**
     * Holds one cookie in its Set-Cookie text form (from Cookie.toString), not a list; each
     * response carrying cookies replaces it.
     */
    private String cookieStore;

    public static App getInstance() {
        return INSTANCE;
    }

    /** Sends the cookie last stored by setCookieStore to every host; "Set-Cookie" replies go to setCookieStore. */
    public CookieJar getCookieJar() {
        // Each call builds a new jar, but every jar reads and writes this instance's cookieStore,
        // so they all share one cookie.
        return new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Only the first cookie of a response is kept and the rest are dropped; a response
                // with no cookies leaves the stored one in place, so the session is not cleared.
                if (!cookies.isEmpty()) {
                    setCookieStore(cookies.get(0).toString());
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> list = new ArrayList<>();
                if (!TextUtils.isEmpty(cookieStore)) {
                    // The stored text is parsed again against each request's URL; when
                    // Cookie.parse gives null, nothing is sent for that request.
                    Cookie cookie = Cookie.parse(url, cookieStore);
                    if (cookie != null) {
                        list.add(cookie);
                    }
                }
                // An empty list, when nothing is stored, means the request goes out without a
                // cookie.
                return list;
            }
        };
    }

    public Application getApplication() { return application; }
    public void setApplication(Application application) { this.application = application; }
    public String getBaseUrl() { return baseUrl; }
    public void setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; }
    public String getClientApi() { return clientApi; }
    public void setClientApi(String clientApi) { this.clientApi = clientApi; }
    public String getClientOs() { return clientOs; }
    public void setClientOs(String clientOs) { this.clientOs = clientOs; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getTOKEN() { return TOKEN; }
    public void setTOKEN(String TOKEN) { this.TOKEN = TOKEN; }
    public void setUploadToken(String uploadToken) { this.uploadToken = uploadToken; }
    public void setUseAgent(String useAgent) { this.useAgent = useAgent; }
    public void setClient_ver(String client_ver) { this.client_ver = client_ver; }
    public void setApp_url(String app_url) { this.app_url = app_url; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getRegistrationID() { return registrationID; }
    public void setRegistrationID(String registrationID) { this.registrationID = registrationID; }
    public String getCookieStore() { return cookieStore; }
    public void setCookieStore(String cookieStore) { this.cookieStore = cookieStore; }
}

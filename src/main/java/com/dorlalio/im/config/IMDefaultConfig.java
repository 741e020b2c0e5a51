/*
 * Collects the SDK's startup settings through a builder. Setters fill builder fields, build checks
 * that the image display module and adapter are set, and the private constructor copies every
 * builder field into the config's public fields. Those fields are not final, so code holding the
 * config can still change them after build.
 */
package com.dorlalio.im.config;

import com.dorlalio.im.base.IMImageDisplayModule;
import com.dorlalio.im.base.IMUploadModule;
import com.dorlalio.im.interfaces.AdapterImpl;

public class IMDefaultConfig {

    /**
     * Never null in a built config, since build rejects a missing image display module or adapter.
     */
    public IMImageDisplayModule mIMImageDisplayModule;
    public AdapterImpl mAdapterImpl;

    /**
     * 0 is Android's null resource id, the value used when no default resource is set.
     */
    public int mDefaultHeadRes = 0;
    public int mDefaultImageRes = 0;
    public int mDefaultConversationListImageRes = 0;
    public IMThemeStyle mDefaultIMThemeStyle = IMThemeStyle.ORANGE;
    public IMEnvironment mIMEnvironment = IMEnvironment.HK;

    public IMUploadModule mIMUploadModule;
    public String appId;

    public int connectTimeout = 10000;
    public int writeTimeout = 30000;
    public boolean isPrintLog = false;

    /**
     * The constructor is private, so a config can only come from build. It copies all twelve
     * builder values, so the field initializers above never reach a built config.
     */
    private IMDefaultConfig(DefaultConfigBuilder defaultConfigBuilder) {
        mIMImageDisplayModule = defaultConfigBuilder.mIMImageDisplayModule;
        mAdapterImpl = defaultConfigBuilder.mAdapterImpl;
        this.mDefaultHeadRes = defaultConfigBuilder.defaultHeadRes;
        this.mDefaultImageRes = defaultConfigBuilder.defaultImageRes;
        this.mDefaultConversationListImageRes = defaultConfigBuilder.defaultConversationListImageRes;
        this.mDefaultIMThemeStyle = defaultConfigBuilder.mDefaultIMThemeStyle;
        this.mIMUploadModule = defaultConfigBuilder.mIMUploadModule;
        this.appId = defaultConfigBuilder.appId;
        this.connectTimeout = defaultConfigBuilder.connectTimeout;
        this.writeTimeout = defaultConfigBuilder.writeTimeout;
        this.isPrintLog = defaultConfigBuilder.isPrintLog;
        this.mIMEnvironment = defaultConfigBuilder.mIMEnvironment;
    }


    /**
     * Setters return the builder so calls can chain, and a setter called twice keeps the last
     * value.
     */
    public static class DefaultConfigBuilder {

        private IMImageDisplayModule mIMImageDisplayModule;
        private AdapterImpl mAdapterImpl;

        private int defaultHeadRes = 0;
        private int defaultImageRes = 0;
        private int defaultConversationListImageRes = 0;

        /**
         * Unlike the private fields above, these are public and can be assigned directly, skipping
         * the setters.
         */
        public IMThemeStyle mDefaultIMThemeStyle = IMThemeStyle.ORANGE;

        /**
         * A null upload module passes build; only the two modules checked there are required.
         */
        public IMUploadModule mIMUploadModule = null;
        public String appId = "YOUR_APP_ID";

        public int connectTimeout = 10000;
        public int writeTimeout = 30000;
        public boolean isPrintLog = false;

        public IMEnvironment mIMEnvironment = IMEnvironment.HK;

        public DefaultConfigBuilder setIMIMageDisplayModule(IMImageDisplayModule imImageDisplayModule) {
            this.mIMImageDisplayModule = imImageDisplayModule;
            return this;
        }

        public IMDefaultConfig.DefaultConfigBuilder setAdapterImpl(AdapterImpl adapterImpl) {
            this.mAdapterImpl = adapterImpl;
            return this;
        }


        public DefaultConfigBuilder setIMUploadModule(IMUploadModule imUploadModule) {
            this.mIMUploadModule = imUploadModule;
            return this;
        }

        public DefaultConfigBuilder setAppId(String mAppId) {
            this.appId = mAppId;
            return this;
        }

        public DefaultConfigBuilder setDefaultHeadRes(int defaultHeadRes) {
            this.defaultHeadRes = defaultHeadRes;
            return this;
        }

        public DefaultConfigBuilder setDefaultImageRes(int defaultImageRes) {
            this.defaultImageRes = defaultImageRes;
            return this;
        }

        public DefaultConfigBuilder setDefaultConversationListImageRes(int defaultConversationListImageRes) {
            this.defaultConversationListImageRes = defaultConversationListImageRes;
            return this;
        }

        public DefaultConfigBuilder setThemeStyle(IMThemeStyle imThemeStyle) {
            this.mDefaultIMThemeStyle = imThemeStyle;
            return this;
        }

        public DefaultConfigBuilder setEnvironment(IMEnvironment environment) {
            this.mIMEnvironment = environment;
            return this;
        }

        public DefaultConfigBuilder setPrintLog(boolean isPrintLog) {
            this.isPrintLog = isPrintLog;
            return this;
        }

        public DefaultConfigBuilder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public DefaultConfigBuilder setWriteTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        /**
         * Throws a checked Exception, so callers must catch or declare it. The image display
         * module is checked before the adapter, and the message names the first one missing.
         * Theme, environment, app id and timeouts are not checked, so a null theme or environment
         * or a zero timeout reaches the config as given.
         */
        public IMDefaultConfig build() throws Exception {
            if (this.mIMImageDisplayModule == null) {
                throw new Exception("IMIMageDisplayModule is null");
            }

            if (this.mAdapterImpl == null) {
                throw new Exception("AdapterImpl is null");
            }
            return new IMDefaultConfig(this);
        }

    }

}

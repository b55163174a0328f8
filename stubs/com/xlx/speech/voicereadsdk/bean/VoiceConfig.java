// Stand-in for the voice ad SDK's VoiceConfig: app id, secret and debug flag.
package com.xlx.speech.voicereadsdk.bean;

public class VoiceConfig {
    private final String appId;
    private final String appSecret;
    private final boolean debug;

    private VoiceConfig(Builder builder) {
        appId = builder.appId;
        appSecret = builder.appSecret;
        debug = builder.debug;
    }

    public static class Builder {
        private String appId;
        private String appSecret;
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public VoiceConfig build() {
            return new VoiceConfig(this);
        }
    }
}

// Stand-in for the voice ad SDK's AdSlot: the resource id of a voice ad request.
package com.xlx.speech.voicereadsdk.bean;

public class AdSlot {
    private final String resourceId;

    private AdSlot(Builder builder) {
        resourceId = builder.resourceId;
    }

    public static class Builder {
        private String resourceId;

        public Builder resourceId(String resourceId) {
            this.resourceId = resourceId;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}

package com.elvazo.ltsdk.core.load.slot;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Holds the settings of one ad request. All values live in the Builder, and the slot only wraps
 * it.
 */
public final class LTAdSlot {

    public static final String TAG = "LTAdSlot";

    /**
     * Gets LTAdSlot.Builder to access Builder variables
     */
    public Builder getBuilder() {
        return builder;
    }

    /**
     * The Builder holding the settings of this slot
     */
    private final Builder builder;


    @Override
    public String toString() {
        return "LTAdSlot{" +
                "builder=" + builder.toString() +
                '}';
    }

    /**
     * Copy LTAdSlot
     */
    public LTAdSlot copyInstance() {
        // Makes a deep copy by round-tripping through Gson JSON, so the copy shares no Builder or
        // maps with this slot. Values stored as Object in ext or parma come back as Gson's generic
        // types, so an int 3 returns as the Double 3.0.
        try {
            Gson gson = new Gson();
            String gsonStr = gson.toJson(this);
            return gson.fromJson(gsonStr, LTAdSlot.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If serialisation fails, the same instance is returned instead of a copy, so the result
        // is not always independent of this slot.
        return this;
    }


    /**
     * Instances come only from Builder.build(), which passes the Builder itself. Setter calls made
     * after build() therefore still change the built slot.
     */
    private LTAdSlot(Builder builder) {
        this.builder = builder;
    }


    public static class Builder {


        private String adId;
        private String mediaNetworkAdId;

        /**
         * Width, height and adCount stay 0 unless they are set.
         */
        private int width;

        private int height;

        private int adCount;

        /**
         * The 5000 ms default applies whenever setTimeout is never called.
         */
        private long timeout = 5000;

        private String userId;

        private String adType;

        private Map<String, Object> ext;

        private Map<Object, Object> parma;

        public Builder() {
        }

        /**
         * Add an extension value to LTAdSlot
         */
        public Builder addExt(String key, Object data) {
            // The map is created on the first add, so ext stays null until then. A repeated key
            // replaces the earlier value.
            if (ext == null) {
                ext = new HashMap<>();
            }
            ext.put(key, data);
            return this;
        }

        /**
         * Add customizable parameters
         */
        public Builder addParam(Object key, Object value) {
            // The map is created lazily, like ext. A repeated key overwrites the earlier value.
            if (parma == null) {
                parma = new HashMap<>();
            }
            parma.put(key, value);
            return this;
        }

        /**
         * Building LTAdSlot
         */
        public LTAdSlot build() {
            return new LTAdSlot(this);
        }

        /**
         * Gets the requested ad count
         */
        public int getAdCount() {
            return adCount;
        }

        /**
         * Gets the ID of the internal locally issued advertisement
         */
        public String getAdId() {
            return adId;
        }

        /**
         * Gets the ad type
         */
        public String getAdType() {
            return adType;
        }

        /**
         * Get the extension values, or an empty map if none were added
         */
        public Map<String, Object> getExt() {
            // Never returns null. When nothing was added, the immutable shared empty map is
            // returned, and writing to it throws. Otherwise the live map is returned, so writes go
            // into this Builder.
            return Objects.requireNonNullElse(ext, Collections.EMPTY_MAP);
        }

        /**
         * The desired height, in pixels
         */
        public int getHeight() {
            return height;
        }

        /**
         * Get ad unit id string mediaNetworkAdId
         */
        public String getMediaNetworkAdId() {
            return mediaNetworkAdId;
        }

        /**
         * Gets the custom parameters, or an empty map if none were added
         */
        public Map<Object, Object> getParma() {
            // Same contract as getExt: the immutable empty map when nothing was added, otherwise
            // the live map.
            return Objects.requireNonNullElse(parma, Collections.EMPTY_MAP);
        }

        /**
         * Obtain the wait parameter timeout in milliseconds
         */
        public long getTimeout() {
            return timeout;
        }

        /**
         * Gets the user set userId string
         */
        public String getUserId() {
            return userId;
        }

        /**
         * The desired width, in pixels
         */
        public int getWidth() {
            return width;
        }

        /**
         * Set the requested ad count
         */
        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }


        /**
         * Set the ID of the internal locally issued advertisement
         */
        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        /**
         * Set the ad type
         */
        public void setAdType(String adType) {
            this.adType = adType;
        }

        /**
         * Ad unit id of the mediation network
         */
        public Builder setMediaNetworkAdId(String mediaNetworkAdId) {
            this.mediaNetworkAdId = mediaNetworkAdId;
            return this;
        }

        /**
         * Set the desired width and height of the ad, in pixels
         *
         * @param width  Desired ad width
         * @param height Desired ad height
         */
        public Builder setRequestAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Sets the custom ad wait timeout, in milliseconds (default 5000)
         */
        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        /**
         * User id, used to identify a specific user
         */
        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        @Override
        public String toString() {
            // Leaves parma out of the text.
            return "Builder{" +
                    "adId='" + adId + '\'' +
                    ", mediaNetworkAdId='" + mediaNetworkAdId + '\'' +
                    ", width=" + width +
                    ", height=" + height +
                    ", adCount=" + adCount +
                    ", timeout=" + timeout +
                    ", userId=" + userId +
                    ", adType=" + adType +
                    ", ext=" + ext +
                    '}';
        }
    }
}

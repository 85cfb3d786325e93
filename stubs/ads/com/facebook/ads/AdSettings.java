// Stand-in for the Facebook Audience Network SDK, which no registry here serves: no ad is ever loaded.
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode { INTEGRATION_ERROR_CRASH_DEBUG_MODE }

    /**
     * Empty here, while the SDK registers this device for test ads.
     */
    public static void addTestDevice(String hashedId) {
    }

    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}

// Stand-in for the ad service's SDK (not rebuilt here): test devices are accepted and ignored.
package com.facebook.ads;

public class AdSettings {
    /**
     * Ignored here; the SDK serves test ads to this device.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}

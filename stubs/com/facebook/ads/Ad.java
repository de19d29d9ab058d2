// Stand-in for the ad service's SDK (not rebuilt here): an ad that a listener reports on.
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which declares destroy().
 */
public interface Ad {
}

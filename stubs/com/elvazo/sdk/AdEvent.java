// Stand-in for part of the AdGain ad SDK (not served by any registry): only the members this project calls.
package com.elvazo.sdk;

/** An ad event heard by a tracker listener. */
public class AdEvent {
}

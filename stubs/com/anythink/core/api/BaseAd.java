// Stand-in for the TopOn (AnyThink) mediation SDK (not served by any registry): only the members its custom adapters use.
// An ad object an adapter may hand to the host with its load or bid result.
package com.anythink.core.api;

public abstract class BaseAd {
}

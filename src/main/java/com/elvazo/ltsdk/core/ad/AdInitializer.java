/*
 * Creates one AdManager when constructed, binds itself to it, and passes every added listener on
 * to that manager while also keeping its own list without duplicates. addListener returns this, so
 * calls can be chained.
 */
package com.elvazo.ltsdk.core.ad;

import android.app.Application;

import java.util.ArrayList;
import java.util.UUID;

public final class AdInitializer implements AdInitChain<Application> {
    public final AdManager manager;

    public final ArrayList listeners = new ArrayList();
    @Override
    public final AdInitChain addListener(AdListener listener) {
        Object obj = listeners;
        synchronized(obj) {
            // The contains-then-add check runs under the list's lock so two threads cannot both
            // add the same listener; registration with the manager below runs outside the lock and
            // on every call, duplicates included.
            if(!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        manager.registerListener(listener);
        return this;
    }

    @Override
    public final AdManager getManager() {
        return manager;
    }

    public AdInitializer() {
        UUID.randomUUID().toString();
        manager = new AdManager();
        manager.bind(null, this);

    }
}

/*
 * A Callable that defers one client call. call() passes the stored bundle and listener to the
 * stored client's diether() and returns null, so the work runs on whichever thread invokes call().
 */
package com.android.billingclient.api;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class lannemex_2 implements Callable {
    public final metathesis_2 unrecompensed;
    public final Bundle galvovia;
    public final entozoan_2 ecstasy;

    public lannemex_2(metathesis_2 client, Bundle bundle, entozoan_2 listener) {
        this.unrecompensed = client;
        this.galvovia = bundle;
        this.ecstasy = listener;
    }

    @Override
    public final Object call() throws Exception {
        this.unrecompensed.diether(this.galvovia, this.ecstasy);
        return null;
    }
}

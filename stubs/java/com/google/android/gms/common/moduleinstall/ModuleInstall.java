// Plain stand-in for Google Play services' optional-module install (play-services-base), which needs Play services on the device; only the members this app calls.
package com.google.android.gms.common.moduleinstall;

import android.content.Context;

public final class ModuleInstall {
    private ModuleInstall() {
    }

    public static ModuleInstallClient getClient(Context context) {
        return new ModuleInstallClient();
    }
}

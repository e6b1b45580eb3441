// Plain stand-in for Google Play services' optional-module install (play-services-base); only the members this app calls.
package com.google.android.gms.common.moduleinstall;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * No Play services here: the modules this app asks for are stand-ins bundled with it, so every
 * request completes at once, answering that they are already installed.
 */
public final class ModuleInstallClient {
    ModuleInstallClient() {
    }

    public Task<ModuleInstallResponse> installModules(ModuleInstallRequest request) {
        return Tasks.forResult(new ModuleInstallResponse(0, true));
    }
}

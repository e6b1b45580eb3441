// Plain stand-in for Google Play services' optional-module install (play-services-base); only the members this app calls.
package com.google.android.gms.common.moduleinstall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The APIs (here any client object, such as an ML Kit detector) whose modules are wanted. */
public final class ModuleInstallRequest {
    private final List<Object> apis;

    private ModuleInstallRequest(List<Object> apis) {
        this.apis = Collections.unmodifiableList(apis);
    }

    public List<Object> getApis() {
        return apis;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<Object> apis = new ArrayList<>();

        public Builder addApi(Object api) {
            apis.add(api);
            return this;
        }

        public ModuleInstallRequest build() {
            return new ModuleInstallRequest(new ArrayList<>(apis));
        }
    }
}

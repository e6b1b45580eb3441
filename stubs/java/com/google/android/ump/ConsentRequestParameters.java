// Plain stand-in for Google User Messaging Platform (UMP consent), not the real library and not
// rebuilt: only the members this app calls. It reports consent as not required, so ads may be
// requested and no form is ever shown.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {}

    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tag) { return this; }

        public ConsentRequestParameters build() { return new ConsentRequestParameters(); }
    }
}

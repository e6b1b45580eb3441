// Plain stand-in for Google User Messaging Platform (UMP consent), not the real library and not
// rebuilt: only the members this app calls. It reports consent as not required, so ads may be
// requested and no form is ever shown.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}

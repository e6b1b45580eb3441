// Plain stand-in for FirebaseApp (firebase-common), not the real library: the real one needs a
// google-services configuration, which this app does not have. Only the members this app calls.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {}

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}

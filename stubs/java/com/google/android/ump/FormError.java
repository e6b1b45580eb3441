// Plain stand-in for Google User Messaging Platform (UMP consent), not the real library and not
// rebuilt: only the members this app calls. It reports consent as not required, so ads may be
// requested and no form is ever shown.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }

    public String getMessage() { return message; }
}

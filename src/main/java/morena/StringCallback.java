/*
 * Callback interface receiving one non-null String result per invocation.
 */
package morena;

import androidx.annotation.NonNull;

public interface StringCallback {
    void onResult(@NonNull String value);
}

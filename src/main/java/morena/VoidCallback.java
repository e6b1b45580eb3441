/*
 * Callback interface signalling that an operation finished, carrying no result.
 */
package morena;

public interface VoidCallback {
    void onComplete();
}

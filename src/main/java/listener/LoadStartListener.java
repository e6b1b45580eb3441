package listener;

/**
 * A manager's load listener that wants to know when a load round starts.
 */
public interface LoadStartListener {
    void onLoadStart();
}

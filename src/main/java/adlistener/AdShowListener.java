package adlistener;

/**
 * The show listener under the name the handler and cache code import; the events are those of
 * {@link listener.AdShowListener}.
 */
public interface AdShowListener extends listener.AdShowListener {
}

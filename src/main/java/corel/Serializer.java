package corel;

import com.bramerel.editor.cache.CacheEntry;

/**
 * serialize builds a key string that deserialize parses back into CacheEntry.
 */
public interface Serializer {
    <T> String serialize(boolean isPrep, String name, T obj);

    CacheEntry deserialize(String text);
}

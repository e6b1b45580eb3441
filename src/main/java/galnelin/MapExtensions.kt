package galnelin

@SinceKotlin("1.2")
@kotlin.internal.InlineOnly
private inline fun <K, V> Map<out K, V>.getOrDefault(key: K, defaultValue: V): V {
    // The cast drops the out variance so a K key can be passed; it only reads.
    @Suppress("UNCHECKED_CAST")
    return (this as Map<K, V>).getOrDefault(key, defaultValue)
}

/**
 * Removes the entry for the specified key only if it's currently mapped to the specified value.
 */
@SinceKotlin("1.2")
@kotlin.internal.InlineOnly
private inline fun <K, V> MutableMap<out K, V>.remove(key: K, value: V): Boolean {
    // The cast allows passing key and value typed K and V; nothing is inserted.
    @Suppress("UNCHECKED_CAST")
    return (this as MutableMap<K, V>).remove(key, value)
}

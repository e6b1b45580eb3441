/*
 * Contract for reading and writing cache values as JSON, with parse turning stored text into the
 * shape a CacheEntry describes.
 */
package com.bramerel.editor.cache.parser;

import com.bramerel.editor.cache.CacheEntry;

import java.lang.reflect.Type;

public interface JsonParser {
    public <T> T fromJson(String value, Type type) throws Exception;

    public <T> String toJsonOrNull(T value);

    public String toJson(Object value);

    public <T> T parse(String value, CacheEntry bean, Class clazz) throws Exception;
}

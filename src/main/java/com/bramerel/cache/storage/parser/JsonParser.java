/*
 * Contract for turning JSON text into typed values and back, including typed parsing driven by a
 * StorageType description.
 */
package com.bramerel.cache.storage.parser;

import com.bramerel.cache.storage.StorageType;

import java.lang.reflect.Type;

public interface JsonParser {
    <T> T fromJson(String data, Type type) throws Exception;
    <T> String toJsonOrNull(T data);
    String toJson(Object data);
    // 将String类型解析成指定类型的数据
    <T> T parse(String data, StorageType info, Class ext) throws Exception;
}

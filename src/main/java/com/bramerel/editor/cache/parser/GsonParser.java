/*
 * Turns JSON strings back into objects through Gson, with parse choosing a plain object, list, map
 * or set from a CacheEntry. For collections, Gson first reads the text with a raw collection type;
 * each element is then written back to JSON and read again with the element class from the entry.
 * Empty text or any Gson failure yields null rather than an exception.
 */
package com.bramerel.editor.cache.parser;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bramerel.editor.cache.CacheEntry;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GsonParser implements JsonParser {
    private final Gson gson;

    public GsonParser(Gson gson) {
        this.gson = gson;
    }

    /**
     * key and v are the classes for map keys and values; if either is null an empty map comes back
     * without the text being read.
     */
    private <K, V, T> T readMap(String value, Class<?> key, Class<?> v) {
        Map<K, V> map = new HashMap<>();
        if (key == null || v == null) {
            return (T) map;
        }
        // getClass yields the raw HashMap type, so Gson fills src with its default types. For
        // example, with key String.class the entry key "a" becomes "\"a\"" through toJson and is
        // read back as "a".
        Type type = new HashMap<K, V>().getClass();
        Map<Object, Object> src = fromJson(value, type);
        if (src == null) {
            return null;
        }
        for (Map.Entry<Object, Object> entry : src.entrySet()) {
            String k = toJson(entry.getKey());
            String d = toJson(entry.getValue());
            K mk = fromJson(k, key);
            V mv = fromJson(d, v);
            map.put(mk, mv);
        }
        return (T) map;
    }

    /**
     * A null c gives an empty set; a null result means the text was empty or could not be parsed.
     */
    private <T> T readSet(String value, Class<?> c) {
        Set<Object> s = new HashSet<>();
        if (c == null) {
            return (T) s;
        }
        Type type = new HashSet<String>().getClass();
        Set<Object> src = fromJson(value, type);
        if (src == null) {
            return null;
        }
        for (Object item : src) {
            String element = toJson(item);
            Object obj = fromJson(element, c);
            s.add(obj);
        }
        return (T) s;
    }


    /**
     * Unlike readSet and readMap, a null element class gives null rather than an empty collection.
     */
    private <T> T readList(String value, Class<?> c, Class<?> c2) {
        if (c == null) {
            return null;
        }
        Type type = new ArrayList<String>().getClass();
        List<Object> src = fromJson(value, type);
        List<Object> target = new ArrayList<>();
        if (src == null) {
            return null;
        }
        // Each element is reserialised and read with c at its own index, so order is kept:
        // ["a","b"] with String.class gives a list of a then b.
        for (int i = 0, size = src.size(); i < size; i++) {
            String element = toJson(src.get(i));
            Object obj = fromJson(element, c);
            target.add(i, obj);
        }
        return (T) target;
    }

    private <T> T readValue(String value, Class<?> c) {
        return fromJson(value, c);
    }

    @Override
    public <T> T fromJson(String value, Type type) throws JsonSyntaxException {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return gson.fromJson(value, type);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    @Override
    public <T> String toJsonOrNull(T value) {
        if (value == null) {
            return null;
        }
        return toJson(value);
    }

    @Override
    public String toJson(Object value) {
        return gson.toJson(value);
    }

    @Override
    public <T> T parse(String value, CacheEntry bean, Class json) {
        if (value == null) {
            return null;
        }
        // bean.kind picks the shape. A list and a set take their element class from
        // bean.valueType. The json class is used only for '0'. Any other character returns null.
        Class key = bean.valueType;
        Class v = bean.extraType;
        // '0' plain object, '1' list, '2' map, '3' set
        switch (bean.kind) {
            case '0':
                // A json class, when given, takes the place of bean.valueType for a plain object.
                return readValue(value, json != null ? json : key);
            case '1':
                return readList(value, key, v);
            case '2':
                return readMap(value, key, v);
            case '3':
                return readSet(value, key);
        }
        return null;
    }
}

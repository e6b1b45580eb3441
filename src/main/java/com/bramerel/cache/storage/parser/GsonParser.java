/*
 * Turns JSON text into objects, lists, sets and maps through a supplied Gson, and turns values
 * back into JSON. parse reads the container kind and classes from a StorageType, tries the
 * caller's extra class first, and then falls back to the StorageType's own classes. Containers are
 * read in two passes: Gson first fills a raw collection with generic values, then each element is
 * written back to JSON and read again as the target class. A parse failure ends in null, not an
 * exception, because fromJson catches everything.
 */
package com.bramerel.cache.storage.parser;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bramerel.cache.storage.StorageType;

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
     * Returns null when klass is null or the text does not parse. Example: "[{\"a\":1}]" with
     * klass Foo is first read as a raw list holding one generic map, which is written back as
     * {"a":1} and then read as a Foo.
     */
    private <T> T parseList(String data, Class<?> klass, Class<?> type) {
        if (klass == null) {
            return null;
        }
        List list = fromJson(data, new ArrayList<>().getClass());
        if (list == null) {
            return null;
        }
        List<Object> result = new ArrayList<>();
        int count = list.size();
        for (int i = 0; i < count; i++) {
            result.add(i, fromJson(toJson(list.get(i)), klass));
        }
        return (T) result;
    }

    private <T> T parseObject(String data, Class<?> klass) {
        return fromJson(data, klass);
    }

    private <T> T parseListOf(String data, Class<?> klass) {
        return parseList(data, klass, null);
    }

    /**
     * Unlike parseList, a null klass gives an empty set rather than null; elements that decode
     * equal collapse into one in the HashSet.
     */
    private <T> T parseSet(String data, Class<?> klass) {
        Set<Object> result = new HashSet<>();
        if (klass == null) {
            return (T) result;
        }
        Set list = fromJson(data, new HashSet<>().getClass());
        if (list == null) {
            return null;
        }
        for (Object object : list) {
            String value = toJson(object);
            result.add(fromJson(value, klass));
        }
        return (T) result;
    }

    /**
     * A null key class or value class gives an empty map without parsing. Keys go through the same
     * round trip, so a JSON key "5" read with Integer keys becomes 5.
     */
    private <K, V, T> T parseMap(String data, Class<?> klassK, Class<?> klassV) {
        Map<Object, Object> result = new HashMap<>();
        if (klassK == null || klassV == null) {
            return (T) result;
        }
        Map map = fromJson(data, new HashMap<>().getClass());
        if (map == null) {
            return null;
        }
        for (Object entry : map.entrySet()) {
            Map.Entry<Object, Object> object = (Map.Entry<Object, Object>) entry;
            String key = toJson(object.getKey());
            String value = toJson(object.getValue());
            result.put(fromJson(key, klassK), fromJson(value, klassV));
        }
        return (T) result;
    }

    /**
     * Empty or null text gives null without calling Gson; any Throwable from Gson is printed and
     * also gives null, so the declared exception does not leave this method.
     */
    @Override
    public <T> T fromJson(String json, Type type) throws JsonSyntaxException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * null stays null here instead of becoming the text "null" that Gson writes for a null value.
     */
    @Override
    public <T> String toJsonOrNull(T data) {
        return data == null ? null : toJson(data);
    }

    @Override
    public String toJson(Object data) {
        return gson.toJson(data);
    }

    // Type codes: '0' object, '1' list, '2' map, '3' set
    @Override
    public <T> T parse(String data, StorageType info, Class ext) {
        // The early branches run only when an extra class is given. Example: typeCode '2' with
        // valueClass String, elementClass null and ext Integer reads a map of String to Integer;
        // if that read gives null, the switch below calls parseMap with a null value class and
        // returns an empty map. For '0', '1' and '3' with no valueClass, ext is the object or
        // element class.
        if (data == null) {
            return null;
        }
        Class actual = info.valueClass;
        Class actualExt = info.elementClass;
        if (actual == null && ext != null) {
            if (info.typeCode == '0') {
                T result = parseObject(data, ext);
                if (result != null) {
                    return result;
                }
            }
            if (info.typeCode == '1') {
                T result = parseListOf(data, ext);
                if (result != null) {
                    return result;
                }
            }
            if (info.typeCode == '3') {
                T result = parseSet(data, ext);
                if (result != null) {
                    return result;
                }
            }
        }
        if (actualExt == null && actual != null && ext != null && info.typeCode == '2') {
            T result = parseMap(data, actual, ext);
            if (result != null) {
                return result;
            }
        }
        // Fallback: an object uses ext or valueClass, a list or set uses valueClass as the element
        // class, and a map uses valueClass and elementClass as key and value classes. Any other
        // code gives null.
        switch (info.typeCode) {
            case '0':
                return parseObject(data, ext != null ? ext : actual);
            case '1':
                return parseList(data, actual, ext);
            case '2':
                return parseMap(data, actual, actualExt);
            case '3':
                return parseSet(data, actual);
        }
        return null;
    }

}

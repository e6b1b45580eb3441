/*
 * Lazily creates and keeps the collaborators CacheImpl needs: a Gson parser that also writes null
 * fields, the serializer and the encryptor. It also holds the Context used by
 * SharedPreferences-backed storage. CacheImpl fetches each one once in its constructor.
 */
package com.bramerel.editor.cache;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.bramerel.editor.cache.encrypt.ConcealEncryptor;
import com.bramerel.editor.cache.encrypt.Encryptor;
import com.bramerel.editor.cache.parser.GsonParser;
import com.bramerel.editor.cache.parser.JsonParser;

import corel.YoloSerializer;
import corel.Serializer;

public class CacheProvider {

    private Context context;

    public CacheProvider(Context context) {
        this.context = context;
    }


    private JsonParser parser;

    public JsonParser parser() {
        if (parser == null) {
            parser = new GsonParser(new GsonBuilder().serializeNulls().create());
        }
        return parser;
    }

    public Context context() {
        return context;
    }

    private Encryptor encryptor;

    /**
     * Returns null when the new encryptor reports it is unavailable. CacheImpl treats a null
     * encryptor as having no encryption.
     */
    public Encryptor encryptor() {
        if (encryptor == null) {
            encryptor = new ConcealEncryptor(context);
            if (!encryptor.isAvailable()) return null;
        }

        return encryptor;
    }

    private Serializer converter;

    public Serializer converter() {
        if (converter == null) {
            converter = new YoloSerializer();
        }
        return converter;
    }

}

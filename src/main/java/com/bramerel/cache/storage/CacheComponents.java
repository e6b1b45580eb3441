/*
 * Holds the context and, on first request, builds the parser, encryptor and meta processor, then
 * reuses them; CacheStore fetches each one once in its constructor.
 */
package com.bramerel.cache.storage;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.bramerel.cache.storage.encrypt.ConcealEncryptor;
import com.bramerel.cache.storage.encrypt.Encryptor;

/**
 * Cache components
 */
public class CacheComponents {

    private Context context;

    private com.bramerel.cache.storage.parser.JsonParser parser;

    private Encryptor encryptor;

    private corel.Serializer metaProcessor;

    public CacheComponents(Context context) {
        this.context=context;
    }

    public com.bramerel.cache.storage.parser.JsonParser parser() {

        if (parser == null) {
            // serializeNulls keeps null fields in the JSON output instead of dropping them.
            parser=new com.bramerel.cache.storage.parser.GsonParser(new GsonBuilder().serializeNulls().create());
        }
        return parser;
    }

    public Context context() {
        return context;
    }

    public Encryptor encryptor() {

        if (encryptor == null) {
            encryptor=new ConcealEncryptor(context);
            // an unavailable encryptor is not kept
            if (!encryptor.isAvailable()) {
                // Resetting the field means every later call builds and tests a fresh
                // ConcealEncryptor, and callers must handle null.
                encryptor=null;
                return null;
            }
        }
        return encryptor;
    }

    public corel.Serializer metaProcessor() {
        if (metaProcessor == null) {
            metaProcessor=new corel.YoloSerializer();
        }
        return metaProcessor;
    }
}

package com.bramerel.editor.cache;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.bramerel.editor.cache.encrypt.DefaultEncryptor;
import com.bramerel.editor.cache.encrypt.Encryptor;
import com.bramerel.editor.cache.parser.GsonParser;
import com.bramerel.editor.cache.parser.Parser;

import corel.DefaultEntryConverter;
import corel.EntryConverter;

/**
 * Creates the parser, encryptor and converter lazily and keeps them after the first call.
 */
public class CacheProvider {

    private Context context;

    public CacheProvider(Context context) {
        this.context = context;
    }


    private Parser parser;

    public Parser parser() {
        if (parser == null) {
            // serializeNulls writes null fields out instead of leaving them out.
            parser = new GsonParser(new GsonBuilder().serializeNulls().create());
        }
        return parser;
    }

    public Context context() {
        return context;
    }

    private Encryptor encryptor;

    public Encryptor encryptor() {
        if (encryptor == null) {
            encryptor = new DefaultEncryptor(context);
            // CacheImpl reads this once, at construction. A null result there disables encrypted
            // put and get, and encode and decode.
            if (!encryptor.isAvailable()) return null;
        }

        return encryptor;
    }

    private EntryConverter converter;

    public EntryConverter converter() {
        if (converter == null) {
            converter = new DefaultEntryConverter();
        }
        return converter;
    }

}

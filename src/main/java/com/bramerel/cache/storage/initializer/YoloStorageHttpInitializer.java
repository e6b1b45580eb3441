package com.bramerel.cache.storage.initializer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.bramerel.cache.storage.StorageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * androidx.startup initializer of the storage layer (YoloRepositoryHttpInitializer depends on it):
 * builds the StorageManager instance before the HTTP layer reads stored keys.
 */
public class YoloStorageHttpInitializer implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        StorageManager.initialize(context);
        return true;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList<>();
    }
}

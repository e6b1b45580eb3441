/*
 * Declares an empty class with no fields or methods.
 */
package com.bramerel.cache.storage;

public class StorageBase {
}

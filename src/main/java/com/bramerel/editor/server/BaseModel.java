package com.bramerel.editor.server;

import java.io.Serializable;

/**
 * Base of the models the server's JSON is read into; they travel between screens as
 * Serializable.
 */
public class BaseModel implements Serializable {
}

/*
 * Opaque handle returned by a store and later given back to it; it is Serializable.
 */
package com.privivio.cura.client.core.filesystem;

import java.io.Serializable;

public interface StoragePointer extends Serializable
{
}

/*
 * Single-method callback handing over one value of type T; lambda-compatible.
 */
package com.privivio.cura.client.core.util;

public interface ConfirmActionWithValue<T> {

    void execute(T value);
}

/*
 * Callback that runs with one value of type T passed in.
 */
package com.privivio.cura.client.core.util;

public interface PositiveActionWithValue<T> {
    void execute(T value);
}

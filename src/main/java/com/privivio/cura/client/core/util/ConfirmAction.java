/*
 * Single-method callback taking one boolean, so it can be a lambda.
 */
package com.privivio.cura.client.core.util;

public interface ConfirmAction {

    void execute(boolean Confirmed);
}

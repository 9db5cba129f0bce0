/*
 * Callback with a single action to run once a relogin has completed.
 */
package com.privivio.cura.client.core.util;

public interface ActivityTaskToInvokeAfterNspRelogin {

    void invokeActionAfterLogin();

}

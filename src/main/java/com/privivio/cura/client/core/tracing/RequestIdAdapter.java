/*
 * Declares one method that supplies a request identifier as a string.
 */
package com.privivio.cura.client.core.tracing;

public interface RequestIdAdapter {
    String getRequestId();
}

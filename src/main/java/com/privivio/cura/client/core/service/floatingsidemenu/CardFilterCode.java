/*
 * Exposes a string value that filterAwayGroup compares with assessment group codes.
 */
package com.privivio.cura.client.core.service.floatingsidemenu;

public interface CardFilterCode {
    String getValue();
}

/*
 * Outcome of a registration check: registered, not registered, or an FMK connection issue.
 */
package com.privivio.cura.client.core.domain.affiliationcleanup;

public enum RegisteredResponseEnum {
    REGISTERED,
    NOT_REGISTERED,
    FMK_CONNECTION_ISSUE
}

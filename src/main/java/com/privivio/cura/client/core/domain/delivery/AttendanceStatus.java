/*
 * Lists four attendance states: shown, not shown, cancelled and UNDEFINED.
 */
package com.privivio.cura.client.core.domain.delivery;

public enum AttendanceStatus {
    SHOW,
    NO_SHOW,
    CANCELLED,
    UNDEFINED
}

/*
 * Lists the three identifier states a citizen can be in.
 */
package com.privivio.cura.client.core.domain.citizen;

public enum CitizenIdState {
    OK,
    DEAD,
    REPLACEMENT_ID
}

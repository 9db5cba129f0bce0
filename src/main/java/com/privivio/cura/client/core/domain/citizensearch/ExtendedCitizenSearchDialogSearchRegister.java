package com.privivio.cura.client.core.domain.citizensearch;

/**
 * Where a citizen search looks, and which of these a found citizen belongs to.
 */
public enum ExtendedCitizenSearchDialogSearchRegister {
    /**
     * Each constant's name() is sent as the search scope, so names must match what the service
     * accepts.
     */
    OWN_ORGANIZATION,
    MUNICIPALITY,
    NATIONAL_REGISTER,
    CURA_CITIZEN_ID
}

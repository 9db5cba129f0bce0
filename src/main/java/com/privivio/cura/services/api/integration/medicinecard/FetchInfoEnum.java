/*
 * Lists the three fetch types a card lookup request can carry.
 */
package com.privivio.cura.services.api.integration.medicinecard;

public enum FetchInfoEnum {
    publicInfo,
    consentGiven,
    consentOverridden
}

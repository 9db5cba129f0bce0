/*
 * Lists the housing stay categories that a search can select.
 */
package com.privivio.cura.client.core.service.fhir.housingunit.stay;

public enum HousingStaySearchType {
    RESIDENCE, DAYCARE, RESPITECARE,ALL
}

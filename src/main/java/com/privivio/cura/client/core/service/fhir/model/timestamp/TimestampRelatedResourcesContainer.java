/*
 * Looks up the people and organizations that a timestamp's references point to, from three maps
 * handed in at construction and never changed afterwards. Each getter takes the id part of one
 * reference on the timestamp and reads it from one map. The practitioner and mixed-person lookups
 * both read the user reference, so the caller picks the getter by the user's type. An id that is
 * not in the map gives null.
 */
package com.privivio.cura.client.core.service.fhir.model.timestamp;

import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Map;

/**
 * The practitioners, organizations and other users (citizens, related persons, service accounts)
 * that a set of timestamps refers to, each keyed by id part.
 */
public class TimestampRelatedResourcesContainer {

    private final Map<String, Practitioner> practitioners;
    private final Map<String, CuraOrganization> organizations;
    /**
     * Values may be of any FhirWrapper subtype, so callers must check the concrete type of what
     * getRelatedMixedPerson returns.
     */
    private final Map<String, ? extends FhirWrapper> mixedUserResources;

    public TimestampRelatedResourcesContainer(Map<String, Practitioner> practitioners, Map<String, CuraOrganization> organizations,
                                              Map<String, ? extends FhirWrapper> mixedUserResources) {
        this.practitioners = practitioners;
        this.organizations = organizations;
        this.mixedUserResources = mixedUserResources;
    }

    public Practitioner getPractitioner(CuraTimestampExtensionWrapper timestamp) {
        // Reads the same user reference as getRelatedMixedPerson; which map holds the id depends
        // on whether the user is a practitioner.
        return practitioners.get(idPart(timestamp.getUser()));
    }

    public CuraOrganization getOrganization(CuraTimestampExtensionWrapper timestamp) {
        return organizations.get(idPart(timestamp.getOrganization()));
    }

    /**
     * The citizen, related or delegated person, or service account that made the change.
     */
    public FhirWrapper getRelatedMixedPerson(CuraTimestampExtensionWrapper timestamp) {
        return mixedUserResources.get(idPart(timestamp.getUser()));
    }

    /**
     * A null or empty reference gives null instead of calling getId(), so the getters then look up
     * a null key.
     */
    private static String idPart(Reference<?> reference) {
        return reference == null || reference.isEmpty() ? null : reference.getId().getIdPart();
    }
}

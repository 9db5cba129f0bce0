package com.privivio.cura.client.core.service.fhir.model.timestamp;

import com.privivio.cura.services.api.resources.wrapper.common.Reference;

/**
 * Who made a change: a practitioner, the citizen, a related or delegated person, or a service
 * account.
 */
public enum UserType {
    PRACTITIONER,
    CITIZEN,
    RELATED_PERSON,
    DELEGATED_PERSON,
    SERVICE_ACCOUNT;

    /**
     * The user type of a timestamp's user, by the resource type of its reference. Related and
     * delegated persons are both RelatedPerson resources and are given as RELATED_PERSON; their
     * profiles tell them apart.
     */
    public static UserType fromReference(Reference<?> user) {
        // The user must not be null.
        String resourceType = user.getId().getResourceType();
        if (resourceType == null) {
            throw new IllegalArgumentException("Reference without resource type: " + user.getId());
        }
        // A Device is a service account. This method never returns DELEGATED_PERSON.
        switch (resourceType) {
            case "Practitioner":
                return PRACTITIONER;
            case "Patient":
                return CITIZEN;
            case "RelatedPerson":
                return RELATED_PERSON;
            case "Device":
                return SERVICE_ACCOUNT;
            // Any other resource type throws rather than falling back to a default type.
            default:
                throw new IllegalArgumentException("Unknown user type of reference: " + user.getId());
        }
    }
}

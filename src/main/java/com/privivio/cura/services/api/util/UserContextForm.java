/*
 * Holds the names of the form parameters that carry the user context: role, citizen or delegated
 * person, organization, security compartment and API version.
 */
package com.privivio.cura.services.api.util;

/**
 * Names for the supported form parameters
 */
public final class UserContextForm {
    public static final String USER_ROLE_FORMPARAM = "userRole";
    public static final String CITIZEN_OR_DELEGATED_PERSON_FORMPARAM = "citizenOrDelegatedPerson";
    public static final String ORGANIZATION_FORMPARAM = "organization";
    public static final String SECURITY_COMPARTMENT_FORMPARAM = "securityCompartment";
    public static final String API_VERSION_FORM_PARAM = "apiVersion";

    /**
     * The private constructor keeps this holder of constants from being instantiated.
     */
    private UserContextForm() {
    }
}

/*
 * Kinds of representation a citizen can have on a request, as an inline value set with two
 * constants whose codes are their own names.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum RequestCitizenRepresentationType implements CuraInlineValueSet {

    SUPPORT_PERSON,
    PARTY_REPRESENTATIVE;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/requestCitizenRepresentationType";

    public static final String ID = "requestCitizenRepresentationType";

    public static final String URL = "http://curafhir.dk/vs/" + ID;

    public static final IValueSetEnumBinder<RequestCitizenRepresentationType> VALUESET_BINDER = new CuraEnumBinder<>(RequestCitizenRepresentationType.class);


    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // Codes come from name(), so PARTY_REPRESENTATIVE is emitted with its underscore and upper
        // case, as "PARTY_REPRESENTATIVE".
        return this.name();
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}

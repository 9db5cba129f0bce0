package com.privivio.cura.services.api.relatedperson;

import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RelatedPersonUtility {

    /**
     * Returns a CPR number identifier from a related person or null if no cpr number identificator is present
     */
    public static String getCPROrNull(CuraRelatedPerson curaRelatedPerson) {
        // Returns an arbitrary match if several CPR identifiers exist; identifiers whose value is
        // null are skipped.
        return curaRelatedPerson.getIdentifiers()
                .stream()
                .filter(identifier -> "https://cpr.dk/".equals(identifier.getSystem()))
                .map(Identifier::getValue)
                .filter(Objects::nonNull)
                .findAny()
                .orElse(null);
    }

    /**
     * Sets or updates the CPR on the related person
     */
    public static void setOrUpdateCPR(CuraRelatedPerson curaRelatedPerson, String cpr) {
        // Every existing CPR identifier is dropped so the person ends up with exactly one, holding
        // the new value; other identifiers keep their order.
        List<Identifier> identifiers = new ArrayList<>();
        for (Identifier identifier : curaRelatedPerson.getIdentifiers()) {
            if (!"https://cpr.dk/".equals(identifier.getSystem())) {
                identifiers.add(identifier);
            }
        }

        Identifier identifier = new Identifier();
        identifier.setValueAsCPR(cpr);
        identifiers.add(identifier);

        // Replaces the list instead of mutating the returned one.
        curaRelatedPerson.setIdentifiers(identifiers);
    }

}

/*
 * Converts a CuraOrganization into LetterDataOrganization by wrapping its address, picking an EAN
 * from its identifiers and taking a phone number from its telecoms. Missing EAN or phone become
 * empty strings rather than null.
 */
package com.privivio.cura.services.shared.letter.organization;

import ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.shared.letter.data.LetterDataAddress;

public class LetterDataOrganizationMapper {

    public static LetterDataOrganization map(CuraOrganization organization) {

        LetterDataAddress address = new LetterDataAddress(organization.getAddress());
        String ean = "";
        // There is no break, so when several identifier systems contain "ean" the last one wins;
        // the match is case-sensitive, and the EAN stays "" if none match.
        for (Identifier identifier : organization.getIdentifiers()) {
            if (identifier.getSystem().contains("ean")) {
                ean = identifier.getValue();
            }
        }

        return new LetterDataOrganization( organization.getName(), address, ean, getPhoneNumber(organization) );
    }

    private static String getPhoneNumber(CuraOrganization organization) {
        // Returns the first PHONE contact point found, or "" when the organization has none.
        for (CuraContactPoint telecom : organization.getTelecoms()) {
            if ( ContactPointSystemEnum.PHONE.equals( telecom.getSystem()) ) {
                return telecom.getValue();
            }
        }

        return "";
    }
}

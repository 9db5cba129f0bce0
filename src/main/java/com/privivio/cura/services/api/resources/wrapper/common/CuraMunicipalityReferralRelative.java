/*
 * Wraps a CuraMunicipalityReferralRelativeDt describing a relative: a person identifier string, a
 * Name, a CuraAddress and a relationship type from a value set. The type crosses over as the
 * MunicipalityReferralRelativeRelationshipType enum and is stored as a BoundCodeDt built with that
 * enum's binder. The other fields convert through StringDt or the wrappers' base elements. Setters
 * return the wrapper for chaining.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraMunicipalityReferralRelativeDt;
import com.privivio.cura.services.api.valuesets.MunicipalityReferralRelativeRelationshipType;

import java.util.List;

/**
*
* CURA FHIR extended type 'MunicipalityReferralRelative'.
*
*/
public class CuraMunicipalityReferralRelative extends DtWrapper<CuraMunicipalityReferralRelativeDt> {

    /**
     * URI string for the relationship-type value set, kept with the field-name strings below.
     */
    public static final String VS_RELATIONSHIPTYPE = "http://curafhir.dk/vs/municipality-referral-relative-relationship-type";
    public static final String FIELD_PERSONIDENTIFIER = "personIdentifier";
    public static final String FIELD_PERSONNAME = "personName";
    public static final String FIELD_ADDRESS = "address";
    public static final String FIELD_RELATIONSHIPTYPE = "relationshipType";


    public CuraMunicipalityReferralRelative() {
        this(null);
    }

    /**
     * A null argument is replaced by a new empty element, which the no-argument constructor relies
     * on.
     */
    public CuraMunicipalityReferralRelative(CuraMunicipalityReferralRelativeDt theValue) {
        super(theValue != null ? theValue : new CuraMunicipalityReferralRelativeDt());
    }

    public MunicipalityReferralRelativeRelationshipType getRelationshipType() {
        // An empty code returns null before the enum conversion; a code of another enum type would
        // make Class.cast throw ClassCastException.
        if (fhir._getRelationshipType().isEmpty())
            return null;
        return MunicipalityReferralRelativeRelationshipType.class.cast(fhir._getRelationshipType().getValueAsEnum());
    }

    public CuraMunicipalityReferralRelative setRelationshipType(MunicipalityReferralRelativeRelationshipType theValue) {
        // A null enum clears the field; otherwise a new BoundCodeDt is created on each call rather
        // than updating the existing one.
        fhir._setRelationshipType(theValue == null ? null : new BoundCodeDt<>(MunicipalityReferralRelativeRelationshipType.VALUESET_BINDER, theValue));
        return this;
    }

    public String getPersonIdentifier() {
        return fhir._getPersonIdentifier().getValue();
    }

    public CuraMunicipalityReferralRelative setPersonIdentifier(String theValue) {
        fhir._setPersonIdentifier(theValue == null ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Each call wraps the element's current name in a new Name.
     */
    public Name getPersonName() {
        return new Name(fhir._getPersonName());
    }

    public CuraMunicipalityReferralRelative setPersonName(Name theValue) {
        fhir._setPersonName(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public CuraAddress getAddress() {
        return new CuraAddress(fhir._getAddress());
    }

    public CuraMunicipalityReferralRelative setAddress(CuraAddress theValue) {
        fhir._setAddress(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

   @Override
   public List<String> getFieldValuesForSearchParam(String theSearchParam) {
       return fhir.getFieldValuesForSearchParam(theSearchParam);
   }

}

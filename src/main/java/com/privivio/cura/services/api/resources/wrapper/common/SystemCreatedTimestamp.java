/*
 * Wraps a creation stamp made of an instant, the acting user, a practitioner role coding and an
 * organization reference. The user field can be set through several typed setters that all write
 * the same underlying field. The getters unwrap the field or wrap it in a new Reference or Coding.
 * Every setter maps null to null and returns this so calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.InstantDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.SystemCreatedTimestampDt;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDelegatedPerson;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.ServiceAccount;

import java.util.Date;
import java.util.List;

public class SystemCreatedTimestamp extends DtWrapper<SystemCreatedTimestampDt> {

    /**
     * These constants name the four fields that search parameters can target.
     */
    public final static String FIELD_INSTANT = "instant";
    public final static String FIELD_USER = "user";
    public final static String FIELD_PRACTITIONERROLE = "practitionerRole";
    public final static String FIELD_ORGANIZATION = "organization";

    public SystemCreatedTimestamp() {
        this(null);
    }

    public SystemCreatedTimestamp(SystemCreatedTimestampDt fhir) {
        // An empty backing object stands in for null, so getInstant and the other getters always
        // have an object to read.
        super(fhir != null ? fhir : new SystemCreatedTimestampDt());
    }

    public Date getInstant() {
        return fhir._getInstant().getValue();
    }

    public SystemCreatedTimestamp setInstant(Date theValue) {
        // Instant precision is kept by wrapping the Date in an InstantDt.
        fhir._setInstant(theValue == null ? null : new InstantDt(theValue));
        return this;
    }

    public Reference getUser() {
        // A raw Reference is returned because the user may be any of the kinds the typed setters
        // accept.
        return new Reference<>(fhir._getUser());
    }

    /**
     * Each setUserAs method writes the same user field, so whichever setter ran last decides the
     * stored user, and null clears it.
     */
    public SystemCreatedTimestamp setUserAsPractitioner(Reference<CuraPractitioner> theValue) {
        fhir._setUser(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public SystemCreatedTimestamp setUserAsCitizen(Reference<CuraCitizen> theValue) {
        fhir._setUser(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public SystemCreatedTimestamp setUserAsRelatedPerson(Reference<CuraRelatedPerson> theValue) {
        fhir._setUser(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public SystemCreatedTimestamp setUserAsServiceAccount(Reference<ServiceAccount> theValue) {
        fhir._setUser(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public SystemCreatedTimestamp setUserAsDelegatedPerson(Reference<CuraDelegatedPerson> theValue) {
        fhir._setUser(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * This untyped variant accepts a reference to any target and stores it in the same user field.
     */
    public SystemCreatedTimestamp setUser(Reference theValue) {
        fhir._setUser(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Coding getPractitionerRole() {
        return new Coding<>(fhir._getPractitionerRole());
    }

    public SystemCreatedTimestamp setPractitionerRole(Coding theValue) {
        fhir._setPractitionerRole(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public Reference<CuraOrganization> getOrganization() {
        // Unlike the user, the organization reference is typed to CuraOrganization.
        return new Reference<>(fhir._getOrganization());
    }

    public SystemCreatedTimestamp setOrganization(Reference<CuraOrganization> theValue) {
        fhir._setOrganization(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    /**
     * Returns a list of the values of the specified field.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        // The backing object answers which values a search parameter matches.
        return ((SystemCreatedTimestampDt) fhir).getFieldValuesForSearchParam(searchParam);
    }
}

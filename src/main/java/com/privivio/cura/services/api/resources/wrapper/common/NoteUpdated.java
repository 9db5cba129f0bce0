/*
 * Wraps a NoteUpdatedDt holding an instant, a user and an organization as typed Reference
 * wrappers, and a practitioner role as a Coding. Getters build a new wrapper around the stored
 * element on every call. Setters unwrap the given wrapper with getBaseDt, or clear the element
 * when passed null.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.InstantDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.NoteUpdatedDt;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

import java.util.Date;
import java.util.List;

public class NoteUpdated extends DtWrapper<NoteUpdatedDt> {
    public static final String FIELD_INSTANT = "instant";
    public static final String FIELD_ORGANIZATION = "organization";
    public static final String FIELD_PRACTITIONERROLE = "practitionerRole";
    public static final String FIELD_USER = "user";

    public NoteUpdated() {
        this(null);
    }

    public NoteUpdated(NoteUpdatedDt noteUpdated) {
        super(noteUpdated == null ? new NoteUpdatedDt() : noteUpdated);
    }


    public Date getInstant() {
            return fhir._getInstant().getValue();
    }

    public NoteUpdated setInstant(Date theValue) {
        // InstantDt is the HAPI type for a precise timestamp; null clears the element.
        fhir._setInstant(theValue == null ? null : new InstantDt(theValue));
        return this;
    }


    public Reference<CuraPractitioner> getUser() {
            // A fresh Reference is created on each call around whatever element _getUser returns,
            // so two calls give different wrapper objects.
            return new Reference<CuraPractitioner>(fhir._getUser());
    }

    public NoteUpdated setUser(Reference<CuraPractitioner> theValue) {
        fhir._setUser(theValue == null ? null : theValue.getBaseDt());
        return this;
    }


    public Coding getPractitionerRole() {
            return new Coding<>(fhir._getPractitionerRole());
    }

    public NoteUpdated setPractitionerRole(Coding theValue) {
        // Only the underlying element taken by getBaseDt is stored; the Coding wrapper itself is
        // not kept.
        fhir._setPractitionerRole(theValue == null ? null : theValue.getBaseDt());
        return this;
    }


    public Reference<CuraOrganization> getOrganization() {
            return new Reference<CuraOrganization>(fhir._getOrganization());
    }

    public NoteUpdated setOrganization(Reference<CuraOrganization> theValue) {
        fhir._setOrganization(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
}

package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.ProcedureRequest;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestPriorityEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Registers this class under the ProcedureRequest resource name with its own profile, so the
 * parser can bind incoming ProcedureRequest resources with this profile to this type.
 */
@ResourceDef(id = "CuraGrantedProcedureRequest", name = "ProcedureRequest", profile = "http://curafhir.dk/p/CuraGrantedProcedureRequest")
@Description(value = "An activity that has been granted to a citizen. Describes what service should be performed, by whom, under what conditions, and all related administrative and financial details.")
public class CuraGrantedProcedureRequestFHIR extends ProcedureRequest implements CuraFhirResource, PatientAware {

    /**
     * Every inherited ProcedureRequest accessor below throws UnsupportedOperationException instead
     * of reading or writing the base field. Callers must use only the members this profile keeps;
     * calling any of these fails at runtime, and the deprecation mark lets the compiler warn
     * first.
     */
    @Deprecated
    @Override
    public IDatatype getAsNeeded() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IDatatype getReason() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IDatatype getScheduled() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AnnotationDt addNotes() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public AnnotationDt getNotesFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt addBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public CodeableConceptDt getBodySiteFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Code, subject, status, priority, orderer and performer are blocked like the rest, so code
     * that treats this as a plain ProcedureRequest will throw on these common fields.
     */
    @Deprecated
    @Override
    public CodeableConceptDt getCode() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getOrderer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getPerformer() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest addBodySite(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest addNotes(AnnotationDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setAsNeeded(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setBodySite(List<CodeableConceptDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setNotes(List<AnnotationDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * All overloads of a blocked field throw, including the typed, enum and precision variants, so
     * there is no alternate setter that still writes the base value.
     */
    @Deprecated
    @Override
    public ProcedureRequest setOrderedOn(DateTimeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setOrderedOn(Date theValue, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setOrderedOnWithSecondsPrecision(Date theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setOrderer(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setPerformer(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setPriority(ProcedureRequestPriorityEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setPriority(BoundCodeDt<ProcedureRequestPriorityEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setReason(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setScheduled(IDatatype theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Both status setters throw, the enum form and the bound code form.
     */
    @Deprecated
    @Override
    public ProcedureRequest setStatus(ProcedureRequestStatusEnum theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setStatus(BoundCodeDt<ProcedureRequestStatusEnum> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public ProcedureRequest setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt<ProcedureRequestPriorityEnum> getPriorityElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public BoundCodeDt<ProcedureRequestStatusEnum> getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public DateTimeDt getOrderedOnElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public String getPriority() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * The plain String getter throws as well as the element getter below it, so neither the value
     * nor the element of status can be read through the base API.
     */
    @Deprecated
    @Override
    public String getStatus() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public Date getOrderedOn() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List<CodeableConceptDt> getBodySite() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Deprecated
    @Override
    public List<AnnotationDt> getNotes() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Returns a new wrapper around this resource on every call. Two calls give two wrapper objects
     * over the same underlying resource.
     */
    @Override
    public CuraGrantedProcedureRequest wrap() {
        CuraGrantedProcedureRequest CuraGrantedProcedureRequest = new CuraGrantedProcedureRequest(this);
        return CuraGrantedProcedureRequest;
    }

    /**
     * Identity is the resource id only: two instances are equal when both are the same class and
     * their ids compare equal, whatever their other content.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance is never equal to this
        // class even with the same id; this keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // An instance with an empty id is never equal to any other object, not even an identical
        // one, since unsaved resources cannot be told apart by id. It still equals itself through
        // the reference check above.
        if (getId().isEmpty()) {
            return false;
        }

        CuraGrantedProcedureRequestFHIR that = (CuraGrantedProcedureRequestFHIR) o;

        return Objects.equals(getId(), that.getId());
    }

    /**
     * Hashes the same id that equals compares, so equal instances always share a hash. Instances
     * with empty ids also share one hash, but they never compare equal to each other.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }
}

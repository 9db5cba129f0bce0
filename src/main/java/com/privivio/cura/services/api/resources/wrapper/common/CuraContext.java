/*
 * Wraps a context Dt that points at a primary resource, an optional string naming a part within
 * it, and a secondary resource. The primary reference has one typed setter for each allowed target
 * kind plus an untyped one. All of them write the same Dt field, so the last call wins. The
 * secondary reference works the same way with three typed setters. Getters return a raw Reference,
 * so callers must know the target type themselves. Setters return this for chaining and pass null
 * through to clear the field.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraContextDt;
import com.privivio.cura.services.api.resources.wrapper.CuraAcuteUseOfForceReport;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestTask;
import com.privivio.cura.services.api.resources.wrapper.CuraUseOfForceApplication;
import com.privivio.cura.services.api.resources.wrapper.CuraUseOfForceReport;
import com.privivio.cura.services.api.resources.wrapper.StatusNote;

import java.util.List;

public class CuraContext extends DtWrapper<CuraContextDt> {
  
  /**
   * Field-name strings for the three stored fields, matching their accessor pairs.
   */
  public static final String FIELD_REFERENCE = "reference";
  public static final String FIELD_SUBREFERENCE = "subreference";
  public static final String FIELD_SECONDARYREFERENCE = "secondaryReference";
  
  public CuraContext() {
    this(null);
  }
  
  public CuraContext(CuraContextDt value) {
    // Null is replaced by a new empty Dt, so the wrapper never holds null.
    super(value == null ? new CuraContextDt() : value);
  }
  
  public Reference getReference() {
    // The diamond infers a type argument, but the method returns the raw Reference type, so no
    // target type is checked on read; a new wrapper is built on each call.
    return new Reference<>(((CuraContextDt) this.fhir)._getReference());
  }
  
  /**
   * The typed setters differ only in the compile-time type of their argument. Each unwraps to the
   * base Dt and overwrites the one reference field, so setting a care plan after a case leaves
   * only the care plan.
   */
  public CuraContext setReferenceAsAcuteUseOfForceReport(Reference<CuraAcuteUseOfForceReport> theValue) {
    ((CuraContextDt) this.fhir)._setReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraContext setReferenceAsCareHomeTask(Reference<CuraCareHomeTask> theValue) {
    ((CuraContextDt) this.fhir)._setReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraContext setReferenceAsCarePlan(Reference<CuraCarePlan> theValue) {
    ((CuraContextDt) this.fhir)._setReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraContext setReferenceAsCase(Reference<CuraCase> theValue) {
    ((CuraContextDt) this.fhir)._setReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraContext setReferenceAsGrantedProcedureRequest(Reference<CuraGrantedProcedureRequest> theValue) {
    ((CuraContextDt) this.fhir)._setReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraContext setReferenceAsInitiativeSubGoal(Reference<CuraInitiativeSubGoal> theValue) {
    ((CuraContextDt) this.fhir)._setReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraContext setReferenceAsRequest(Reference<CuraRequest> theValue) {
    ((CuraContextDt) this.fhir)._setReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraContext setReferenceAsRequestTask(Reference<CuraRequestTask> theValue) {
    ((CuraContextDt) this.fhir)._setReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraContext setReferenceAsUseOfForceApplication(Reference<CuraUseOfForceApplication> theValue) {
    ((CuraContextDt) this.fhir)._setReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraContext setReferenceAsUseOfForceReport(Reference<CuraUseOfForceReport> theValue) {
    ((CuraContextDt) this.fhir)._setReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraContext setReferenceAsStatusNote(Reference<StatusNote> theValue) {
    ((CuraContextDt) this.fhir)._setReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  /**
   * This untyped setter accepts a Reference to any target and skips the compile-time check the
   * typed setters give.
   */
  public CuraContext setReference(Reference theValue) {
    ((CuraContextDt) this.fhir)._setReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  /**
   * Part of the resource that contains supplementary information
   */
  public String getSubreference() {
    return ((CuraContextDt) this.fhir)._getSubreference().getValue();
  }
  
  /**
   * Part of the resource that contains supplementary information
   */
  public CuraContext setSubreference(String theValue) {
    ((CuraContextDt) this.fhir)._setSubreference(theValue == null ? null : new StringDt(theValue));
    return this;
  }
  
  public Reference getSecondaryReference() {
    // Like getReference, this returns a raw Reference built fresh on each call.
    return new Reference<>(((CuraContextDt) this.fhir)._getSecondaryReference());
  }
  
  /**
   * The secondary reference accepts granted procedure requests, appointments and care home tasks
   * through typed setters, and each one overwrites the same field.
   */
  public CuraContext setSecondaryReferenceAsGrantedProcedureRequest(Reference<CuraGrantedProcedureRequest> theValue) {
    ((CuraContextDt) this.fhir)._setSecondaryReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraContext setSecondaryReferenceAsAppointment(Reference<CuraAppointment> theValue) {
    ((CuraContextDt) this.fhir)._setSecondaryReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  public CuraContext setSecondaryReferenceAsCareHomeTask(Reference<CuraCareHomeTask> theValue) {
    ((CuraContextDt) this.fhir)._setSecondaryReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  /**
   * Untyped setter for the secondary reference, taking a Reference to any target.
   */
  public CuraContext setSecondaryReference(Reference theValue) {
    ((CuraContextDt) this.fhir)._setSecondaryReference(theValue == null ? null : theValue.getBaseDt());
    return this;
  }
  
  @Override
  public List<String> getFieldValuesForSearchParam(String searchParam) {
    // Class.cast throws ClassCastException if fhir holds a different Dt type.
    return CuraContextDt.class.cast(fhir).getFieldValuesForSearchParam(searchParam);
  }
}

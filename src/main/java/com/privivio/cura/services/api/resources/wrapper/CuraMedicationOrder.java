/*
 * Wraps a FHIR DSTU2 MedicationOrder resource, held in the inherited fhir field, behind typed
 * getters and fluent setters that convert between plain Java values, wrapper objects and HAPI FHIR
 * datatypes. Construction makes sure the resource carries this class's profile. The medication is
 * kept as a contained resource that a local '#' reference points to, and getMedication resolves
 * that reference back into a wrapper. Dosage instructions are nested elements wrapped by
 * DosageInstruction and its scheduled and as-needed subclasses, which the order selects and writes
 * through type-filtered methods. Static search names, typed client parameters and a lazily built
 * map let callers turn a search name into a HAPI client parameter for queries.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationOrderFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraPauseDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraScheduledDosageDayDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimingDt;
import com.privivio.cura.services.api.resources.wrapper.common.CuraControlDates;
import com.privivio.cura.services.api.resources.wrapper.common.CuraExternalReference;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPause;
import com.privivio.cura.services.api.resources.wrapper.common.CuraScheduleRepetition;
import com.privivio.cura.services.api.resources.wrapper.common.CuraScheduledDosageDay;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTiming;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderRouteOfAdministrationValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Every accessor below reads or writes the inherited fhir field and keeps no state of its own, so
 * the wrapper adds no data beyond the resource it was built around.
 */
public class CuraMedicationOrder extends FhirWrapper<CuraMedicationOrderFHIR>
{
   /**
    * FHIR_ID also forms the last segment of FHIR_PROFILE. FHIR_NAME is the base resource type that
    * appears in the search parameter paths and in the include strings below.
    */
   public static final String FHIR_ID = "CuraMedicationOrder";
   public static final String FHIR_NAME = "MedicationOrder";
   /**
    * registerProfile adds this profile URI to the resource meta or demands that it is already
    * there. Changing the value makes resources that carry only the old value fail construction
    * with IllegalStateException.
    */
   public static final String FHIR_PROFILE = "http://curafhir.dk/p/" + FHIR_ID;

   /**
    * FIELD_ constants give the element names of the resource as strings, for code that addresses
    * fields by name rather than through the typed accessors.
    */
   public static final String FIELD_ADMINISTRATEDBY = "administratedBy";
   public static final String FIELD_COMPLEXDOSAGEINSTRUCTION = "complexDosageInstruction";
   public static final String FIELD_CONTROLDATES = "controlDates";
   public static final String FIELD_DATEENDED = "dateEnded";
   public static final String FIELD_DATEWRITTEN = "dateWritten";
   public static final String FIELD_DOSAGEINSTRUCTION = "dosageInstruction";
   public static final String FIELD_EXTERNALDOSAGETEXT = "externalDosageText";
   public static final String FIELD_EXTERNALREFERENCE = "externalReference";
   public static final String FIELD_ISEXTERNAL = "isExternal";
   public static final String FIELD_ISNOTRISKDRUG = "isNotRiskDrug";
   public static final String FIELD_ISPRIVATE = "isPrivate";
   public static final String FIELD_MEDICATION = "medication";
   public static final String FIELD_NOTE = "note";
   public static final String FIELD_PATIENT = "patient";
   public static final String FIELD_PAUSE = "pause";
   public static final String FIELD_PRESCRIBER = "prescriber";
   public static final String FIELD_PRESCRIBINGDOCTOR = "prescribingDoctor";
   public static final String FIELD_REASON = "reason";
   public static final String FIELD_ROUTE = "route";

   public static final String FIELD_STARTDATE = "startDate";
   public static final String FIELD_STATUS = "status";
   public static final String FIELD_UNIT = "unit";

   /**
    * Each SP_ constant is the name sent in queries. Its SearchParamDefinition annotation records a
    * parameter name and the element path searched, which HAPI FHIR reads to learn the resource's
    * search parameters. Nested elements use dotted names, so 'controlDates.plannedControlDate'
    * reaches a field inside the controlDates element.
    */
   @SearchParamDefinition(name = "MedicationOrder-administratedBy", path = "MedicationOrder.administratedBy")
   public static final String SP_ADMINISTRATEDBY = "administratedBy";
   @SearchParamDefinition(name = "MedicationOrder-complexDosageInstruction", path = "MedicationOrder.complexDosageInstruction")
   public static final String SP_COMPLEXDOSAGEINSTRUCTION = "complexDosageInstruction";
   @SearchParamDefinition(name = "MedicationOrder-controlDates-performedControlDate", path = "MedicationOrder.controlDates.performedControlDate")
   public static final String SP_CONTROLDATES_PERFORMEDCONTROLDATE = "controlDates.performedControlDate";
   @SearchParamDefinition(name = "MedicationOrder-controlDates-plannedControlDate", path = "MedicationOrder.controlDates.plannedControlDate")
   public static final String SP_CONTROLDATES_PLANNEDCONTROLDATE = "controlDates.plannedControlDate";
   @SearchParamDefinition(name = "MedicationOrder-dateEnded", path = "MedicationOrder.dateEnded")
   public static final String SP_DATEENDED = "dateEnded";
   @SearchParamDefinition(name = "MedicationOrder-dateWritten", path = "MedicationOrder.dateWritten")
   public static final String SP_DATEWRITTEN = "dateWritten";
   @SearchParamDefinition(name = "MedicationOrder-externalDosageText", path = "MedicationOrder.externalDosageText")
   public static final String SP_EXTERNALDOSAGETEXT = "externalDosageText";
   @SearchParamDefinition(name = "MedicationOrder-externalReference-referenceId", path = "MedicationOrder.externalReference.referenceId")
   public static final String SP_EXTERNALREFERENCE_REFERENCEID = "externalReference.referenceId";
   @SearchParamDefinition(name = "MedicationOrder-externalReference-version", path = "MedicationOrder.externalReference.version")
   public static final String SP_EXTERNALREFERENCE_VERSION = "externalReference.version";
   @SearchParamDefinition(name = "MedicationOrder-isExternal", path = "MedicationOrder.isExternal")
   public static final String SP_ISEXTERNAL = "isExternal";
   @SearchParamDefinition(name = "MedicationOrder-isNotRiskDrug", path = "MedicationOrder.isNotRiskDrug")
   public static final String SP_ISNOTRISKDRUG = "isNotRiskDrug";
   @SearchParamDefinition(name = "MedicationOrder-isPrivate", path = "MedicationOrder.isPrivate")
   public static final String SP_ISPRIVATE = "isPrivate";
   @SearchParamDefinition(name = "MedicationOrder-medication", path = "MedicationOrder.medication")
   public static final String SP_MEDICATION = "medication";
   @SearchParamDefinition(name = "MedicationOrder-note", path = "MedicationOrder.note")
   public static final String SP_NOTE = "note";
   @SearchParamDefinition(name = "MedicationOrder-patient", path = "MedicationOrder.patient")
   public static final String SP_PATIENT = "patient";
   @SearchParamDefinition(name = "MedicationOrder-pause-pausedAt", path = "MedicationOrder.pause.pausedAt")
   public static final String SP_PAUSE_PAUSEDAT = "pause.pausedAt";
   @SearchParamDefinition(name = "MedicationOrder-pause-pausedBy", path = "MedicationOrder.pause.pausedBy")
   public static final String SP_PAUSE_PAUSEDBY = "pause.pausedBy";
   @SearchParamDefinition(name = "MedicationOrder-pause-period", path = "MedicationOrder.pause.period")
   public static final String SP_PAUSE_PERIOD = "pause.period";
   /**
    * The query names for the pause period bounds are hyphenated, unlike the dotted names around
    * them, while their annotation paths stay dotted. Callers must send 'pause-period-end' and
    * 'pause-period-start' exactly as written here.
    */
   @SearchParamDefinition(name = "MedicationOrder-pause-period-end", path = "MedicationOrder.pause.period.end")
   public static final String SP_PAUSE_PERIOD_END = "pause-period-end";
   @SearchParamDefinition(name = "MedicationOrder-pause-period-start", path = "MedicationOrder.pause.period.start")
   public static final String SP_PAUSE_PERIOD_START = "pause-period-start";
   @SearchParamDefinition(name = "MedicationOrder-prescriber", path = "MedicationOrder.prescriber")
   public static final String SP_PRESCRIBER = "prescriber";
   @SearchParamDefinition(name = "MedicationOrder-prescribingDoctor", path = "MedicationOrder.prescribingDoctor")
   public static final String SP_PRESCRIBINGDOCTOR = "prescribingDoctor";
   @SearchParamDefinition(name = "MedicationOrder-reason", path = "MedicationOrder.reason")
   public static final String SP_REASON = "reason";
   /**
    * The reason search names walk into the CodeableConcept that getReason returns, one name per
    * part of its codings plus the free text.
    */
   @SearchParamDefinition(name = "MedicationOrder-reason-coding", path = "MedicationOrder.reason.coding")
   public static final String SP_REASON_CODING = "reason.coding";
   @SearchParamDefinition(name = "MedicationOrder-reason-coding-code", path = "MedicationOrder.reason.coding.code")
   public static final String SP_REASON_CODING_CODE = "reason.coding.code";
   @SearchParamDefinition(name = "MedicationOrder-reason-coding-display", path = "MedicationOrder.reason.coding.display")
   public static final String SP_REASON_CODING_DISPLAY = "reason.coding.display";
   @SearchParamDefinition(name = "MedicationOrder-reason-coding-system", path = "MedicationOrder.reason.coding.system")
   public static final String SP_REASON_CODING_SYSTEM = "reason.coding.system";
   @SearchParamDefinition(name = "MedicationOrder-reason-coding-userSelected", path = "MedicationOrder.reason.coding.userSelected")
   public static final String SP_REASON_CODING_USERSELECTED = "reason.coding.userSelected";
   @SearchParamDefinition(name = "MedicationOrder-reason-coding-version", path = "MedicationOrder.reason.coding.version")
   public static final String SP_REASON_CODING_VERSION = "reason.coding.version";
   @SearchParamDefinition(name = "MedicationOrder-reason-text", path = "MedicationOrder.reason.text")
   public static final String SP_REASON_TEXT = "reason.text";
   @SearchParamDefinition(name = "MedicationOrder-route", path = "MedicationOrder.route")
   public static final String SP_ROUTE = "route";

   /**
    * startDate, status and unit follow the same scheme as the parameters above. Their client
    * parameters are declared further down and registered in initClientParamMap.
    */
   @SearchParamDefinition(name = "MedicationOrder-startDate", path = "MedicationOrder.startDate")
   public static final String SP_STARTDATE = "startDate";
   @SearchParamDefinition(name = "MedicationOrder-status", path = "MedicationOrder.status")
   public static final String SP_STATUS = "status";
   @SearchParamDefinition(name = "MedicationOrder-unit", path = "MedicationOrder.unit")
   public static final String SP_UNIT = "unit";
   /**
    * VS_ constants name the value sets that bind the coded elements. The binding used when reading
    * and writing comes from each enum's VALUESET_BINDER in the setters, not from these strings.
    */
   public static final String VS_ADMINISTRATEDBY = "http://curafhir.dk/vs/medicationOrderAdministratedBy-valueSet";
   public static final String VS_ROUTE = "http://curafhir.dk/vs/medicationOrderRouteOfAdministration-valueSet";
   public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/medication-order-status";

   public static final String VS_UNIT = "http://curafhir.dk/vs/medicationOrderDosageUnit-valueSet";
   /**
    * Maps each search name to its client parameter. It is built on first use by getClientParamMap
    * while holding the class lock, and nothing else assigns it.
    */
   private static Map<String, IParam> clientParamMap;

   /**
    * Client parameters are typed by the kind of value searched. DateClientParam covers dates,
    * TokenClientParam covers booleans and coded values, StringClientParam covers text,
    * UriClientParam covers coding systems, and FhirReferenceClientParam covers references. Each is
    * built from its SP_ constant, so the name sent in a query always equals that constant.
    */
   public static final DateClientParam STARTDATE = new DateClientParam(SP_STARTDATE);

   public static final TokenClientParam ISPRIVATE = new TokenClientParam(SP_ISPRIVATE);
   public static final DateClientParam PAUSE_PERIOD = new DateClientParam(SP_PAUSE_PERIOD);
   public static final DateClientParam PAUSE_PERIOD_START = new DateClientParam(SP_PAUSE_PERIOD_START);
   public static final DateClientParam PAUSE_PERIOD_END = new DateClientParam(SP_PAUSE_PERIOD_END);
   public static final StringClientParam PAUSE_PAUSEDBY = new StringClientParam(SP_PAUSE_PAUSEDBY);
   public static final DateClientParam PAUSE_PAUSEDAT = new DateClientParam(SP_PAUSE_PAUSEDAT);
   public static final StringClientParam EXTERNALREFERENCE_REFERENCEID = new StringClientParam(
         SP_EXTERNALREFERENCE_REFERENCEID);
   public static final StringClientParam EXTERNALREFERENCE_VERSION = new StringClientParam(SP_EXTERNALREFERENCE_VERSION);
   /**
    * Route and unit are coded elements, yet they are queried through string parameters here.
    * Callers therefore build text criteria on the code value rather than token criteria.
    */
   public static final StringClientParam ROUTE = new StringClientParam(SP_ROUTE);
   public static final StringClientParam UNIT = new StringClientParam(SP_UNIT);
   public static final StringClientParam EXTERNALDOSAGETEXT = new StringClientParam(SP_EXTERNALDOSAGETEXT);
   public static final TokenClientParam ISEXTERNAL = new TokenClientParam(SP_ISEXTERNAL);
   public static final StringClientParam ADMINISTRATEDBY = new StringClientParam(SP_ADMINISTRATEDBY);
   public static final StringClientParam PRESCRIBINGDOCTOR = new StringClientParam(SP_PRESCRIBINGDOCTOR);
   public static final TokenClientParam COMPLEXDOSAGEINSTRUCTION = new TokenClientParam(SP_COMPLEXDOSAGEINSTRUCTION);
   public static final TokenClientParam ISNOTRISKDRUG = new TokenClientParam(SP_ISNOTRISKDRUG);
   public static final DateClientParam CONTROLDATES_PERFORMEDCONTROLDATE = new DateClientParam(SP_CONTROLDATES_PERFORMEDCONTROLDATE);
   public static final DateClientParam CONTROLDATES_PLANNEDCONTROLDATE = new DateClientParam(SP_CONTROLDATES_PLANNEDCONTROLDATE);
   public static final DateClientParam DATEWRITTEN = new DateClientParam(SP_DATEWRITTEN);
   /**
    * Status is likewise searched through a string parameter, even though getStatus and setStatus
    * treat it as the standard medication order status code.
    */
   public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
   public static final DateClientParam DATEENDED = new DateClientParam(SP_DATEENDED);
   /**
    * The three reference fields, patient, prescriber and medication, use the project's own
    * FhirReferenceClientParam with the same search names.
    */
   public static final FhirReferenceClientParam PATIENT = new FhirReferenceClientParam(SP_PATIENT);
   public static final FhirReferenceClientParam PRESCRIBER = new FhirReferenceClientParam(SP_PRESCRIBER);
   public static final TokenClientParam REASON = new TokenClientParam(SP_REASON);
   public static final TokenClientParam REASON_CODING = new TokenClientParam(SP_REASON_CODING);
   public static final UriClientParam REASON_CODING_SYSTEM = new UriClientParam(SP_REASON_CODING_SYSTEM);
   public static final StringClientParam REASON_CODING_VERSION = new StringClientParam(SP_REASON_CODING_VERSION);
   public static final StringClientParam REASON_CODING_CODE = new StringClientParam(SP_REASON_CODING_CODE);
   public static final StringClientParam REASON_CODING_DISPLAY = new StringClientParam(SP_REASON_CODING_DISPLAY);
   public static final TokenClientParam REASON_CODING_USERSELECTED = new TokenClientParam(SP_REASON_CODING_USERSELECTED);
   public static final StringClientParam REASON_TEXT = new StringClientParam(SP_REASON_TEXT);
   public static final StringClientParam NOTE = new StringClientParam(SP_NOTE);
   public static final FhirReferenceClientParam MEDICATION = new FhirReferenceClientParam(SP_MEDICATION);

   // Includes
   public static final Include INCLUDE_PATIENT = new Include("MedicationOrder:patient");
   /**
    * An Include value has the form 'ResourceType:searchParam'. Passing one to a search asks the
    * server to return the referenced patient, prescriber or medication alongside each matching
    * order.
    */
   public static final Include INCLUDE_PRESCRIBER = new Include("MedicationOrder:prescriber");
   public static final Include INCLUDE_MEDICATION = new Include("MedicationOrder:medication");

   // Methods

   public CuraMedicationOrder()
   {
      // Delegates with null, so the other constructor creates an empty resource and registers the
      // profile on it.
      this(null);
   }

   /**
    * Wraps the given resource, or a new empty one when null, and then checks or adds the profile.
    * registerProfile runs after super so that the fhir field is already set when it reads the
    * meta.
    */
   public CuraMedicationOrder(CuraMedicationOrderFHIR fhir)
   {
      super(fhir == null ? new CuraMedicationOrderFHIR() : fhir);
      registerProfile();
   }

   /**
    * Adds the profile to a resource that has none and rejects a resource whose profiles leave it
    * out. For example, meta profiles [P], where P differs from FHIR_PROFILE, throw 'Main profile
    * not among profiles [P]'. Profiles [FHIR_PROFILE, P] pass unchanged, and an empty list ends up
    * as [FHIR_PROFILE].
    */
   private void registerProfile()
   {
      // Each profile entry is a URI datatype. Mapping with getValue turns them into plain strings
      // that contains can compare with getFhirProfile.
      List<String> profiles = fhir.getMeta().getProfile().stream().map(item -> item.getValue()).collect(Collectors.toList());

      if (profiles.isEmpty())
      {
         // Only a resource with no profiles at all gets one added, so a freshly created order
         // always carries exactly this profile.
         fhir.getMeta().addProfile(getFhirProfile());
      }
      else if (!profiles.contains(getFhirProfile()))
      {
         // Extra profiles are allowed; only the absence of this class's profile is an error. It
         // surfaces as an unchecked exception out of both constructors.
         throw new IllegalStateException("Main profile not among profiles " + profiles);
      }
   }

   /**
    * Builds a typed reference to this wrapper, for setters that take
    * Reference<CuraMedicationOrder>.
    */
   @Override
   public Reference<CuraMedicationOrder> getReference()
   {
      return new Reference<CuraMedicationOrder>(this);
   }

   /**
    * These three overrides return the class constants, so code holding only a FhirWrapper gets
    * this type's resource name, id and profile.
    */
   @Override
   public String getFhirName()
   {
      return FHIR_NAME;
   }

   @Override
   public String getFhirId()
   {
      return FHIR_ID;
   }

   @Override
   public String getFhirProfile()
   {
      return FHIR_PROFILE;
   }

   /**
    * Unwraps the stored dateTime into a java.util.Date for callers that do not work with FHIR
    * datatypes.
    */
   public Date getStartDate()
   {
      return fhir._getStartDate().getValue();
   }

   /**
    * A null argument is passed through as null to clear the element instead of storing an empty
    * DateTimeDt. A non-null Date is wrapped as a FHIR dateTime. The method returns this so setters
    * can be chained.
    */
   public CuraMedicationOrder setStartDate(Date theValue)
   {
      fhir._setStartDate(theValue == null ? null : new DateTimeDt(theValue));
      return this;
   }

   /**
    * Boolean rather than boolean, so an order can hold three states: true, false, or not set.
    */
   public Boolean getIsPrivate()
   {
      return fhir._getIsPrivate().getValue();
   }

   /**
    * Null clears the flag, so a cleared flag and a false flag are distinct states.
    */
   public CuraMedicationOrder setIsPrivate(Boolean theValue)
   {
      fhir._setIsPrivate(theValue == null ? null : new BooleanDt(theValue));
      return this;
   }

   /**
    * Wraps each stored pause element in a new CuraPause, keeping null entries as null, and returns
    * an unmodifiable list. Adding to the returned list throws UnsupportedOperationException;
    * change membership through setPauses or addPause instead.
    */
   public List<CuraPause> getPauses()
   {
      List<CuraPauseDt> fhirList = fhir._getPause();
      List<CuraPause> curaList = new ArrayList<>();
      for (CuraPauseDt fhirPause : fhirList)
      {
         curaList.add(fhirPause == null ? null : new CuraPause(fhirPause));
      }
      return Collections.unmodifiableList(curaList);
   }

   /**
    * Replaces the whole pause list. Null clears it. Otherwise each wrapper is unwrapped to its
    * CuraPauseDt with null entries kept in place, so a list of three pauses with a null in the
    * middle stores three entries.
    */
   public CuraMedicationOrder setPauses(List<CuraPause> curaList)
   {
      if (curaList == null)
      {
         fhir._setPause(null);
      }
      else
      {
         List<CuraPauseDt> fhirList = new ArrayList<>();
         for (CuraPause curaType : curaList)
         {
            fhirList.add(curaType == null ? null : curaType.getBaseDt());
         }
         fhir._setPause(fhirList);
      }
      return this;
   }

   /**
    * Appends the pause's element to the list that _getPause returns. A null pause adds a null
    * entry, which getPauses later reports as null.
    */
   public CuraMedicationOrder addPause(CuraPause curaObj)
   {
      fhir._getPause().add(curaObj == null ? null : curaObj.getBaseDt());
      return this;
   }

   /**
    * Creates an empty pause, appends it, and returns that wrapper for the caller to fill in.
    */
   public CuraPause addPause()
   {
      CuraPause curaObj = new CuraPause();
      addPause(curaObj);
      return curaObj;
   }

   /**
    * Builds a fresh CuraExternalReference around the stored element on each call. The result is
    * never null, even when no reference was set.
    */
   public CuraExternalReference getExternalReference()
   {
      return new CuraExternalReference(fhir._getExternalReference());
   }

   /**
    * Null clears the element; otherwise the wrapper's underlying element is stored.
    */
   public CuraMedicationOrder setExternalReference(CuraExternalReference theValue)
   {
      fhir._setExternalReference(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * An empty code reads as null. Otherwise the stored code is mapped to its enum constant through
    * the binder it was written with, and the isEmpty check keeps an unset route from reaching
    * getValueAsEnum.
    */
   public MedicationOrderRouteOfAdministrationValueSet getRoute()
   {
      if (fhir._getRoute().isEmpty())
      {
         return null;
      }
      else
      {
         return fhir._getRoute().getValueAsEnum();
      }
   }

   /**
    * Builds a BoundCodeDt with the value set's binder, so the code string written for the enum and
    * the enum getRoute reads back use the same mapping. Null clears the route.
    */
   public CuraMedicationOrder setRoute(MedicationOrderRouteOfAdministrationValueSet theValue)
   {
      fhir._setRoute(theValue == null ? null
            : new BoundCodeDt<MedicationOrderRouteOfAdministrationValueSet>(MedicationOrderRouteOfAdministrationValueSet.VALUESET_BINDER, theValue));
      return this;
   }

   /**
    * The dosage unit is read like the route: empty gives null, otherwise the bound code is turned
    * back into its enum constant.
    */
   public MedicationOrderDosageUnitValueSet getUnit()
   {
      if (fhir._getUnit().isEmpty())
      {
         return null;
      }
      else
      {
         return fhir._getUnit().getValueAsEnum();
      }
   }

   /**
    * Writes the unit through its own value set binder; a null argument clears the element.
    */
   public CuraMedicationOrder setUnit(MedicationOrderDosageUnitValueSet theValue)
   {
      fhir._setUnit(theValue == null ? null
            : new BoundCodeDt<MedicationOrderDosageUnitValueSet>(MedicationOrderDosageUnitValueSet.VALUESET_BINDER, theValue));
      return this;
   }

   /**
    * Plain text element read as a Java String, null when unset.
    */
   public String getExternalDosageText()
   {
      return fhir._getExternalDosageText().getValue();
   }

   /**
    * Wraps the text in a StringDt, or clears the element for null.
    */
   public CuraMedicationOrder setExternalDosageText(String theValue)
   {
      fhir._setExternalDosageText(theValue == null ? null : new StringDt(theValue));
      return this;
   }

   /**
    * Three-state flag read like isPrivate.
    */
   public Boolean getIsExternal()
   {
      return fhir._getIsExternal().getValue();
   }

   /**
    * Null clears the flag rather than storing false.
    */
   public CuraMedicationOrder setIsExternal(Boolean theValue)
   {
      fhir._setIsExternal(theValue == null ? null : new BooleanDt(theValue));
      return this;
   }

   /**
    * Empty code gives null; otherwise the code is mapped to its enum constant through the bound
    * value set.
    */
   public MedicationOrderAdministratedByValueSet getAdministratedBy()
   {
      if (fhir._getAdministratedBy().isEmpty())
      {
         return null;
      }
      else
      {
         return fhir._getAdministratedBy().getValueAsEnum();
      }
   }

   /**
    * Stores the code with the administratedBy binder, so the value read back is the same enum
    * constant.
    */
   public CuraMedicationOrder setAdministratedBy(MedicationOrderAdministratedByValueSet theValue)
   {
      fhir._setAdministratedBy(theValue == null ? null
            : new BoundCodeDt<MedicationOrderAdministratedByValueSet>(MedicationOrderAdministratedByValueSet.VALUESET_BINDER, theValue));
      return this;
   }

   /**
    * The prescribing doctor is free text, separate from the prescriber reference that
    * getPrescriber returns.
    */
   public String getPrescribingDoctor()
   {
      return fhir._getPrescribingDoctor().getValue();
   }

   /**
    * Null clears the text; any other string is wrapped as a StringDt.
    */
   public CuraMedicationOrder setPrescribingDoctor(String theValue)
   {
      fhir._setPrescribingDoctor(theValue == null ? null : new StringDt(theValue));
      return this;
   }

   /**
    * Three-state flag, null when unset.
    */
   public Boolean getComplexDosageInstruction()
   {
      return fhir._getComplexDosageInstruction().getValue();
   }

   /**
    * Wraps the flag as BooleanDt, or clears it for null.
    */
   public CuraMedicationOrder setComplexDosageInstruction(Boolean theValue)
   {
      fhir._setComplexDosageInstruction(theValue == null ? null : new BooleanDt(theValue));
      return this;
   }

   /**
    * Three-state flag read from its BooleanDt.
    */
   public Boolean getIsNotRiskDrug()
   {
      return fhir._getIsNotRiskDrug().getValue();
   }

   /**
    * Null clears; true and false are stored as given.
    */
   public CuraMedicationOrder setIsNotRiskDrug(Boolean theValue)
   {
      fhir._setIsNotRiskDrug(theValue == null ? null : new BooleanDt(theValue));
      return this;
   }

   /**
    * Builds a fresh CuraControlDates wrapper around the stored element on each call, never null.
    */
   public CuraControlDates getControlDates()
   {
      return new CuraControlDates(fhir._getControlDates());
   }

   /**
    * Stores the wrapper's underlying element, or clears the element for null.
    */
   public CuraMedicationOrder setControlDates(CuraControlDates theValue)
   {
      fhir._setControlDates(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * Unwraps the dateWritten element into a Date.
    */
   public Date getDateWritten()
   {
      return fhir._getDateWritten().getValue();
   }

   /**
    * Null clears the element; a Date is wrapped as a FHIR dateTime.
    */
   public CuraMedicationOrder setDateWritten(Date theValue)
   {
      fhir._setDateWritten(theValue == null ? null : new DateTimeDt(theValue));
      return this;
   }

   /**
    * Status uses HAPI's standard medication order status enum, not one of the project value sets.
    * An empty code still reads as null.
    */
   public MedicationOrderStatusEnum getStatus()
   {
      if (fhir._getStatus().isEmpty())
      {
         return null;
      }
      else
      {
         return fhir._getStatus().getValueAsEnum();
      }
   }

   /**
    * Writes the status with the binder of the standard enum, so reading it back yields the same
    * constant.
    */
   public CuraMedicationOrder setStatus(MedicationOrderStatusEnum theValue)
   {
      fhir._setStatus(theValue == null ? null
            : new BoundCodeDt<MedicationOrderStatusEnum>(MedicationOrderStatusEnum.VALUESET_BINDER, theValue));
      return this;
   }

   /**
    * Unwraps the end date, null when unset.
    */
   public Date getDateEnded()
   {
      return fhir._getDateEnded().getValue();
   }

   /**
    * Null clears; a Date is wrapped as a FHIR dateTime like the other dates.
    */
   public CuraMedicationOrder setDateEnded(Date theValue)
   {
      fhir._setDateEnded(theValue == null ? null : new DateTimeDt(theValue));
      return this;
   }

   /**
    * The resource's patient element is exposed as a citizen reference. This getter and setCitizen
    * read and write the field that SP_PATIENT searches and INCLUDE_PATIENT pulls in.
    */
   public Reference<CuraCitizen> getCitizen()
   {
      return new Reference<CuraCitizen>(fhir._getPatient());
   }

   /**
    * Stores the reference's underlying element in the patient field, or clears it for null.
    */
   public CuraMedicationOrder setCitizen(Reference<CuraCitizen> theValue)
   {
      fhir._setPatient(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * Wraps the prescriber element in a new typed reference on each call.
    */
   public Reference<CuraPractitioner> getPrescriber()
   {
      return new Reference<CuraPractitioner>(fhir._getPrescriber());
   }

   /**
    * Null clears the prescriber; otherwise the reference's element is stored.
    */
   public CuraMedicationOrder setPrescriber(Reference<CuraPractitioner> theValue)
   {
      fhir._setPrescriber(theValue == null ? null : theValue.getBaseDt());
      return this;
   }

   /**
    * Returns the stored CodeableConcept itself instead of a wrapper, so callers work with HAPI's
    * type directly.
    */
   public CodeableConceptDt getReason()
   {
      return fhir._getReason();
   }

   /**
    * Stores the given CodeableConcept as is; null is passed through to the resource without
    * conversion.
    */
   public CuraMedicationOrder setReason(CodeableConceptDt theValue)
   {
      fhir._setReason(theValue);
      return this;
   }

   /**
    * Plain text note, null when unset.
    */
   public String getNote()
   {
      return fhir._getNote().getValue();
   }

   /**
    * Wraps the note in a StringDt, or clears it for null.
    */
   public CuraMedicationOrder setNote(String theValue)
   {
      fhir._setNote(theValue == null ? null : new StringDt(theValue));
      return this;
   }

   /**
    * Resolves the medication reference to a wrapper, or returns null when no reference is set or
    * no resource can be found for it. It first looks for a contained medication whose id part
    * equals the reference's id part and attaches the first match. When none matches, a resource
    * already attached to the reference is still used, such as the one setMedication places there.
    */
   public CuraMedication getMedication()
   {
      ResourceReferenceDt fhirResourceReferenceDt = fhir._getMedication();

      if (!fhirResourceReferenceDt.isEmpty())
      {
         // The loop stops at the first match, so with duplicate ids only the first contained
         // medication is used. Resources of other types, or with an empty id, are skipped.
         for (IResource containedResource : fhir.getContained().getContainedResources())
         {
            if (containedResource instanceof CuraMedicationFHIR && !containedResource.getId().isEmpty()
                  && containedResource.getId().getIdPart().equals(fhirResourceReferenceDt.getReference().getIdPart()))
            {
               // Links the found resource to the reference so the check below can read it through
               // getResource.
               fhirResourceReferenceDt.setResource(containedResource);
               break;
            }
         }
      }

      // Both conditions are needed: a reference can name an id that matches no contained resource
      // and has nothing attached, and that case returns null.
      if (!fhirResourceReferenceDt.isEmpty() && fhirResourceReferenceDt.getResource() != null)
      {
         // The cast holds for a resource matched in the loop. Any other resource type attached to
         // the reference would raise ClassCastException here.
         CuraMedicationFHIR fhirMedication = (CuraMedicationFHIR) fhirResourceReferenceDt.getResource();
         // Whether the id was empty is recorded before wrapping. A resource that arrived without
         // an id has its id set back to null once the wrapper exists, so whatever construction
         // does to the id, an id-less medication comes back without one.
         boolean hasNoId = fhirMedication.getId().isEmpty();

         CuraMedication medication = new CuraMedication(fhirMedication);

         if (hasNoId)
         {
            medication.getFhirResource().setId((IdDt) null);
         }

         return medication;
      }
      else
      {
         return null;
      }
   }

   /**
    * Stores the medication as a contained resource and points the medication reference at it with
    * a local id. A null value clears the reference only and leaves the contained list as it was.
    */
   public CuraMedicationOrder setMedication(CuraMedication theValue)
   {
      if (theValue == null)
      {
         fhir._setMedication(null);
         return this;
      }
      else
      {
         // Only ids whose id part starts with '#' count as local. Any other id, or none, is
         // replaced by '#' plus a random UUID, which changes the id on the caller's medication
         // resource as well. For example, an id part of 'abc' becomes '#' followed by a new UUID,
         // while '#abc' is kept.
         if (theValue.getFhirResource().getId().getIdPart() == null || !theValue.getFhirResource().getId().getIdPart().startsWith("#"))
         {
            theValue.getFhirResource().setId(new IdDt("#" + UUID.randomUUID().toString()));
         }

         // The old reference is read before the new one is set, so its id is still known when the
         // contained list is filtered below.
         ResourceReferenceDt oldReference = fhir._getMedication();
         // The local reference is named too: without it the parser writes "Medication/{id}",
         // which getMedication cannot resolve among the contained resources.
         fhir._setMedication(new ResourceReferenceDt(theValue.getFhirResource()).setReference(theValue.getFhirResource().getId().getValue()));

         // Rebuilds the contained list. Entries sharing the new medication's id part are dropped
         // so a repeated call does not add a duplicate, entries matching the old reference are
         // dropped, and the new medication is appended last. For example, contained [#a, X] with
         // the old reference at #a and a new medication #b becomes [X, #b].
         List<IResource> containedResourceList = fhir.getContained().getContainedResources().stream()
               .filter(item -> !theValue.getFhirResource().getId().getIdPart().equals(item.getId().getIdPart()))
               // Also drop the previously referenced medication
               .filter(item -> oldReference.isEmpty() || !oldReference.getReference().getIdPart().equals(item.getId().getIdPart()))
               .collect(Collectors.toList());
         containedResourceList.add(theValue.getFhirResource());
         // The stream produced a new list, so the contained resources are replaced as a whole
         // rather than edited in place.
         fhir.getContained().setContainedResources(containedResourceList);

         return this;
      }
   }

   /**
    * Wraps every stored dosage instruction as a plain DosageInstruction regardless of type,
    * keeping nulls, and returns an unmodifiable list. getAllDosageInstructions builds the same
    * result.
    */
   public List<DosageInstruction> getDosageInstructions()
   {
      List<CuraMedicationOrderFHIR._DosageInstruction> fhirList = fhir._getDosageInstruction();
      List<DosageInstruction> curaList = new ArrayList<>();
      for (CuraMedicationOrderFHIR._DosageInstruction fhirDosageInstruction : fhirList)
      {
         curaList.add(fhirDosageInstruction == null ? null : new DosageInstruction(fhirDosageInstruction));
      }
      return Collections.unmodifiableList(curaList);
   }

   /**
    * Appends without touching the type. An instruction added here shows up in
    * getScheduledDosageInstructions or getAsNeededDosageInstructions only if its type is SCHEDULED
    * or AS_NEEDED, for example because one of those subclasses was passed in.
    */
   public CuraMedicationOrder addDosageInstruction(DosageInstruction curaObj)
   {
      fhir._getDosageInstruction().add(curaObj == null ? null : curaObj.getBaseDt());
      return this;
   }

   /**
    * Adds a new untyped instruction and returns it for filling in. Call setType on it to make the
    * type-filtered getters see it.
    */
   public DosageInstruction addDosageInstruction()
   {
      DosageInstruction curaObj = new DosageInstruction();
      addDosageInstruction(curaObj);
      return curaObj;
   }

   /**
    * Delegates to the resource class, which extracts the stored values for a search name. The
    * mapping from names to values lives there, not in the SP_ constants here.
    */
   @Override
   public List<String> getFieldValuesForSearchParam(String param)
   {
      return fhir.getFieldValuesForSearchParam(param);
   }

   // Nested Types
   public static class DosageInstruction extends DtWrapper<CuraMedicationOrderFHIR._DosageInstruction>
   {
      /**
       * DosageInstruction wraps one dosage instruction element of the order. Its FIELD_, SP_ and
       * client parameter constants follow the order's scheme, with every query name prefixed by
       * 'dosageInstruction.'.
       */
      public static final String FIELD_DOSE = "dose";
      public static final String FIELD_LONGDOSAGETEXT = "longDosageText";
      public static final String FIELD_MAXREPITITIONSPRDAY = "maxRepititionsPrDay";
      public static final String FIELD_REPETITION = "repetition";
      public static final String FIELD_ROUTE = "route";
      public static final String FIELD_SCHEDULEDDAYS = "scheduledDays";
      public static final String FIELD_SHORTDOSAGETEXT = "shortDosageText";
      public static final String FIELD_TEXT = "text";
      public static final String FIELD_TIMEBETWEENINMINUTES = "timeBetweenInMinutes";
      public static final String FIELD_TIMING = "timing";
      public static final String FIELD_TYPE = "type";
      /**
       * The paths run through the nested timing, route and scheduled day elements, so one
       * instruction feeds many of these parameters. They reach the order's client map through
       * initClientParamMap.
       */
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-dose", path = "MedicationOrder.dosageInstruction.dose")
      public static final String SP_DOSE = "dosageInstruction.dose";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-dose-high", path = "MedicationOrder.dosageInstruction.dose.high")
      public static final String SP_DOSE_HIGH = "dosageInstruction.dose.high";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-dose-low", path = "MedicationOrder.dosageInstruction.dose.low")
      public static final String SP_DOSE_LOW = "dosageInstruction.dose.low";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-longDosageText", path = "MedicationOrder.dosageInstruction.longDosageText")
      public static final String SP_LONGDOSAGETEXT = "dosageInstruction.longDosageText";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-maxRepititionsPrDay", path = "MedicationOrder.dosageInstruction.maxRepititionsPrDay")
      public static final String SP_MAXREPITITIONSPRDAY = "dosageInstruction.maxRepititionsPrDay";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-repetition-length", path = "MedicationOrder.dosageInstruction.repetition.length")
      public static final String SP_REPETITION_LENGTH = "dosageInstruction.repetition.length";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-route", path = "MedicationOrder.dosageInstruction.route")
      public static final String SP_ROUTE = "dosageInstruction.route";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-route-coding", path = "MedicationOrder.dosageInstruction.route.coding")
      public static final String SP_ROUTE_CODING = "dosageInstruction.route.coding";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-route-coding-code", path = "MedicationOrder.dosageInstruction.route.coding.code")
      public static final String SP_ROUTE_CODING_CODE = "dosageInstruction.route.coding.code";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-route-coding-display", path = "MedicationOrder.dosageInstruction.route.coding.display")
      public static final String SP_ROUTE_CODING_DISPLAY = "dosageInstruction.route.coding.display";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-route-coding-system", path = "MedicationOrder.dosageInstruction.route.coding.system")
      public static final String SP_ROUTE_CODING_SYSTEM = "dosageInstruction.route.coding.system";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-route-coding-userSelected", path = "MedicationOrder.dosageInstruction.route.coding.userSelected")
      public static final String SP_ROUTE_CODING_USERSELECTED = "dosageInstruction.route.coding.userSelected";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-route-coding-version", path = "MedicationOrder.dosageInstruction.route.coding.version")
      public static final String SP_ROUTE_CODING_VERSION = "dosageInstruction.route.coding.version";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-route-text", path = "MedicationOrder.dosageInstruction.route.text")
      public static final String SP_ROUTE_TEXT = "dosageInstruction.route.text";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-scheduledDays-dayNumber", path = "MedicationOrder.dosageInstruction.scheduledDays.dayNumber")
      public static final String SP_SCHEDULEDDAYS_DAYNUMBER = "dosageInstruction.scheduledDays.dayNumber";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-scheduledDays-dosageSchedule", path = "MedicationOrder.dosageInstruction.scheduledDays.dosageSchedule")
      public static final String SP_SCHEDULEDDAYS_DOSAGESCHEDULE = "dosageInstruction.scheduledDays.dosageSchedule";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-scheduledDays-dosageSchedule-quantity", path = "MedicationOrder.dosageInstruction.scheduledDays.dosageSchedule.quantity")
      public static final String SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY = "dosageInstruction.scheduledDays.dosageSchedule.quantity";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-scheduledDays-dosageSchedule-quantity-code", path = "MedicationOrder.dosageInstruction.scheduledDays.dosageSchedule.quantity.code")
      public static final String SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_CODE = "dosageInstruction.scheduledDays.dosageSchedule.quantity.code";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-scheduledDays-dosageSchedule-quantity-comparator", path = "MedicationOrder.dosageInstruction.scheduledDays.dosageSchedule.quantity.comparator")
      public static final String SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_COMPARATOR = "dosageInstruction.scheduledDays.dosageSchedule.quantity.comparator";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-scheduledDays-dosageSchedule-quantity-system", path = "MedicationOrder.dosageInstruction.scheduledDays.dosageSchedule.quantity.system")
      public static final String SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_SYSTEM = "dosageInstruction.scheduledDays.dosageSchedule.quantity.system";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-scheduledDays-dosageSchedule-quantity-unit", path = "MedicationOrder.dosageInstruction.scheduledDays.dosageSchedule.quantity.unit")
      public static final String SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_UNIT = "dosageInstruction.scheduledDays.dosageSchedule.quantity.unit";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-scheduledDays-dosageSchedule-quantity-value", path = "MedicationOrder.dosageInstruction.scheduledDays.dosageSchedule.quantity.value")
      public static final String SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_VALUE = "dosageInstruction.scheduledDays.dosageSchedule.quantity.value";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-scheduledDays-dosageSchedule-time", path = "MedicationOrder.dosageInstruction.scheduledDays.dosageSchedule.time")
      public static final String SP_SCHEDULEDDAYS_DOSAGESCHEDULE_TIME = "dosageInstruction.scheduledDays.dosageSchedule.time";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-shortDosageText", path = "MedicationOrder.dosageInstruction.shortDosageText")
      public static final String SP_SHORTDOSAGETEXT = "dosageInstruction.shortDosageText";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-text", path = "MedicationOrder.dosageInstruction.text")
      public static final String SP_TEXT = "dosageInstruction.text";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timeBetweenInMinutes", path = "MedicationOrder.dosageInstruction.timeBetweenInMinutes")
      public static final String SP_TIMEBETWEENINMINUTES = "dosageInstruction.timeBetweenInMinutes";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing", path = "MedicationOrder.dosageInstruction.timing")
      public static final String SP_TIMING = "dosageInstruction.timing";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-code", path = "MedicationOrder.dosageInstruction.timing.code")
      public static final String SP_TIMING_CODE = "dosageInstruction.timing.code";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-code-coding", path = "MedicationOrder.dosageInstruction.timing.code.coding")
      public static final String SP_TIMING_CODE_CODING = "dosageInstruction.timing.code.coding";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-code-coding-code", path = "MedicationOrder.dosageInstruction.timing.code.coding.code")
      public static final String SP_TIMING_CODE_CODING_CODE = "dosageInstruction.timing.code.coding.code";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-code-coding-display", path = "MedicationOrder.dosageInstruction.timing.code.coding.display")
      public static final String SP_TIMING_CODE_CODING_DISPLAY = "dosageInstruction.timing.code.coding.display";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-code-coding-system", path = "MedicationOrder.dosageInstruction.timing.code.coding.system")
      public static final String SP_TIMING_CODE_CODING_SYSTEM = "dosageInstruction.timing.code.coding.system";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-code-coding-userSelected", path = "MedicationOrder.dosageInstruction.timing.code.coding.userSelected")
      public static final String SP_TIMING_CODE_CODING_USERSELECTED = "dosageInstruction.timing.code.coding.userSelected";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-code-coding-version", path = "MedicationOrder.dosageInstruction.timing.code.coding.version")
      public static final String SP_TIMING_CODE_CODING_VERSION = "dosageInstruction.timing.code.coding.version";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-code-text", path = "MedicationOrder.dosageInstruction.timing.code.text")
      public static final String SP_TIMING_CODE_TEXT = "dosageInstruction.timing.code.text";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-event", path = "MedicationOrder.dosageInstruction.timing.event")
      public static final String SP_TIMING_EVENT = "dosageInstruction.timing.event";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-fixTimes", path = "MedicationOrder.dosageInstruction.timing.fixTimes")
      public static final String SP_TIMING_FIXTIMES = "dosageInstruction.timing.fixTimes";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-preferenceInformation", path = "MedicationOrder.dosageInstruction.timing.preferenceInformation")
      public static final String SP_TIMING_PREFERENCEINFORMATION = "dosageInstruction.timing.preferenceInformation";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-preferenceInformation-coding", path = "MedicationOrder.dosageInstruction.timing.preferenceInformation.coding")
      public static final String SP_TIMING_PREFERENCEINFORMATION_CODING = "dosageInstruction.timing.preferenceInformation.coding";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-preferenceInformation-coding-code", path = "MedicationOrder.dosageInstruction.timing.preferenceInformation.coding.code")
      public static final String SP_TIMING_PREFERENCEINFORMATION_CODING_CODE = "dosageInstruction.timing.preferenceInformation.coding.code";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-preferenceInformation-coding-display", path = "MedicationOrder.dosageInstruction.timing.preferenceInformation.coding.display")
      public static final String SP_TIMING_PREFERENCEINFORMATION_CODING_DISPLAY = "dosageInstruction.timing.preferenceInformation.coding.display";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-preferenceInformation-coding-system", path = "MedicationOrder.dosageInstruction.timing.preferenceInformation.coding.system")
      public static final String SP_TIMING_PREFERENCEINFORMATION_CODING_SYSTEM = "dosageInstruction.timing.preferenceInformation.coding.system";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-preferenceInformation-coding-userSelected", path = "MedicationOrder.dosageInstruction.timing.preferenceInformation.coding.userSelected")
      public static final String SP_TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED = "dosageInstruction.timing.preferenceInformation.coding.userSelected";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-preferenceInformation-coding-version", path = "MedicationOrder.dosageInstruction.timing.preferenceInformation.coding.version")
      public static final String SP_TIMING_PREFERENCEINFORMATION_CODING_VERSION = "dosageInstruction.timing.preferenceInformation.coding.version";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-preferenceInformation-text", path = "MedicationOrder.dosageInstruction.timing.preferenceInformation.text")
      public static final String SP_TIMING_PREFERENCEINFORMATION_TEXT = "dosageInstruction.timing.preferenceInformation.text";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-repeat", path = "MedicationOrder.dosageInstruction.timing.repeat")
      public static final String SP_TIMING_REPEAT = "dosageInstruction.timing.repeat";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-repeat-bounds", path = "MedicationOrder.dosageInstruction.timing.repeat.bounds")
      public static final String SP_TIMING_REPEAT_BOUNDS = "dosageInstruction.timing.repeat.bounds";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-repeat-bounds-end", path = "MedicationOrder.dosageInstruction.timing.repeat.bounds.end")
      public static final String SP_TIMING_REPEAT_BOUNDS_END = "dosageInstruction.timing.repeat.bounds.end";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-repeat-bounds-start", path = "MedicationOrder.dosageInstruction.timing.repeat.bounds.start")
      public static final String SP_TIMING_REPEAT_BOUNDS_START = "dosageInstruction.timing.repeat.bounds.start";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-repeat-count", path = "MedicationOrder.dosageInstruction.timing.repeat.count")
      public static final String SP_TIMING_REPEAT_COUNT = "dosageInstruction.timing.repeat.count";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-repeat-duration", path = "MedicationOrder.dosageInstruction.timing.repeat.duration")
      public static final String SP_TIMING_REPEAT_DURATION = "dosageInstruction.timing.repeat.duration";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-repeat-durationMax", path = "MedicationOrder.dosageInstruction.timing.repeat.durationMax")
      public static final String SP_TIMING_REPEAT_DURATIONMAX = "dosageInstruction.timing.repeat.durationMax";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-repeat-durationUnits", path = "MedicationOrder.dosageInstruction.timing.repeat.durationUnits")
      public static final String SP_TIMING_REPEAT_DURATIONUNITS = "dosageInstruction.timing.repeat.durationUnits";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-repeat-frequency", path = "MedicationOrder.dosageInstruction.timing.repeat.frequency")
      public static final String SP_TIMING_REPEAT_FREQUENCY = "dosageInstruction.timing.repeat.frequency";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-repeat-frequencyMax", path = "MedicationOrder.dosageInstruction.timing.repeat.frequencyMax")
      public static final String SP_TIMING_REPEAT_FREQUENCYMAX = "dosageInstruction.timing.repeat.frequencyMax";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-repeat-period", path = "MedicationOrder.dosageInstruction.timing.repeat.period")
      public static final String SP_TIMING_REPEAT_PERIOD = "dosageInstruction.timing.repeat.period";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-repeat-periodMax", path = "MedicationOrder.dosageInstruction.timing.repeat.periodMax")
      public static final String SP_TIMING_REPEAT_PERIODMAX = "dosageInstruction.timing.repeat.periodMax";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-repeat-periodUnits", path = "MedicationOrder.dosageInstruction.timing.repeat.periodUnits")
      public static final String SP_TIMING_REPEAT_PERIODUNITS = "dosageInstruction.timing.repeat.periodUnits";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-timing-repeat-when", path = "MedicationOrder.dosageInstruction.timing.repeat.when")
      public static final String SP_TIMING_REPEAT_WHEN = "dosageInstruction.timing.repeat.when";
      @SearchParamDefinition(name = "MedicationOrder-dosageInstruction-type", path = "MedicationOrder.dosageInstruction.type")
      public static final String SP_TYPE = "dosageInstruction.type";
      /**
       * Value set of the type code that decides whether an instruction is scheduled or as needed.
       * The order's type-filtered getters compare against that code.
       */
      public static final String VS_TYPE = "http://curafhir.dk/vs/medicationOrderType-valueSet";
      /**
       * The repetition limits and other numeric or coded instruction fields are queried through
       * token parameters. Free text such as the dosage texts goes through string parameters.
       */
      public static final TokenClientParam MAXREPITITIONSPRDAY = new TokenClientParam(SP_MAXREPITITIONSPRDAY);
      public static final TokenClientParam TIMEBETWEENINMINUTES = new TokenClientParam(SP_TIMEBETWEENINMINUTES);
      public static final StringClientParam SHORTDOSAGETEXT = new StringClientParam(SP_SHORTDOSAGETEXT);
      public static final StringClientParam LONGDOSAGETEXT = new StringClientParam(SP_LONGDOSAGETEXT);
      public static final TokenClientParam SCHEDULEDDAYS_DAYNUMBER = new TokenClientParam(SP_SCHEDULEDDAYS_DAYNUMBER);
      public static final TokenClientParam SCHEDULEDDAYS_DOSAGESCHEDULE = new TokenClientParam(SP_SCHEDULEDDAYS_DOSAGESCHEDULE);
      public static final TokenClientParam SCHEDULEDDAYS_DOSAGESCHEDULE_TIME = new TokenClientParam(SP_SCHEDULEDDAYS_DOSAGESCHEDULE_TIME);
      public static final TokenClientParam SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY = new TokenClientParam(
            SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY);
      public static final TokenClientParam SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_VALUE = new TokenClientParam(
            SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_VALUE);
      public static final StringClientParam SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_COMPARATOR = new StringClientParam(
            SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_COMPARATOR);
      public static final StringClientParam SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_UNIT = new StringClientParam(
            SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_UNIT);
      public static final UriClientParam SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_SYSTEM = new UriClientParam(
            SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_SYSTEM);
      public static final StringClientParam SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_CODE = new StringClientParam(
            SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_CODE);
      public static final TokenClientParam REPETITION_LENGTH = new TokenClientParam(SP_REPETITION_LENGTH);
      public static final StringClientParam TYPE = new StringClientParam(SP_TYPE);
      public static final StringClientParam TEXT = new StringClientParam(SP_TEXT);
      public static final TokenClientParam TIMING = new TokenClientParam(SP_TIMING);
      public static final DateClientParam TIMING_EVENT = new DateClientParam(SP_TIMING_EVENT);
      public static final TokenClientParam TIMING_REPEAT = new TokenClientParam(SP_TIMING_REPEAT);
      public static final DateClientParam TIMING_REPEAT_BOUNDS = new DateClientParam(SP_TIMING_REPEAT_BOUNDS);
      public static final DateClientParam TIMING_REPEAT_BOUNDS_START = new DateClientParam(SP_TIMING_REPEAT_BOUNDS_START);
      public static final DateClientParam TIMING_REPEAT_BOUNDS_END = new DateClientParam(SP_TIMING_REPEAT_BOUNDS_END);
      public static final TokenClientParam TIMING_REPEAT_COUNT = new TokenClientParam(SP_TIMING_REPEAT_COUNT);
      public static final TokenClientParam TIMING_REPEAT_DURATION = new TokenClientParam(SP_TIMING_REPEAT_DURATION);
      public static final TokenClientParam TIMING_REPEAT_DURATIONMAX = new TokenClientParam(SP_TIMING_REPEAT_DURATIONMAX);
      public static final StringClientParam TIMING_REPEAT_DURATIONUNITS = new StringClientParam(SP_TIMING_REPEAT_DURATIONUNITS);
      public static final TokenClientParam TIMING_REPEAT_FREQUENCY = new TokenClientParam(SP_TIMING_REPEAT_FREQUENCY);
      public static final TokenClientParam TIMING_REPEAT_FREQUENCYMAX = new TokenClientParam(SP_TIMING_REPEAT_FREQUENCYMAX);
      public static final TokenClientParam TIMING_REPEAT_PERIOD = new TokenClientParam(SP_TIMING_REPEAT_PERIOD);
      public static final TokenClientParam TIMING_REPEAT_PERIODMAX = new TokenClientParam(SP_TIMING_REPEAT_PERIODMAX);
      public static final StringClientParam TIMING_REPEAT_PERIODUNITS = new StringClientParam(SP_TIMING_REPEAT_PERIODUNITS);
      public static final StringClientParam TIMING_REPEAT_WHEN = new StringClientParam(SP_TIMING_REPEAT_WHEN);
      public static final TokenClientParam TIMING_CODE = new TokenClientParam(SP_TIMING_CODE);
      public static final TokenClientParam TIMING_CODE_CODING = new TokenClientParam(SP_TIMING_CODE_CODING);
      public static final UriClientParam TIMING_CODE_CODING_SYSTEM = new UriClientParam(SP_TIMING_CODE_CODING_SYSTEM);
      public static final StringClientParam TIMING_CODE_CODING_VERSION = new StringClientParam(SP_TIMING_CODE_CODING_VERSION);
      public static final StringClientParam TIMING_CODE_CODING_CODE = new StringClientParam(SP_TIMING_CODE_CODING_CODE);
      public static final StringClientParam TIMING_CODE_CODING_DISPLAY = new StringClientParam(SP_TIMING_CODE_CODING_DISPLAY);
      public static final TokenClientParam TIMING_CODE_CODING_USERSELECTED = new TokenClientParam(SP_TIMING_CODE_CODING_USERSELECTED);
      public static final StringClientParam TIMING_CODE_TEXT = new StringClientParam(SP_TIMING_CODE_TEXT);
      public static final TokenClientParam TIMING_FIXTIMES = new TokenClientParam(SP_TIMING_FIXTIMES);
      public static final TokenClientParam TIMING_PREFERENCEINFORMATION = new TokenClientParam(SP_TIMING_PREFERENCEINFORMATION);
      public static final TokenClientParam TIMING_PREFERENCEINFORMATION_CODING = new TokenClientParam(SP_TIMING_PREFERENCEINFORMATION_CODING);
      public static final UriClientParam TIMING_PREFERENCEINFORMATION_CODING_SYSTEM = new UriClientParam(
            SP_TIMING_PREFERENCEINFORMATION_CODING_SYSTEM);
      public static final StringClientParam TIMING_PREFERENCEINFORMATION_CODING_VERSION = new StringClientParam(
            SP_TIMING_PREFERENCEINFORMATION_CODING_VERSION);
      public static final StringClientParam TIMING_PREFERENCEINFORMATION_CODING_CODE = new StringClientParam(
            SP_TIMING_PREFERENCEINFORMATION_CODING_CODE);
      public static final StringClientParam TIMING_PREFERENCEINFORMATION_CODING_DISPLAY = new StringClientParam(
            SP_TIMING_PREFERENCEINFORMATION_CODING_DISPLAY);
      public static final TokenClientParam TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED = new TokenClientParam(
            SP_TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED);
      public static final StringClientParam TIMING_PREFERENCEINFORMATION_TEXT = new StringClientParam(SP_TIMING_PREFERENCEINFORMATION_TEXT);
      public static final TokenClientParam ROUTE = new TokenClientParam(SP_ROUTE);
      public static final TokenClientParam ROUTE_CODING = new TokenClientParam(SP_ROUTE_CODING);
      public static final UriClientParam ROUTE_CODING_SYSTEM = new UriClientParam(SP_ROUTE_CODING_SYSTEM);
      public static final StringClientParam ROUTE_CODING_VERSION = new StringClientParam(SP_ROUTE_CODING_VERSION);
      public static final StringClientParam ROUTE_CODING_CODE = new StringClientParam(SP_ROUTE_CODING_CODE);
      public static final StringClientParam ROUTE_CODING_DISPLAY = new StringClientParam(SP_ROUTE_CODING_DISPLAY);
      public static final TokenClientParam ROUTE_CODING_USERSELECTED = new TokenClientParam(SP_ROUTE_CODING_USERSELECTED);
      public static final StringClientParam ROUTE_TEXT = new StringClientParam(SP_ROUTE_TEXT);
      public static final TokenClientParam DOSE = new TokenClientParam(SP_DOSE);
      public static final TokenClientParam DOSE_LOW = new TokenClientParam(SP_DOSE_LOW);
      public static final TokenClientParam DOSE_HIGH = new TokenClientParam(SP_DOSE_HIGH);

      // Methods
      public DosageInstruction()
      {
         // Delegates with null, so a new empty element is created and wrapped.
         this(null);
      }

      /**
       * Wraps an existing element, or a new one for null. Unlike the order, a nested element has
       * no profile to register.
       */
      public DosageInstruction(CuraMedicationOrderFHIR._DosageInstruction fhir)
      {
         super(fhir == null ? new CuraMedicationOrderFHIR._DosageInstruction() : fhir);
      }

      /**
       * Reads the positiveInt element back as an Integer, null when unset.
       */
      public Integer getMaxRepititionsPrDay()
      {
         return fhir._getMaxRepititionsPrDay().getValue();
      }

      /**
       * Stored as a FHIR positiveInt, a type the standard defines for whole numbers of one or
       * more. Null clears the element.
       */
      public DosageInstruction setMaxRepititionsPrDay(Integer theValue)
      {
         fhir._setMaxRepititionsPrDay(theValue == null ? null : new PositiveIntDt(theValue));
         return this;
      }

      /**
       * Read the same way as maxRepititionsPrDay, as an Integer unwrapped from a positiveInt.
       */
      public Integer getTimeBetweenInMinutes()
      {
         return fhir._getTimeBetweenInMinutes().getValue();
      }

      /**
       * Also written as a positiveInt, with null clearing the element.
       */
      public DosageInstruction setTimeBetweenInMinutes(Integer theValue)
      {
         fhir._setTimeBetweenInMinutes(theValue == null ? null : new PositiveIntDt(theValue));
         return this;
      }

      /**
       * Short dosage text as a plain string, null when unset.
       */
      public String getShortDosageText()
      {
         return fhir._getShortDosageText().getValue();
      }

      /**
       * Null clears the text; any other value is wrapped in a StringDt.
       */
      public DosageInstruction setShortDosageText(String theValue)
      {
         fhir._setShortDosageText(theValue == null ? null : new StringDt(theValue));
         return this;
      }

      /**
       * Long dosage text as a plain string, null when unset.
       */
      public String getLongDosageText()
      {
         return fhir._getLongDosageText().getValue();
      }

      /**
       * Null clears; otherwise the text is wrapped in a StringDt.
       */
      public DosageInstruction setLongDosageText(String theValue)
      {
         fhir._setLongDosageText(theValue == null ? null : new StringDt(theValue));
         return this;
      }

      /**
       * Returns an unmodifiable list of wrappers for the scheduled days.
       * ScheduledDosageInstruction.getScheduledDays reads the same element but returns a
       * modifiable list.
       */
      public List<CuraScheduledDosageDay> getScheduledDayses()
      {
         List<CuraScheduledDosageDayDt> fhirList = fhir._getScheduledDays();
         List<CuraScheduledDosageDay> curaList = new ArrayList<>();
         for (CuraScheduledDosageDayDt fhirScheduledDosageDay : fhirList)
         {
            curaList.add(fhirScheduledDosageDay == null ? null : new CuraScheduledDosageDay(fhirScheduledDosageDay));
         }
         return Collections.unmodifiableList(curaList);
      }

      /**
       * Null clears the element here, whereas ScheduledDosageInstruction.setScheduledDays stores
       * an empty list for null. Otherwise each wrapper is unwrapped with null entries kept in
       * place.
       */
      public DosageInstruction setScheduledDayses(List<CuraScheduledDosageDay> curaList)
      {
         if (curaList == null)
         {
            fhir._setScheduledDays(null);
         }
         else
         {
            List<CuraScheduledDosageDayDt> fhirList = new ArrayList<>();
            for (CuraScheduledDosageDay curaType : curaList)
            {
               fhirList.add(curaType == null ? null : curaType.getBaseDt());
            }
            fhir._setScheduledDays(fhirList);
         }
         return this;
      }

      /**
       * Appends the day's element to the list from _getScheduledDays; a null day adds a null
       * entry.
       */
      public DosageInstruction addScheduledDays(CuraScheduledDosageDay curaObj)
      {
         fhir._getScheduledDays().add(curaObj == null ? null : curaObj.getBaseDt());
         return this;
      }

      /**
       * Creates an empty scheduled day, appends it, and returns the wrapper for filling in.
       */
      public CuraScheduledDosageDay addScheduledDays()
      {
         CuraScheduledDosageDay curaObj = new CuraScheduledDosageDay();
         addScheduledDays(curaObj);
         return curaObj;
      }

      /**
       * Builds a fresh repetition wrapper on each call, never null.
       */
      public CuraScheduleRepetition getRepetition()
      {
         return new CuraScheduleRepetition(fhir._getRepetition());
      }

      /**
       * Stores the wrapper's element, or clears the repetition for null.
       */
      public DosageInstruction setRepetition(CuraScheduleRepetition theValue)
      {
         fhir._setRepetition(theValue == null ? null : theValue.getBaseDt());
         return this;
      }

      /**
       * An empty type reads as null. The order's getDosageInstructions compares this same stored
       * code against SCHEDULED or AS_NEEDED.
       */
      public MedicationOrderTypeValueSet getType()
      {
         if (fhir._getType().isEmpty())
         {
            return null;
         }
         else
         {
            return fhir._getType().getValueAsEnum();
         }
      }

      /**
       * Writing a type moves the instruction between the order's scheduled and as-needed views.
       * Setting AS_NEEDED on any instruction makes getOrderType report AS_NEEDED.
       */
      public DosageInstruction setType(MedicationOrderTypeValueSet theValue)
      {
         fhir._setType(theValue == null ? null : new BoundCodeDt<MedicationOrderTypeValueSet>(MedicationOrderTypeValueSet.VALUESET_BINDER, theValue));
         return this;
      }

      /**
       * Free text of the instruction, null when unset.
       */
      public String getText()
      {
         return fhir._getText().getValue();
      }

      /**
       * Null clears the text; otherwise it is wrapped in a StringDt.
       */
      public DosageInstruction setText(String theValue)
      {
         fhir._setText(theValue == null ? null : new StringDt(theValue));
         return this;
      }

      /**
       * Builds a fresh CuraTiming wrapper around the stored timing on each call.
       */
      public CuraTiming getTiming()
      {
         return new CuraTiming(fhir._getTiming());
      }

      /**
       * Replaces the whole timing. Null clears it, which also removes the period that getPeriod
       * reads from the timing's repeat bounds.
       */
      public DosageInstruction setTiming(CuraTiming theValue)
      {
         fhir._setTiming(theValue == null ? null : theValue.getBaseDt());
         return this;
      }

      /**
       * Unlike the order's route, which is an enum code, the instruction route is a
       * CodeableConcept returned as stored.
       */
      public CodeableConceptDt getRoute()
      {
         return fhir._getRoute();
      }

      /**
       * Stores the CodeableConcept as given; null is passed through unchanged.
       */
      public DosageInstruction setRoute(CodeableConceptDt theValue)
      {
         fhir._setRoute(theValue);
         return this;
      }

      /**
       * The dose is held as a generic FHIR datatype, so callers must check its concrete class
       * before reading it. In the standard this is a quantity or a range, matching the dose low
       * and high search names.
       */
      public IDatatype getDose()
      {
         return fhir._getDose();
      }

      /**
       * Stores whatever datatype is given, without checking its kind.
       */
      public DosageInstruction setDose(IDatatype theValue)
      {
         fhir._setDose(theValue);
         return this;
      }

      /**
       * Reads the bounds of the timing's repeat element and wraps them as a Period. It pairs with
       * setTiming(Period), which writes only that path.
       */
      public Period getPeriod()
      {
         return new Period(fhir._getTiming()._getRepeat()._getBounds());
      }

      /**
       * Builds a fresh timing whose repeat holds just the given bounds and replaces the existing
       * timing. Any other timing data, such as codes, events or repeat counts, is discarded; null
       * clears the timing.
       */
      public DosageInstruction setTiming(Period theValue)
      {
         fhir._setTiming(theValue == null ? null : new CuraTimingDt()._setRepeat(new CuraTimingDt._Repeat()._setBounds(theValue.getBaseDt())));
         return this;
      }

   }

   /**
    * Dosage instruction view that stamps the SCHEDULED type on its element when constructed.
    * getScheduledDosageInstructions wraps each scheduled element of the order in one.
    */
   public static class ScheduledDosageInstruction extends DosageInstruction
   {
      public ScheduledDosageInstruction()
      {
         // Delegates with null, giving a new element that the other constructor then marks as
         // scheduled.
         this(null);
      }

      /**
       * Wraps the element of the given instruction, or a new one for null, and then writes
       * SCHEDULED as its type. setType runs after super so it writes into the element just
       * wrapped. The type is overwritten, so an as-needed element wrapped here reports SCHEDULED
       * afterwards.
       */
      public ScheduledDosageInstruction(DosageInstruction dosageInstruction)
      {
         super(dosageInstruction == null ? null : dosageInstruction.getBaseDt());
         setType(MedicationOrderTypeValueSet.SCHEDULED);
      }

      /**
       * Returns a new modifiable list of wrappers. Adding or removing entries in it does not
       * change the stored days; use setScheduledDays for that.
       */
      public List<CuraScheduledDosageDay> getScheduledDays()
      {
         List<CuraScheduledDosageDayDt> fhirList = fhir._getScheduledDays();
         List<CuraScheduledDosageDay> curaList = new ArrayList<>();
         for (CuraScheduledDosageDayDt fhirType : fhirList)
         {
            curaList.add(fhirType == null ? null : new CuraScheduledDosageDay(fhirType));
         }
         return curaList;
      }

      /**
       * Null stores an empty list instead of clearing the element. Otherwise each wrapper is
       * unwrapped with nulls kept in place, and the return type keeps fluent chains on this
       * subclass.
       */
      public ScheduledDosageInstruction setScheduledDays(List<CuraScheduledDosageDay> curaList)
      {
         if (curaList == null)
         {
            fhir._setScheduledDays(new ArrayList<>());
         }
         else
         {
            List<CuraScheduledDosageDayDt> fhirList = new ArrayList<>();
            for (CuraScheduledDosageDay curaType : curaList)
            {
               fhirList.add(curaType == null ? null : curaType.getBaseDt());
            }
            fhir._setScheduledDays(fhirList);
         }
         return this;
      }

      /**
       * Same read as the inherited getRepetition, a new wrapper on each call.
       */
      @Override
      public CuraScheduleRepetition getRepetition()
      {
         return new CuraScheduleRepetition(fhir._getRepetition());
      }

      /**
       * Narrows the return type, so chained calls keep the ScheduledDosageInstruction type; null
       * clears the repetition.
       */
      @Override
      public ScheduledDosageInstruction setRepetition(CuraScheduleRepetition repetition)
      {
         fhir._setRepetition(repetition == null ? null : repetition.getBaseDt());
         return this;
      }

   }

   /**
    * Dosage instruction view that stamps AS_NEEDED when constructed. getAsNeededDosageInstructions
    * wraps as-needed elements in it, and whether any such element exists decides getOrderType.
    */
   public static class AsNeededDosageInstruction extends DosageInstruction
   {
      public AsNeededDosageInstruction()
      {
         this(null);
      }

      /**
       * As in the scheduled subclass, the type is written after wrapping, so a scheduled element
       * wrapped here turns AS_NEEDED.
       */
      public AsNeededDosageInstruction(DosageInstruction dosageInstruction)
      {
         super(dosageInstruction == null ? null : dosageInstruction.getBaseDt());
         setType(MedicationOrderTypeValueSet.AS_NEEDED);
      }

      /**
       * Same read as the inherited getDose: the stored datatype, unconverted.
       */
      @Override
      public IDatatype getDose()
      {
         return fhir._getDose();
      }

      /**
       * Overridden to return AsNeededDosageInstruction, so a fluent chain stays on the subclass.
       */
      @Override
      public AsNeededDosageInstruction setDose(IDatatype theValue)
      {
         fhir._setDose(theValue);
         return this;
      }

   }

   /**
    * Builds the shared map on the first call and returns a read-only view on every call. The
    * method is synchronized on the class, so two first callers cannot both run initClientParamMap.
    * Because all access goes through this lock, every later caller sees the fully built map.
    */
   public static synchronized Map<String, IParam> getClientParamMap()
   {
      if (clientParamMap == null)
      {
         initClientParamMap();
      }
      return Collections.unmodifiableMap(clientParamMap);
   }

   /**
    * Registers each search name with its client parameter, covering the order's own and the dosage
    * instruction ones. It assigns a new map to the field before filling it and is only called from
    * getClientParamMap while holding the class lock.
    */
   private static void initClientParamMap()
   {
      clientParamMap = new HashMap<String, IParam>();
      // '_id' is registered by its literal name, mapped to the inherited RES_ID parameter, since
      // no SP_ constant here holds it.
      clientParamMap.put("_id", RES_ID);
      clientParamMap.put(SP_STARTDATE, STARTDATE);
      clientParamMap.put(SP_ISPRIVATE, ISPRIVATE);
      clientParamMap.put(SP_PAUSE_PERIOD, PAUSE_PERIOD);
      clientParamMap.put(SP_PAUSE_PERIOD_START, PAUSE_PERIOD_START);
      clientParamMap.put(SP_PAUSE_PERIOD_END, PAUSE_PERIOD_END);
      clientParamMap.put(SP_PAUSE_PAUSEDBY, PAUSE_PAUSEDBY);
      clientParamMap.put(SP_PAUSE_PAUSEDAT, PAUSE_PAUSEDAT);
      clientParamMap.put(SP_EXTERNALREFERENCE_REFERENCEID, EXTERNALREFERENCE_REFERENCEID);
      clientParamMap.put(SP_EXTERNALREFERENCE_VERSION, EXTERNALREFERENCE_VERSION);
      clientParamMap.put(SP_ROUTE, ROUTE);
      clientParamMap.put(SP_UNIT, UNIT);
      clientParamMap.put(SP_EXTERNALDOSAGETEXT, EXTERNALDOSAGETEXT);
      clientParamMap.put(SP_ISEXTERNAL, ISEXTERNAL);
      clientParamMap.put(SP_ADMINISTRATEDBY, ADMINISTRATEDBY);
      clientParamMap.put(SP_PRESCRIBINGDOCTOR, PRESCRIBINGDOCTOR);
      clientParamMap.put(SP_COMPLEXDOSAGEINSTRUCTION, COMPLEXDOSAGEINSTRUCTION);
      clientParamMap.put(SP_ISNOTRISKDRUG, ISNOTRISKDRUG);
      clientParamMap.put(SP_CONTROLDATES_PERFORMEDCONTROLDATE, CONTROLDATES_PERFORMEDCONTROLDATE);
      clientParamMap.put(SP_CONTROLDATES_PLANNEDCONTROLDATE, CONTROLDATES_PLANNEDCONTROLDATE);
      clientParamMap.put(SP_DATEWRITTEN, DATEWRITTEN);
      clientParamMap.put(SP_STATUS, STATUS);
      clientParamMap.put(SP_DATEENDED, DATEENDED);
      clientParamMap.put(SP_PATIENT, PATIENT);
      clientParamMap.put(SP_PRESCRIBER, PRESCRIBER);
      clientParamMap.put(SP_REASON, REASON);
      clientParamMap.put(SP_REASON_CODING, REASON_CODING);
      clientParamMap.put(SP_REASON_CODING_SYSTEM, REASON_CODING_SYSTEM);
      clientParamMap.put(SP_REASON_CODING_VERSION, REASON_CODING_VERSION);
      clientParamMap.put(SP_REASON_CODING_CODE, REASON_CODING_CODE);
      clientParamMap.put(SP_REASON_CODING_DISPLAY, REASON_CODING_DISPLAY);
      clientParamMap.put(SP_REASON_CODING_USERSELECTED, REASON_CODING_USERSELECTED);
      clientParamMap.put(SP_REASON_TEXT, REASON_TEXT);
      clientParamMap.put(SP_NOTE, NOTE);
      clientParamMap.put(SP_MEDICATION, MEDICATION);
      // Dosage instruction parameters go into the same map under their 'dosageInstruction.' names,
      // so the order's getClientParam resolves them too.
      clientParamMap.put(DosageInstruction.SP_MAXREPITITIONSPRDAY, DosageInstruction.MAXREPITITIONSPRDAY);
      clientParamMap.put(DosageInstruction.SP_TIMEBETWEENINMINUTES, DosageInstruction.TIMEBETWEENINMINUTES);
      clientParamMap.put(DosageInstruction.SP_SHORTDOSAGETEXT, DosageInstruction.SHORTDOSAGETEXT);
      clientParamMap.put(DosageInstruction.SP_LONGDOSAGETEXT, DosageInstruction.LONGDOSAGETEXT);
      clientParamMap.put(DosageInstruction.SP_SCHEDULEDDAYS_DAYNUMBER, DosageInstruction.SCHEDULEDDAYS_DAYNUMBER);
      clientParamMap.put(DosageInstruction.SP_SCHEDULEDDAYS_DOSAGESCHEDULE, DosageInstruction.SCHEDULEDDAYS_DOSAGESCHEDULE);
      clientParamMap.put(DosageInstruction.SP_SCHEDULEDDAYS_DOSAGESCHEDULE_TIME, DosageInstruction.SCHEDULEDDAYS_DOSAGESCHEDULE_TIME);
      clientParamMap.put(DosageInstruction.SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY, DosageInstruction.SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY);
      clientParamMap.put(DosageInstruction.SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_VALUE, DosageInstruction.SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_VALUE);
      clientParamMap.put(DosageInstruction.SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_COMPARATOR, DosageInstruction.SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_COMPARATOR);
      clientParamMap.put(DosageInstruction.SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_UNIT, DosageInstruction.SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_UNIT);
      clientParamMap.put(DosageInstruction.SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_SYSTEM, DosageInstruction.SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_SYSTEM);
      clientParamMap.put(DosageInstruction.SP_SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_CODE, DosageInstruction.SCHEDULEDDAYS_DOSAGESCHEDULE_QUANTITY_CODE);
      clientParamMap.put(DosageInstruction.SP_REPETITION_LENGTH, DosageInstruction.REPETITION_LENGTH);
      clientParamMap.put(DosageInstruction.SP_TYPE, DosageInstruction.TYPE);
      clientParamMap.put(DosageInstruction.SP_TEXT, DosageInstruction.TEXT);
      clientParamMap.put(DosageInstruction.SP_TIMING, DosageInstruction.TIMING);
      clientParamMap.put(DosageInstruction.SP_TIMING_EVENT, DosageInstruction.TIMING_EVENT);
      clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT, DosageInstruction.TIMING_REPEAT);
      clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_BOUNDS, DosageInstruction.TIMING_REPEAT_BOUNDS);
      clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_BOUNDS_START, DosageInstruction.TIMING_REPEAT_BOUNDS_START);
      clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_BOUNDS_END, DosageInstruction.TIMING_REPEAT_BOUNDS_END);
      clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_COUNT, DosageInstruction.TIMING_REPEAT_COUNT);
      clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_DURATION, DosageInstruction.TIMING_REPEAT_DURATION);
      clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_DURATIONMAX, DosageInstruction.TIMING_REPEAT_DURATIONMAX);
      clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_DURATIONUNITS, DosageInstruction.TIMING_REPEAT_DURATIONUNITS);
      clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_FREQUENCY, DosageInstruction.TIMING_REPEAT_FREQUENCY);
      clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_FREQUENCYMAX, DosageInstruction.TIMING_REPEAT_FREQUENCYMAX);
      clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_PERIOD, DosageInstruction.TIMING_REPEAT_PERIOD);
      clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_PERIODMAX, DosageInstruction.TIMING_REPEAT_PERIODMAX);
      clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_PERIODUNITS, DosageInstruction.TIMING_REPEAT_PERIODUNITS);
      clientParamMap.put(DosageInstruction.SP_TIMING_REPEAT_WHEN, DosageInstruction.TIMING_REPEAT_WHEN);
      clientParamMap.put(DosageInstruction.SP_TIMING_CODE, DosageInstruction.TIMING_CODE);
      clientParamMap.put(DosageInstruction.SP_TIMING_CODE_CODING, DosageInstruction.TIMING_CODE_CODING);
      clientParamMap.put(DosageInstruction.SP_TIMING_CODE_CODING_SYSTEM, DosageInstruction.TIMING_CODE_CODING_SYSTEM);
      clientParamMap.put(DosageInstruction.SP_TIMING_CODE_CODING_VERSION, DosageInstruction.TIMING_CODE_CODING_VERSION);
      clientParamMap.put(DosageInstruction.SP_TIMING_CODE_CODING_CODE, DosageInstruction.TIMING_CODE_CODING_CODE);
      clientParamMap.put(DosageInstruction.SP_TIMING_CODE_CODING_DISPLAY, DosageInstruction.TIMING_CODE_CODING_DISPLAY);
      clientParamMap.put(DosageInstruction.SP_TIMING_CODE_CODING_USERSELECTED, DosageInstruction.TIMING_CODE_CODING_USERSELECTED);
      clientParamMap.put(DosageInstruction.SP_TIMING_CODE_TEXT, DosageInstruction.TIMING_CODE_TEXT);
      clientParamMap.put(DosageInstruction.SP_TIMING_FIXTIMES, DosageInstruction.TIMING_FIXTIMES);
      clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION, DosageInstruction.TIMING_PREFERENCEINFORMATION);
      clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION_CODING, DosageInstruction.TIMING_PREFERENCEINFORMATION_CODING);
      clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION_CODING_SYSTEM, DosageInstruction.TIMING_PREFERENCEINFORMATION_CODING_SYSTEM);
      clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION_CODING_VERSION, DosageInstruction.TIMING_PREFERENCEINFORMATION_CODING_VERSION);
      clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION_CODING_CODE, DosageInstruction.TIMING_PREFERENCEINFORMATION_CODING_CODE);
      clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION_CODING_DISPLAY, DosageInstruction.TIMING_PREFERENCEINFORMATION_CODING_DISPLAY);
      clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED, DosageInstruction.TIMING_PREFERENCEINFORMATION_CODING_USERSELECTED);
      clientParamMap.put(DosageInstruction.SP_TIMING_PREFERENCEINFORMATION_TEXT, DosageInstruction.TIMING_PREFERENCEINFORMATION_TEXT);
      // Here the prefix matters: 'dosageInstruction.route' differs from the order's 'route', so
      // both route parameters live in the map without one overwriting the other.
      clientParamMap.put(DosageInstruction.SP_ROUTE, DosageInstruction.ROUTE);
      clientParamMap.put(DosageInstruction.SP_ROUTE_CODING, DosageInstruction.ROUTE_CODING);
      clientParamMap.put(DosageInstruction.SP_ROUTE_CODING_SYSTEM, DosageInstruction.ROUTE_CODING_SYSTEM);
      clientParamMap.put(DosageInstruction.SP_ROUTE_CODING_VERSION, DosageInstruction.ROUTE_CODING_VERSION);
      clientParamMap.put(DosageInstruction.SP_ROUTE_CODING_CODE, DosageInstruction.ROUTE_CODING_CODE);
      clientParamMap.put(DosageInstruction.SP_ROUTE_CODING_DISPLAY, DosageInstruction.ROUTE_CODING_DISPLAY);
      clientParamMap.put(DosageInstruction.SP_ROUTE_CODING_USERSELECTED, DosageInstruction.ROUTE_CODING_USERSELECTED);
      clientParamMap.put(DosageInstruction.SP_ROUTE_TEXT, DosageInstruction.ROUTE_TEXT);
      clientParamMap.put(DosageInstruction.SP_DOSE, DosageInstruction.DOSE);
      clientParamMap.put(DosageInstruction.SP_DOSE_LOW, DosageInstruction.DOSE_LOW);
      clientParamMap.put(DosageInstruction.SP_DOSE_HIGH, DosageInstruction.DOSE_HIGH);

   }

   /**
    * Looks the name up in the shared map. A name that is not registered, including one spelled
    * differently from its SP_ constant, gives null.
    */
   @Override
   public IParam getClientParam(String param)
   {
      return getClientParamMap().get(param);
   }

   /**
    * Filters the stored instructions to those typed SCHEDULED and wraps each as
    * ScheduledDosageInstruction. The returned list is new and modifiable, but adding to it adds
    * nothing to the order.
    */
   public List<ScheduledDosageInstruction> getScheduledDosageInstructions()
   {
      List<? extends DosageInstruction> instructions = getDosageInstructions(MedicationOrderTypeValueSet.SCHEDULED);
      List<ScheduledDosageInstruction> result = new ArrayList<>(instructions.size());
      for (DosageInstruction dosageInstruction : instructions)
      {
         result.add(new ScheduledDosageInstruction(dosageInstruction));
      }
      return result;
   }

   /**
    * Replaces the whole instruction list with the given scheduled ones, dropping any as-needed
    * instructions; null clears them all. To keep both kinds, re-add the others afterwards with
    * addDosageInstruction.
    */
   public CuraMedicationOrder setScheduledDosageInstructions(List<ScheduledDosageInstruction> instructions)
   {
      return setDosageInstructions(instructions);
   }

   /**
    * Mirrors getScheduledDosageInstructions for the AS_NEEDED type, returning a new list of
    * as-needed wrappers.
    */
   public List<AsNeededDosageInstruction> getAsNeededDosageInstructions()
   {
      List<? extends DosageInstruction> instructions = getDosageInstructions(MedicationOrderTypeValueSet.AS_NEEDED);
      List<AsNeededDosageInstruction> result = new ArrayList<>(instructions.size());
      for (DosageInstruction dosageInstruction : instructions)
      {
         result.add(new AsNeededDosageInstruction(dosageInstruction));
      }
      return result;
   }

   /**
    * Like the scheduled setter, this replaces every stored instruction, so scheduled instructions
    * are lost unless re-added.
    */
   public CuraMedicationOrder setAsNeededDosageInstructions(List<AsNeededDosageInstruction> instructions)
   {
      return setDosageInstructions(instructions);
   }

   /**
    * Keeps the instructions whose stored type is the same constant as typeID, wraps each as a
    * plain DosageInstruction, and returns an unmodifiable list. The typed getters then rewrap
    * these results in their subclasses.
    */
   public List<? extends DosageInstruction> getDosageInstructions(MedicationOrderTypeValueSet typeID)
   {
      List<CuraMedicationOrderFHIR._DosageInstruction> instructions = fhir._getDosageInstruction();
      List<DosageInstruction> result = new ArrayList<>();
      for (CuraMedicationOrderFHIR._DosageInstruction _dosageInstruction : instructions)
      {
         // Enum constants are compared with ==, so an instruction is listed only when its type is
         // exactly the requested constant.
         if (typeID == _dosageInstruction._getType().getValueAsEnum())
         {
            result.add(new DosageInstruction(_dosageInstruction));
         }
      }

      return Collections.unmodifiableList(result);
   }

   /**
    * Wraps every stored instruction regardless of type, keeping null entries as null, in an
    * unmodifiable list.
    */
   public List<DosageInstruction> getAllDosageInstructions()
   {
      List<CuraMedicationOrderFHIR._DosageInstruction> fhirList = fhir._getDosageInstruction();
      List<DosageInstruction> curaList = new ArrayList<>();
      for (CuraMedicationOrderFHIR._DosageInstruction fhirDosageInstruction : fhirList)
      {
         curaList.add(fhirDosageInstruction == null ? null : new DosageInstruction(fhirDosageInstruction));
      }
      return Collections.unmodifiableList(curaList);
   }

   /**
    * Shared by both typed setters. Null clears all instructions; otherwise each wrapper is
    * unwrapped with nulls kept, and the result replaces the stored list. The wildcard parameter
    * lets lists of either subclass pass in without copying.
    */
   private CuraMedicationOrder setDosageInstructions(List<? extends DosageInstruction> curaList)
   {
      if (curaList == null)
      {
         fhir._setDosageInstruction(null);
      }
      else
      {
         List<CuraMedicationOrderFHIR._DosageInstruction> fhirList = new ArrayList<>();
         for (DosageInstruction curaType : curaList)
         {
            fhirList.add(curaType == null ? null : curaType.getBaseDt());
         }
         fhir._setDosageInstruction(fhirList);
      }
      return this;
   }

   /**
    * Reports AS_NEEDED as soon as one as-needed instruction exists, even alongside scheduled ones,
    * and SCHEDULED otherwise, including for an order with no instructions at all. For example, one
    * scheduled and one as-needed instruction give AS_NEEDED, and none give SCHEDULED.
    */
   public MedicationOrderTypeValueSet getOrderType()
   {
      if (!getAsNeededDosageInstructions().isEmpty())
      {
         return MedicationOrderTypeValueSet.AS_NEEDED;
      }
      else
      {
         return MedicationOrderTypeValueSet.SCHEDULED;
      }
   }

}

/*
 * Defines a HAPI FHIR DSTU2 MedicationOrder profile whose fields replace the parent's elements,
 * add extension-backed fields, and drop unsupported parent elements by declaring them with max =
 * 0. Data comes in through setValuesFromMap, which reads a raw map: an 'extension' entry that is a
 * multimap keyed by extension URL, plus plain entries keyed by element name. Each value is
 * converted with ValueFromObjectUtil and stored through the underscore setters.
 * getFieldValuesForSearchParam turns stored fields into strings, delegating dotted names to nested
 * types such as _DosageInstruction, CuraPauseDt and CuraControlDatesDt. The overridden parent
 * accessors all throw, so reads and writes go through the underscore methods. Each field must be
 * listed in isEmpty, getAllPopulatedChildElementsOfType and setValuesFromMap, and an extension
 * field also in the known-URL list.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.RangeDt;
import ca.uhn.fhir.model.dstu2.composite.RatioDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.composite.SimpleQuantityDt;
import ca.uhn.fhir.model.dstu2.composite.TimingDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.MedicationOrder;
import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.common.CuraControlDatesDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraExternalReferenceDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraPauseDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraScheduleRepetitionDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraScheduledDosageDayDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraTimingDt;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderRouteOfAdministrationValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

@Description("An medication order registered in Cura, either transfered from FMK or locally created.")
@ResourceDef(name = CuraMedicationOrderFHIR.FHIR_NAME, id = CuraMedicationOrderFHIR.FHIR_ID, profile = CuraMedicationOrderFHIR.FHIR_PROFILE)
public class CuraMedicationOrderFHIR extends MedicationOrder implements CuraFhirResource, PatientAware {

    public static final String FHIR_NAME = "MedicationOrder";
    public static final String FHIR_ID = "CuraMedicationOrder";
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedicationOrder";

    public static final String FIELD_REASON = "reason";
    public static final String FIELD_PRESCRIBER = "prescriber";
    public static final String FIELD_PATIENT = "patient";
    public static final String FIELD_DATEENDED = "dateEnded";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_DATEWRITTEN = "dateWritten";
    public static final String FIELD_NOTE = "note";
    public static final String FIELD_MEDICATION = "medication";
    public static final String FIELD_DOSAGEINSTRUCTION = "dosageInstruction";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_ISPRIVATE = "isPrivate";
    public static final String FIELD_PAUSE = "pause";
    public static final String FIELD_EXTERNALREFERENCE = "externalReference";
    public static final String FIELD_ROUTE = "route";
    public static final String FIELD_UNIT = "unit";
    public static final String FIELD_EXTERNALDOSAGETEXT = "externalDosageText";
    public static final String FIELD_ISEXTERNAL = "isExternal";
    public static final String FIELD_ADMINISTRATEDBY = "administratedBy";
    public static final String FIELD_PRESCRIBINGDOCTOR = "prescribingDoctor";
    public static final String FIELD_COMPLEXDOSAGEINSTRUCTION = "complexDosageInstruction";
    public static final String FIELD_ISNOTRISKDRUG = "isNotRiskDrug";
    public static final String FIELD_CONTROLDATES = "controlDates";

    /**
     * Returns true only when the parent's own check passes and every field declared here is null
     * or empty; the nested ifs act as a logical AND. A field missing from this list would let an
     * order holding a value only in that field count as empty.
     */
    @Override
    public boolean isEmpty() {
        if (super.isEmpty()) {
            if (ElementUtil.isEmpty(
                this.ourStartDate,
                this.ourIsPrivate,
                this.ourPause,
                this.ourExternalReference,
                this.ourRoute,
                this.ourUnit,
                this.ourExternalDosageText,
                this.ourIsExternal,
                this.ourAdministratedBy,
                this.ourPrescribingDoctor,
                this.ourComplexDosageInstruction,
                this.ourIsNotRiskDrug,
                this.ourControlDates,
                this.ourDateWritten,
                this.ourStatus,
                this.ourDateEnded,
                this.ourPatient,
                this.ourPrescriber,
                this.ourReason,
                this.ourNote,
                this.ourMedication,
                this.ourDosageInstruction
                    )) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the same fields as isEmpty, in the same order, and collects the populated children of
     * the requested type. A field left out here is invisible to any caller that walks the
     * resource's children through this method.
     */
    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
        return ElementUtil.allPopulatedChildElements(theType,
            this.ourStartDate,
            this.ourIsPrivate,
            this.ourPause,
            this.ourExternalReference,
            this.ourRoute,
            this.ourUnit,
            this.ourExternalDosageText,
            this.ourIsExternal,
            this.ourAdministratedBy,
            this.ourPrescribingDoctor,
            this.ourComplexDosageInstruction,
            this.ourIsNotRiskDrug,
            this.ourControlDates,
            this.ourDateWritten,
            this.ourStatus,
            this.ourDateEnded,
            this.ourPatient,
            this.ourPrescriber,
            this.ourReason,
            this.ourNote,
            this.ourMedication,
            this.ourDosageInstruction
        );
    }

    /**
     * Extension urls
     */
    public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraMedicationOrder/startDate";

    /**
     * Used for checking, if medication order is private in FMK or not.
     */
    public static final String EXTURL_ISPRIVATE = "http://curafhir.dk/x/CuraMedicationOrder/isPrivate";

    /**
     * Unlike the single-valued extensions, every value under this URL is read. setValuesFromMap
     * passes the whole collection to getValueFromObjectInList and skips the size check.
     */
    public static final String EXTURL_PAUSE = "http://curafhir.dk/x/CuraMedicationOrder/pause";

    /**
     * Single-valued like the other URLs; setValuesFromMap reads only the first value stored under
     * it and checks the count against 1.
     */
    public static final String EXTURL_EXTERNALREFERENCE = "http://curafhir.dk/x/externalReference";

    /**
     * Route of administration coded in a value set.
     */
    public static final String EXTURL_ROUTE = "http://curafhir.dk/x/CuraMedicationOrder/route";

    /**
     * The unit of the dosage.
     */
    public static final String EXTURL_UNIT = "http://curafhir.dk/x/CuraMedicationOrder/unit";

    /**
     * Text description of the external dosage.
     */
    public static final String EXTURL_EXTERNALDOSAGETEXT = "http://curafhir.dk/x/CuraMedicationOrder/externalDosageText";

    /**
     * A flag telling if the medication order is internal or external.
     */
    public static final String EXTURL_ISEXTERNAL = "http://curafhir.dk/x/CuraMedicationOrder/isExternal";

    /**
     * Used for describing who is suppose to administer the drug.
     */
    public static final String EXTURL_ADMINISTRATEDBY = "http://curafhir.dk/x/CuraMedicationOrder/administratedBy";

    /**
     * Extension used for describing the prescribing doctor - Especially for FMK integrator.
     */
    public static final String EXTURL_PRESCRIBINGDOCTOR = "http://curafhir.dk/x/CuraMedicationOrder/prescribingDoctor";

    /**
     * Used for telling if the drug has complex dosage instructions (insulin, heparin...), when this is true it means that there should be a dosageInstruction element.
     */
    public static final String EXTURL_COMPLEXDOSAGEINSTRUCTION = "http://curafhir.dk/x/CuraMedicationOrder/complexDosageInstruction";

    /**
     * Extension URL of the isNotRiskDrug flag; the BooleanDt stored under it is reported to
     * searches through getValueAsString.
     */
    public static final String EXTURL_ISNOTRISKDRUG = "http://curafhir.dk/x/CuraMedicationOrder/isNotRiskDrug";

    /**
     * Extension URL of the controlDates block, whose inner dates are searched as
     * controlDates.performedControlDate and controlDates.plannedControlDate.
     */
    public static final String EXTURL_CONTROLDATES = "http://curafhir.dk/x/controlDates";

    /**
     * Date when the prescription was started.
     */
    @Child(name = "startDate", type = DateTimeDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Date when the treatment started")
    @Extension(url = CuraMedicationOrderFHIR.EXTURL_STARTDATE, definedLocally = false, isModifier = false)
    protected DateTimeDt ourStartDate;

    /**
     * Used for checking, if medication order is private in FMK or not.
     */
    @Child(name = "isPrivate", type = BooleanDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "A boolean indicating whether the order has been marked as private from FMK.")
    @Extension(url = CuraMedicationOrderFHIR.EXTURL_ISPRIVATE, definedLocally = false, isModifier = false)
    protected BooleanDt ourIsPrivate;

    /**
     * Unlimited cardinality, so this is the only list-valued extension field of the order. Search
     * names beginning with 'pause.' are answered by every CuraPauseDt in the list in turn.
     */
    @Child(name = "pause", type = CuraPauseDt.class, min = 0, max = Child.MAX_UNLIMITED)
    @Description(shortDefinition = "", value = "A number of pause periods where this medication order is on pause.")
    @Extension(url = CuraMedicationOrderFHIR.EXTURL_PAUSE, definedLocally = false, isModifier = false)
    protected List<CuraPauseDt> ourPause;

    /**
     * References to external systems.
     */
    @Child(name = "externalReference", type = CuraExternalReferenceDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Can be used for storing references to external systems e.g. FMK.")
    @Extension(url = CuraMedicationOrderFHIR.EXTURL_EXTERNALREFERENCE, definedLocally = false, isModifier = false)
    protected CuraExternalReferenceDt ourExternalReference;

    /**
     * Route of administration coded in a value set.
     */
    @Child(name = "route", type = CodeDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The route defining how the medicine should be taken.")
    @Extension(url = CuraMedicationOrderFHIR.EXTURL_ROUTE, definedLocally = false, isModifier = false)
    protected BoundCodeDt<MedicationOrderRouteOfAdministrationValueSet> ourRoute;

    /**
     * The unit of the dosage.
     */
    @Child(name = "unit", type = CodeDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "The unit of the dose")
    @Extension(url = CuraMedicationOrderFHIR.EXTURL_UNIT, definedLocally = false, isModifier = false)
    protected BoundCodeDt<MedicationOrderDosageUnitValueSet> ourUnit;

    /**
     * Text description of the external dosage.
     */
    @Child(name = "externalDosageText", type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "This field is not used in Cura.")
    @Extension(url = CuraMedicationOrderFHIR.EXTURL_EXTERNALDOSAGETEXT, definedLocally = false, isModifier = false)
    protected StringDt ourExternalDosageText;

    /**
     * A flag telling if the medication order is internal or external.
     */
    @Child(name = "isExternal", type = BooleanDt.class, min = 1, max = 1)
    @Description(shortDefinition = "", value = "Is this order from an external system.")
    @Extension(url = CuraMedicationOrderFHIR.EXTURL_ISEXTERNAL, definedLocally = false, isModifier = false)
    protected BooleanDt ourIsExternal;

    /**
     * Used for describing who is suppose to administer the drug.
     */
    @Child(name = "administratedBy", type = CodeDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Who can administer the order.")
    @Extension(url = CuraMedicationOrderFHIR.EXTURL_ADMINISTRATEDBY, definedLocally = false, isModifier = false)
    protected BoundCodeDt<MedicationOrderAdministratedByValueSet> ourAdministratedBy;

    /**
     * Extension used for describing the prescribing doctor - Especially for FMK integrator.
     */
    @Child(name = "prescribingDoctor", type = StringDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "The prescribing doctor from FMK. This field has been added as part of Cura 36")
    @Extension(url = CuraMedicationOrderFHIR.EXTURL_PRESCRIBINGDOCTOR, definedLocally = false, isModifier = false)
    protected StringDt ourPrescribingDoctor;

    /**
     * Used for telling if the drug has complex dosage instructions (insulin, heparin...), when this is true it means that there should be a dosageInstruction element.
     */
    @Child(name = "complexDosageInstruction", type = BooleanDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Indicates whether the Medication has complex dosages like for insulin. When this field is set detailed dosage should be saved into dosage instruction field.")
    @Extension(url = CuraMedicationOrderFHIR.EXTURL_COMPLEXDOSAGEINSTRUCTION, definedLocally = false, isModifier = false)
    protected BooleanDt ourComplexDosageInstruction;

    /**
     * Optional flag. An unset value reaches searches as null from getValueAsString and is then
     * filtered out, so the order contributes nothing for isNotRiskDrug.
     */
    @Child(name = "isNotRiskDrug", type = BooleanDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "When set to true, the drug should not be shown as a risk drug in the UI on app, even though the ATC code has been configured in Cura. If the value is unset or false, only the configuration in Cura is taken into consideration.")
    @Extension(url = CuraMedicationOrderFHIR.EXTURL_ISNOTRISKDRUG, definedLocally = false, isModifier = false)
    protected BooleanDt ourIsNotRiskDrug;

    /**
     * At most one block. Its two searchable dates are read by CuraControlDatesDt after the search
     * name loses its first 13 characters.
     */
    @Child(name = "controlDates", type = CuraControlDatesDt.class, min = 0, max = 1)
    @Description(shortDefinition = "", value = "Used for storing latest performed and upcoming planned control date for current treatment.")
    @Extension(url = CuraMedicationOrderFHIR.EXTURL_CONTROLDATES, definedLocally = false, isModifier = false)
    protected CuraControlDatesDt ourControlDates;

    /**
     * Child.REPLACE_PARENT makes this field stand in for the parent's dateWritten element in
     * HAPI's model, so the parent's own field is bypassed; the parent's setDateWritten variants
     * are overridden below to throw.
     */
    @Child(name = CuraMedicationOrderFHIR.FIELD_DATEWRITTEN, order = Child.REPLACE_PARENT, min = 0, max = 1, type = DateTimeDt.class)
    @Description(shortDefinition = "when.recorded", value = "The date (and perhaps time) when the prescription was written.")
    protected DateTimeDt ourDateWritten;

    /**
     * Marked as a modifier element and bound to HAPI's MedicationOrderStatusEnum. _getStatus and
     * setValuesFromMap both use that enum's binder.
     */
    @Child(name = CuraMedicationOrderFHIR.FIELD_STATUS, order = Child.REPLACE_PARENT, min = 0, max = 1, type = CodeDt.class, modifier = true)
    @Description(shortDefinition = "status", value = "A code specifying the state of the order. Generally this will be active or completed state.")
    protected BoundCodeDt<MedicationOrderStatusEnum> ourStatus;

    /**
     * Replaces the parent's dateEnded; it is read from the raw map under FIELD_DATEENDED and
     * searched through getValueAsString.
     */
    @Child(name = CuraMedicationOrderFHIR.FIELD_DATEENDED, order = Child.REPLACE_PARENT, min = 0, max = 1, type = DateTimeDt.class)
    @Description(shortDefinition = "", value = "The date (and perhaps time) when the prescription was stopped.")
    protected DateTimeDt ourDateEnded;

    /**
     * Required (min = 1) and limited to references that target CuraCitizenFHIR. PatientAware
     * callers reach it through getPatientReference and setPatientReference.
     */
    @Child(name = CuraMedicationOrderFHIR.FIELD_PATIENT, order = Child.REPLACE_PARENT, min = 1, max = 1, type = {CuraCitizenFHIR.class})
    @Description(shortDefinition = "who.focus", value = "A link to a resource representing the person to whom the medication will be given.")
    protected ResourceReferenceDt ourPatient;

    /**
     * Optional reference limited to CuraPractitionerFHIR targets; the prescriber search returns
     * only the reference's value string.
     */
    @Child(name = CuraMedicationOrderFHIR.FIELD_PRESCRIBER, order = Child.REPLACE_PARENT, min = 0, max = 1, type = {CuraPractitionerFHIR.class})
    @Description(shortDefinition = "who.actor", value = "The healthcare professional responsible for authorizing the prescription.")
    protected ResourceReferenceDt ourPrescriber;

    /**
     * Narrowed to a single CodeableConceptDt. setValuesFromMap fills it from reasonCodeableConcept
     * first, with reason as the fallback, and searches emit system|code tokens for each coding.
     */
    @Child(name = "reason", order = Child.REPLACE_PARENT, min = 0, max = 1, type = CodeableConceptDt.class)
    @Description(shortDefinition = "why", value = "Can be the reason or the indication for writing the prescription.")
    protected CodeableConceptDt ourReason;

    /**
     * A single StringDt. The parent's note accessors for String and StringDt are overridden to
     * throw, so use _getNote and _setNote.
     */
    @Child(name = CuraMedicationOrderFHIR.FIELD_NOTE, order = Child.REPLACE_PARENT, min = 0, max = 1, type = StringDt.class)
    @Description(shortDefinition = "", value = "Extra information about the prescription that could not be conveyed by the other attributes.")
    protected StringDt ourNote;

    /**
     * Declared as IDatatype to match the parent's choice element and limited to CuraMedicationFHIR
     * targets. The code here stores only ResourceReferenceDt values in it, which the casts in
     * _getMedication and the medication search depend on.
     */
    @Child(name = CuraMedicationOrderFHIR.FIELD_MEDICATION, order = Child.REPLACE_PARENT, min = 1, max = 1, type = {
        CuraMedicationFHIR.class
    })
    @Description(shortDefinition = "what", value = "Identifies the medication being administered. This is the contained resource that represents the medication.")
    protected IDatatype ourMedication;

    /**
     * An unlimited list of the nested _DosageInstruction block instead of the parent's
     * DosageInstruction type, which is why the parent's dosage-instruction accessors throw.
     */
    @Child(name = CuraMedicationOrderFHIR.FIELD_DOSAGEINSTRUCTION, order = Child.REPLACE_PARENT, min = 0, max = Child.MAX_UNLIMITED, type = _DosageInstruction.class)
    @Description(shortDefinition = "", value = "Indicates how the medication is to be used by the patient")
    protected List<_DosageInstruction> ourDosageInstruction;

    /**
     * Parent elements that are not supported and therefore removed from the resource.
     */
    @Child(name = "dispenseRequest", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourDispenseRequest;

    /**
     * max = 0 removes the parent's encounter element from this resource's model; getEncounter and
     * setEncounter are overridden to throw.
     */
    @Child(name = "encounter", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourEncounter;

    /**
     * Removes identifier the same way; the identifier accessors overridden below all throw.
     */
    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;

    /**
     * Removes priorPrescription; getPriorPrescription and setPriorPrescription throw.
     */
    @Child(name = "priorPrescription", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourPriorPrescription;

    /**
     * Removes reasonEnded; its overridden getter and setter throw.
     */
    @Child(name = "reasonEnded", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourReasonEnded;

    /**
     * Removes substitution; getSubstitution and setSubstitution throw.
     */
    @Child(name = "substitution", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourSubstitution;

    /**
     * Date when the treatment started.
     *
     * @return start date
     */
    public DateTimeDt _getStartDate() {
        // Reading creates and stores an empty DateTimeDt. After this call the field is non-null,
        // but its value is still null, so the startDate search drops it.
        if (this.ourStartDate == null) {
            this.ourStartDate = new DateTimeDt();
        }
        return this.ourStartDate;
    }

    /**
     * Stores the argument as given, null included; the next _getStartDate then replaces null with
     * a fresh empty element. Returns this so that setters can be chained.
     */
    public CuraMedicationOrderFHIR _setStartDate(final DateTimeDt theValue) {
        this.ourStartDate = theValue;
        return this;
    }

    /**
     * Used for checking, if medication order is private in FMK or not.
     *
     * @return is private
     */
    public BooleanDt _getIsPrivate() {
        // The lazy default is a BooleanDt with no value, so a getter call alone does not make the
        // order private or public.
        if (this.ourIsPrivate == null) {
            this.ourIsPrivate = new BooleanDt();
        }
        return this.ourIsPrivate;
    }

    public CuraMedicationOrderFHIR _setIsPrivate(final BooleanDt theValue) {
        this.ourIsPrivate = theValue;
        return this;
    }

    /**
     * Pause periods of this medication order.
     *
     * @return pauses
     */
    public List<CuraPauseDt> _getPause() {
        // Returns the live list, not a copy, so adding a CuraPauseDt to the result changes this
        // order directly.
        if (this.ourPause == null) {
            this.ourPause = new ArrayList<>();
        }
        return this.ourPause;
    }

    /**
     * The given list becomes the field itself, so changes the caller makes to it later show up in
     * this order.
     */
    public CuraMedicationOrderFHIR _setPause(final List<CuraPauseDt> theValue) {
        this.ourPause = theValue;
        return this;
    }

    /**
     * Used for storing references that can be used when we have to update the data in the external system.
     *
     * @return external reference
     */
    public CuraExternalReferenceDt _getExternalReference() {
        // Created empty on first read. Searches on externalReference.referenceId or
        // externalReference.version are still delegated to this empty block, which gives back
        // whatever it holds.
        if (this.ourExternalReference == null) {
            this.ourExternalReference = new CuraExternalReferenceDt();
        }

        return this.ourExternalReference;
    }

    public CuraMedicationOrderFHIR _setExternalReference(final CuraExternalReferenceDt theValue) {
        this.ourExternalReference = theValue;
        return this;
    }

    /**
     * Route of administration coded in a value set.
     *
     * @return route of administration.
     */
    public BoundCodeDt<MedicationOrderRouteOfAdministrationValueSet> _getRoute() {
        if (this.ourRoute == null) {
            // The binder ties the code to MedicationOrderRouteOfAdministrationValueSet.
            // setValuesFromMap uses the same binder, so lazily created codes and parsed codes
            // share one value set.
            this.ourRoute = new BoundCodeDt<>(MedicationOrderRouteOfAdministrationValueSet.VALUESET_BINDER);
        }
        return this.ourRoute;
    }

    /**
     * Takes any bound code of the route value set, or null; it does not check that the code is
     * set.
     */
    public CuraMedicationOrderFHIR _setRoute(final BoundCodeDt<MedicationOrderRouteOfAdministrationValueSet> theValue) {
        this.ourRoute = theValue;
        return this;
    }

    /**
     * The unit of the dosage.
     *
     * @return unit
     */
    public BoundCodeDt<MedicationOrderDosageUnitValueSet> _getUnit() {
        if (this.ourUnit == null) {
            // Bound to MedicationOrderDosageUnitValueSet, the same binder that setValuesFromMap
            // uses for the unit extension.
            this.ourUnit = new BoundCodeDt<>(MedicationOrderDosageUnitValueSet.VALUESET_BINDER);
        }
        return this.ourUnit;
    }

    public CuraMedicationOrderFHIR _setUnit(final BoundCodeDt<MedicationOrderDosageUnitValueSet> theValue) {
        this.ourUnit = theValue;
        return this;
    }

    /**
     * Text description of the external dosage.
     *
     * @return text
     */
    public StringDt _getExternalDosageText() {
        // Creates an empty StringDt on first read. The externalDosageText search uses toString()
        // on this element rather than getValueAsString().
        if (this.ourExternalDosageText == null) {
            this.ourExternalDosageText = new StringDt();
        }
        return this.ourExternalDosageText;
    }

    public CuraMedicationOrderFHIR _setExternalDosageText(final StringDt theValue) {
        this.ourExternalDosageText = theValue;
        return this;
    }

    /**
     * A flag telling if the medication order is internal or external.
     *
     * @return If this medication order comes from an external system.
     */
    public BooleanDt _getIsExternal() {
        // isExternal is declared with min = 1, yet this default carries no value, so the flag can
        // still be unset after the call.
        if (this.ourIsExternal == null) {
            this.ourIsExternal = new BooleanDt();
        }
        return this.ourIsExternal;
    }

    public CuraMedicationOrderFHIR _setIsExternal(final BooleanDt theValue) {
        this.ourIsExternal = theValue;
        return this;
    }

    /**
     * Used for describing who is suppose to administer the drug.
     *
     * @return Who shall administer the medicine.
     */
    public BoundCodeDt<MedicationOrderAdministratedByValueSet> _getAdministratedBy() {
        if (this.ourAdministratedBy == null) {
            // Bound to MedicationOrderAdministratedByValueSet; the administratedBy search reports
            // the raw code string from getValue().
            this.ourAdministratedBy = new BoundCodeDt<>(MedicationOrderAdministratedByValueSet.VALUESET_BINDER);
        }
        return this.ourAdministratedBy;
    }

    public CuraMedicationOrderFHIR _setAdministratedBy(final BoundCodeDt<MedicationOrderAdministratedByValueSet> theValue) {
        this.ourAdministratedBy = theValue;
        return this;
    }

    /**
     * Extension used for describing the prescribing doctor - Especially for FMK integrator.
     *
     * @return prescribing doctor
     */
    public StringDt _getPrescribingDoctor() {
        if (this.ourPrescribingDoctor == null) {
            // Lazily created like the other text fields; the prescribingDoctor search reports it
            // through toString().
            this.ourPrescribingDoctor = new StringDt();
        }
        return this.ourPrescribingDoctor;
    }

    public CuraMedicationOrderFHIR _setPrescribingDoctor(final StringDt theValue) {
        this.ourPrescribingDoctor = theValue;
        return this;
    }

    /**
     * Used for telling if the drug has complex dosage instructions (insulin, heparin...), when this is true it means that there should be a dosageInstruction element.
     *
     * @return complex
     */
    public BooleanDt _getComplexDosageInstruction() {
        if (this.ourComplexDosageInstruction == null) {
            // The empty default means 'not set'; no value is assumed here.
            this.ourComplexDosageInstruction = new BooleanDt();
        }
        return this.ourComplexDosageInstruction;
    }

    public CuraMedicationOrderFHIR _setComplexDosageInstruction(final BooleanDt theValue) {
        this.ourComplexDosageInstruction = theValue;
        return this;
    }

    /**
     * Used for telling if the drug should not be marked as a risk drug in the app, no matter the configuration in Cura.
     *
     * @return Is not risk drug.
     */
    public BooleanDt _getIsNotRiskDrug() {
        if (this.ourIsNotRiskDrug == null) {
            // An empty BooleanDt is created on first read, which is different from an explicit
            // false.
            this.ourIsNotRiskDrug = new BooleanDt();
        }
        return this.ourIsNotRiskDrug;
    }

    public CuraMedicationOrderFHIR _setIsNotRiskDrug(final BooleanDt theValue) {
        this.ourIsNotRiskDrug = theValue;
        return this;
    }

    /**
     * Used for storing latest control dates in Cura.
     *
     * @return Control dates
     */

    public CuraControlDatesDt _getControlDates() {
        // The lazy default is an empty CuraControlDatesDt, whose own search method then answers
        // the controlDates.* names.
        if (this.ourControlDates == null) {
            this.ourControlDates = new CuraControlDatesDt();
        }
        return this.ourControlDates;
    }

    public CuraMedicationOrderFHIR _setControlDates(final CuraControlDatesDt theValue) {
        this.ourControlDates = theValue;
        return this;
    }

    /**
     * The date (and perhaps time) when the prescription was written
     *
     * @return date written
     */
    public DateTimeDt _getDateWritten() {
        // Reads the replacing field, never the parent's; the parent's getDateWritten and
        // getDateWrittenElement throw.
        if (this.ourDateWritten == null) {
            this.ourDateWritten = new DateTimeDt();
        }
        return this.ourDateWritten;
    }

    public CuraMedicationOrderFHIR _setDateWritten(final DateTimeDt theDate) {
        this.ourDateWritten = theDate;
        return this;
    }

    /**
     * A code specifying the state of the order. Generally this will be active or completed state
     *
     * @return status
     */
    public BoundCodeDt<MedicationOrderStatusEnum> _getStatus() {
        if (this.ourStatus == null) {
            // Unlike the other coded fields, status is bound to HAPI's own
            // MedicationOrderStatusEnum and not to a local value set.
            this.ourStatus = new BoundCodeDt<>(MedicationOrderStatusEnum.VALUESET_BINDER);
        }
        return this.ourStatus;
    }

    public CuraMedicationOrderFHIR _setStatus(final BoundCodeDt<MedicationOrderStatusEnum> theValue) {
        this.ourStatus = theValue;
        return this;
    }

    /**
     * The date (and perhaps time) when the prescription was stopped
     *
     * @return date ended
     */
    public DateTimeDt _getDateEnded() {
        // Lazily created like dateWritten; the dateEnded search reports getValueAsString, which is
        // null for this empty default and is then filtered out.
        if (this.ourDateEnded == null) {
            this.ourDateEnded = new DateTimeDt();
        }
        return this.ourDateEnded;
    }

    public CuraMedicationOrderFHIR _setDateEnded(final DateTimeDt theDate) {
        this.ourDateEnded = theDate;
        return this;
    }

    /**
     * A link to a resource representing the person to whom the medication will be given
     *
     * @return patient
     */
    public ResourceReferenceDt _getPatient() {
        // getPatientReference and setPatientReference both come through here, so even a read
        // stores an empty reference on an order that had none.
        if (this.ourPatient == null) {
            this.ourPatient = new ResourceReferenceDt();
        }
        return this.ourPatient;
    }

    public CuraMedicationOrderFHIR _setPatient(final ResourceReferenceDt theResource) {
        this.ourPatient = theResource;
        return this;
    }

    /**
     * The healthcare professional responsible for authorizing the prescription
     *
     * @return prescriber
     */
    public ResourceReferenceDt _getPrescriber() {
        // An empty reference stored here has a null reference value, which the prescriber search
        // filters out.
        if (this.ourPrescriber == null) {
            this.ourPrescriber = new ResourceReferenceDt();
        }
        return this.ourPrescriber;
    }

    public CuraMedicationOrderFHIR _setPrescriber(final ResourceReferenceDt theResource) {
        this.ourPrescriber = theResource;
        return this;
    }

    /**
     * Can be the reason or the indication for writing the prescription
     *
     * @return reason
     */
    public CodeableConceptDt _getReason() {
        // The default CodeableConceptDt has no codings, so the reason search loop adds nothing for
        // it.
        if (this.ourReason == null) {
            this.ourReason = new CodeableConceptDt();
        }
        return this.ourReason;
    }

    public CuraMedicationOrderFHIR _setReason(final CodeableConceptDt theReason) {
        this.ourReason = theReason;
        return this;
    }

    /**
     * Extra information about the prescription that could not be conveyed by the other attributes
     *
     * @return note
     */
    public StringDt _getNote() {
        // The parent's getNote, getNoteElement and setNote overloads throw; this is the accessor
        // to use.
        if (this.ourNote == null) {
            this.ourNote = new StringDt();
        }
        return this.ourNote;
    }

    public CuraMedicationOrderFHIR _setNote(final StringDt theNote) {
        this.ourNote = theNote;
        return this;
    }

    /**
     * Identifies the medication being administered. This is the contained resource that represents the medication
     *
     * @return medication
     */
    public ResourceReferenceDt _getMedication() {
        // The default is a ResourceReferenceDt, and _setMedication accepts only that type, so the
        // cast below succeeds for every value the code here stores.
        if (this.ourMedication == null) {
            this.ourMedication = new ResourceReferenceDt();
        }
        return (ResourceReferenceDt) this.ourMedication;
    }

    /**
     * Narrower than the parent's setMedication(IDatatype), which throws; this keeps the field's
     * contents castable to ResourceReferenceDt.
     */
    public CuraMedicationOrderFHIR _setMedication(final ResourceReferenceDt theResource) {
        this.ourMedication = theResource;
        return this;
    }

    /**
     * Indicates how the medication is to be used by the patient
     *
     * @return dosage instruction
     */
    public List<_DosageInstruction> _getDosageInstruction() {
        // Returns the live list; a _DosageInstruction added to it becomes part of this order at
        // once.
        if (this.ourDosageInstruction == null) {
            this.ourDosageInstruction = new ArrayList<>();
        }
        return this.ourDosageInstruction;
    }

    /**
     * Replaces the whole list with the given object; pass an empty list to clear the instructions
     * without reintroducing null.
     */
    public CuraMedicationOrderFHIR _setDosageInstruction(final List<_DosageInstruction> theDosageInstruction) {
        this.ourDosageInstruction = theDosageInstruction;
        return this;
    }

    /**
     * Order of work: id and contained resources, then each extension field from the multimap under
     * 'extension', then standard elements under their own keys, dosage instructions, and last the
     * extensions not read above. Every field is overwritten with the conversion result except
     * reason and medication, which are only filled while still null.
     */
    @Override
    public void setValuesFromMap(final Map<String, Object> valueMap) {
        // The id and the contained resources are set before any field. The later conversions are
        // given this resource as context.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // Computed once. When it is false, every extension lookup below short-circuits to null
        // instead of casting a missing entry.
        boolean hasExtensions = valueMap.get("extension") != null;

        // Pattern for each single-valued extension: the collection under the URL is checked
        // against a maximum of 1, and then its first element is read if the URL is present,
        // otherwise null. E.g. a multimap with one raw date under EXTURL_STARTDATE leads to a
        // DateTimeDt built from that value.
        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR
            .EXTURL_STARTDATE) : null, CuraMedicationOrderFHIR.EXTURL_STARTDATE, 1);
        // containsKey guards iterator().next(). A commons MultiValuedMap returns an empty
        // collection for an absent key, and next() on that would throw NoSuchElementException.
        _setStartDate(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraMedicationOrderFHIR
            .EXTURL_STARTDATE) ? (((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR.EXTURL_STARTDATE)).iterator().next() : null,
            DateTimeDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR
            .EXTURL_ISPRIVATE) : null, CuraMedicationOrderFHIR.EXTURL_ISPRIVATE, 1);
        _setIsPrivate(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraMedicationOrderFHIR
            .EXTURL_ISPRIVATE) ? (((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR.EXTURL_ISPRIVATE)).iterator().next() : null,
            BooleanDt.class, this));

        // Pause allows unlimited values, so the whole collection is passed, without the size
        // check, and each entry becomes a CuraPauseDt.
        _setPause(ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraMedicationOrderFHIR
            .EXTURL_PAUSE) ? (((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR.EXTURL_PAUSE)) : null, CuraPauseDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR
            .EXTURL_EXTERNALREFERENCE) : null, CuraMedicationOrderFHIR.EXTURL_EXTERNALREFERENCE, 1);
        _setExternalReference(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraMedicationOrderFHIR
            .EXTURL_EXTERNALREFERENCE) ? (((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR.EXTURL_EXTERNALREFERENCE)).iterator().next
            () : null, CuraExternalReferenceDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR
            .EXTURL_ROUTE) : null, CuraMedicationOrderFHIR.EXTURL_ROUTE, 1);
        // Coded extensions go through getValueFromObjectInBoundCode with the value set's binder.
        // That helper receives neither the map nor this resource.
        _setRoute(ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraMedicationOrderFHIR
                .EXTURL_ROUTE) ? (((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR.EXTURL_ROUTE)).iterator().next() : null,
            MedicationOrderRouteOfAdministrationValueSet.VALUESET_BINDER));

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR
            .EXTURL_UNIT) : null, CuraMedicationOrderFHIR.EXTURL_UNIT, 1);
        _setUnit(ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraMedicationOrderFHIR.EXTURL_UNIT)
                ? (((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR.EXTURL_UNIT)).iterator().next() : null,
            MedicationOrderDosageUnitValueSet.VALUESET_BINDER));

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR
            .EXTURL_EXTERNALDOSAGETEXT) : null, CuraMedicationOrderFHIR.EXTURL_EXTERNALDOSAGETEXT, 1);
        _setExternalDosageText(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraMedicationOrderFHIR
            .EXTURL_EXTERNALDOSAGETEXT) ? (((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR.EXTURL_EXTERNALDOSAGETEXT)).iterator()
            .next() : null, StringDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR
            .EXTURL_ISEXTERNAL) : null, CuraMedicationOrderFHIR.EXTURL_ISEXTERNAL, 1);
        _setIsExternal(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraMedicationOrderFHIR
            .EXTURL_ISEXTERNAL) ? (((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR.EXTURL_ISEXTERNAL)).iterator().next() : null,
            BooleanDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR
            .EXTURL_ADMINISTRATEDBY) : null, CuraMedicationOrderFHIR.EXTURL_ADMINISTRATEDBY, 1);
        _setAdministratedBy(ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraMedicationOrderFHIR
                .EXTURL_ADMINISTRATEDBY) ? (((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR.EXTURL_ADMINISTRATEDBY)).iterator().next
            () : null, MedicationOrderAdministratedByValueSet.VALUESET_BINDER));

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR
            .EXTURL_PRESCRIBINGDOCTOR) : null, CuraMedicationOrderFHIR.EXTURL_PRESCRIBINGDOCTOR, 1);
        _setPrescribingDoctor(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraMedicationOrderFHIR
            .EXTURL_PRESCRIBINGDOCTOR) ? (((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR.EXTURL_PRESCRIBINGDOCTOR)).iterator()
            .next() : null, StringDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR
            .EXTURL_COMPLEXDOSAGEINSTRUCTION) : null, CuraMedicationOrderFHIR.EXTURL_COMPLEXDOSAGEINSTRUCTION, 1);
        _setComplexDosageInstruction(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraMedicationOrderFHIR
                .EXTURL_COMPLEXDOSAGEINSTRUCTION) ? (((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR.EXTURL_COMPLEXDOSAGEINSTRUCTION))
            .iterator().next() : null, BooleanDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR
            .EXTURL_ISNOTRISKDRUG) : null, CuraMedicationOrderFHIR.EXTURL_ISNOTRISKDRUG, 1);
        _setIsNotRiskDrug(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraMedicationOrderFHIR
            .EXTURL_ISNOTRISKDRUG) ? (((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR.EXTURL_ISNOTRISKDRUG)).iterator().next() :
            null, BooleanDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR
            .EXTURL_CONTROLDATES) : null, CuraMedicationOrderFHIR.EXTURL_CONTROLDATES, 1);
        // controlDates is the last extension read; the standard elements below are looked up by
        // plain key, not through the multimap.
        _setControlDates(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(CuraMedicationOrderFHIR
            .EXTURL_CONTROLDATES) ? (((MultiValuedMap) valueMap.get("extension")).get(CuraMedicationOrderFHIR.EXTURL_CONTROLDATES)).iterator().next() : null,
            CuraControlDatesDt.class, this));

        // Pattern for standard elements: the raw value is checked against a maximum of 1 and, if
        // it is a List, its first element is used; any other object is passed unchanged. E.g.
        // dateWritten given as a one-element list or as a bare value gives the same DateTimeDt.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationOrderFHIR.FIELD_DATEWRITTEN), CuraMedicationOrderFHIR.FIELD_DATEWRITTEN, 1);
        _setDateWritten(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationOrderFHIR.FIELD_DATEWRITTEN) instanceof List ? ((List) valueMap.get
            (CuraMedicationOrderFHIR.FIELD_DATEWRITTEN)).get(0) : valueMap.get(CuraMedicationOrderFHIR.FIELD_DATEWRITTEN), DateTimeDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationOrderFHIR.FIELD_STATUS), CuraMedicationOrderFHIR.FIELD_STATUS, 1);
        // Status, like the coded extensions, goes through the bound-code helper, here with HAPI's
        // status binder.
        _setStatus(ValueFromObjectUtil.getValueFromObjectInBoundCode(valueMap.get(CuraMedicationOrderFHIR.FIELD_STATUS) instanceof List ? ((List) valueMap.get(CuraMedicationOrderFHIR
                .FIELD_STATUS)).get(0) : valueMap.get(CuraMedicationOrderFHIR.FIELD_STATUS),
            MedicationOrderStatusEnum.VALUESET_BINDER));

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationOrderFHIR.FIELD_DATEENDED), CuraMedicationOrderFHIR.FIELD_DATEENDED, 1);
        _setDateEnded(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationOrderFHIR.FIELD_DATEENDED) instanceof List ? ((List) valueMap.get
            (CuraMedicationOrderFHIR.FIELD_DATEENDED)).get(0) : valueMap.get(CuraMedicationOrderFHIR.FIELD_DATEENDED), DateTimeDt.class, this));

        // patient and prescriber are both converted to ResourceReferenceDt; the @Child annotations
        // give the allowed target types.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationOrderFHIR.FIELD_PATIENT), CuraMedicationOrderFHIR.FIELD_PATIENT, 1);
        _setPatient(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationOrderFHIR.FIELD_PATIENT) instanceof List ? ((List) valueMap.get(CuraMedicationOrderFHIR
            .FIELD_PATIENT)).get(0) : valueMap.get(CuraMedicationOrderFHIR.FIELD_PATIENT), ResourceReferenceDt.class, this));

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationOrderFHIR.FIELD_PRESCRIBER), CuraMedicationOrderFHIR.FIELD_PRESCRIBER, 1);
        _setPrescriber(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationOrderFHIR.FIELD_PRESCRIBER) instanceof List ? ((List) valueMap.get
                (CuraMedicationOrderFHIR.FIELD_PRESCRIBER)).get(0) : valueMap.get(CuraMedicationOrderFHIR.FIELD_PRESCRIBER),
            ResourceReferenceDt.class, this));

        // reason accepts two keys. reasonCodeableConcept, the choice-element name, is tried first,
        // and reason is read only if the first attempt left the field null. If the order already
        // had a reason before this call, neither key is read and the old value stays.
        if (this.ourReason == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("reasonCodeableConcept"), "reasonCodeableConcept", 1);
            _setReason(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("reasonCodeableConcept") instanceof List ? ((List) valueMap.get("reasonCodeableConcept"))
                    .get(0) : valueMap.get("reasonCodeableConcept")
                , CodeableConceptDt.class, this));
        }

        if (this.ourReason == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationOrderFHIR.FIELD_REASON), CuraMedicationOrderFHIR.FIELD_REASON, 1);
            _setReason(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationOrderFHIR.FIELD_REASON) instanceof List ? ((List) valueMap.get(CuraMedicationOrderFHIR
                .FIELD_REASON)).get(0) : valueMap.get(CuraMedicationOrderFHIR.FIELD_REASON), CodeableConceptDt.class, this));
        }

        // note is read like the other single standard elements, with no fallback key.
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationOrderFHIR.FIELD_NOTE), CuraMedicationOrderFHIR.FIELD_NOTE, 1);
        _setNote(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationOrderFHIR.FIELD_NOTE) instanceof List ? ((List) valueMap.get(CuraMedicationOrderFHIR
            .FIELD_NOTE)).get(0) : valueMap.get(CuraMedicationOrderFHIR.FIELD_NOTE), StringDt.class, this));

        // Same two-key pattern as reason: medicationReference first, then medication. An order
        // that already holds a medication keeps it untouched.
        if (this.ourMedication == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("medicationReference"), "medicationReference", 1);
            _setMedication(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("medicationReference") instanceof List ? ((List) valueMap.get("medicationReference"))
                    .get(0) : valueMap.get("medicationReference")
                , ResourceReferenceDt.class, this));
        }

        if (this.ourMedication == null) {
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationOrderFHIR.FIELD_MEDICATION), CuraMedicationOrderFHIR.FIELD_MEDICATION, 1);
            _setMedication(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationOrderFHIR.FIELD_MEDICATION) instanceof List ? ((List) valueMap.get
                (CuraMedicationOrderFHIR.FIELD_MEDICATION)).get(0) : valueMap.get(CuraMedicationOrderFHIR.FIELD_MEDICATION), ResourceReferenceDt.class, this));
        }

        // Every entry under dosageInstruction becomes a _DosageInstruction through the list
        // helper, with this resource passed along; no size check applies because the element is
        // unlimited.
        _setDosageInstruction(ValueFromObjectUtil.getValueFromObjectInList(valueMap, valueMap.get(CuraMedicationOrderFHIR.FIELD_DOSAGEINSTRUCTION), _DosageInstruction.class, this));

        // The URLs listed here are the ones read above. A new extension field needs its URL added
        // to this list as well as its own read step.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(
            EXTURL_STARTDATE,
            EXTURL_ISPRIVATE,
            EXTURL_PAUSE,
            EXTURL_EXTERNALREFERENCE,
            EXTURL_ROUTE,
            EXTURL_UNIT,
            EXTURL_EXTERNALDOSAGETEXT,
            EXTURL_ISEXTERNAL,
            EXTURL_ADMINISTRATEDBY,
            EXTURL_PRESCRIBINGDOCTOR,
            EXTURL_COMPLEXDOSAGEINSTRUCTION,
            EXTURL_ISNOTRISKDRUG,
            EXTURL_CONTROLDATES

        ), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getPatient, so on an order without a patient this stores an empty
        // reference and returns its empty reference IdDt.
        return _getPatient().getReference();
    }

    @Override
    public void setPatientReference(IdDt id) {

        // Only the reference value is replaced. Creating the reference first keeps this call safe
        // on an order that has no patient yet.
        _getPatient().setReference(id);
    }

    /**
     * Maps a search parameter name to the strings this order holds for it. Plain names read one
     * field. Dotted names either strip their prefix and delegate to the nested type, or, for
     * dosageInstruction.*, pass the full name to each _DosageInstruction. A name not listed gives
     * an empty list, since the switch has no default.
     */
    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    public List<String> getFieldValuesForSearchParam(final String searchParamName) {
        List<String> result = new ArrayList<>();
        switch (searchParamName) {
            case "startDate":
                // The null checks skip fields that were never set or read. A field created by a
                // lazy getter passes the check but may hold no value, which the final filter
                // removes.
                if (this.ourStartDate != null) {
                    result.add(this.ourStartDate.getValueAsString());
                }
                break;
            case "medication":
                if (this.ourMedication != null) {
                    // Returns the reference's value string, not the contained medication itself;
                    // the cast holds for the reason given at _getMedication.
                    result.add(((ResourceReferenceDt) this.ourMedication).getReference().getValue());
                }
                break;
            case "pause.pausedBy":
            case "pause.pausedAt":
            case "pause.period":
                if (this.ourPause != null) {
                    for (CuraPauseDt pause : ourPause) {
                        // substring(6) removes 'pause.', so 'pause.pausedBy' reaches every
                        // CuraPauseDt as 'pausedBy', and their results are concatenated in list
                        // order.
                        result.addAll(pause.getFieldValuesForSearchParam(searchParamName.substring(6)));
                    }
                }
                break;
            case "externalDosageText":
                if (this.ourExternalDosageText != null) {
                    // Uses toString() rather than getValueAsString(), unlike the date and flag
                    // cases.
                    result.add(this.ourExternalDosageText.toString());
                }
                break;
            case "isExternal":
                if (this.ourIsExternal != null) {
                    result.add(this.ourIsExternal.getValueAsString());
                }
                break;
            // subject and patient are aliases and return the same reference value.
            case "subject":
            case "patient":
                if (this.ourPatient != null) {
                    result.add(this.ourPatient.getReference().getValue());
                }
                break;
            case "prescriber":
                if (this.ourPrescriber != null) {
                    result.add(this.ourPrescriber.getReference().getValue());
                }
                break;
            case "prescribingDoctor":
                if (this.ourPrescribingDoctor != null) {
                    result.add(this.ourPrescribingDoctor.toString());
                }
                break;
            case "reason":
                if (this.ourReason != null) {
                    for (CodingDt coding : this.ourReason.getCoding()) {
                        String system = coding.getSystem();
                        // Each coding yields system|code. With a null system, string concatenation
                        // gives 'null|code', and a second token '|code' is added. E.g. system S
                        // with code C gives 'S|C'; a null system with code C gives 'null|C' and
                        // '|C'.
                        result.add(system + "|" + coding.getCode());
                        if (system == null) {
                            result.add("|" + coding.getCode());
                        }
                    }
                }
                break;
            case "dosageInstruction.text":
            case "dosageInstruction.timing":
            case "dosageInstruction.route":
            case "dosageInstruction.dose":
                if (this.ourDosageInstruction != null) {
                    for (_DosageInstruction dosageInstruction : this.ourDosageInstruction) {
                        // The full name is passed unchanged because the nested switch matches
                        // names that still begin with 'dosageInstruction.'; only these four names
                        // are forwarded from this level.
                        result.addAll(dosageInstruction.getFieldValuesForSearchParam(searchParamName));
                    }
                }
                break;
            case "note":
                if (this.ourNote != null) {
                    result.add(this.ourNote.toString());
                }
                break;
            case "_id":
                // getId() is used without a null check; an empty id adds nothing.
                if (!getId().isEmpty()) {
                    result.add(getId().getValue());
                }
                break;
            case "dateWritten":
                if (this.ourDateWritten != null) {
                    result.add(this.ourDateWritten.getValueAsString());
                }
                break;
            case "dateEnded":
                if (this.ourDateEnded != null) {
                    result.add(this.ourDateEnded.getValueAsString());
                }
                break;
            case "isPrivate":
                if (this.ourIsPrivate != null) {
                    result.add(this.ourIsPrivate.getValueAsString());
                }
                break;
            case "complexDosageInstruction":
                if (this.ourComplexDosageInstruction != null) {
                    result.add(this.ourComplexDosageInstruction.getValueAsString());
                }
                break;
            case "route":
                if (this.ourRoute != null) {
                    // Bound codes are reported as their raw code string from getValue().
                    result.add(this.ourRoute.getValue());
                }
                break;
            case "unit":
                if (this.ourUnit != null) {
                    result.add(this.ourUnit.getValue());
                }
                break;
            case "administratedBy":
                if (this.ourAdministratedBy != null) {
                    result.add(this.ourAdministratedBy.getValue());
                }
                break;

            case "isNotRiskDrug":
                if (this.ourIsNotRiskDrug != null) {
                    result.add(this.ourIsNotRiskDrug.getValueAsString());
                }
                break;

            case "controlDates.performedControlDate":
            case "controlDates.plannedControlDate":
                if (this.ourControlDates != null) {
                    // substring(13) removes 'controlDates.', so 'controlDates.plannedControlDate'
                    // reaches CuraControlDatesDt as 'plannedControlDate'.
                    result.addAll(this.ourControlDates.getFieldValuesForSearchParam(searchParamName.substring(13)));
                }
                break;
            case "externalReference.referenceId":
            case "externalReference.version":
                if (this.ourExternalReference != null) {
                    // substring(18) removes 'externalReference.', e.g. 'externalReference.version'
                    // becomes 'version'.
                    result.addAll(this.ourExternalReference.getFieldValuesForSearchParam(searchParamName.substring(18)));
                }
                break;
            case "status":
                if (this.ourStatus != null) {
                    // Status is reported as its raw code string; a lazily created status with no
                    // code gives null and is filtered out.
                    result.add(this.ourStatus.getValue());
                }
                break;
        }

        // Removes every null, every literal "null" string and every empty string, so unset
        // elements leave no entry. Tokens such as 'null|C' from codings are longer than "null" and
        // stay.
        result.removeAll(Arrays.asList(null, "null", ""));
        return result;

    }

    /**
     * Parent accessors that are not supported.
     */
    @Override
    @Deprecated
    public IDatatype getMedication() {
        // Each overridden parent accessor from here on throws UnsupportedOperationException,
        // because the data lives in this class's replacing fields. Use _getMedication instead of
        // this one.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IDatatype getReason() {
        // Use _getReason, which returns the CodeableConceptDt held here.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public CodeableConceptDt getReasonEnded() {
        // reasonEnded is removed from the model, so this accessor has nothing to return.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        // identifier is removed from the model; every identifier accessor throws.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getEncounter() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getPatient() {
        // Use _getPatient or getPatientReference instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getPrescriber() {
        // Use _getPrescriber.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getPriorPrescription() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder addDosageInstruction(MedicationOrder.DosageInstruction theValue) {
        // The parent's DosageInstruction type is not accepted; add a _DosageInstruction to the
        // list from _getDosageInstruction instead.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDateEnded(DateTimeDt theValue) {
        // Use _setDateEnded with a DateTimeDt.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDateEnded(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDateEndedWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDateWritten(DateTimeDt theValue) {
        // Use _setDateWritten.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDateWritten(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDateWrittenWithSecondsPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDispenseRequest(MedicationOrder.DispenseRequest theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setDosageInstruction(List theValue) {
        // Use _setDosageInstruction with a list of _DosageInstruction.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setEncounter(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setIdentifier(List theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setMedication(IDatatype theValue) {
        // Use _setMedication, which only takes a ResourceReferenceDt.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setNote(StringDt theValue) {
        // Use _setNote with a StringDt.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setNote(String theString) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setPatient(ResourceReferenceDt theValue) {
        // Use _setPatient or setPatientReference.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setPrescriber(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setPriorPrescription(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setReason(IDatatype theValue) {
        // Use _setReason with a CodeableConceptDt.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setReasonEnded(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setStatus(MedicationOrderStatusEnum theValue) {
        // Use _setStatus, or set the code on the bound code from _getStatus.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setStatus(BoundCodeDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder setSubstitution(MedicationOrder.Substitution theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder.DispenseRequest getDispenseRequest() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder.DosageInstruction addDosageInstruction() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder.DosageInstruction getDosageInstructionFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public MedicationOrder.Substitution getSubstitution() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public BoundCodeDt getStatusElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getDateEndedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateTimeDt getDateWrittenElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public StringDt getNoteElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getNote() {
        // Use _getNote and read its value.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public String getStatus() {
        // Use _getStatus().getValue() for the code string.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getDateEnded() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getDateWritten() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getDosageInstruction() {
        // Use _getDosageInstruction, which returns the live list of _DosageInstruction.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    /**
     * Equality is by resource id: two orders are equal only when they share a non-empty id and
     * have the exact same runtime class, so a subclass instance never equals a plain one.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        // An order without an id equals only itself, even if the other order also has no id.
        if (getId().isEmpty()) {
            return false;
        }
        final CuraMedicationOrderFHIR that = (CuraMedicationOrderFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, so orders that are equal by id always hash alike.
        return Objects.hashCode(this.getId());
    }

    @Override
    public CuraMedicationOrder wrap() {
        // Each call builds a new CuraMedicationOrder wrapper around this same resource.
        return new CuraMedicationOrder(this);
    }

    @Block
    public static class _DosageInstruction extends DosageInstruction implements CuraFhirDataType {

        /**
         * Extension URLs of the block. setValuesFromMap looks each one up in the block's own
         * 'extension' multimap, and all seven go to handleUnknownExtensions.
         */
        public static final String EXTURL_MAXREPITITIONSPRDAY = "http://curafhir.dk/x/DosageInstruction/maxRepititionsPrDay";
        public static final String EXTURL_TIMEBETWEENINMINUTES = "http://curafhir.dk/x/DosageInstruction/timeBetweenInMinutes";
        public static final String EXTURL_SHORTDOSAGETEXT = "http://curafhir.dk/x/DosageInstruction/shortDosageText";
        public static final String EXTURL_LONGDOSAGETEXT = "http://curafhir.dk/x/DosageInstruction/longDosageText";
        public static final String EXTURL_SCHEDULEDDAYS = "http://curafhir.dk/x/DosageInstruction/scheduledDays";
        public static final String EXTURL_REPETITION = "http://curafhir.dk/x/DosageInstruction/repetition";
        public static final String EXTURL_TYPE = "http://curafhir.dk/x/DosageInstruction/type";

        public static final String FIELD_MAXREPITITIONSPRDAY = "maxRepititionsPrDay";
        public static final String FIELD_TIMEBETWEENINMINUTES = "timeBetweenInMinutes";
        public static final String FIELD_SHORTDOSAGETEXT = "shortDosageText";
        public static final String FIELD_LONGDOSAGETEXT = "longDosageText";
        public static final String FIELD_SCHEDULEDDAYS = "scheduledDays";
        public static final String FIELD_REPETITION = "repetition";
        public static final String FIELD_TYPE = "type";

        public static final String FIELD_TIMING = "timing";
        public static final String FIELD_TEXT = "text";
        public static final String FIELD_ROUTE = "route";
        public static final String FIELD_DOSE = "dose";

        /**
         * Max number of repititions per day of the medication order
         */
        @Child(name = "maxRepititionsPrDay", type = PositiveIntDt.class, min = 0, max = 1)
        @Description(shortDefinition = "", value = "Max number of repititions per day of the medication order")
        @Extension(url = _DosageInstruction.EXTURL_MAXREPITITIONSPRDAY, definedLocally = false, isModifier = false)
        protected PositiveIntDt ourMaxRepititionsPrDay;

        /**
         * Minimum time in between in minutes between administrations.
         */
        @Child(name = "timeBetweenInMinutes", type = PositiveIntDt.class, min = 0, max = 1)
        @Description(shortDefinition = "", value = "Minimum time in between in minutes between administrations")
        @Extension(url = _DosageInstruction.EXTURL_TIMEBETWEENINMINUTES, definedLocally = false, isModifier = false)
        protected PositiveIntDt ourTimeBetweenInMinutes;

        /**
         * Short form of the dosage text.
         */
        @Child(name = "shortDosageText", type = StringDt.class, min = 0, max = 1)
        @Description(shortDefinition = "", value = "Short dosage text from the ordering doctor.")
        @Extension(url = _DosageInstruction.EXTURL_SHORTDOSAGETEXT, definedLocally = false, isModifier = false)
        protected StringDt ourShortDosageText;

        /**
         * Long form of the dosage text.
         */
        @Child(name = "longDosageText", type = StringDt.class, min = 0, max = 1)
        @Description(shortDefinition = "", value = "Long dosage text from the ordering doctor.")
        @Extension(url = _DosageInstruction.EXTURL_LONGDOSAGETEXT, definedLocally = false, isModifier = false)
        protected StringDt ourLongDosageText;

        /**
         * This field is mandatory for type scheduled, meaning that we should always create values in this array for scheduled medications.
         */
        @Child(name = "scheduledDays", type = CuraScheduledDosageDayDt.class, min = 0, max = Child.MAX_UNLIMITED)
        @Description(shortDefinition = "", value = "This field is mandatory for 'Scheduled' medication orders, but isn't mandatory for 'As Needed'")
        @Extension(url = _DosageInstruction.EXTURL_SCHEDULEDDAYS, definedLocally = false, isModifier = false)
        protected List<CuraScheduledDosageDayDt> ourScheduledDays;

        /**
         * This field is mandatory for type scheduled, but isn't mandatory for asNeeded.
         */
        @Child(name = "repetition", type = CuraScheduleRepetitionDt.class, min = 0, max = 1)
        @Description(shortDefinition = "", value = "This field is mandatory for 'Scheduled' medication orders, but isn't mandatory for 'As Needed'")
        @Extension(url = _DosageInstruction.EXTURL_REPETITION, definedLocally = false, isModifier = false)
        protected CuraScheduleRepetitionDt ourRepetition;

        /**
         * Mandatory value for each medication order. Values are scheduled, or asNeeded.
         */
        @Child(name = _DosageInstruction.FIELD_TYPE, type = CodeDt.class, min = 1, max = 1)
        @Description(shortDefinition = "", value = "Indicates the type of medication order.")
        @Extension(url = _DosageInstruction.EXTURL_TYPE, definedLocally = false, isModifier = false)
        protected BoundCodeDt<MedicationOrderTypeValueSet> ourType;

        /**
         * Replaces the parent's text element; the parent's setText overloads, getText and
         * getTextElement throw.
         */
        @Child(name = _DosageInstruction.FIELD_TEXT, order = Child.REPLACE_PARENT, min = 0, max = 1, type = StringDt.class)
        @Description(shortDefinition = "", value = "Free text dosage instructions can be used for cases where the instructions are too complex to code.  The content of this attribute does not include the name or description of the medication. When coded instructions are present, the free text instructions may still be present for display to humans taking or administering the medication. It is expected that the text instructions will always be populated.  If the dosage.timing attribute is also populated, then the dosage.text should reflect the same information as the timing.")
        protected StringDt ourText;

        /**
         * In Cura, timing always has to be supplied even if repetition has been supplied.
         */
        @Child(name = _DosageInstruction.FIELD_TIMING, order = Child.REPLACE_PARENT, min = 1, max = 1, type = CuraTimingDt.class)
        @Description(shortDefinition = "", value = "The timing schedule for giving the medication to the patient. The Schedule data type allows many different expressions. For example: \"Every 8 hours\"; \"Three times a day\"; \"1/2 an hour before breakfast for 10 days from 23-Dec 2011:\"; \"15 Oct 2013, 17 Oct 2013 and 1 Nov 2013\".")
        protected CuraTimingDt ourTiming;

        /**
         * The per-instruction route as a CodeableConceptDt, separate from the order-level coded
         * route extension; searched as system|code tokens.
         */
        @Child(name = _DosageInstruction.FIELD_ROUTE, order = Child.REPLACE_PARENT, min = 0, max = 1, type = CodeableConceptDt.class)
        @Description(shortDefinition = "", value = "A code specifying the route or physiological path of administration of a therapeutic agent into or onto a patient's body.")
        protected CodeableConceptDt ourRoute;

        /**
         * The dose, either as a range or as a quantity.
         */
        @Child(name = _DosageInstruction.FIELD_DOSE, order = Child.REPLACE_PARENT, min = 0, max = 1, type = {RangeDt.class, SimpleQuantityDt.class})
        @Description(shortDefinition = "", value = "The amount of therapeutic or other substance given at one administration event.")
        protected IDatatype ourDose;

        /**
         * Parent elements that are not supported and therefore removed from the block.
         */
        @Child(name = "additionalInstructions", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourAdditionalInstructions;

        /**
         * max = 0 removes asNeeded from the block; getAsNeeded and setAsNeeded throw.
         */
        @Child(name = "asNeeded", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourAsNeeded;

        /**
         * Removes maxDosePerPeriod; its accessors throw.
         */
        @Child(name = "maxDosePerPeriod", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourMaxDosePerPeriod;

        /**
         * Removes method; its accessors throw.
         */
        @Child(name = "method", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourMethod;

        /**
         * Removes rate; its accessors throw.
         */
        @Child(name = "rate", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourRate;

        /**
         * Removes site; its accessors throw.
         */
        @Child(name = "site", order = Child.REPLACE_PARENT, min = 0, max = 0)
        @Deprecated
        protected IElement ourSite;

        /**
         * Same rule as the outer isEmpty, written as one && expression; every block field must
         * appear both here and in getAllPopulatedChildElementsOfType.
         */
        @Override
        public boolean isEmpty() {
            return super.isEmpty() && ElementUtil.isEmpty(
                this.ourMaxRepititionsPrDay,
                this.ourTimeBetweenInMinutes,
                this.ourShortDosageText,
                this.ourLongDosageText,
                this.ourScheduledDays,
                this.ourRepetition,
                this.ourType,
                this.ourText,
                this.ourTiming,
                this.ourRoute,
                this.ourDose
            );
        }

        /**
         * Walks the same eleven fields as isEmpty, in the same order.
         */
        @Override
        public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
            return ElementUtil.allPopulatedChildElements(theType,
                this.ourMaxRepititionsPrDay,
                this.ourTimeBetweenInMinutes,
                this.ourShortDosageText,
                this.ourLongDosageText,
                this.ourScheduledDays,
                this.ourRepetition,
                this.ourType,
                this.ourText,
                this.ourTiming,
                this.ourRoute,
                this.ourDose
            );
        }

        public PositiveIntDt _getMaxRepititionsPrDay() {
            // The lazy default holds no value; only a value that has been set carries a positive
            // integer.
            if (this.ourMaxRepititionsPrDay == null) {
                this.ourMaxRepititionsPrDay = new PositiveIntDt();
            }
            return this.ourMaxRepititionsPrDay;
        }

        public _DosageInstruction _setMaxRepititionsPrDay(final PositiveIntDt theValue) {
            this.ourMaxRepititionsPrDay = theValue;
            return this;
        }

        /**
         * Same lazy pattern; the search on timeBetweenInMinutes drops the null string of an unset
         * default.
         */
        public PositiveIntDt _getTimeBetweenInMinutes() {
            if (this.ourTimeBetweenInMinutes == null) {
                this.ourTimeBetweenInMinutes = new PositiveIntDt();
            }
            return this.ourTimeBetweenInMinutes;
        }

        public _DosageInstruction _setTimeBetweenInMinutes(final PositiveIntDt theValue) {
            this.ourTimeBetweenInMinutes = theValue;
            return this;
        }

        /**
         * Short form of the dosage text.
         *
         * @return shortDosageText
         */
        public StringDt _getShortDosageText() {
            if (this.ourShortDosageText == null) {
                this.ourShortDosageText = new StringDt();
            }
            return this.ourShortDosageText;
        }

        public _DosageInstruction _setShortDosageText(final StringDt theValue) {
            this.ourShortDosageText = theValue;
            return this;
        }

        /**
         * Long form of the dosage text.
         *
         * @return longDosageText
         */
        public StringDt _getLongDosageText() {
            if (this.ourLongDosageText == null) {
                this.ourLongDosageText = new StringDt();
            }
            return this.ourLongDosageText;
        }

        public _DosageInstruction _setLongDosageText(final StringDt theValue) {
            this.ourLongDosageText = theValue;
            return this;
        }

        /**
         * This field is mandatory for type scheduled, meaning that we should always create values in this array for scheduled medications.
         *
         * @return scheduledDays
         */
        public List<CuraScheduledDosageDayDt> _getScheduledDays() {
            // Returns the live list, so added CuraScheduledDosageDayDt entries belong to this
            // instruction at once.
            if (this.ourScheduledDays == null) {
                this.ourScheduledDays = new ArrayList<>();
            }
            return this.ourScheduledDays;
        }

        public _DosageInstruction _setScheduledDays(final List<CuraScheduledDosageDayDt> theValue) {
            this.ourScheduledDays = theValue;
            return this;
        }

        /**
         * This field is mandatory for type scheduled, but isn't mandatory for asNeeded.
         *
         * @return repetition
         */
        public CuraScheduleRepetitionDt _getRepetition() {
            if (this.ourRepetition == null) {
                this.ourRepetition = new CuraScheduleRepetitionDt();
            }
            return this.ourRepetition;
        }

        public _DosageInstruction _setRepetition(final CuraScheduleRepetitionDt theValue) {
            this.ourRepetition = theValue;
            return this;
        }

        /**
         * Mandatory value for each medication order. Values are scheduled, or asNeeded.
         *
         * @return type
         */
        public BoundCodeDt<MedicationOrderTypeValueSet> _getType() {
            // Bound to MedicationOrderTypeValueSet through the same binder that setValuesFromMap
            // uses for the type extension.
            if (this.ourType == null) {
                this.ourType = new BoundCodeDt<>(MedicationOrderTypeValueSet.VALUESET_BINDER);
            }
            return this.ourType;
        }

        public _DosageInstruction _setType(final BoundCodeDt<MedicationOrderTypeValueSet> theValue) {
            this.ourType = theValue;
            return this;
        }

        /**
         * Free text dosage instructions.
         *
         * @return text
         */
        public StringDt _getText() {
            if (this.ourText == null) {
                this.ourText = new StringDt();
            }
            return this.ourText;
        }

        public _DosageInstruction _setText(final StringDt theValue) {
            this.ourText = theValue;
            return this;
        }

        /**
         * In Cura, timing always has to be supplied even if repetition has been supplied.
         *
         * @return timing
         */
        public CuraTimingDt _getTiming() {
            // timing is declared with min = 1, yet this default is an empty CuraTimingDt.
            if (this.ourTiming == null) {
                this.ourTiming = new CuraTimingDt();
            }
            return this.ourTiming;
        }

        public _DosageInstruction _setTiming(final CuraTimingDt theValue) {
            this.ourTiming = theValue;
            return this;
        }

        /**
         * Lazily created; the route search loops over its codings, so an empty default yields no
         * tokens.
         */
        public CodeableConceptDt _getRoute() {
            if (this.ourRoute == null) {
                this.ourRoute = new CodeableConceptDt();
            }
            return this.ourRoute;
        }

        public _DosageInstruction _setRoute(final CodeableConceptDt theRoute) {
            this.ourRoute = theRoute;
            return this;
        }

        /**
         * The dose, either as a range or as a quantity; may be null.
         *
         * @return dose
         */
        public IDatatype _getDose() {
            // Unlike the other getters, this one creates no default and may return null. The field
            // can hold either a RangeDt or a SimpleQuantityDt, and setValuesFromMap relies on null
            // to decide which source to try next.
            return this.ourDose;
        }

        public _DosageInstruction _setDose(final IDatatype theDose) {
            this.ourDose = theDose;
            return this;
        }

        /**
         * Fills the block like the outer loader, but the conversions receive the owning resource
         * passed in rather than this block, and the parsed id becomes the element id.
         */
        @Override
        public void setValuesFromMap(final Map<String, Object> valueMap, final BaseResource parentResource) {
            // Only the id part of the parsed id is kept as the element-specific id.
            setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

            boolean hasExtensions = valueMap.get("extension") != null;

            // Same single-valued extension pattern as the outer loader: size check against 1, then
            // the first value or null.
            ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(_DosageInstruction
                .EXTURL_MAXREPITITIONSPRDAY) : null, _DosageInstruction.EXTURL_MAXREPITITIONSPRDAY, 1);
            _setMaxRepititionsPrDay(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(_DosageInstruction
                .EXTURL_MAXREPITITIONSPRDAY) ? (((MultiValuedMap) valueMap.get("extension")).get(_DosageInstruction.EXTURL_MAXREPITITIONSPRDAY)).iterator()
                .next() : null, PositiveIntDt.class, parentResource));

            ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(_DosageInstruction
                .EXTURL_TIMEBETWEENINMINUTES) : null, _DosageInstruction.EXTURL_TIMEBETWEENINMINUTES, 1);
            _setTimeBetweenInMinutes(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(_DosageInstruction
                .EXTURL_TIMEBETWEENINMINUTES) ? (((MultiValuedMap) valueMap.get("extension")).get(_DosageInstruction.EXTURL_TIMEBETWEENINMINUTES)).iterator()
                .next() : null, PositiveIntDt.class, parentResource));

            ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(_DosageInstruction
                .EXTURL_SHORTDOSAGETEXT) : null, _DosageInstruction.EXTURL_SHORTDOSAGETEXT, 1);
            _setShortDosageText(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(_DosageInstruction
                .EXTURL_SHORTDOSAGETEXT) ? (((MultiValuedMap) valueMap.get("extension")).get(_DosageInstruction.EXTURL_SHORTDOSAGETEXT)).iterator().next() :
                null, StringDt.class, parentResource));

            ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(_DosageInstruction
                .EXTURL_LONGDOSAGETEXT) : null, _DosageInstruction.EXTURL_LONGDOSAGETEXT, 1);
            _setLongDosageText(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(_DosageInstruction
                .EXTURL_LONGDOSAGETEXT) ? (((MultiValuedMap) valueMap.get("extension")).get(_DosageInstruction.EXTURL_LONGDOSAGETEXT)).iterator().next() :
                null, StringDt.class, parentResource));

            // scheduledDays is unlimited, so the whole collection is passed without a size check.
            _setScheduledDays(ValueFromObjectUtil.getValueFromObjectInList(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(_DosageInstruction
                .EXTURL_SCHEDULEDDAYS) ? (((MultiValuedMap) valueMap.get("extension")).get(_DosageInstruction.EXTURL_SCHEDULEDDAYS)) : null,
                CuraScheduledDosageDayDt.class, parentResource));

            ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(_DosageInstruction
                .EXTURL_REPETITION) : null, _DosageInstruction.EXTURL_REPETITION, 1);
            _setRepetition(ValueFromObjectUtil.getValueFromObject(valueMap, hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(_DosageInstruction
                .EXTURL_REPETITION) ? (((MultiValuedMap) valueMap.get("extension")).get(_DosageInstruction.EXTURL_REPETITION)).iterator().next() : null,
                CuraScheduleRepetitionDt.class, parentResource));

            ValueFromObjectUtil.validateMaxSizeOfList(hasExtensions ? ((MultiValuedMap) valueMap.get("extension")).get(_DosageInstruction
                .EXTURL_TYPE) : null, _DosageInstruction.EXTURL_TYPE, 1);
            // type goes through the bound-code helper with the MedicationOrderTypeValueSet binder.
            _setType(ValueFromObjectUtil.getValueFromObjectInBoundCode(hasExtensions && ((MultiValuedMap) valueMap.get("extension")).containsKey(_DosageInstruction
                    .EXTURL_TYPE) ? (((MultiValuedMap) valueMap.get("extension")).get(_DosageInstruction.EXTURL_TYPE)).iterator().next() : null,
                MedicationOrderTypeValueSet.VALUESET_BINDER));

            // Standard elements of the block use the plain-key pattern: a List gives its first
            // element, any other object is used as it is.
            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_TEXT), CuraMedicationOrderFHIR
                ._DosageInstruction.FIELD_TEXT, 1);
            _setText(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_TEXT) instanceof List ? ((List) valueMap.get
                (CuraMedicationOrderFHIR._DosageInstruction.FIELD_TEXT)).get(0) : valueMap.get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_TEXT),
                StringDt.class, parentResource));

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_TIMING), CuraMedicationOrderFHIR
                ._DosageInstruction.FIELD_TIMING, 1);
            _setTiming(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_TIMING) instanceof List ? ((List) valueMap
                .get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_TIMING)).get(0) : valueMap.get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_TIMING),
                CuraTimingDt.class, parentResource));

            ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_ROUTE), CuraMedicationOrderFHIR
                ._DosageInstruction.FIELD_ROUTE, 1);
            _setRoute(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_ROUTE) instanceof List ? ((List) valueMap
                .get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_ROUTE)).get(0) : valueMap.get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_ROUTE),
                CodeableConceptDt.class, parentResource));

            // Dose sources are tried in order while the dose is still null: doseRange as RangeDt,
            // doseQuantity as SimpleQuantityDt, then the plain dose key as RangeDt and finally as
            // SimpleQuantityDt. E.g. a map with only doseQuantity leaves the first attempt null
            // and fills the dose in the second. A dose already set before this call blocks all
            // four.
            if (_getDose() == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("doseRange"), "doseRange", 1);
                _setDose(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("doseRange") instanceof List ? ((List) valueMap.get("doseRange")).get(0) : valueMap.get
                        ("doseRange")
                    , RangeDt.class, parentResource));
            }
            if (_getDose() == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get("doseQuantity"), "doseQuantity", 1);
                _setDose(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get("doseQuantity") instanceof List ? ((List) valueMap.get("doseQuantity")).get(0) : valueMap
                        .get("doseQuantity")
                    , SimpleQuantityDt.class, parentResource));
            }
            if (_getDose() == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_DOSE), CuraMedicationOrderFHIR
                    ._DosageInstruction.FIELD_DOSE, 1);
                _setDose(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_DOSE) instanceof List ? ((List) valueMap
                    .get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_DOSE)).get(0) : valueMap.get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_DOSE),
                    RangeDt.class, parentResource));
            }
            // The same dose value is read again as SimpleQuantityDt, but only when the RangeDt
            // attempt left the dose null.
            if (_getDose() == null) {
                ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_DOSE), CuraMedicationOrderFHIR
                    ._DosageInstruction.FIELD_DOSE, 1);
                _setDose(ValueFromObjectUtil.getValueFromObject(valueMap, valueMap.get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_DOSE) instanceof List ? ((List) valueMap
                    .get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_DOSE)).get(0) : valueMap.get(CuraMedicationOrderFHIR._DosageInstruction.FIELD_DOSE),
                    SimpleQuantityDt.class, parentResource));
            }

            // The block's other extensions are handled against the owning resource, with the seven
            // block URLs marked as known.
            ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(
                EXTURL_MAXREPITITIONSPRDAY,
                EXTURL_TIMEBETWEENINMINUTES,
                EXTURL_SHORTDOSAGETEXT,
                EXTURL_LONGDOSAGETEXT,
                EXTURL_SCHEDULEDDAYS,
                EXTURL_REPETITION,
                EXTURL_TYPE
            ), valueMap);
        }

        /**
         * Matches full names beginning with 'dosageInstruction.', plus repetition.length and the
         * scheduledDays.* names, which strip their own prefix. The outer search method forwards
         * only text, timing, route and dose to this one.
         */
        @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
        public List<String> getFieldValuesForSearchParam(final String referenceName) {
            List<String> result = new ArrayList<>();
            switch (referenceName) {
                case "dosageInstruction.route":
                    if (this.ourRoute != null) {
                        for (CodingDt coding : this.ourRoute.getCoding()) {
                            String system = coding.getSystem();
                            // Same token rule as the order's reason: system|code, plus '|code'
                            // when the system is null.
                            result.add(system + "|" + coding.getCode());
                            if (system == null) {
                                result.add("|" + coding.getCode());
                            }
                        }
                    }
                    break;
                case "dosageInstruction.timing":
                    if (this.ourTiming != null) {
                        // Timing and dose are reported through toString() of whatever element is
                        // stored.
                        result.add(this.ourTiming.toString());
                    }
                    break;
                case "dosageInstruction.text":
                    if (this.ourText != null) {
                        result.add(this.ourText.toString());
                    }
                    break;
                case "dosageInstruction.dose":
                    if (this.ourDose != null) {
                        // Whichever dose type was stored, RangeDt or SimpleQuantityDt, its
                        // toString() is added.
                        result.add(this.ourDose.toString());
                    }
                    break;
                case "dosageInstruction.type":
                    if (this.ourType != null) {
                        result.add(this.ourType.getValue());
                    }
                    break;
                case "dosageInstruction.shortDosageText":
                    if (this.ourShortDosageText != null) {
                        result.add(this.ourShortDosageText.toString());
                    }
                    break;
                case "dosageInstruction.longDosageText":
                    if (this.ourLongDosageText != null) {
                        result.add(this.ourLongDosageText.toString());
                    }
                    break;
                case "dosageInstruction.timeBetweenInMinutes":
                    if (this.ourTimeBetweenInMinutes != null) {
                        result.add(this.ourTimeBetweenInMinutes.getValueAsString());
                    }
                    break;
                case "dosageInstruction.maxRepititionsPrDay":
                    if (this.ourMaxRepititionsPrDay != null) {
                        result.add(this.ourMaxRepititionsPrDay.getValueAsString());
                    }
                    break;

                case "repetition.length":
                    if (this.ourRepetition != null) {
                        // substring(11) removes 'repetition.', so 'repetition.length' reaches
                        // CuraScheduleRepetitionDt as 'length'.
                        result.addAll(this.ourRepetition.getFieldValuesForSearchParam(referenceName.substring(11)));
                    }
                    break;

                case "scheduledDays.dayNumber":
                case "scheduledDays.dosageSchedule.quantity":
                case "scheduledDays.dosageSchedule.time":
                    if (this.ourScheduledDays != null) {
                        for (CuraScheduledDosageDayDt scheduledDosageDay : this.ourScheduledDays) {
                            // substring(14) removes 'scheduledDays.', so
                            // 'scheduledDays.dosageSchedule.time' reaches each day as
                            // 'dosageSchedule.time'; the results from all days are concatenated.
                            result.addAll(scheduledDosageDay.getFieldValuesForSearchParam(referenceName.substring(14)));
                        }
                    }
                    break;
            }

            // Same filter as the outer method: null, "null" and "" are removed.
            result.removeAll(Arrays.asList(null, "null", ""));
            return result;
        }

        /**
         * Parent accessors that are not supported.
         */
        @Override
        @Deprecated
        public CodeableConceptDt getAdditionalInstructions() {
            // Each overridden parent block accessor from here on throws
            // UnsupportedOperationException; use the underscore accessors of this block.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public IDatatype getAsNeeded() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public IDatatype getDose() {
            // Use _getDose, which may return null.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getMethod() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public RatioDt getMaxDosePerPeriod() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public IDatatype getSite() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public TimingDt getTiming() {
            // Use _getTiming, which returns the block's CuraTimingDt.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public IDatatype getRate() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DosageInstruction setText(String theText) {
            // Use _setText with a StringDt.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DosageInstruction setText(StringDt theText) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public CodeableConceptDt getRoute() {
            // Use _getRoute.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DosageInstruction setAsNeeded(IDatatype theAsNeeded) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DosageInstruction setRoute(CodeableConceptDt theRoute) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DosageInstruction setAdditionalInstructions(CodeableConceptDt theAdditionalInstructions) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DosageInstruction setDose(IDatatype theDose) {
            // Use _setDose with a RangeDt or a SimpleQuantityDt.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DosageInstruction setMaxDosePerPeriod(RatioDt theMaxDosePerPeriod) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DosageInstruction setMethod(CodeableConceptDt theMethod) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DosageInstruction setRate(IDatatype theRate) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DosageInstruction setSite(IDatatype theSite) {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public MedicationOrder.DosageInstruction setTiming(TimingDt theTiming) {
            // Use _setTiming with a CuraTimingDt.
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public StringDt getTextElement() {
            throw new UnsupportedOperationException("Deprecated method");
        }

        @Override
        @Deprecated
        public String getText() {
            // Use _getText and read its value.
            throw new UnsupportedOperationException("Deprecated method");
        }
    }


}

/*
 * Holds one prescription as a HAPI FHIR DSTU2 block element, with each field carried as an
 * extension whose URL is the matching EXTURL constant. The lazy getters create and keep an empty
 * value on first use, and the setters store a value and return this so calls can be chained.
 * isEmpty and getAllPopulatedChildElementsOfType hand the same eleven fields to ElementUtil, so
 * both must list any field that is added. getFieldValuesForSearchParam turns one named field into
 * index strings, and wrap passes this element to CuraPrescription.
 */
package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.IResourceBlock;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.fhir.CuraMedicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPrescription;
import com.privivio.cura.services.api.valuesets.PrescriptionStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Block()
public class CuraPrescriptionDt extends BaseIdentifiableElement implements IResourceBlock {

	public static final String EXTURL_CREATEDBY = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/createdBy";
	public static final String FIELD_CREATEDBY = "createdBy";
	public static final String EXTURL_DATETERMINATED = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateTerminated";
	public static final String FIELD_DATETERMINATED = "dateTerminated";
	public static final String EXTURL_DATEWRITTEN = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/dateWritten";
	public static final String FIELD_DATEWRITTEN = "dateWritten";
	public static final String EXTURL_DOSAGE = "http://curafhir.dk/x/dosageString";
	public static final String FIELD_DOSAGE = "dosage";
	public static final String EXTURL_IDENTIFIER = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/identifier";
	public static final String FIELD_IDENTIFIER = "identifier";
	public static final String EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/isDosageDispensedPrescription";
	public static final String FIELD_ISDOSAGEDISPENSEDPRESCRIPTION = "isDosageDispensedPrescription";
	public static final String EXTURL_MEDICATION = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/medication";
	public static final String FIELD_MEDICATION = "medication";
	public static final String EXTURL_NUMBEROFREPEATS = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/numberOfRepeats";
	public static final String FIELD_NUMBEROFREPEATS = "numberOfRepeats";
	public static final String EXTURL_PAYLOAD = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/payload";
	public static final String FIELD_PAYLOAD = "payload";
	public static final String EXTURL_PRESCRIPTIONREASON = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionReason";
	public static final String FIELD_PRESCRIPTIONREASON = "prescriptionReason";
	public static final String EXTURL_PRESCRIPTIONSTATUS = "http://curafhir.dk/x/CuraIntMedicationOrder/prescription/prescriptionStatus";
	public static final String FIELD_PRESCRIPTIONSTATUS = "prescriptionStatus";
	
	/**
	 * min=1 marks a field as required in the model, while only dateTerminated and payload are
	 * declared with min=0 and may be left out.
	 */
	@Child(name=FIELD_CREATEDBY, min=1, max=1, type=StringDt.class)
	@Extension(definedLocally=false, isModifier=false, url=EXTURL_CREATEDBY)
	@Description(shortDefinition="", formalDefinition="")
	protected StringDt ourCreatedBy;

	@Child(name=FIELD_DATETERMINATED, min=0, max=1, type=DateTimeDt.class) // The date where this prescription no longer are valid.
	@Extension(definedLocally=false, isModifier=false, url=EXTURL_DATETERMINATED)
	@Description(shortDefinition="", formalDefinition="The date where the prescription is no longer valid")
	protected DateTimeDt ourDateTerminated;
	
	@Child(name=FIELD_DATEWRITTEN, min=1, max=1, type=DateTimeDt.class)
	@Extension(definedLocally=false, isModifier=false, url=EXTURL_DATEWRITTEN)
	@Description(shortDefinition="", formalDefinition="")
	protected DateTimeDt ourDateWritten;
	
	@Child(name=FIELD_DOSAGE, min=1, max=1, type=StringDt.class)
	@Extension(definedLocally=false, isModifier=false, url=EXTURL_DOSAGE)
	@Description(shortDefinition="", formalDefinition="")
	protected StringDt ourDosage;
	
	@Child(name=FIELD_IDENTIFIER, min=1, max=1, type=IdentifierDt.class)
	@Extension(definedLocally=false, isModifier=false, url=EXTURL_IDENTIFIER)
	@Description(shortDefinition="", formalDefinition="")
	protected IdentifierDt ourIdentifier;
	
	@Child(name=FIELD_ISDOSAGEDISPENSEDPRESCRIPTION, min=1, max=1, type=BooleanDt.class)
	@Extension(definedLocally=false, isModifier=false, url=EXTURL_ISDOSAGEDISPENSEDPRESCRIPTION)
	@Description(shortDefinition="", formalDefinition="")
	protected BooleanDt ourIsDosageDispensedPrescription;
	
	/**
	 * The child type names the referenced resource class, while the field itself holds only a
	 * ResourceReferenceDt that points to the medication.
	 */
	@Child(name=FIELD_MEDICATION, min=1, max=1, type=CuraMedicationFHIR.class)
	@Extension(definedLocally=false, isModifier=false, url=EXTURL_MEDICATION)
	@Description(shortDefinition="", formalDefinition="")
	protected ResourceReferenceDt ourMedication;
	
	/**
	 * PositiveIntDt is the FHIR positive integer type, so the declared range starts at 1.
	 */
	@Child(name=FIELD_NUMBEROFREPEATS, min=1, max=1, type=PositiveIntDt.class)
	@Extension(definedLocally=false, isModifier=false, url=EXTURL_NUMBEROFREPEATS)
	@Description(shortDefinition="", formalDefinition="")
	protected PositiveIntDt ourNumberOfRepeats;
	
	@Child(name=FIELD_PAYLOAD, min=0, max=1, type=StringDt.class)
	@Extension(definedLocally=false, isModifier=false, url=EXTURL_PAYLOAD)
	@Description(shortDefinition="", formalDefinition="")
	protected StringDt ourPayload;
	
	@Child(name=FIELD_PRESCRIPTIONREASON, min=1, max=1, type=CodeableConceptDt.class)
	@Extension(definedLocally=false, isModifier=false, url=EXTURL_PRESCRIPTIONREASON)
	@Description(shortDefinition="", formalDefinition="")
	protected CodeableConceptDt ourPrescriptionReason;
	
	/**
	 * The declared child type is the plain CodeDt, but the field is a BoundCodeDt tied to
	 * PrescriptionStatusValueSet, which lets callers work with the value set's codes.
	 */
	@Child(name=FIELD_PRESCRIPTIONSTATUS, min=1, max=1, type=CodeDt.class)
	@Extension(definedLocally=false, isModifier=false, url=EXTURL_PRESCRIPTIONSTATUS)
	@Description(shortDefinition="", formalDefinition="")
	protected BoundCodeDt<PrescriptionStatusValueSet> ourPrescriptionStatus;

	
	
	@Override
	public boolean isEmpty() {
		// Returns true only when the base part is empty and every listed field is null or holds no
		// content. Calling a lazy getter stores an empty instance, but this still counts as empty,
		// so reading a field does not make the block look populated.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourPrescriptionReason, ourDateWritten, ourMedication, ourDosage, ourIsDosageDispensedPrescription, ourNumberOfRepeats, ourPrescriptionStatus, ourCreatedBy, ourPayload, ourIdentifier, ourDateTerminated);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		// Gathers the populated children of the requested type from the same eleven fields. A
		// field left out of this list would be skipped by any HAPI code that walks children
		// through this method.
		return ElementUtil.allPopulatedChildElements(theType, ourPrescriptionReason, ourDateWritten, ourMedication, ourDosage, ourIsDosageDispensedPrescription, ourNumberOfRepeats, ourPrescriptionStatus, ourCreatedBy, ourPayload, ourIdentifier, ourDateTerminated);
	}
	
	/**
	 * Never returns null. The first call stores a new empty CodeableConceptDt, and later calls
	 * return that same object, so changes the caller makes to it stay in the block. The other _get
	 * methods follow the same pattern.
	 */
	public CodeableConceptDt _getPrescriptionReason() {
		if (this.ourPrescriptionReason == null) {
			this.ourPrescriptionReason = new CodeableConceptDt();
		}
		return this.ourPrescriptionReason;
	}
	
	/**
	 * Replaces the field outright, and a null argument clears it. Returning this allows chains
	 * such as dt._setDosage(d)._setCreatedBy(c). The other _set methods work the same way.
	 */
	public CuraPrescriptionDt _setPrescriptionReason(CodeableConceptDt value) {
		this.ourPrescriptionReason = value;
		return this;
	}
	
	public DateTimeDt _getDateWritten() {
		if (this.ourDateWritten == null) {
			this.ourDateWritten = new DateTimeDt();
		}
		return this.ourDateWritten;
	}
	
	public CuraPrescriptionDt _setDateWritten(DateTimeDt value) {
		this.ourDateWritten = value;
		return this;
	}
	
	public ResourceReferenceDt _getMedication() {
		if (this.ourMedication == null) {
			this.ourMedication = new ResourceReferenceDt();
		}
		return this.ourMedication;
	}
	
	public CuraPrescriptionDt _setMedication(ResourceReferenceDt value) {
		this.ourMedication = value;
		return this;
	}
	
	public StringDt _getDosage() {
		if (this.ourDosage == null) {
			this.ourDosage = new StringDt();
		}
		return this.ourDosage;
	}
	
	public CuraPrescriptionDt _setDosage(StringDt value) {
		this.ourDosage = value;
		return this;
	}
	
	public BooleanDt _getIsDosageDispensedPrescription() {
		if (this.ourIsDosageDispensedPrescription == null) {
			this.ourIsDosageDispensedPrescription = new BooleanDt();
		}
		return this.ourIsDosageDispensedPrescription;
	}
	
	public CuraPrescriptionDt _setIsDosageDispensedPrescription(BooleanDt value) {
		this.ourIsDosageDispensedPrescription = value;
		return this;
	}
	
	public PositiveIntDt _getNumberOfRepeats() {
		if (this.ourNumberOfRepeats == null) {
			this.ourNumberOfRepeats = new PositiveIntDt();
		}
		return this.ourNumberOfRepeats;
	}
	
	public CuraPrescriptionDt _setNumberOfRepeats(PositiveIntDt value) {
		this.ourNumberOfRepeats = value;
		return this;
	}
	
	public BoundCodeDt<PrescriptionStatusValueSet> _getPrescriptionStatus() {
		if (this.ourPrescriptionStatus == null) {
			// The new bound code gets the value set's binder, so codes set through it are tied to
			// PrescriptionStatusValueSet.
			this.ourPrescriptionStatus = new BoundCodeDt<PrescriptionStatusValueSet>(PrescriptionStatusValueSet.VALUESET_BINDER);
		}
		return this.ourPrescriptionStatus;
	}
	
	public CuraPrescriptionDt _setPrescriptionStatus(BoundCodeDt<PrescriptionStatusValueSet> value) {
		this.ourPrescriptionStatus = value;
		return this;
	}
	
	public StringDt _getCreatedBy() {
		if (this.ourCreatedBy == null) {
			this.ourCreatedBy = new StringDt();
		}
		return this.ourCreatedBy;
	}
	
	public CuraPrescriptionDt _setCreatedBy(StringDt value) {
		this.ourCreatedBy = value;
		return this;
	}
	
	public StringDt _getPayload() {
		if (this.ourPayload == null) {
			this.ourPayload = new StringDt();
		}
		return this.ourPayload;
	}
	
	public CuraPrescriptionDt _setPayload(StringDt value) {
		this.ourPayload = value;
		return this;
	}
	
	public IdentifierDt _getIdentifier() {
		if (this.ourIdentifier == null) {
			this.ourIdentifier = new IdentifierDt();
		}
		return this.ourIdentifier;
	}
	
	public CuraPrescriptionDt _setIdentifier(IdentifierDt value) {
		this.ourIdentifier = value;
		return this;
	}
	
	public DateTimeDt _getDateTerminated() {
		if (this.ourDateTerminated == null) {
			this.ourDateTerminated = new DateTimeDt();
		}
		return this.ourDateTerminated;
	}
	
	public CuraPrescriptionDt _setDateTerminated(DateTimeDt value) {
		this.ourDateTerminated = value;
		return this;
	}
	
	/**
	 * Returns the strings to index for the named field, reading the fields directly instead of
	 * through the getters, so unset fields are not created along the way. An unknown name matches
	 * no case and gives an empty list. For example, "dosage" with a dosage of "1 tablet" gives ["1
	 * tablet"], and "payload" with no payload set gives [].
	 */
	public List<String> getFieldValuesForSearchParam(String param) {
		List<String> lResult = new ArrayList<>();
		
		switch(param) {
		case FIELD_CREATEDBY:
			if (this.ourCreatedBy != null) {
				// toString is used for the string types, while the date, flag and number fields
				// use getValueAsString. Only unset values and empty values, not the formatting, are
				// cleaned up by the final filter.
				lResult.add(this.ourCreatedBy.toString());
			}
			break;
		case FIELD_DATETERMINATED:
			if (this.ourDateTerminated != null) {
				lResult.add(this.ourDateTerminated.getValueAsString());
			}
			break;
		case FIELD_DATEWRITTEN:
			if (this.ourDateWritten != null) {
				lResult.add(this.ourDateWritten.getValueAsString());
			}
			break;
		case FIELD_DOSAGE:
			if (this.ourDosage != null) {
				lResult.add(this.ourDosage.toString());
			}
			break;
		case FIELD_IDENTIFIER:
			if (this.ourIdentifier != null) {
				// An identifier is rendered in token form as system and value joined by a bar, for
				// example "urn:x" and "42" give "urn:x|42".
				lResult.add(this.ourIdentifier.getSystem() + "|" + this.ourIdentifier.getValue());
			}
			break;
		case FIELD_ISDOSAGEDISPENSEDPRESCRIPTION:
			if (this.ourIsDosageDispensedPrescription != null) {
				lResult.add(this.ourIsDosageDispensedPrescription.getValueAsString());
			}
			break;
		case FIELD_MEDICATION:
			if (this.ourMedication != null) {
				// Only the reference string is indexed. If the reference object has no value this
				// adds null, and the final filter removes it.
				lResult.add(this.ourMedication.getReference().getValue());
			}
			break;
		case FIELD_NUMBEROFREPEATS:
			if (this.ourNumberOfRepeats != null) {
				lResult.add(this.ourNumberOfRepeats.getValueAsString());
			}
			break;
		case FIELD_PAYLOAD:
			if (this.ourPayload != null) {
				lResult.add(this.ourPayload.toString());
			}
			break;
		case FIELD_PRESCRIPTIONREASON:
			if (this.ourPrescriptionReason != null) {
				// Each coding adds one "system|code" entry, so a reason with two codings gives at
				// least two strings. A coding with no system also adds "|code", for example code
				// "A" adds "|A", so that a token search with an empty system can match it.
				for (CodingDt system : this.ourPrescriptionReason.getCoding()) {
					String lSystem = system.getSystem();
					lResult.add(lSystem + "|" + system.getCode());
					if (lSystem == null)
						lResult.add("|" + system.getCode());
				}
			}
			break;
		// This is the last case, so no break is needed; control leaves the switch either way.
		case FIELD_PRESCRIPTIONSTATUS:
			if (this.ourPrescriptionStatus != null) {
				// The bound code's value is its plain code string, which may be null when no code
				// is set.
				lResult.add(this.ourPrescriptionStatus.getValue());
			}
		}
		// Arrays.asList accepts a null element, and removeAll compares by equals, so every null,
		// every literal "null" and every empty string is removed, wherever it appears and however
		// many times. This covers fields that exist but hold no value.
		lResult.removeAll(Arrays.asList(null, "null", ""));
		return lResult;
	}
	
	/**
	 * The wrapper is built around this instance, so it receives this element rather than a new
	 * one.
	 */
	public CuraPrescription wrap() {
		return new CuraPrescription(this);
	}

}

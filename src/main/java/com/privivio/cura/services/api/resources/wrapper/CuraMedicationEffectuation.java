/*
 * Wraps a CuraMedicationEffectuationFHIR resource, whose FHIR type name is MedicationDispense, in
 * typed getters and chainable setters. They convert between plain Java values or the project's
 * wrapper types and the HAPI datatypes kept in the inherited fhir field. Construction always
 * leaves a resource whose meta lists this class's profile, or it fails. The medication is stored
 * as a contained resource plus a local reference: setMedication gives it a "#" id and rewrites the
 * contained list, and getMedication finds it again by id. Static search-parameter names and their
 * client parameters are gathered on first use into a shared lookup map that getClientParam reads.
 */
package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.valueset.MedicationDispenseStatusEnum;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.gclient.UriClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationEffectuationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraMedicationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraManualConversionFactor;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Quantity;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Every getter and setter reads or writes the inherited fhir resource directly, so the wrapper
 * holds no field state of its own beyond the shared static lookup map.
 */
public class CuraMedicationEffectuation extends FhirWrapper<CuraMedicationEffectuationFHIR> {
	/**
	 * Stays null until the first getClientParamMap call builds it, and is then shared by all
	 * instances; it is only read or built inside that synchronized method.
	 */
	private static Map<String, IParam> clientParamMap;
	// ------ FHIR Data definitions -----------------------------
	public static final String FHIR_NAME = "MedicationDispense";
	/**
	 * FHIR_NAME is the resource type used in search paths and includes, while FHIR_ID and
	 * FHIR_PROFILE are separate labels; the profile value is what registerProfile writes into or
	 * expects in meta.profile.
	 */
	public static final String FHIR_ID = "CuraMedicationEffectuation";
	public static final String FHIR_PROFILE = "http://curafhir.dk/p/CuraMedicationEffectuation";
	// Field labels both for serialization and search
	public static final String FIELD_SUBSTITUTIONFLAG = "substitutionFlag";
	public static final String FIELD_PACKAGEQUANTITY = "packageQuantity";
	public static final String FIELD_PACKAGESIZE = "packageSize";
	public static final String FIELD_PACKAGESIZETEXT = "packageSizeText";
	public static final String FIELD_EXTERNALEFFECTUATIONFLAG = "externalEffectuationFlag";
	public static final String FIELD_EXTERNALEFFECTUATIONIDENTIFIER = "externalEffectuationIdentifier";
	public static final String FIELD_DOSAGEBAGDISPENSED = "dosageBagDispensed";
	public static final String FIELD_MEDICATIONSTOCKITEM = "medicationStockItem";
	public static final String FIELD_MANUALCONVERSIONFACTOR = "manualConversionFactor";
	public static final String FIELD_STATUS = "status";
	public static final String FIELD_AUTHORIZINGPRESCRIPTION = "authorizingPrescription";
	public static final String FIELD_QUANTITY = "quantity";
	public static final String FIELD_MEDICATION = "medication";
	public static final String FIELD_WHENHANDEDOVER = "whenHandedOver";
	public static final String FIELD_RECEIVER = "receiver";
	// Search parameter constants
	@SearchParamDefinition(name = "MedicationDispense-substitutionFlag", path = "MedicationDispense.substitutionFlag")
	public static final String SP_SUBSTITUTIONFLAG = "substitutionFlag";
	@SearchParamDefinition(name = "MedicationDispense-packageQuantity", path = "MedicationDispense.packageQuantity")
	public static final String SP_PACKAGEQUANTITY = "packageQuantity";
	@SearchParamDefinition(name = "MedicationDispense-packageSize", path = "MedicationDispense.packageSize")
	public static final String SP_PACKAGESIZE = "packageSize";
	@SearchParamDefinition(name = "MedicationDispense-packageSize-value", path = "MedicationDispense.packageSize.value")
	public static final String SP_PACKAGESIZE_VALUE = "packageSize.value";
	@SearchParamDefinition(name = "MedicationDispense-packageSize-comparator", path = "MedicationDispense.packageSize.comparator")
	public static final String SP_PACKAGESIZE_COMPARATOR = "packageSize.comparator";
	@SearchParamDefinition(name = "MedicationDispense-packageSize-unit", path = "MedicationDispense.packageSize.unit")
	public static final String SP_PACKAGESIZE_UNIT = "packageSize.unit";
	@SearchParamDefinition(name = "MedicationDispense-packageSize-system", path = "MedicationDispense.packageSize.system")
	public static final String SP_PACKAGESIZE_SYSTEM = "packageSize.system";
	@SearchParamDefinition(name = "MedicationDispense-packageSize-code", path = "MedicationDispense.packageSize.code")
	public static final String SP_PACKAGESIZE_CODE = "packageSize.code";
	@SearchParamDefinition(name = "MedicationDispense-packageSizeText", path = "MedicationDispense.packageSizeText")
	public static final String SP_PACKAGESIZETEXT = "packageSizeText";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationFlag", path = "MedicationDispense.externalEffectuationFlag")
	public static final String SP_EXTERNALEFFECTUATIONFLAG = "externalEffectuationFlag";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier", path = "MedicationDispense.externalEffectuationIdentifier")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER = "externalEffectuationIdentifier";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier-use", path = "MedicationDispense.externalEffectuationIdentifier.use")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER_USE = "externalEffectuationIdentifier.use";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier-type", path = "MedicationDispense.externalEffectuationIdentifier.type")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE = "externalEffectuationIdentifier.type";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier-type-coding", path = "MedicationDispense.externalEffectuationIdentifier.type.coding")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING = "externalEffectuationIdentifier.type.coding";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier-type-coding-system", path = "MedicationDispense.externalEffectuationIdentifier.type.coding.system")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_SYSTEM = "externalEffectuationIdentifier.type.coding.system";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier-type-coding-version", path = "MedicationDispense.externalEffectuationIdentifier.type.coding.version")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_VERSION = "externalEffectuationIdentifier.type.coding.version";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier-type-coding-code", path = "MedicationDispense.externalEffectuationIdentifier.type.coding.code")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_CODE = "externalEffectuationIdentifier.type.coding.code";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier-type-coding-display", path = "MedicationDispense.externalEffectuationIdentifier.type.coding.display")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_DISPLAY = "externalEffectuationIdentifier.type.coding.display";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier-type-coding-userSelected", path = "MedicationDispense.externalEffectuationIdentifier.type.coding.userSelected")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_USERSELECTED = "externalEffectuationIdentifier.type.coding.userSelected";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier-type-text", path = "MedicationDispense.externalEffectuationIdentifier.type.text")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_TEXT = "externalEffectuationIdentifier.type.text";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier-system", path = "MedicationDispense.externalEffectuationIdentifier.system")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER_SYSTEM = "externalEffectuationIdentifier.system";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier-value", path = "MedicationDispense.externalEffectuationIdentifier.value")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER_VALUE = "externalEffectuationIdentifier.value";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier-period", path = "MedicationDispense.externalEffectuationIdentifier.period")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER_PERIOD = "externalEffectuationIdentifier.period";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier-period-start", path = "MedicationDispense.externalEffectuationIdentifier.period.start")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER_PERIOD_START = "externalEffectuationIdentifier-period-start";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier-period-end", path = "MedicationDispense.externalEffectuationIdentifier.period.end")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER_PERIOD_END = "externalEffectuationIdentifier-period-end";
	@SearchParamDefinition(name = "MedicationDispense-externalEffectuationIdentifier-assigner", path = "MedicationDispense.externalEffectuationIdentifier.assigner")
	public static final String SP_EXTERNALEFFECTUATIONIDENTIFIER_ASSIGNER = "externalEffectuationIdentifier.assigner";
	@SearchParamDefinition(name = "MedicationDispense-dosageBagDispensed", path = "MedicationDispense.dosageBagDispensed")
	public static final String SP_DOSAGEBAGDISPENSED = "dosageBagDispensed";
	@SearchParamDefinition(name = "MedicationDispense-medicationStockItem", path = "MedicationDispense.medicationStockItem")
	public static final String SP_MEDICATIONSTOCKITEM = "medicationStockItem";
	@SearchParamDefinition(name = "MedicationDispense-manualConversionFactor-fromStrength", path = "MedicationDispense.manualConversionFactor.fromStrength")
	public static final String SP_MANUALCONVERSIONFACTOR_FROMSTRENGTH = "manualConversionFactor.fromStrength";
	@SearchParamDefinition(name = "MedicationDispense-manualConversionFactor-toStrength", path = "MedicationDispense.manualConversionFactor.toStrength")
	public static final String SP_MANUALCONVERSIONFACTOR_TOSTRENGTH = "manualConversionFactor.toStrength";
	@SearchParamDefinition(name = "MedicationDispense-manualConversionFactor-factor", path = "MedicationDispense.manualConversionFactor.factor")
	public static final String SP_MANUALCONVERSIONFACTOR_FACTOR = "manualConversionFactor.factor";
	@SearchParamDefinition(name = "MedicationDispense-status", path = "MedicationDispense.status")
	public static final String SP_STATUS = "status";
	@SearchParamDefinition(name = "MedicationDispense-authorizingPrescription", path = "MedicationDispense.authorizingPrescription")
	public static final String SP_AUTHORIZINGPRESCRIPTION = "authorizingPrescription";
	@SearchParamDefinition(name = "MedicationDispense-quantity", path = "MedicationDispense.quantity")
	public static final String SP_QUANTITY = "quantity";
	@SearchParamDefinition(name = "MedicationDispense-medication", path = "MedicationDispense.medication")
	public static final String SP_MEDICATION = "medication";
	@SearchParamDefinition(name = "MedicationDispense-whenHandedOver", path = "MedicationDispense.whenHandedOver")
	public static final String SP_WHENHANDEDOVER = "whenHandedOver";
	@SearchParamDefinition(name = "MedicationDispense-receiver", path = "MedicationDispense.receiver")
	public static final String SP_RECEIVER = "receiver";
	// ValueSet Constants
	public static final String VS_STATUS = "http://hl7.org/fhir/ValueSet/medication-dispense-status";

	// ApiParam declarations
	public static final TokenClientParam SUBSTITUTIONFLAG = new TokenClientParam(SP_SUBSTITUTIONFLAG);
	/**
	 * Each client parameter is built from its SP_ name, so the name it sends in a query is the
	 * same string under which initClientParamMap registers it; the parameter class (token, string,
	 * uri, date, reference) sets how a value for that field is written into the query.
	 */
	public static final TokenClientParam PACKAGEQUANTITY = new TokenClientParam(SP_PACKAGEQUANTITY);
	public static final TokenClientParam PACKAGESIZE = new TokenClientParam(SP_PACKAGESIZE);
	public static final TokenClientParam PACKAGESIZE_VALUE = new TokenClientParam(SP_PACKAGESIZE_VALUE);
	public static final StringClientParam PACKAGESIZE_COMPARATOR = new StringClientParam(SP_PACKAGESIZE_COMPARATOR);
	public static final StringClientParam PACKAGESIZE_UNIT = new StringClientParam(SP_PACKAGESIZE_UNIT);
	public static final UriClientParam PACKAGESIZE_SYSTEM = new UriClientParam(SP_PACKAGESIZE_SYSTEM);
	public static final StringClientParam PACKAGESIZE_CODE = new StringClientParam(SP_PACKAGESIZE_CODE);
	public static final StringClientParam PACKAGESIZETEXT = new StringClientParam(SP_PACKAGESIZETEXT);
	public static final TokenClientParam EXTERNALEFFECTUATIONFLAG = new TokenClientParam(SP_EXTERNALEFFECTUATIONFLAG);
	public static final TokenClientParam EXTERNALEFFECTUATIONIDENTIFIER = new TokenClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER);
	public static final StringClientParam EXTERNALEFFECTUATIONIDENTIFIER_USE = new StringClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER_USE);
	public static final TokenClientParam EXTERNALEFFECTUATIONIDENTIFIER_TYPE = new TokenClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE);
	public static final TokenClientParam EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING = new TokenClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING);
	public static final UriClientParam EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_SYSTEM = new UriClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_SYSTEM);
	public static final StringClientParam EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_VERSION = new StringClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_VERSION);
	public static final StringClientParam EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_CODE = new StringClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_CODE);
	public static final StringClientParam EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_DISPLAY = new StringClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_DISPLAY);
	public static final TokenClientParam EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_USERSELECTED = new TokenClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_USERSELECTED);
	public static final StringClientParam EXTERNALEFFECTUATIONIDENTIFIER_TYPE_TEXT = new StringClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_TEXT);
	public static final UriClientParam EXTERNALEFFECTUATIONIDENTIFIER_SYSTEM = new UriClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER_SYSTEM);
	public static final StringClientParam EXTERNALEFFECTUATIONIDENTIFIER_VALUE = new StringClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER_VALUE);
	public static final DateClientParam EXTERNALEFFECTUATIONIDENTIFIER_PERIOD = new DateClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER_PERIOD);
	public static final DateClientParam EXTERNALEFFECTUATIONIDENTIFIER_PERIOD_START = new DateClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER_PERIOD_START);
	public static final DateClientParam EXTERNALEFFECTUATIONIDENTIFIER_PERIOD_END = new DateClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER_PERIOD_END);
	public static final FhirReferenceClientParam EXTERNALEFFECTUATIONIDENTIFIER_ASSIGNER = new FhirReferenceClientParam(SP_EXTERNALEFFECTUATIONIDENTIFIER_ASSIGNER);
	public static final TokenClientParam DOSAGEBAGDISPENSED = new TokenClientParam(SP_DOSAGEBAGDISPENSED);
	public static final FhirReferenceClientParam MEDICATIONSTOCKITEM = new FhirReferenceClientParam(SP_MEDICATIONSTOCKITEM);
	public static final StringClientParam MANUALCONVERSIONFACTOR_FROMSTRENGTH = new StringClientParam(SP_MANUALCONVERSIONFACTOR_FROMSTRENGTH);
	public static final StringClientParam MANUALCONVERSIONFACTOR_TOSTRENGTH = new StringClientParam(SP_MANUALCONVERSIONFACTOR_TOSTRENGTH);
	public static final TokenClientParam MANUALCONVERSIONFACTOR_FACTOR = new TokenClientParam(SP_MANUALCONVERSIONFACTOR_FACTOR);
	public static final StringClientParam STATUS = new StringClientParam(SP_STATUS);
	public static final FhirReferenceClientParam AUTHORIZINGPRESCRIPTION = new FhirReferenceClientParam(SP_AUTHORIZINGPRESCRIPTION);
	public static final TokenClientParam QUANTITY = new TokenClientParam(SP_QUANTITY);
	public static final FhirReferenceClientParam MEDICATION = new FhirReferenceClientParam(SP_MEDICATION);
	public static final DateClientParam WHENHANDEDOVER = new DateClientParam(SP_WHENHANDEDOVER);
	public static final FhirReferenceClientParam RECEIVER = new FhirReferenceClientParam(SP_RECEIVER);
	/**
	 * Include constants use the "MedicationDispense:<field>" form for pulling in referenced
	 * resources; they are not entered in the client parameter map.
	 */
	public static final Include INCLUDE_MEDICATIONSTOCKITEM = new Include("MedicationDispense:medicationStockItem");
	public static final Include INCLUDE_AUTHORIZINGPRESCRIPTION = new Include("MedicationDispense:authorizingPrescription");
	public static final Include INCLUDE_MEDICATION = new Include("MedicationDispense:medication");
	public static final Include INCLUDE_RECEIVER = new Include("MedicationDispense:receiver");

	/**
	 * Passing null lets the other constructor create a fresh empty resource, so a new wrapper
	 * always starts with only the profile set.
	 */
	public CuraMedicationEffectuation() {
		this(null);
	}

	/**
	 * A null argument is replaced by a new empty resource before super receives it, so fhir is
	 * never null. registerProfile runs only after super has stored the resource, and it can throw
	 * IllegalStateException for a resource whose profiles leave out this class's profile.
	 */
	public CuraMedicationEffectuation(CuraMedicationEffectuationFHIR fhirResource) {
		super(fhirResource == null ? new CuraMedicationEffectuationFHIR() : fhirResource);
		registerProfile();
	}

	/**
	 * Collects the profile URIs as strings and takes one of three paths: no profiles, so this
	 * class's profile is added; profiles present that include it, so nothing changes; profiles
	 * present without it, so the constructor fails. For example, a resource whose only profile is
	 * some other URI X throws with a message ending in "[X]".
	 */
	private void registerProfile() {
		List<String> profileList = fhir.getMeta().getProfile().stream().map(p -> p.getValue()).collect(Collectors.toList());
		if (profileList.isEmpty())
			fhir.getMeta().addProfile(getFhirProfile());
		else if (!profileList.contains(getFhirProfile()))
			throw new IllegalStateException("Main profile not among profiles " + profileList);
	}

	/**
	 * Builds a new Reference around this wrapper on every call, so callers can point other
	 * resources at this effectuation.
	 */
	public Reference<CuraMedicationEffectuation> getReference() {
		return new Reference<CuraMedicationEffectuation>(this);
	}

	public String getFhirName() {
		return FHIR_NAME;
	}

	public String getFhirId() {
		return FHIR_ID;
	}

	public String getFhirProfile() {
		return FHIR_PROFILE;
	}

	/**
	 * Returns the raw value held by the BooleanDt, which can be null when the flag was never set.
	 */
	public Boolean getSubstitutionFlag() {
		return fhir._getSubstitutionFlag().getValue();
	}

	/**
	 * The setters share one pattern: null is passed through to clear the field, any other value is
	 * wrapped in the matching HAPI datatype, and this is returned so calls can be chained.
	 */
	public CuraMedicationEffectuation setSubstitutionFlag(Boolean theValue) {
		fhir._setSubstitutionFlag(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * The Integer comes straight from the stored IntegerDt and may be null when unset.
	 */
	public Integer getPackageQuantity() {
		return fhir._getPackageQuantity().getValue();
	}

	public CuraMedicationEffectuation setPackageQuantity(Integer theValue) {
		fhir._setPackageQuantity(theValue == null ? null : new IntegerDt(theValue));
		return this;
	}

	/**
	 * Unlike most accessors here, package size is exposed as the HAPI QuantityDt itself rather
	 * than converted to a project wrapper.
	 */
	public QuantityDt getPackageSize() {
		return fhir._getPackageSize();
	}

	/**
	 * The datatype is stored as given, and null is passed through unchanged.
	 */
	public CuraMedicationEffectuation setPackageSize(QuantityDt theValue) {
		fhir._setPackageSize(theValue);
		return this;
	}

	/**
	 * Returns the plain String from the stored StringDt.
	 */
	public String getPackageSizeText() {
		return fhir._getPackageSizeText().getValue();
	}

	public CuraMedicationEffectuation setPackageSizeText(String theValue) {
		fhir._setPackageSizeText(theValue == null ? null : new StringDt(theValue));
		return this;
	}

	/**
	 * Reads the external-effectuation flag the same way as the other Boolean accessors.
	 */
	public Boolean getExternalEffectuationFlag() {
		return fhir._getExternalEffectuationFlag().getValue();
	}

	public CuraMedicationEffectuation setExternalEffectuationFlag(Boolean theValue) {
		fhir._setExternalEffectuationFlag(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Every call creates a new Identifier wrapper around whatever the resource currently holds, so
	 * the result is never null even when the field is unset.
	 */
	public Identifier getExternalEffectuationIdentifier() {
		return new Identifier(fhir._getExternalEffectuationIdentifier());
	}

	/**
	 * Stores the wrapper's underlying datatype from getBaseDt, or null to clear the field.
	 */
	public CuraMedicationEffectuation setExternalEffectuationIdentifier(Identifier theValue) {
		fhir._setExternalEffectuationIdentifier(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Reads the dosage-bag flag from its BooleanDt.
	 */
	public Boolean getDosageBagDispensed() {
		return fhir._getDosageBagDispensed().getValue();
	}

	public CuraMedicationEffectuation setDosageBagDispensed(Boolean theValue) {
		fhir._setDosageBagDispensed(theValue == null ? null : new BooleanDt(theValue));
		return this;
	}

	/**
	 * Wraps the stored reference datatype in a new typed Reference on each call.
	 */
	public Reference<MedicationStockItem> getMedicationStockItem() {
		return new Reference<MedicationStockItem>(fhir._getMedicationStockItem());
	}

	/**
	 * Unwraps the Reference to its base datatype before storing it.
	 */
	public CuraMedicationEffectuation setMedicationStockItem(Reference<MedicationStockItem> theValue) {
		fhir._setMedicationStockItem(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * Wraps the stored conversion-factor datatype in a new CuraManualConversionFactor on each
	 * call.
	 */
	public CuraManualConversionFactor getManualConversionFactor() {
		return new CuraManualConversionFactor(fhir._getManualConversionFactor());
	}

	/**
	 * Stores the underlying datatype from getBaseDt, or null to clear the field.
	 */
	public CuraMedicationEffectuation setManualConversionFactor(CuraManualConversionFactor theValue) {
		fhir._setManualConversionFactor(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * An empty status code returns null early, so an unset status never reaches getValueAsEnum.
	 */
	public MedicationDispenseStatusEnum getStatus() {
		if (fhir._getStatus().isEmpty())
			return null;
		return fhir._getStatus().getValueAsEnum();
	}

	public CuraMedicationEffectuation setStatus(MedicationDispenseStatusEnum theValue) {
		// The code is stored together with the enum's value-set binder, so the stored code and
		// getStatus's enum lookup use the same set of values.
		fhir._setStatus(theValue == null ? null : new BoundCodeDt<>(MedicationDispenseStatusEnum.VALUESET_BINDER, theValue));
		return this;
	}

	/**
	 * Wraps each stored reference in a typed Reference and keeps null entries as null. The
	 * returned list is a new unmodifiable snapshot, so it cannot be used to add entries and does
	 * not show later changes; use addAuthorizingPrescription instead.
	 */
	public List<Reference<CuraMedicationOrder>> getAuthorizingPrescriptions() {
		List<ResourceReferenceDt> baseList = fhir._getAuthorizingPrescription();
		List<Reference<CuraMedicationOrder>> resultList = new ArrayList<>();
		for (ResourceReferenceDt baseObj : baseList)
			resultList.add(baseObj == null ? null : new Reference<>(baseObj));
		return Collections.unmodifiableList(resultList);
	}

	/**
	 * A null list is passed through to the resource as null. Any other list is converted element
	 * by element, with null elements kept in place, and the resulting new list is stored.
	 */
	public CuraMedicationEffectuation setAuthorizingPrescriptions(List<Reference<CuraMedicationOrder>> curaList) {
		if (curaList == null) {
			fhir._setAuthorizingPrescription(null);
		} else {
			List<ResourceReferenceDt> baseList = new ArrayList<>();
			for (Reference<CuraMedicationOrder> curaObj : curaList)
				baseList.add(curaObj == null ? null : curaObj.getBaseDt());
			fhir._setAuthorizingPrescription(baseList);
		}
		return this;
	}

	/**
	 * Appends to the list returned by _getAuthorizingPrescription instead of building and storing
	 * a new list as setAuthorizingPrescriptions does; a null argument adds a null entry.
	 */
	public CuraMedicationEffectuation addAuthorizingPrescription(Reference<CuraMedicationOrder> curaObj) {
		fhir._getAuthorizingPrescription().add(curaObj == null ? null : curaObj.getBaseDt());
		return this;
	}

	/**
	 * Wraps the stored quantity in a new Quantity on each call.
	 */
	public Quantity getQuantity() {
		return new Quantity(fhir._getQuantity());
	}

	/**
	 * Stores the Quantity's base datatype, or null to clear the field.
	 */
	public CuraMedicationEffectuation setQuantity(Quantity theValue) {
		fhir._setQuantity(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	/**
	 * First tries to attach the contained medication that the stored reference names, then wraps
	 * whatever resource the reference holds. It returns null when the reference is empty or no
	 * resource is attached.
	 */
	public CuraMedication getMedication() {
		ResourceReferenceDt resRef = fhir._getMedication();
		if (!resRef.isEmpty()) {
			// The contained list is cast to IResource so that each entry's type and id can be
			// checked.
			for (IResource res : (List<IResource>) fhir.getContained().getContainedResources()) {
				// Only contained CuraMedicationFHIR entries with a non-empty id are compared, by
				// id part against the reference's id part; the first match is attached to the
				// reference and the search stops.
				if (res instanceof CuraMedicationFHIR && !res.getId().isEmpty() && res.getId().getIdPart().equals(resRef.getReference().getIdPart())) {
					resRef.setResource(res);
					break;
				}
			}
		}
		// A reference that already held a resource still returns it even when no contained entry
		// matched during the search.
		if (!resRef.isEmpty() && resRef.getResource() != null) {
			CuraMedicationFHIR resource = (CuraMedicationFHIR) resRef.getResource();
			// The emptiness of the id is noted before wrapping; when it was empty, the id is
			// cleared again on the wrapped resource afterwards, so the caller sees an empty id
			// whatever construction did to it.
			boolean isIdEmpty = resource.getId().isEmpty();
			CuraMedication result = new CuraMedication(resource);
			if (isIdEmpty)
				result.getFhirResource().setId((IdDt) null);
			return result;
		} else
			return null;
	}

	/**
	 * Replaces current Medication resource contained in this resource with
	 * another
	 * 
	 * @param theValue
	 *            NULL to remove
	 */
	public CuraMedicationEffectuation setMedication(CuraMedication theValue) {
		// A null argument only clears the medication reference and leaves the contained resources
		// as they are. Otherwise the given medication's own resource gets a new id of "#" plus a
		// random UUID unless its id part already starts with "#". For example, an id part of
		// "med1" or null is replaced, while "#x" is kept.
		if (theValue != null) {
			if (theValue.getFhirResource().getId().getIdPart() == null || !theValue.getFhirResource().getId().getIdPart().startsWith("#"))
				theValue.getFhirResource().setId(new IdDt("#" + UUID.randomUUID().toString()));

			// The old reference is taken before it is overwritten, so the medication it pointed at
			// can be dropped from the contained list below.
			ResourceReferenceDt previousResourceReference = fhir._getMedication();
			// The local reference is named too: without it the parser writes "Medication/{id}",
			// which getMedication cannot resolve among the contained resources.
			fhir._setMedication(new ResourceReferenceDt(theValue.getFhirResource()).setReference(theValue.getFhirResource().getId().getValue()));
			// Rebuilds the contained list without any entry that has the new medication's id or
			// the previous reference's id, and keeps every other entry. For example, contained
			// [#a, #b] with previous reference #a and a new medication #c gives [#b, #c].
			List<IResource> containedResources = fhir.getContained().getContainedResources().stream()
					.filter(rd -> !theValue.getFhirResource().getId().getIdPart().equals(rd.getId().getIdPart()))
					.filter(rd -> previousResourceReference.isEmpty() || !previousResourceReference.getReference().getIdPart().equals(rd.getId().getIdPart()))
					.collect(Collectors.toList());
			// The new medication is appended last, after the filtering, so it is contained exactly
			// once.
			containedResources.add(theValue.getFhirResource());
			// The rebuilt list replaces the old contained list in one step.
			fhir.getContained().setContainedResources(containedResources);
		} else
			fhir._setMedication(null);
		return this;
	}

	/**
	 * Returns the hand-over time as a java.util.Date taken from the stored DateTimeDt.
	 */
	public Date getWhenHandedOver() {
		return fhir._getWhenHandedOver().getValue();
	}

	/**
	 * Wraps the Date in a DateTimeDt, or passes null to clear the field.
	 */
	public CuraMedicationEffectuation setWhenHandedOver(Date theValue) {
		fhir._setWhenHandedOver(theValue == null ? null : new DateTimeDt(theValue));
		return this;
	}

	/**
	 * The citizen accessors read and write the FHIR receiver field, which is searched through
	 * SP_RECEIVER and RECEIVER.
	 */
	public Reference<CuraCitizen> getCitizen() {
		return new Reference<CuraCitizen>(fhir._getReceiver());
	}

	/**
	 * Stores the reference's base datatype in receiver, or null to clear it.
	 */
	public CuraMedicationEffectuation setCitizen(Reference<CuraCitizen> theValue) {
		fhir._setReceiver(theValue == null ? null : theValue.getBaseDt());
		return this;
	}

	@Override
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		// Search-field values are taken from the FHIR resource itself, so this wrapper adds no
		// mapping of its own.
		return fhir.getFieldValuesForSearchParam(searchParam);
	}

	/**
	 * Builds a new map from search-parameter name to client parameter. It is called only from the
	 * synchronized getClientParamMap, which keeps two threads from building it at once.
	 */
	private static void initClientParamMap() {
		clientParamMap = new HashMap<>();
		// "_id" maps to the inherited RES_ID parameter, so a search by resource id goes through
		// the same lookup as the field parameters.
		clientParamMap.put("_id", RES_ID);
		clientParamMap.put(SP_SUBSTITUTIONFLAG, SUBSTITUTIONFLAG);
		clientParamMap.put(SP_PACKAGEQUANTITY, PACKAGEQUANTITY);
		clientParamMap.put(SP_PACKAGESIZE, PACKAGESIZE);
		clientParamMap.put(SP_PACKAGESIZE_VALUE, PACKAGESIZE_VALUE);
		clientParamMap.put(SP_PACKAGESIZE_COMPARATOR, PACKAGESIZE_COMPARATOR);
		clientParamMap.put(SP_PACKAGESIZE_UNIT, PACKAGESIZE_UNIT);
		clientParamMap.put(SP_PACKAGESIZE_SYSTEM, PACKAGESIZE_SYSTEM);
		clientParamMap.put(SP_PACKAGESIZE_CODE, PACKAGESIZE_CODE);
		clientParamMap.put(SP_PACKAGESIZETEXT, PACKAGESIZETEXT);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONFLAG, EXTERNALEFFECTUATIONFLAG);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER, EXTERNALEFFECTUATIONIDENTIFIER);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER_USE, EXTERNALEFFECTUATIONIDENTIFIER_USE);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE, EXTERNALEFFECTUATIONIDENTIFIER_TYPE);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING, EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_SYSTEM, EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_SYSTEM);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_VERSION, EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_VERSION);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_CODE, EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_CODE);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_DISPLAY, EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_DISPLAY);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_USERSELECTED, EXTERNALEFFECTUATIONIDENTIFIER_TYPE_CODING_USERSELECTED);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER_TYPE_TEXT, EXTERNALEFFECTUATIONIDENTIFIER_TYPE_TEXT);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER_SYSTEM, EXTERNALEFFECTUATIONIDENTIFIER_SYSTEM);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER_VALUE, EXTERNALEFFECTUATIONIDENTIFIER_VALUE);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER_PERIOD, EXTERNALEFFECTUATIONIDENTIFIER_PERIOD);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER_PERIOD_START, EXTERNALEFFECTUATIONIDENTIFIER_PERIOD_START);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER_PERIOD_END, EXTERNALEFFECTUATIONIDENTIFIER_PERIOD_END);
		clientParamMap.put(SP_EXTERNALEFFECTUATIONIDENTIFIER_ASSIGNER, EXTERNALEFFECTUATIONIDENTIFIER_ASSIGNER);
		clientParamMap.put(SP_DOSAGEBAGDISPENSED, DOSAGEBAGDISPENSED);
		clientParamMap.put(SP_MEDICATIONSTOCKITEM, MEDICATIONSTOCKITEM);
		clientParamMap.put(SP_MANUALCONVERSIONFACTOR_FROMSTRENGTH, MANUALCONVERSIONFACTOR_FROMSTRENGTH);
		clientParamMap.put(SP_MANUALCONVERSIONFACTOR_TOSTRENGTH, MANUALCONVERSIONFACTOR_TOSTRENGTH);
		clientParamMap.put(SP_MANUALCONVERSIONFACTOR_FACTOR, MANUALCONVERSIONFACTOR_FACTOR);
		clientParamMap.put(SP_STATUS, STATUS);
		clientParamMap.put(SP_AUTHORIZINGPRESCRIPTION, AUTHORIZINGPRESCRIPTION);
		clientParamMap.put(SP_QUANTITY, QUANTITY);
		clientParamMap.put(SP_MEDICATION, MEDICATION);
		clientParamMap.put(SP_WHENHANDEDOVER, WHENHANDEDOVER);
		clientParamMap.put(SP_RECEIVER, RECEIVER);
	}

	/**
	 * The map is built on the first call only. Each call returns a new read-only view of the same
	 * shared map, so callers cannot add or remove entries.
	 */
	public static synchronized Map<String, IParam> getClientParamMap() {
		if (clientParamMap == null) {
			initClientParamMap();
		}
		return Collections.unmodifiableMap(clientParamMap);
	}

	/**
	 * A name with no entry in the map, such as one of the Include strings, returns null.
	 */
	public IParam getClientParam(String apiParam) {
		return getClientParamMap().get(apiParam);
	}
}

package com.privivio.cura.services.api.resources.fhir.common;

import ca.uhn.fhir.model.api.BaseIdentifiableElement;
import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.annotation.Block;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.fhir.CuraActivityRateFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraFhirDataType;
import com.privivio.cura.services.api.resources.fhir.CuraOrganizationFHIR;
import com.privivio.cura.services.api.resources.wrapper.common.CuraActivityChange;
import com.privivio.cura.services.api.valuesets.ActivityChangeTypeValueSet;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * A FHIR block element for one requested change to an activity. Each field is carried as an
 * extension whose URL is its EXTURL_ constant and is searched under the name in its FIELD_
 * constant.
 */
@Block
public class CuraActivityChangeDt extends BaseIdentifiableElement implements CuraFhirDataType {

	/**
	 * These URLs are the keys both for parsing in setValuesFromMap and for the unknown-extension
	 * list, so changing one changes what incoming data is recognised.
	 */
	public static final String EXTURL_ACTIVITYCODE = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/activityCode";
	public static final String EXTURL_ACTIVITYRATE = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/activityRate";
	public static final String EXTURL_AMOUNTTYPE = "http://curafhir.dk/x/AmountType";
	public static final String EXTURL_CALCULATIONENDDATE = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/calculationEndDate";
	public static final String EXTURL_CALCULATIONSTARTDATE = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/calculationStartDate";
	public static final String EXTURL_CHANGETYPE = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/changeType";
	public static final String EXTURL_DECISIVEFACTOR = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/decisiveFactor";
	public static final String EXTURL_ENDDATE = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/endDate";
	public static final String EXTURL_EXTERNALSUPPLIERDESCRIPTION = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/externalSupplierDescription";
	public static final String EXTURL_PRICE = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/price";
	public static final String EXTURL_PRIMARYTARGETGROUP = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/primaryTargetGroup";
	public static final String EXTURL_RATE = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rate";
	public static final String EXTURL_RATETITLE = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rateTitle";
	public static final String EXTURL_RATEUNIT = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/rateUnit";
	public static final String EXTURL_STARTDATE = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/startDate";
	public static final String EXTURL_SUPPLIER = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplier";
	public static final String EXTURL_SUPPLIERLINK = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplierLink";
	public static final String EXTURL_SUPPLIERTYPE = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/supplierType";
	public static final String EXTURL_TARGETGROUP = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/targetGroup";
	public static final String EXTURL_VARIANT = "http://curafhir.dk/x/CuraRequestActivityProposal/activityChange/variant";
	/**
	 * These names are the search parameter values accepted by getFieldValuesForSearchParam.
	 */
	public static final String FIELD_ACTIVITYCODE = "activityCode";
	public static final String FIELD_ACTIVITYRATE = "activityRate";
	public static final String FIELD_AMOUNTTYPE = "amountType";
	public static final String FIELD_CALCULATIONENDDATE = "calculationEndDate";
	public static final String FIELD_CALCULATIONSTARTDATE = "calculationStartDate";
	public static final String FIELD_CHANGETYPE = "changeType";
	public static final String FIELD_DECISIVEFACTOR = "decisiveFactor";
	public static final String FIELD_ENDDATE = "endDate";
	public static final String FIELD_EXTERNALSUPPLIERDESCRIPTION = "externalSupplierDescription";
	public static final String FIELD_PRICE = "price";
	public static final String FIELD_PRIMARYTARGETGROUP = "primaryTargetGroup";
	public static final String FIELD_RATE = "rate";
	public static final String FIELD_RATETITLE = "rateTitle";
	public static final String FIELD_RATEUNIT = "rateUnit";
	public static final String FIELD_STARTDATE = "startDate";
	public static final String FIELD_SUPPLIER = "supplier";
	public static final String FIELD_SUPPLIERLINK = "supplierLink";
	public static final String FIELD_SUPPLIERTYPE = "supplierType";
	public static final String FIELD_TARGETGROUP = "targetGroup";
	public static final String FIELD_VARIANT = "variant";

	/**
	 * The type of change to activiy - Create, Change or Close.
	 */
	@Child(max = 1, min = 1, name = FIELD_CHANGETYPE, type = CodeDt.class)
	@Description(shortDefinition = "", value = "The type of change to activiy - Create, Change or Close.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_CHANGETYPE)
	protected BoundCodeDt<ActivityChangeTypeValueSet> ourChangeType;

	/**
	 * The activity code.
	 */
	@Child(max = 1, min = 1, name = FIELD_ACTIVITYCODE, type = CodingDt.class)
	@Description(shortDefinition = "", value = "The activity code.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_ACTIVITYCODE)
	protected CodingDt ourActivityCode;

	/**
	 * The possible variant of the service that may be delivered or performed
	 */
	@Child(max = 1, min = 0, name = FIELD_VARIANT, type = StringDt.class)
	@Description(shortDefinition = "", value = "The possible variant of the service that may be delivered or performed")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_VARIANT)
	protected StringDt ourVariant;

	/**
	 * Indicates the amount of the activity that was granted, e.g. how many minutes per week or how many times in total
	 */
	@Child(max = 4, min = 0, name = FIELD_AMOUNTTYPE, type = CuraAmountTypeDt.class)
	@Description(shortDefinition = "", value = "Indicates the amount of the activity that was granted, e.g. how many minutes per week or how many times in total")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_AMOUNTTYPE)
	protected List<CuraAmountTypeDt> ourAmountType;

	/**
	 * The supplier of this activity change
	 */
	@Child(max = 1, min = 0, name = FIELD_SUPPLIER, type = { CuraOrganizationFHIR.class })
	@Description(shortDefinition = "", value = "The supplier of this activity change")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_SUPPLIER)
	protected ResourceReferenceDt ourSupplier;

	/**
	 * Name of the external supplier if it's not in Cura
	 */
	@Child(max = 1, min = 0, name = FIELD_EXTERNALSUPPLIERDESCRIPTION, type = StringDt.class)
	@Description(shortDefinition = "", value = "Name of the external supplier if it's not in Cura")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_EXTERNALSUPPLIERDESCRIPTION)
	protected StringDt ourExternalSupplierDescription;

	/**
	 * Link to the external supplier
	 */
	@Child(max = 1, min = 0, name = FIELD_SUPPLIERLINK, type = StringDt.class)
	@Description(shortDefinition = "", value = "Link to the external supplier")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_SUPPLIERLINK)
	protected StringDt ourSupplierLink;

	/**
	 * The expected start date of this activity.
	 */
	@Child(max = 1, min = 0, name = FIELD_STARTDATE, type = DateDt.class)
	@Description(shortDefinition = "", value = "The expected start date of this activity.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_STARTDATE)
	protected DateDt ourStartDate;

	/**
	 * The expected end date of this activity.
	 */
	@Child(max = 1, min = 0, name = FIELD_ENDDATE, type = DateDt.class)
	@Description(shortDefinition = "", value = "The expected end date of this activity.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_ENDDATE)
	protected DateDt ourEndDate;

	/**
	 * Primary target group for this activity.
	 */
	@Child(max = 1, min = 0, name = FIELD_PRIMARYTARGETGROUP, type = CodingDt.class)
	@Description(shortDefinition = "", value = "Primary target group for this activity.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_PRIMARYTARGETGROUP)
	protected CodingDt ourPrimaryTargetGroup;

	/**
	 * List of target groups for this activity.
	 */
	@Child(max = Child.MAX_UNLIMITED, min = 0, name = FIELD_TARGETGROUP, type = CodingDt.class)
	@Description(shortDefinition = "", value = "List of target groups for this activity.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_TARGETGROUP)
	protected List<CodingDt> ourTargetGroup;

	/**
	 * The decisive factor of this activity
	 */
	@Child(max = Child.MAX_UNLIMITED, min = 0, name = FIELD_DECISIVEFACTOR, type = CodingDt.class)
	@Description(shortDefinition = "", value = "The decisive factor of this activity")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_DECISIVEFACTOR)
	protected List<CodingDt> ourDecisiveFactor;

	/**
	 * The activity rate used for this activity.
	 */
	@Child(max = 1, min = 0, name = FIELD_ACTIVITYRATE, type = {	CuraActivityRateFHIR.class })
	@Description(shortDefinition = "", value = "The activity rate used for this activity.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_ACTIVITYRATE)
	protected ResourceReferenceDt ourActivityRate;

	/**
	 * The activity rate unit used for this activity.
	 */
	@Child(max = 1, min = 0, name = FIELD_RATEUNIT, type = CodeDt.class)
	@Description(shortDefinition = "", value = "The activity rate unit used for this activity.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_RATEUNIT)
	protected BoundCodeDt<ActivityRateUnitEnum> ourRateUnit;

	/**
	 * The activity rate (price pr unit) used for this activity.
	 */
	@Child(max = 1, min = 0, name = FIELD_RATE, type = DecimalDt.class)
	@Description(shortDefinition = "", value = "The activity rate (price pr unit) used for this activity.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_RATE)
	protected DecimalDt ourRate;

	/**
	 * The title that was generated when the activity proposal was lase saved
	 */
	@Child(max = 1, min = 0, name = FIELD_RATETITLE, type = StringDt.class)
	@Description(shortDefinition = "", value = "The title that was generated when the activity proposal was lase saved")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_RATETITLE)
	protected StringDt ourRateTitle;

	/**
	 * The start date used for calculating the price.
	 */
	@Child(max = 1, min = 0, name = FIELD_CALCULATIONSTARTDATE, type = DateDt.class)
	@Description(shortDefinition = "", value = "The start date used for calculating the price.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_CALCULATIONSTARTDATE)
	protected DateDt ourCalculationStartDate;

	/**
	 * The end date used for calculating the price.
	 */
	@Child(max = 1, min = 0, name = FIELD_CALCULATIONENDDATE, type = DateDt.class)
	@Description(shortDefinition = "", value = "The end date used for calculating the price.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_CALCULATIONENDDATE)
	protected DateDt ourCalculationEndDate;

	/**
	 * The calculated price for this activity.
	 */
	@Child(max = 1, min = 0, name = FIELD_PRICE, type = DecimalDt.class)
	@Description(shortDefinition = "", value = "The calculated price for this activity.")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_PRICE)
	protected DecimalDt ourPrice;

	/**
	 * Supplier type assigned to an activity
	 */
	@Child(max = 1, min = 0, name = FIELD_SUPPLIERTYPE, type = CodingDt.class)
	@Description(shortDefinition = "", value = "Supplier type assigned to an activity")
	@Extension(definedLocally = false, isModifier = false, url = EXTURL_SUPPLIERTYPE)
	protected CodingDt ourSupplierType;

	public CuraActivityChangeDt() {
		// A new instance has no id yet, so each element gets a random UUID; this keeps sibling
		// elements distinguishable until setValuesFromMap replaces the id.
		if (this.getElementSpecificId() == null) {
			this.setElementSpecificId(UUID.randomUUID().toString());
		}
	}

	/**
	 * The given id is used unchanged, and null is accepted, leaving the element without an id.
	 */
	public CuraActivityChangeDt(String elementId) {
		this.setElementSpecificId(elementId);
	}

	@Override
	public boolean isEmpty() {
		// Empty only when the base element and all twenty fields are empty; a field added to the
		// class must be added here and to the list below, or it is ignored by emptiness checks and
		// child traversal.
		return super.isBaseEmpty() && ElementUtil.isEmpty(ourChangeType, ourActivityCode, ourVariant, ourAmountType, ourSupplier,
		    ourExternalSupplierDescription, ourSupplierLink, ourStartDate, ourEndDate, ourPrimaryTargetGroup, ourTargetGroup, ourDecisiveFactor,
		    ourActivityRate, ourRateUnit, ourRate, ourRateTitle, ourCalculationStartDate, ourCalculationEndDate, ourPrice, ourSupplierType);
	}

	@Override
	public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(Class<T> theType) {
		return ElementUtil.allPopulatedChildElements(theType, ourChangeType, ourActivityCode, ourVariant, ourAmountType, ourSupplier,
		    ourExternalSupplierDescription, ourSupplierLink, ourStartDate, ourEndDate, ourPrimaryTargetGroup, ourTargetGroup, ourDecisiveFactor,
		    ourActivityRate, ourRateUnit, ourRate, ourRateTitle, ourCalculationStartDate, ourCalculationEndDate, ourPrice, ourSupplierType);
	}

	/**
	 * Gets the value(s) for <b>changeType</b> (The type of change to activiy - Create, Change or Close.). creating it if
	 * it does not exist. Will not return <code>null</code>.
	 * 
	 */
	public BoundCodeDt<ActivityChangeTypeValueSet> _getChangeType() {
		// The lazily created code is bound to the change type value set, so codes set on it later
		// are checked against that set.
		if (ourChangeType == null) {
			ourChangeType = new BoundCodeDt<>(ActivityChangeTypeValueSet.VALUESET_BINDER);
		}
		return ourChangeType;
	}

	/**
	 * Sets the value(s) for <b>changeType</b> (The type of change to activiy - Create, Change or Close.)
	 * 
	 */
	public CuraActivityChangeDt _setChangeType(BoundCodeDt<ActivityChangeTypeValueSet> theValue) {
		ourChangeType = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>activityCode</b> (The activity code.). creating it if it does not exist. Will not
	 * return <code>null</code>.
	 * 
	 */
	public CodingDt _getActivityCode() {
		if (ourActivityCode == null) {
			ourActivityCode = new CodingDt();
		}
		return ourActivityCode;
	}

	/**
	 * Sets the value(s) for <b>activityCode</b> (The activity code.)
	 * 
	 */
	public CuraActivityChangeDt _setActivityCode(CodingDt theValue) {
		ourActivityCode = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>variant</b> (The possible variant of the service that may be delivered or performed).
	 * creating it if it does not exist. Will not return <code>null</code>.
	 * 
	 */
	public StringDt _getVariant() {
		if (ourVariant == null) {
			ourVariant = new StringDt();
		}
		return ourVariant;
	}

	/**
	 * Sets the value(s) for <b>variant</b> (The possible variant of the service that may be delivered or performed)
	 * 
	 */
	public CuraActivityChangeDt _setVariant(StringDt theValue) {
		ourVariant = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>amountType</b> (Indicates the amount of the activity that was granted, e.g. how many
	 * minutes per week or how many times in total). creating it if it does not exist. Will not return <code>null</code>
	 * .
	 * 
	 */
	public List<CuraAmountTypeDt> _getAmountType() {
		if (ourAmountType == null) {
			// Getters create and store an empty list on demand, so reading a field through them
			// makes it non-null while it stays empty for isEmpty.
			ourAmountType = new ArrayList<>();
		}
		return ourAmountType;
	}

	/**
	 * Sets the value(s) for <b>amountType</b> (Indicates the amount of the activity that was granted, e.g. how many
	 * minutes per week or how many times in total)
	 * 
	 */
	public CuraActivityChangeDt _setAmountType(List<CuraAmountTypeDt> theValue) {
		// The list is stored as given, not copied, and a null leaves the field to be recreated on
		// the next get.
		ourAmountType = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>supplier</b> (The supplier of this activity change). creating it if it does not exist.
	 * Will not return <code>null</code>.
	 * 
	 */
	public ResourceReferenceDt _getSupplier() {
		if (ourSupplier == null) {
			ourSupplier = new ResourceReferenceDt();
		}
		return ourSupplier;
	}

	/**
	 * Sets the value(s) for <b>supplier</b> (The supplier of this activity change)
	 * 
	 */
	public CuraActivityChangeDt _setSupplier(ResourceReferenceDt theValue) {
		ourSupplier = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>externalSupplierDescription</b> (Name of the external supplier if it's not in Cura).
	 * creating it if it does not exist. Will not return <code>null</code>.
	 * 
	 */
	public StringDt _getExternalSupplierDescription() {
		if (ourExternalSupplierDescription == null) {
			ourExternalSupplierDescription = new StringDt();
		}
		return ourExternalSupplierDescription;
	}

	/**
	 * Sets the value(s) for <b>externalSupplierDescription</b> (Name of the external supplier if it's not in Cura)
	 * 
	 */
	public CuraActivityChangeDt _setExternalSupplierDescription(StringDt theValue) {
		ourExternalSupplierDescription = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>supplierLink</b> (Link to the external supplier). creating it if it does not exist. Will
	 * not return <code>null</code>.
	 * 
	 */
	public StringDt _getSupplierLink() {
		if (ourSupplierLink == null) {
			ourSupplierLink = new StringDt();
		}
		return ourSupplierLink;
	}

	/**
	 * Sets the value(s) for <b>supplierLink</b> (Link to the external supplier)
	 * 
	 */
	public CuraActivityChangeDt _setSupplierLink(StringDt theValue) {
		ourSupplierLink = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>startDate</b> (The expected start date of this activity.). creating it if it does not
	 * exist. Will not return <code>null</code>.
	 * 
	 */
	public DateDt _getStartDate() {
		if (ourStartDate == null) {
			ourStartDate = new DateDt();
		}
		return ourStartDate;
	}

	/**
	 * Sets the value(s) for <b>startDate</b> (The expected start date of this activity.)
	 * 
	 */
	public CuraActivityChangeDt _setStartDate(DateDt theValue) {
		ourStartDate = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>endDate</b> (The expected end date of this activity.). creating it if it does not exist.
	 * Will not return <code>null</code>.
	 * 
	 */
	public DateDt _getEndDate() {
		if (ourEndDate == null) {
			ourEndDate = new DateDt();
		}
		return ourEndDate;
	}

	/**
	 * Sets the value(s) for <b>endDate</b> (The expected end date of this activity.)
	 * 
	 */
	public CuraActivityChangeDt _setEndDate(DateDt theValue) {
		ourEndDate = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>primaryTargetGroup</b> (Primary target group for this activity.). creating it if it does
	 * not exist. Will not return <code>null</code>.
	 * 
	 */
	public CodingDt _getPrimaryTargetGroup() {
		if (ourPrimaryTargetGroup == null) {
			ourPrimaryTargetGroup = new CodingDt();
		}
		return ourPrimaryTargetGroup;
	}

	/**
	 * Sets the value(s) for <b>primaryTargetGroup</b> (Primary target group for this activity.)
	 * 
	 */
	public CuraActivityChangeDt _setPrimaryTargetGroup(CodingDt theValue) {
		ourPrimaryTargetGroup = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>targetGroup</b> (List of target groups for this activity.). creating it if it does not
	 * exist. Will not return <code>null</code>.
	 * 
	 */
	public List<CodingDt> _getTargetGroup() {
		if (ourTargetGroup == null) {
			ourTargetGroup = new ArrayList<>();
		}
		return ourTargetGroup;
	}

	/**
	 * Sets the value(s) for <b>targetGroup</b> (List of target groups for this activity.)
	 * 
	 */
	public CuraActivityChangeDt _setTargetGroup(List<CodingDt> theValue) {
		ourTargetGroup = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>decisiveFactor</b> (The decisive factor of this activity). creating it if it does not
	 * exist. Will not return <code>null</code>.
	 * 
	 */
	public List<CodingDt> _getDecisiveFactor() {
		if (ourDecisiveFactor == null) {
			ourDecisiveFactor = new ArrayList<>();
		}
		return ourDecisiveFactor;
	}

	/**
	 * Sets the value(s) for <b>decisiveFactor</b> (The decisive factor of this activity)
	 * 
	 */
	public CuraActivityChangeDt _setDecisiveFactor(List<CodingDt> theValue) {
		ourDecisiveFactor = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>activityRate</b> (The activity rate used for this activity.). creating it if it does not
	 * exist. Will not return <code>null</code>.
	 * 
	 */
	public ResourceReferenceDt _getActivityRate() {
		if (ourActivityRate == null) {
			ourActivityRate = new ResourceReferenceDt();
		}
		return ourActivityRate;
	}

	/**
	 * Sets the value(s) for <b>activityRate</b> (The activity rate used for this activity.)
	 * 
	 */
	public CuraActivityChangeDt _setActivityRate(ResourceReferenceDt theValue) {
		ourActivityRate = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>rateUnit</b> (The activity rate unit used for this activity.). creating it if it does
	 * not exist. Will not return <code>null</code>.
	 * 
	 */
	public BoundCodeDt<ActivityRateUnitEnum> _getRateUnit() {
		if (ourRateUnit == null) {
			// Bound to the rate unit value set, in the same way as the change type.
			ourRateUnit = new BoundCodeDt<>(ActivityRateUnitEnum.VALUESET_BINDER);
		}
		return ourRateUnit;
	}

	/**
	 * Sets the value(s) for <b>rateUnit</b> (The activity rate unit used for this activity.)
	 * 
	 */
	public CuraActivityChangeDt _setRateUnit(BoundCodeDt<ActivityRateUnitEnum> theValue) {
		ourRateUnit = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>rate</b> (The activity rate (price pr unit) used for this activity.). creating it if it
	 * does not exist. Will not return <code>null</code>.
	 * 
	 */
	public DecimalDt _getRate() {
		if (ourRate == null) {
			ourRate = new DecimalDt();
		}
		return ourRate;
	}

	/**
	 * Sets the value(s) for <b>rate</b> (The activity rate (price pr unit) used for this activity.)
	 * 
	 */
	public CuraActivityChangeDt _setRate(DecimalDt theValue) {
		ourRate = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>rateTitle</b> (The title that was generated when the activity proposal was lase saved).
	 * creating it if it does not exist. Will not return <code>null</code>.
	 * 
	 */
	public StringDt _getRateTitle() {
		if (ourRateTitle == null) {
			ourRateTitle = new StringDt();
		}
		return ourRateTitle;
	}

	/**
	 * Sets the value(s) for <b>rateTitle</b> (The title that was generated when the activity proposal was lase saved)
	 * 
	 */
	public CuraActivityChangeDt _setRateTitle(StringDt theValue) {
		ourRateTitle = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>calculationStartDate</b> (The start date used for calculating the price.). creating it if
	 * it does not exist. Will not return <code>null</code>.
	 * 
	 */
	public DateDt _getCalculationStartDate() {
		if (ourCalculationStartDate == null) {
			ourCalculationStartDate = new DateDt();
		}
		return ourCalculationStartDate;
	}

	/**
	 * Sets the value(s) for <b>calculationStartDate</b> (The start date used for calculating the price.)
	 * 
	 */
	public CuraActivityChangeDt _setCalculationStartDate(DateDt theValue) {
		ourCalculationStartDate = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>calculationEndDate</b> (The end date used for calculating the price.). creating it if it
	 * does not exist. Will not return <code>null</code>.
	 * 
	 */
	public DateDt _getCalculationEndDate() {
		if (ourCalculationEndDate == null) {
			ourCalculationEndDate = new DateDt();
		}
		return ourCalculationEndDate;
	}

	/**
	 * Sets the value(s) for <b>calculationEndDate</b> (The end date used for calculating the price.)
	 * 
	 */
	public CuraActivityChangeDt _setCalculationEndDate(DateDt theValue) {
		ourCalculationEndDate = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>price</b> (The calculated price for this activity.). creating it if it does not exist.
	 * Will not return <code>null</code>.
	 * 
	 */
	public DecimalDt _getPrice() {
		if (ourPrice == null) {
			ourPrice = new DecimalDt();
		}
		return ourPrice;
	}

	/**
	 * Sets the value(s) for <b>price</b> (The calculated price for this activity.)
	 * 
	 */
	public CuraActivityChangeDt _setPrice(DecimalDt theValue) {
		ourPrice = theValue;
		return this;
	}

	/**
	 * Gets the value(s) for <b>supplierType</b> (Supplier type assigned to an activity). creating it if it does not
	 * exist. Will not return <code>null</code>.
	 * 
	 */
	public CodingDt _getSupplierType() {
		if (ourSupplierType == null) {
			ourSupplierType = new CodingDt();
		}
		return ourSupplierType;
	}

	/**
	 * Sets the value(s) for <b>supplierType</b> (Supplier type assigned to an activity)
	 * 
	 */
	public CuraActivityChangeDt _setSupplierType(CodingDt theValue) {
		ourSupplierType = theValue;
		return this;
	}

	@Override
	public void setValuesFromMap(Map<String, Object> valueMap, BaseResource parentResource) {
		// The element id is always replaced by the id found in the map, overriding the random UUID
		// the no-argument constructor assigned.
		setElementSpecificId(ValueFromObjectUtil.getIdFromObject(valueMap).getIdPart());

		// The "extension" entry is treated as a multi-valued map keyed by extension URL; with no
		// such entry every max-size check below receives null.
		boolean haveExtensions = valueMap.get("extension") != null;
		@SuppressWarnings("unchecked")
		MultiValuedMap<String, Object> extensionMap = haveExtensions ? ((MultiValuedMap<String, Object>) valueMap
		    .get("extension")) : null;

		// ChangeType
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_CHANGETYPE) : null,
		    CuraActivityChangeDt.EXTURL_CHANGETYPE, 1);

		// Only the first value of the list stored under the URL is used; the max-size check before
		// it is meant to reject more than one. An absent key passes null, leaving the result to
		// the helper.
		this.ourChangeType = ValueFromObjectUtil.getValueFromObjectInBoundCode(
		    (valueMap.containsKey(CuraActivityChangeDt.EXTURL_CHANGETYPE) ? ((List<Object>) valueMap
		        .get(CuraActivityChangeDt.EXTURL_CHANGETYPE)).iterator().next() : null), ActivityChangeTypeValueSet.VALUESET_BINDER);

		// activityCode
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_ACTIVITYCODE) : null,
		    CuraActivityChangeDt.EXTURL_ACTIVITYCODE, 1);

		this.ourActivityCode = ValueFromObjectUtil.getValueFromObject(valueMap,
		    (valueMap.containsKey(CuraActivityChangeDt.EXTURL_ACTIVITYCODE) ? ((List<Object>) valueMap
		        .get(CuraActivityChangeDt.EXTURL_ACTIVITYCODE)).iterator().next() : null), CodingDt.class, parentResource);

		// Variant
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_VARIANT) : null,
		    CuraActivityChangeDt.EXTURL_VARIANT, 1);

		this.ourVariant = ValueFromObjectUtil.getValueFromObject(valueMap,
		    (valueMap.containsKey(CuraActivityChangeDt.EXTURL_VARIANT) ? ((List<Object>) valueMap.get(CuraActivityChangeDt.EXTURL_VARIANT))
		        .iterator().next() : null), StringDt.class, parentResource);

		// AmountType
		this.ourAmountType = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
		    (valueMap.containsKey(CuraActivityChangeDt.EXTURL_AMOUNTTYPE) ? valueMap
		        .get(CuraActivityChangeDt.EXTURL_AMOUNTTYPE) : null), CuraAmountTypeDt.class, parentResource);

		// Supplier
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_SUPPLIER) : null,
		    CuraActivityChangeDt.EXTURL_SUPPLIER, 1);

		this.ourSupplier = ValueFromObjectUtil.getValueFromObject(valueMap,
		    (valueMap.containsKey(CuraActivityChangeDt.EXTURL_SUPPLIER) ? ((List<Object>) valueMap
		        .get(CuraActivityChangeDt.EXTURL_SUPPLIER)).iterator().next() : null), ResourceReferenceDt.class, parentResource);

		// ExternalSupplierDescription
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_EXTERNALSUPPLIERDESCRIPTION)
		    : null, CuraActivityChangeDt.EXTURL_EXTERNALSUPPLIERDESCRIPTION, 1);

		this.ourExternalSupplierDescription = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap
		    .containsKey(CuraActivityChangeDt.EXTURL_EXTERNALSUPPLIERDESCRIPTION) ? ((List<Object>) valueMap
		    .get(CuraActivityChangeDt.EXTURL_EXTERNALSUPPLIERDESCRIPTION)).iterator().next() : null), StringDt.class, parentResource);

		// SupplierLink
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_SUPPLIERLINK) : null,
		    CuraActivityChangeDt.EXTURL_SUPPLIERLINK, 1);

		this.ourSupplierLink = ValueFromObjectUtil.getValueFromObject(valueMap,
		    (valueMap.containsKey(CuraActivityChangeDt.EXTURL_SUPPLIERLINK) ? ((List<Object>) valueMap
		        .get(CuraActivityChangeDt.EXTURL_SUPPLIERLINK)).iterator().next() : null), StringDt.class, parentResource);

		// StartDate
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_STARTDATE) : null,
		    CuraActivityChangeDt.EXTURL_STARTDATE, 1);

		this.ourStartDate = ValueFromObjectUtil.getValueFromObject(valueMap,
		    (valueMap.containsKey(CuraActivityChangeDt.EXTURL_STARTDATE) ? ((List<Object>) valueMap
		        .get(CuraActivityChangeDt.EXTURL_STARTDATE)).iterator().next() : null), DateDt.class, parentResource);

		// EndDate
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_ENDDATE) : null,
		    CuraActivityChangeDt.EXTURL_ENDDATE, 1);

		this.ourEndDate = ValueFromObjectUtil.getValueFromObject(valueMap,
		    (valueMap.containsKey(CuraActivityChangeDt.EXTURL_ENDDATE) ? ((List<Object>) valueMap
		        .get(CuraActivityChangeDt.EXTURL_ENDDATE)).iterator().next() : null), DateDt.class, parentResource);

		// PrimaryTargetGroup
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_PRIMARYTARGETGROUP) : null,
		    CuraActivityChangeDt.EXTURL_PRIMARYTARGETGROUP, 1);

		this.ourPrimaryTargetGroup = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap
		    .containsKey(CuraActivityChangeDt.EXTURL_PRIMARYTARGETGROUP) ? ((List<Object>) valueMap
		    .get(CuraActivityChangeDt.EXTURL_PRIMARYTARGETGROUP)).iterator().next() : null), CodingDt.class, parentResource);

		// TargetGroup
		this.ourTargetGroup = ValueFromObjectUtil
		    .getValueFromObjectInList(valueMap,
		        (valueMap.containsKey(CuraActivityChangeDt.EXTURL_TARGETGROUP) ? valueMap.get(CuraActivityChangeDt.EXTURL_TARGETGROUP) : null),
		        CodingDt.class, parentResource);

		// DecisiveFactor
		this.ourDecisiveFactor = ValueFromObjectUtil.getValueFromObjectInList(valueMap,
		    (valueMap.containsKey(CuraActivityChangeDt.EXTURL_DECISIVEFACTOR) ? valueMap.get(CuraActivityChangeDt.EXTURL_DECISIVEFACTOR)
		        : null), CodingDt.class, parentResource);

		// ActivityRate
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_ACTIVITYRATE) : null,
		    CuraActivityChangeDt.EXTURL_ACTIVITYRATE, 1);

		this.ourActivityRate = ValueFromObjectUtil.getValueFromObject(valueMap,
		    (valueMap.containsKey(CuraActivityChangeDt.EXTURL_ACTIVITYRATE) ? ((List<Object>) valueMap
		        .get(CuraActivityChangeDt.EXTURL_ACTIVITYRATE)).iterator().next() : null), ResourceReferenceDt.class, parentResource);

		// RateUnit
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_RATEUNIT) : null,
		    CuraActivityChangeDt.EXTURL_RATEUNIT, 1);

		this.ourRateUnit = ValueFromObjectUtil.getValueFromObjectInBoundCode(
		    (valueMap.containsKey(CuraActivityChangeDt.EXTURL_RATEUNIT) ? ((List<Object>) valueMap
		        .get(CuraActivityChangeDt.EXTURL_RATEUNIT)).iterator().next() : null), ActivityRateUnitEnum.VALUESET_BINDER);

		// Rate
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_RATE) : null,
		    CuraActivityChangeDt.EXTURL_RATE, 1);

		this.ourRate = ValueFromObjectUtil.getValueFromObject(valueMap,
		    (valueMap.containsKey(CuraActivityChangeDt.EXTURL_RATE) ? ((List<Object>) valueMap.get(CuraActivityChangeDt.EXTURL_RATE))
		        .iterator().next() : null), DecimalDt.class, parentResource);

		// RateTitle
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_RATETITLE) : null,
		    CuraActivityChangeDt.EXTURL_RATETITLE, 1);

		this.ourRateTitle = ValueFromObjectUtil.getValueFromObject(valueMap,
		    (valueMap.containsKey(CuraActivityChangeDt.EXTURL_RATETITLE) ? ((List<Object>) valueMap
		        .get(CuraActivityChangeDt.EXTURL_RATETITLE)).iterator().next() : null), StringDt.class, parentResource);

		// CalculationStartDate
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_CALCULATIONSTARTDATE)
		    : null, CuraActivityChangeDt.EXTURL_CALCULATIONSTARTDATE, 1);

		this.ourCalculationStartDate = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap
		    .containsKey(CuraActivityChangeDt.EXTURL_CALCULATIONSTARTDATE) ? ((List<Object>) valueMap
		    .get(CuraActivityChangeDt.EXTURL_CALCULATIONSTARTDATE)).iterator().next() : null), DateDt.class, parentResource);

		// CalculationEndDate
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_CALCULATIONENDDATE) : null,
		    CuraActivityChangeDt.EXTURL_CALCULATIONENDDATE, 1);

		this.ourCalculationEndDate = ValueFromObjectUtil.getValueFromObject(valueMap, (valueMap
		    .containsKey(CuraActivityChangeDt.EXTURL_CALCULATIONENDDATE) ? ((List<Object>) valueMap
		    .get(CuraActivityChangeDt.EXTURL_CALCULATIONENDDATE)).iterator().next() : null), DateDt.class, parentResource);

		// Price
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_PRICE) : null,
		    CuraActivityChangeDt.EXTURL_PRICE, 1);

		this.ourPrice = ValueFromObjectUtil.getValueFromObject(valueMap,
		    (valueMap.containsKey(CuraActivityChangeDt.EXTURL_PRICE) ? ((List<Object>) valueMap
		        .get(CuraActivityChangeDt.EXTURL_PRICE)).iterator().next() : null), DecimalDt.class, parentResource);

		// SupplierType
		ValueFromObjectUtil.validateMaxSizeOfList(haveExtensions ? extensionMap.get(CuraActivityChangeDt.EXTURL_SUPPLIERTYPE) : null,
		    CuraActivityChangeDt.EXTURL_SUPPLIERTYPE, 1);

		this.ourSupplierType = ValueFromObjectUtil.getValueFromObject(valueMap,
		    (valueMap.containsKey(CuraActivityChangeDt.EXTURL_SUPPLIERTYPE) ? ((List<Object>) valueMap
		        .get(CuraActivityChangeDt.EXTURL_SUPPLIERTYPE)).iterator().next() : null), CodingDt.class, parentResource);

		// Must run after all known fields are read: every URL handled above is listed so that only
		// the remaining extensions are treated as unknown. A new field needs its URL added to this
		// list as well, or it would also be handled as unknown.
		ValueFromObjectUtil.handleUnknownExtensions(this, parentResource, Arrays.asList(CuraActivityChangeDt.EXTURL_CHANGETYPE,
		    CuraActivityChangeDt.EXTURL_ACTIVITYCODE, CuraActivityChangeDt.EXTURL_VARIANT, CuraActivityChangeDt.EXTURL_AMOUNTTYPE,
		    CuraActivityChangeDt.EXTURL_SUPPLIER, CuraActivityChangeDt.EXTURL_EXTERNALSUPPLIERDESCRIPTION, CuraActivityChangeDt.EXTURL_SUPPLIERLINK,
		    CuraActivityChangeDt.EXTURL_STARTDATE, CuraActivityChangeDt.EXTURL_ENDDATE, CuraActivityChangeDt.EXTURL_PRIMARYTARGETGROUP,
		    CuraActivityChangeDt.EXTURL_TARGETGROUP, CuraActivityChangeDt.EXTURL_DECISIVEFACTOR, CuraActivityChangeDt.EXTURL_ACTIVITYRATE,
		    CuraActivityChangeDt.EXTURL_RATEUNIT, CuraActivityChangeDt.EXTURL_RATE, CuraActivityChangeDt.EXTURL_RATETITLE,
		    CuraActivityChangeDt.EXTURL_CALCULATIONSTARTDATE, CuraActivityChangeDt.EXTURL_CALCULATIONENDDATE, CuraActivityChangeDt.EXTURL_PRICE,
		    CuraActivityChangeDt.EXTURL_SUPPLIERTYPE), valueMap);

	}

	/**
	 * Returns the indexable string values of one field for a search parameter, in field order;
	 * list entries contribute one value each.
	 */
	public List<String> getFieldValuesForSearchParam(String searchParam) {
		List<String> list = new ArrayList<>();
		switch (searchParam) {
		case CuraActivityChangeDt.FIELD_CHANGETYPE: {
			if (ourChangeType != null) {
				// The cast assumes the bound code stores its value as a String; an unset code adds
				// null, which is removed at the end.
				list.add(ourChangeType.getValue());
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_ACTIVITYCODE: {
			if (ourActivityCode != null) {
				String system = ourActivityCode.getSystem();
				// The key is always "system|code"; when the system is null this produces
				// "null|code", which is removed at the end, so the extra "|code" entry added below
				// is what stays searchable. Example: system null and code "A1" gives ["null|A1",
				// "|A1"], reduced to ["|A1"].
				list.add(system + "|" + ourActivityCode.getCode());
				// A coding without a system is indexed as "|code" so that a search with an
				// explicit empty system still matches it.
				if (system == null) {
					list.add("|" + ourActivityCode.getCode());
				}
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_VARIANT: {
			if (ourVariant != null) {
				// toString() on the primitive is used as the indexed value; an unset value is
				// expected to be filtered out by the final removal.
				list.add(ourVariant.toString());
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_SUPPLIER: {
			if (ourSupplier != null) {
				// Assumes the reference holder is not null once ourSupplier is set; a reference
				// without a value adds null, which the final removal drops.
				list.add(ourSupplier.getReference().getValue());
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_EXTERNALSUPPLIERDESCRIPTION: {
			if (ourExternalSupplierDescription != null) {
				list.add(ourExternalSupplierDescription.toString());
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_SUPPLIERLINK: {
			if (ourSupplierLink != null) {
				list.add(ourSupplierLink.toString());
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_STARTDATE: {
			if (ourStartDate != null) {
				// getValueAsString keeps the date in its textual form, with the precision it was
				// given, so the indexed value matches the source text.
				list.add(ourStartDate.getValueAsString());
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_ENDDATE: {
			if (ourEndDate != null) {
				list.add(ourEndDate.getValueAsString());
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_PRIMARYTARGETGROUP: {
			if (ourPrimaryTargetGroup != null) {
				String system = ourPrimaryTargetGroup.getSystem();
				list.add(system + "|" + ourPrimaryTargetGroup.getCode());
				if (system == null) {
					list.add("|" + ourPrimaryTargetGroup.getCode());
				}
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_TARGETGROUP: {
			if (ourTargetGroup != null) {
				for (CodingDt codingDt : ourTargetGroup) {
					// Each target group coding is indexed the same way as the single codings:
					// "system|code", plus "|code" when the system is null.
					String system = codingDt.getSystem();
					list.add(system + "|" + codingDt.getCode());
					if (system == null) {
						list.add("|" + codingDt.getCode());
					}
				}
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_DECISIVEFACTOR: {
			if (ourDecisiveFactor != null) {
				for (CodingDt codingDt : ourDecisiveFactor) {
					// Decisive factors follow the same "system|code" and "|code" rule as the
					// target groups.
					String system = codingDt.getSystem();
					list.add(system + "|" + codingDt.getCode());
					if (system == null) {
						list.add("|" + codingDt.getCode());
					}
				}
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_ACTIVITYRATE: {
			if (ourActivityRate != null) {
				// Same rule as the supplier: an activity rate reference with no value contributes
				// nothing after the final removal.
				list.add(ourActivityRate.getReference().getValue());
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_RATEUNIT: {
			if (ourRateUnit != null) {
				// Same cast and null handling as the change type.
				list.add(ourRateUnit.getValue());
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_RATE: {
			if (ourRate != null) {
				list.add(ourRate.getValueAsString());
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_RATETITLE: {
			if (ourRateTitle != null) {
				list.add(ourRateTitle.toString());
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_CALCULATIONSTARTDATE: {
			if (ourCalculationStartDate != null) {
				list.add(ourCalculationStartDate.getValueAsString());
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_CALCULATIONENDDATE: {
			if (ourCalculationEndDate != null) {
				list.add(ourCalculationEndDate.getValueAsString());
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_PRICE: {
			if (ourPrice != null) {
				list.add(ourPrice.getValueAsString());
			}
			break;
		}
		case CuraActivityChangeDt.FIELD_SUPPLIERTYPE: {
			if (ourSupplierType != null) {
				String system = ourSupplierType.getSystem();
				list.add(system + "|" + ourSupplierType.getCode());
				if (system == null) {
					list.add("|" + ourSupplierType.getCode());
				}
			}
			break;
		}
		// Search parameters of the nested amount types are delegated to each entry
		case "amountType.frequency":
		// Each amount type entry answers the nested parameter itself, and the values of all
		// entries are concatenated in list order, so one activity change can yield several values
		// for one parameter.
		case "amountType.amount":
		case "amountType.duration":
		case "amountType.type":
		case "amountType.frequencyUnit": {
			if (ourAmountType != null) {
				for (CuraAmountTypeDt entry : ourAmountType) {
					list.addAll(entry.getFieldValuesForSearchParam(searchParam));
				}
			}
			break;
		}
		// An unknown search parameter yields an empty list rather than an error.
		default:
			break;
		}
		// Strips every null, the literal "null" and the empty string, so the "null|code" keys
		// built for a missing coding system and toString() results of unset values never reach the
		// search index. A caller therefore gets an empty list, not a list of blanks, for an absent
		// or valueless field.
		list.removeAll(Arrays.asList(null, "null", ""));
		return list;
	}

	/**
	 * Wraps this element itself rather than a copy, so changes through the wrapper show here.
	 */
	public CuraActivityChange wrap() {
		return new CuraActivityChange(this);
	}
}

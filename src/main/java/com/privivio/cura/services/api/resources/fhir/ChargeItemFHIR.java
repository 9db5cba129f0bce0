/*
 * A HAPI FHIR DSTU2 custom resource that carries a charge item as a profiled Basic resource: the
 * charge fields are stored as extensions, while code and subject replace Basic's own elements.
 * Instances are filled either through the chaining underscore accessors, whose getters create
 * empty values on first access, or by setValuesFromMap, which rebuilds every field from an already
 * parsed map keyed by extension URL. getFieldValuesForSearchParam turns the current field values
 * into strings for search matching. The inherited Basic accessors throw, and equality and hashing
 * depend only on the resource id.
 */
package com.privivio.cura.services.api.resources.fhir;

import ca.uhn.fhir.model.api.IElement;
import ca.uhn.fhir.model.api.TemporalPrecisionEnum;
import ca.uhn.fhir.model.api.annotation.Child;
import ca.uhn.fhir.model.api.annotation.Description;
import ca.uhn.fhir.model.api.annotation.Extension;
import ca.uhn.fhir.model.api.annotation.ResourceDef;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Basic;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.util.ElementUtil;

import com.privivio.cura.services.api.resources.ValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.ChargeItem;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;
import com.privivio.cura.services.api.valuesets.ChargeItemStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;

/**
 * HAPI reads these annotations to map this class to a Basic resource carrying the given profile,
 * so it is written out under the Basic resource type rather than under its own name.
 */
@ResourceDef(name = ChargeItemFHIR.FHIR_NAME, profile = ChargeItemFHIR.FHIR_PROFILE, id = ChargeItemFHIR.FHIR_ID)
@Description(value = "Represents an invoice line. Contains a snapshot of the billing information sent to the economy system. We need to keep this historic data to be able to create and send credit lines in case of later changes to the activity data.")
public class ChargeItemFHIR extends Basic implements CuraFhirResource, PatientAware {
    /**
     * These names are the keys that getFieldValuesForSearchParam switches on; FIELD_CODE and
     * FIELD_SUBJECT are also the plain top-level keys that setValuesFromMap reads.
     */
    public static final String FIELD_ACTIVITYPERIOD = "activityPeriod";
    public static final String FIELD_ACCOUNTINGCODES = "accountingCodes";
    public static final String FIELD_OCCURENCE = "occurence";
    public static final String FIELD_QUANTITY = "quantity";
    public static final String FIELD_SUBJECT = "subject";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_RATE = "rate";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_RATEUNIT = "rateUnit";

    /**
     * FHIR_ID doubles as the code in ourCode's default coding, so changing it changes the type
     * code that new instances carry and that "code" searches return.
     */
    public static final String FHIR_PROFILE = "http://curafhir.dk/p/ChargeItem";
    public static final String FHIR_NAME = "Basic";
    public static final String FHIR_ID = "ChargeItem";

    public static final String EXTURL_ACTIVITYPERIOD = "http://curafhir.dk/x/ChargeItem/activityPeriod";
    public static final String EXTURL_ACCOUNTINGCODES = "http://curafhir.dk/x/ChargeItem/accountingCodes";
    public static final String EXTURL_OCCURENCE = "http://curafhir.dk/x/ChargeItem/occurence";
    public static final String EXTURL_QUANTITY = "http://curafhir.dk/x/ChargeItem/quantity";
    public static final String EXTURL_RATE = "http://curafhir.dk/x/ChargeItem/rate";
    public static final String EXTURL_STATUS = "http://curafhir.dk/x/ChargeItem/status";
    public static final String EXTURL_RATEUNIT = "http://curafhir.dk/x/ChargeItem/rateUnit";
   

    @Child(name="code", order = Child.REPLACE_PARENT, min = 1, max = 1, modifier = true, type = CodeableConceptDt.class)
    @Description(value = "Identifies the 'type' of resource - equivalent to the resource name for other resources.")
    protected CodeableConceptDt ourCode = new CodeableConceptDt("http://curafhir.dk/p", FHIR_ID);

    /**
     * Replaces Basic's subject and limits the target to CuraCitizenFHIR; getPatientReference and
     * setPatientReference go through this field.
     */
    @Child(name="subject", order = Child.REPLACE_PARENT, min = 1, max = 1, type = CuraCitizenFHIR.class)
    @Description(value = "A reference to the citizen, for which a service is charged")
    protected ResourceReferenceDt ourSubject;

    // Inherited elements hidden from this profile
    @Child(name = "author", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourAuthor;

    @Child(name = "created", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourCreated;

    @Child(name = "identifier", order = Child.REPLACE_PARENT, min = 0, max = 0)
    @Deprecated
    protected IElement ourIdentifier;
    
    /**
     * Required and bound to the ChargeItemStatus value set; search returns its raw code string.
     */
    @Child(name="status", min = 1, max = 1, type = CodeDt.class)
    @Extension(url = EXTURL_STATUS, definedLocally = false, isModifier = false)
    @Description(value = "Follows the state of the Invoice: draft is billable, issued has been billed.")
    protected BoundCodeDt<ChargeItemStatus> ourStatus;


    /**
     * The only optional single-valued extension (min 0).
     */
    @Child(name = "quantity", min = 0, max = 1, type = QuantityDt.class)
    @Extension(url = EXTURL_QUANTITY, definedLocally = false, isModifier = false)
    @Description(value = "The quantity of this charge item provided to the citizen.")
    protected QuantityDt ourQuantity;

    /**
     * Required period; search exposes it whole as "start|end" and also as separate ".start" and
     * ".end" values.
     */
    @Child(name = "occurence", min = 1, max = 1, type = PeriodDt.class)
    @Extension(url = EXTURL_OCCURENCE, definedLocally = false, isModifier = false)
    @Description(value = "The period used to calculate the cost for the activity we are invoicing with this charge item." +
            "Typically Cura creates invoicesa monthly, resulting in a period covering a single month.")
    protected PeriodDt ourOccurence;

    
    /**
     * The only repeating extension, which is why setValuesFromMap reads its whole collection and
     * applies no size limit to it.
     */
    @Child(name = "accountingCodes",  min = 0, max = Child.MAX_UNLIMITED, type = CodeableConceptDt.class)
    @Extension(url = EXTURL_ACCOUNTINGCODES, definedLocally = false, isModifier = false)
    @Description(value = "Contains a set of economy system ids/codes for determining the account that gets debited for this charge item.")
    protected List<CodeableConceptDt> ourAccountingCodes;

    /**
     * Bound to ActivityRateUnitEnum, so it works the same way as status but with a different value
     * set.
     */
    @Child(name = "rateUnit",  min = 1, max = 1, type = CodeDt.class)
    @Extension(url = EXTURL_RATEUNIT, definedLocally = false, isModifier = false)
    @Description(shortDefinition = "", value = "The unit used to specify how the rate (price per unit) is applied, when calculating the price.")
    protected BoundCodeDt<ActivityRateUnitEnum> ourRateUnit;

    /**
     * Stored as a decimal; search returns its string form.
     */
    @Child(name = "rate",  min = 1, max = 1, type = DecimalDt.class)
    @Extension(url = EXTURL_RATE, definedLocally = false, isModifier = false)
    @Description(value = "The price per unit of service rendered. I.e. price per item, hour or day etc.")
    protected DecimalDt ourRate;

    /**
     * Held as a period separate from the occurence, with the same combined, start and end search
     * forms.
     */
    @Child(name = "activityPeriod",  min = 1, max = 1, type = PeriodDt.class)
    @Extension(url = EXTURL_ACTIVITYPERIOD, definedLocally = false, isModifier = false)
    @Description(value = "The total time period covered by the activity we are charging. This will typically be greater than the occurence period.")
    protected PeriodDt ourActivityPeriod;

    @Override
    public boolean isEmpty() {
        // Empty only when Basic's own content and every profile field are empty. Because ourCode
        // starts out with a coding, a freshly constructed instance is not reported empty.
        return super.isEmpty() && ElementUtil.isEmpty(ourStatus, ourQuantity, ourOccurence, ourAccountingCodes, ourRateUnit, ourRate, ourActivityPeriod, ourCode, ourSubject);
    }

    @Override
    public <T extends IElement> List<T> getAllPopulatedChildElementsOfType(final Class<T> theType) {
        // Must name the same fields as isEmpty; a field added to this class but left out of both
        // is skipped when populated children are collected.
        return ElementUtil.allPopulatedChildElements(theType, ourStatus, ourQuantity, ourOccurence, ourAccountingCodes, ourRateUnit, ourRate, ourActivityPeriod, ourCode, ourSubject);
    }

    /**
     * HAPI needs a no-argument constructor to create the resource while parsing.
     */
    public ChargeItemFHIR() {
    }

    /**
     * Each lazy getter stores a new empty value on first call so callers can chain setters. The
     * side effect is visible in search: after _getOccurence on an item without an occurence,
     * "occurence" yields "null|null" instead of nothing.
     */
    public BoundCodeDt<ChargeItemStatus> _getStatus() {
        if(ourStatus == null) ourStatus = new BoundCodeDt<>(ChargeItemStatus.VALUESET_BINDER);
        return ourStatus;
    }

    /**
     * Setters accept null and return this for chaining; after a null, the next getter creates a
     * fresh empty value.
     */
    public ChargeItemFHIR _setStatus(BoundCodeDt<ChargeItemStatus> theValue) {
        this.ourStatus = theValue;
        return this;
    }

    public QuantityDt _getQuantity() {
        if(ourQuantity == null) {
            ourQuantity = new QuantityDt();
        }
        return ourQuantity;
    }

    public ChargeItemFHIR _setQuantity(QuantityDt theValue){
        this.ourQuantity = theValue;
        return this;
    }

    public PeriodDt _getOccurence() {
        if(ourOccurence == null) {
            ourOccurence = new PeriodDt();
        }
        return ourOccurence;
    }

    public ChargeItemFHIR _setOccurence(PeriodDt theValue) {
        this.ourOccurence = theValue;
        return this;
    }

    /**
     * Returns the live list, so items added through it become the stored accounting codes.
     */
    public List<CodeableConceptDt> _getAccountingCodes() {
        if(ourAccountingCodes == null) {
            ourAccountingCodes = new ArrayList<>();
        }
        return ourAccountingCodes;
    }

    public ChargeItemFHIR _setAccountingCodes(List<CodeableConceptDt> theValue){
        this.ourAccountingCodes = theValue;
        return this;
    }

    public BoundCodeDt<ActivityRateUnitEnum> _getRateUnit() {
        if(ourRateUnit == null) {
            ourRateUnit = new BoundCodeDt<>(ActivityRateUnitEnum.VALUESET_BINDER);
        }
        return ourRateUnit;
    }

    public ChargeItemFHIR _setRateUnit(BoundCodeDt<ActivityRateUnitEnum> theValue) {
        this.ourRateUnit = theValue;
        return this;
    }

    public DecimalDt _getRate() {
        if(ourRate == null) {
            ourRate = new DecimalDt();
        }
        return ourRate;
    }

    public ChargeItemFHIR _setRate(DecimalDt theValue) {
        this.ourRate = theValue;
        return this;
    }

    public PeriodDt _getActivityPeriod() {
        if(ourActivityPeriod == null) {
            ourActivityPeriod = new PeriodDt();
        }
        return ourActivityPeriod;
    }

    public ChargeItemFHIR _setActivityPeriod(PeriodDt theValue) {
        this.ourActivityPeriod = theValue;
        return this;
    }

    /**
     * Unlike the field initializer, this fallback has no coding, so a code nulled by
     * setValuesFromMap comes back empty, not as the default type code. There is no underscore
     * setter for code.
     */
    public CodeableConceptDt _getCode() {
        if(ourCode == null) ourCode = new CodeableConceptDt();
        return ourCode;
    }

    public ResourceReferenceDt _getSubject() {
        if(ourSubject == null) ourSubject = new ResourceReferenceDt();
        return ourSubject;
    }

    public ChargeItemFHIR _setSubject(ResourceReferenceDt theValue) {
        this.ourSubject = theValue;
        return this;
    }

    @Override
    public void setValuesFromMap(Map<String, Object> valueMap) {
        // Id and contained resources are set before the fields, and every field below is
        // reassigned, so the map replaces the current state rather than being merged into it.
        setId(ValueFromObjectUtil.getIdFromObject(valueMap));
        setContained(ValueFromObjectUtil.createContainedFromObject(valueMap.get("contained")));

        // A non-null "extension" entry is cast unchecked to a MultiValuedMap keyed by extension
        // URL; a value of any other type fails at the cast.
        boolean isExtensionsPresent = valueMap.get("extension") != null;
        Collection<Object> groupedExtensions;

        //set status
        groupedExtensions = isExtensionsPresent ? ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_STATUS) : null;
        // Each single-valued extension goes through the same three steps: fetch all values for its
        // URL, pass them to validateMaxSizeOfList with a limit of 1, then convert the first value.
        ValueFromObjectUtil.validateMaxSizeOfList(groupedExtensions, EXTURL_STATUS, 1);
        // MultiValuedMap.get returns an empty collection for a missing key, and calling
        // iterator().next() on it would throw, so containsKey is checked first and an absent
        // status becomes null.
        Object statusObject = isExtensionsPresent && ((MultiValuedMap<String,Object>) valueMap.get("extension")).containsKey(EXTURL_STATUS) ? ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_STATUS).iterator().next() : null;
        ourStatus = ValueFromObjectUtil.getValueFromObjectInBoundCode(statusObject, ChargeItemStatus.VALUESET_BINDER);

        //set quantity
        groupedExtensions = isExtensionsPresent ? ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_QUANTITY) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(groupedExtensions, EXTURL_QUANTITY, 1);
        Object quantityObject = isExtensionsPresent && ((MultiValuedMap<String,Object>) valueMap.get("extension")).containsKey(EXTURL_QUANTITY) ? ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_QUANTITY).iterator().next() : null;
        // Unlike the bound-code conversions, the typed conversions also receive the whole map and
        // this resource.
        ourQuantity = ValueFromObjectUtil.getValueFromObject(valueMap, quantityObject, QuantityDt.class, this);

        //set occurence
        groupedExtensions = isExtensionsPresent ? ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_OCCURENCE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(groupedExtensions, EXTURL_OCCURENCE, 1);
        Object occurenceObject = isExtensionsPresent && ((MultiValuedMap<String,Object>) valueMap.get("extension")).containsKey(EXTURL_OCCURENCE) ? ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_OCCURENCE).iterator().next() : null;
        ourOccurence = ValueFromObjectUtil.getValueFromObject(valueMap, occurenceObject, PeriodDt.class, this);

        //set accounting codes
        Collection<Object> codesObject = isExtensionsPresent && ((MultiValuedMap<String,Object>) valueMap.get("extension")).containsKey(EXTURL_ACCOUNTINGCODES) ? ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_ACCOUNTINGCODES) : null;
        ourAccountingCodes = ValueFromObjectUtil.getValueFromObjectInList(valueMap, codesObject, CodeableConceptDt.class, this);

        //set rate unit
        groupedExtensions = isExtensionsPresent ? ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_RATEUNIT) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(groupedExtensions, EXTURL_RATEUNIT, 1);
        Object rateUnitObject = isExtensionsPresent && ((MultiValuedMap<String,Object>) valueMap.get("extension")).containsKey(EXTURL_RATEUNIT) ? ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_RATEUNIT).iterator().next() : null;
        ourRateUnit = ValueFromObjectUtil.getValueFromObjectInBoundCode(rateUnitObject, ActivityRateUnitEnum.VALUESET_BINDER);

        //set rate
        groupedExtensions = isExtensionsPresent ? ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_RATE) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(groupedExtensions, EXTURL_RATE, 1);
        Object rateObject = isExtensionsPresent && ((MultiValuedMap<String,Object>) valueMap.get("extension")).containsKey(EXTURL_RATE) ? ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_RATE).iterator().next() : null;
        ourRate = ValueFromObjectUtil.getValueFromObject(valueMap, rateObject, DecimalDt.class, this);

        //set activity period
        groupedExtensions = isExtensionsPresent ? ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_ACTIVITYPERIOD) : null;
        ValueFromObjectUtil.validateMaxSizeOfList(groupedExtensions, EXTURL_ACTIVITYPERIOD, 1);
        Object activityPeriodObject = isExtensionsPresent && ((MultiValuedMap<String,Object>) valueMap.get("extension")).containsKey(EXTURL_ACTIVITYPERIOD) ? ((MultiValuedMap<String,Object>) valueMap.get("extension")).get(EXTURL_ACTIVITYPERIOD).iterator().next() : null;
        ourActivityPeriod = ValueFromObjectUtil.getValueFromObject(valueMap, activityPeriodObject, PeriodDt.class, this);

        //set type code
        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_CODE), FIELD_CODE, 1);
        Object codeObject =  valueMap.get(FIELD_CODE) instanceof List ? ((List<?>) valueMap.get(FIELD_CODE)).get(0) : valueMap.get(FIELD_CODE);
        ourCode = ValueFromObjectUtil.getValueFromObject(valueMap, codeObject, CodeableConceptDt.class, this);

        ValueFromObjectUtil.validateMaxSizeOfList(valueMap.get(FIELD_SUBJECT), FIELD_SUBJECT, 1);
        Object subjectList = valueMap.get(FIELD_SUBJECT) instanceof List ? ((List<?>) valueMap.get(FIELD_SUBJECT)).get(0) : valueMap.get(FIELD_SUBJECT) ;
        ourSubject = ValueFromObjectUtil.getValueFromObject(valueMap, subjectList, ResourceReferenceDt.class, this);

        // Runs after all known fields are read and receives the seven URLs handled above; a new
        // extension field must be added both to the reads above and to this list.
        ValueFromObjectUtil.handleUnknownExtensions(this, this, Arrays.asList(EXTURL_STATUS,EXTURL_QUANTITY,EXTURL_OCCURENCE,EXTURL_ACCOUNTINGCODES,EXTURL_RATEUNIT,EXTURL_RATE,EXTURL_ACTIVITYPERIOD), valueMap);
    }

    @Override
    public IdDt getPatientReference() {
        // Goes through _getSubject, so reading the reference of an item without a subject attaches
        // an empty subject as a side effect.
        return _getSubject().getReference();
    }

    @Override
    public void setPatientReference(IdDt id){
        _getSubject().setReference(id);
    }

    /**
     * Returns all values of the fields described by the provided name.
     * The name can be a field name, a composite value or the name of
     * an extension field as defined in the @Extension annotation.
     *
     * Example:
     * To return the patient reference value, use "patient" or "subject" as fieldName value.
     *
     * Unknown names give an empty list.
     *
     * @param name
     *      The name of the field, to get the values from. NOT NULL.
     *
     * @return
     *      List of parameter values. EMPTY or POPULATED
     */
    public List<String> getFieldValuesForSearchParam(final String name) {
        List<String> retList = new ArrayList<>();

        switch (name) {
            case FIELD_SUBJECT:
            case "patient":
                // "subject" and "patient" are aliases and return the reference value.
                if(ourSubject != null) retList.add(ourSubject.getReference().getValue());
                break;
            case "_id":
                if(!getId().isEmpty()) retList.add(getId().getValue());
                break;
            case FIELD_STATUS:
                if(ourStatus != null) retList.add(ourStatus.getValue());
                break;
            case FIELD_OCCURENCE:
                // The two ends are joined with "|"; a missing end becomes the text "null", so a
                // period with only a start gives "<start>|null", and that entry is kept.
                if(ourOccurence != null) retList.add(ourOccurence.getStartElement().getValueAsString() + "|" + ourOccurence.getEndElement().getValueAsString());
                break;
            case FIELD_QUANTITY:
                // Uses QuantityDt's toString rather than a value accessor, so the result follows
                // HAPI's string form of the object.
                if(ourQuantity != null) retList.add(ourQuantity.toString());
                break;
            case FIELD_OCCURENCE + ".start":
                if(ourOccurence != null) retList.add(ourOccurence.getStartElement().getValueAsString());
                break;
            case FIELD_OCCURENCE + ".end":
                if(ourOccurence != null) retList.add(ourOccurence.getEndElement().getValueAsString());
                break;
            case FIELD_RATE:
                if(ourRate != null) retList.add(ourRate.getValueAsString());
                break;
            case FIELD_ACCOUNTINGCODES:
                if(ourAccountingCodes != null) {
                    for (CodeableConceptDt ac : ourAccountingCodes) {
                        for (CodingDt code : ac.getCoding()) {
                            String system = code.getSystem();
                            // Each coding yields "system|code". When the system is null it yields
                            // both "null|X" and "|X" for code X, so a search for "|X" matches. The
                            // "null|X" entry stays because removeAll only drops exact matches.
                            retList.add(system + "|" + code.getCode());
                            if(system == null) retList.add("|" + code.getCode());
                        }
                    }
                }
                break;
            case FIELD_CODE:
                if(ourCode != null) {
                    for (CodingDt coding : ourCode.getCoding()) {
                        final String system = coding.getSystem();
                        retList.add(system + "|" + coding.getCode());
                        if (system == null) retList.add("|" + coding.getCode());
                    }
                }
                break;
            case FIELD_ACTIVITYPERIOD:
                if(ourActivityPeriod != null) retList.add(ourActivityPeriod.getStartElement().getValueAsString() + "|" + ourActivityPeriod.getEndElement().getValueAsString());
                break;
            case FIELD_ACTIVITYPERIOD + ".start":
                if(ourActivityPeriod != null) retList.add(ourActivityPeriod.getStartElement().getValueAsString());
                break;
            case FIELD_ACTIVITYPERIOD + ".end":
                if(ourActivityPeriod != null) retList.add(ourActivityPeriod.getEndElement().getValueAsString());
                break;
            case FIELD_RATEUNIT:
                // An empty but non-null rate unit, for example one made by _getRateUnit, gives a
                // null value that the removeAll below drops.
                if(ourRateUnit != null) retList.add(ourRateUnit.getValue());
                break;
            // Unknown names fall through here and produce an empty list.
            default:
                break;
        }
        // Drops entries built from absent values: a null, the literal "null" that string
        // concatenation or toString yields for a missing value, and empty strings. For example a
        // period with no start and no end gives "null|null", which is kept, while a missing rate
        // value gives null, which is removed.
        retList.removeAll(Arrays.asList(null, "null", ""));
        return retList;
    }




    /**
     * DEPRECATED METHODS BELOW
     */
    @Override
    @Deprecated
    public CodeableConceptDt getCode() {
        // Each inherited Basic accessor below throws, so code must use the underscore methods that
        // read this class's own fields; this includes getCode and getSubject, which would
        // otherwise bypass ourCode and ourSubject.
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt addIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public IdentifierDt getIdentifierFirstRep() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getAuthor() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public ResourceReferenceDt getSubject() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic addIdentifier(IdentifierDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setAuthor(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCode(CodeableConceptDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(DateDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreated(Date theDate, TemporalPrecisionEnum thePrecision) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setCreatedWithDayPrecision(Date theDate) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setIdentifier(List<IdentifierDt> theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Basic setSubject(ResourceReferenceDt theValue) {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public DateDt getCreatedElement() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public Date getCreated() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    @Deprecated
    public List<IdentifierDt> getIdentifier() {
        throw new UnsupportedOperationException("Deprecated method");
    }

    @Override
    public ChargeItem wrap() {
        // Returns a new ChargeItem wrapper around this same instance on every call.
        return new ChargeItem(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality depends only on the id: two instances without an id are never equal unless they
        // are the same object, even with identical content, and instances of a subclass never
        // equal this class.
        if (o == null || getClass() != o.getClass() || getId().isEmpty()) return false;
        ChargeItemFHIR that = (ChargeItemFHIR) o;
        return Objects.equals(this.getId(), that.getId());
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which stays consistent with equals since equal instances share an
        // id; changing the id of an instance held in a hash set or map makes it unreachable there.
        return Objects.hashCode(this.getId());
    }


}

package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.BoundCodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.PositiveIntDt;

import com.privivio.cura.services.api.resources.CuraTime;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraIntDosageTimeDt;
import com.privivio.cura.services.api.valuesets.TimePreferenceValueSet;

import java.util.Collections;
import java.util.List;

/**
 * Wraps a CuraIntDosageTimeDt so callers work with plain Java values; each setter maps null to
 * clearing the field and returns this for chaining.
 */
public class CuraIntDosageTime extends DtWrapper<CuraIntDosageTimeDt> {
    public static final String FIELD_DAYNUMBER = "dayNumber";
    public static final String FIELD_ASNEEDED = "asNeeded";
    public static final String FIELD_FIXEDTIME = "fixedTime";
    public static final String FIELD_TIME = "time";
    public static final String FIELD_UNLIMITEDDOSAGE = "unlimitedDosage";
    public static final String FIELD_DOSAGE = "dosage";
    public static final String FIELD_MAXDOSAGE = "maxDosage";

    /**
     * Value set URL for the time field, whose values are carried as TimePreferenceValueSet codes.
     */
    public static final String VS_TIME="http://curafhir.dk/vs/timePreference-valueSet";

    /**
     * Constructor returns an empty CuraIntDosageTimeDt instance
     */
    public CuraIntDosageTime() {
        this(null);
    }

    /**
     * Constructor that takes a newly created CuraIntDosageTimeDt as an input parameter
     * @param fhir the wrapped object, or null to wrap a new empty one
     */
    public CuraIntDosageTime(CuraIntDosageTimeDt fhir) {
        // A null argument is replaced by a fresh empty object, so the wrapped instance is never
        // null and every getter can dereference it.
        super(fhir == null?new CuraIntDosageTimeDt():fhir);
    }

    /**
     * Retrieves the dayNumber field from the CuraIntDosageTimeDt instance
     * dayNumber is the dayNumber for a taking the medication
     * @return the value of the dayNumber field from the CuraIntDosageTimeDt instance
     */
    public Integer getDayNumber() {
        return fhir._getDayNumber().getValue();
    }

    /**
     * Sets the dayNumber field on the CuraIntDosageTimeDt instance
     * @param theValue the new value of the dayNumber field
     * @return the CuraIntDosageTime instance allowing for method chaining
     */
    public CuraIntDosageTime setDayNumber(Integer theValue) {
        // PositiveIntDt only holds values from 1 up, so a day number of zero or below is outside
        // its range.
        fhir._setDayNumber(theValue == null ? null : new PositiveIntDt(theValue));
        return this;
    }

    /**
     * Retrieves the asNeeded field from the CuraIntDosageTimeDt instance
     * asNeeded is true when it is only needed to take the medication
     * @return the value of the asNeeded field from the CuraIntDosageTimeDt instance
     */
    public Boolean getAsNeeded() {
        return fhir._getAsNeeded().getValue();
    }

    /**
     * Sets the asNeeded field on the CuraIntDosageTimeDt instance
     * @param theValue the new value of the asNeeded field
     * @return the CuraIntDosageTime instance allowing for method chaining
     */
    public CuraIntDosageTime setAsNeeded(Boolean theValue) {
        fhir._setAsNeeded(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }
    
    /**
     * Retrieves the unlimitedDosage field from the CuraIntDosageTimeDt instance
     * @return the value of the unlimitedDosage field from the CuraIntDosageTimeDt instance
     */
    public Boolean getUnlimitedDosage() {
        return fhir._getUnlimitedDosage().getValue();
    }

    /**
     * Sets the unlimitedDosage field on the CuraIntDosageTimeDt instance
     * @param theValue the new value of the unlimitedDosage field
     * @return the CuraIntDosageTime instance allowing for method chaining
     */
    public CuraIntDosageTime setUnlimitedDosage(Boolean theValue) {
        fhir._setUnlimitedDosage(theValue == null ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Retrieves the dosage field from the CuraIntDosageTimeDt instance
     * dosage is the amount of medication to take
     * @return the value of the dosage field from the CuraIntDosageTimeDt instance
     */
    public QuantityDt getDosage() {
        return fhir._getDosage();
    }

    /**
     * Sets the dosage field on the CuraIntDosageTimeDt instance
     * @param theValue the new value of the dosage field
     * @return the CuraIntDosageTime instance allowing for method chaining
     */
    public CuraIntDosageTime setDosage(QuantityDt theValue) {
        fhir._setDosage(theValue);
        return this;
    }
    
    /**
     * Returns the maximum dosage quantity held by the wrapped object; it is returned as is, not
     * copied.
     */
    public QuantityDt getMaxDosage(){
        return fhir._getMaxDosage();
    }
    
    /**
     * The quantity is stored as given, so later changes to it show up in this dosage time.
     */
    public CuraIntDosageTime setMaxDosage(QuantityDt theValue) {
        fhir._setMaxDosage(theValue);
        return this;
    }
    
    /**
     * Retrieves the time field from the CuraIntDosageTimeDt instance
     * time is the time of day for taking the medication
     * @return the value of the time field from the CuraIntDosageTimeDt instance
     */
    public TimePreferenceValueSet getTime() {
        // The time field is a codeable concept that may hold several codes; only the first is
        // returned, and an empty field gives null rather than an exception.
        return fhir._getTime().getValueAsEnum().isEmpty() ? null : fhir._getTime().getValueAsEnum().iterator().next();

    }

    /**
     * Sets the time field on the CuraIntDosageTimeDt instance
     * @param theValue the new value of the time field
     * @return the CuraIntDosageTime instance allowing for method chaining
     */
    public CuraIntDosageTime setTime(TimePreferenceValueSet theValue) {
        // Stores exactly one code, replacing any codes already present; null clears the field.
        fhir._setTime(theValue == null ? null : new BoundCodeableConceptDt<>(TimePreferenceValueSet.VALUESET_BINDER, Collections.singleton(theValue)));
        return this;
    }

    /**
     * Retrieves a list of fieldValues for a given searchParam
     * @param searchParam the name of the searchParameter to get the field value for
     * @return a List with field values as string objects
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParam) {
        return fhir.getFieldValuesForSearchParam(searchParam);
    }
    
    /**
     * Not supported; always throws, use getFixedCuraTime() instead
     * @throws UnsupportedOperationException always
     */
    @Deprecated
    public String getFixedTime() {
        // Always throws, so callers must switch to getFixedCuraTime, which returns a CuraTime view
        // instead of a string.
        throw new UnsupportedOperationException("Use getFixedCuraTime() instead");
    }
    
    /**
     * Retrieves the CuraTime wrapping the fixedTime field from the CuraIntDosageTimeDt instance
     * fixedTime is the fixed time of day for taking the medication
     * @return CuraTime containing the fixedTime field from the CuraIntDosageTimeDt instance
     */
    public CuraTime getFixedCuraTime() {
    	// The CuraTime wraps the field held by the wrapped object, so changes made through it land
    	// in this dosage time.
    	return new CuraTime(fhir._getFixedTime());
    }
    
    /**
     * Sets the fixedTime field on the CuraIntDosageTimeDt instance
     * fixedTime is the fixed time of day for taking the medication
     * @param theValue the new value of the fixedTime field
     * @return the CuraIntDosageTime instance allowing for method chaining
     */
    public CuraIntDosageTime setFixedTime(String theValue) {
    	// Writes through a CuraTime wrapping the existing fixedTime field rather than replacing
    	// that field, so the new time lands in the wrapped object.
    	CuraTime ct = new CuraTime(fhir._getFixedTime());
    	ct.setTime(theValue, false);
        return this;
    }
}

/*
 * Wraps a CuraActivityChangeDt element in a typed, chainable API: each setter turns a plain Java
 * value or another wrapper into the element's HAPI data type and returns this, and each getter
 * turns the stored value back. A null argument to any setter is passed to the element as null.
 * Coded fields with a fixed value set are stored as BoundCodeDt with the enum's binder, and their
 * getters return null while no code is set. The three list getters hand out unmodifiable
 * snapshots, so entries are added through the add methods. Search-parameter lookups go straight to
 * the element.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.DateDt;
import ca.uhn.fhir.model.primitive.DecimalDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraActivityChangeDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraAmountTypeDt;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityRate;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.valuesets.ActivityChangeTypeValueSet;
import com.privivio.cura.services.api.valuesets.ActivityRateUnitEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CuraActivityChange extends DtWrapper<CuraActivityChangeDt> {

    /**
     * String names of the element's fields, one per getter/setter pair below: twenty names for
     * twenty pairs.
     */
    public static final String FIELD_CHANGETYPE = "changeType";
    public static final String FIELD_ACTIVITYCODE = "activityCode";
    public static final String FIELD_VARIANT = "variant";
    public static final String FIELD_AMOUNTTYPE = "amountType";
    public static final String FIELD_SUPPLIER = "supplier";
    public static final String FIELD_EXTERNALSUPPLIERDESCRIPTION = "externalSupplierDescription";
    public static final String FIELD_SUPPLIERLINK = "supplierLink";
    public static final String FIELD_STARTDATE = "startDate";
    public static final String FIELD_ENDDATE = "endDate";
    public static final String FIELD_PRIMARYTARGETGROUP = "primaryTargetGroup";
    public static final String FIELD_TARGETGROUP = "targetGroup";
    public static final String FIELD_DECISIVEFACTOR = "decisiveFactor";
    public static final String FIELD_ACTIVITYRATE = "activityRate";
    public static final String FIELD_RATEUNIT = "rateUnit";
    public static final String FIELD_RATE = "rate";
    public static final String FIELD_RATETITLE = "rateTitle";
    public static final String FIELD_CALCULATIONSTARTDATE = "calculationStartDate";
    public static final String FIELD_CALCULATIONENDDATE = "calculationEndDate";
    public static final String FIELD_PRICE = "price";
    public static final String FIELD_SUPPLIERTYPE = "supplierType";

    /**
     * Identifiers of the value sets behind the only two bound coded fields, change type and rate
     * unit; their setters attach each enum's VALUESET_BINDER.
     */
    public static final String VS_CHANGETYPE = "http://curafhir.dk/vs/activityChangeType-valueSet";
    public static final String VS_RATEUNIT = "http://curafhir.dk/vs/activityRateUnit-valueSet";

    public CuraActivityChange() {
        this(null); // no null-pointer-exception
    }

    /**
     * A null argument is replaced by a fresh empty CuraActivityChangeDt, so the superclass is
     * always handed an element for every accessor below to delegate to.
     */
    public CuraActivityChange(CuraActivityChangeDt fhir) {
        super(fhir == null ? new CuraActivityChangeDt() : fhir);
    }

    /**
     * The isEmpty check returns null for an unset code before any enum lookup; otherwise the
     * stored code is mapped back to its ActivityChangeTypeValueSet constant.
     */
    public ActivityChangeTypeValueSet getChangeType() {
        if (fhir._getChangeType().isEmpty()) return null;
        return fhir._getChangeType().getValueAsEnum();
    }

    public CuraActivityChange setChangeType(ActivityChangeTypeValueSet value) {
        // Binding the enum with its value-set binder is what lets getChangeType turn the stored
        // code back into the same constant.
        fhir._setChangeType(value == null ? null : new BoundCodeDt<ActivityChangeTypeValueSet>(ActivityChangeTypeValueSet.VALUESET_BINDER, value));
        return this;
    }

    /**
     * Each call builds a new Coding around the element's activity code, so two calls return
     * distinct wrapper objects.
     */
    public Coding getActivityCode() {
        return new Coding(fhir._getActivityCode());
    }

    public CuraActivityChange setActivityCode(Coding obj) {
        // Only the Coding's underlying element is handed to the element, not the wrapper itself.
        fhir._setActivityCode(obj == null ? null : obj.getBaseDt());
        return this;
    }

    public String getVariant() {
        return fhir._getVariant().getValue();
    }

    public CuraActivityChange setVariant(String value) {
        fhir._setVariant(value == null ? null : new StringDt(value));
        return this;
    }

    /**
     * Builds a new list with one wrapper per stored entry, in stored order, keeping null entries
     * as null. The list is returned unmodifiable, so adding to it throws
     * UnsupportedOperationException; being a fresh list, it would not reach the element anyway, so
     * use addAmountType.
     */
    public List<CuraAmountType> getAmountTypes() {
        List<CuraAmountTypeDt> amountList = fhir._getAmountType();
        List<CuraAmountType> result = new ArrayList<CuraAmountType>();
        for (CuraAmountTypeDt dt : amountList) result.add(dt == null ? null : new CuraAmountType(dt));
        return Collections.unmodifiableList(result);
    }

    /**
     * The entries are copied into a new list, so later changes to curaList do not reach the
     * element. Null entries are kept: [a, null, b] is stored as [a's element, null, b's element],
     * and getAmountTypes then returns three entries with null in the middle.
     */
    public CuraActivityChange setAmountTypes(List<CuraAmountType> curaList) {
        if (curaList == null) {
            fhir._setAmountType(null);
            return this;
        }

        List<CuraAmountTypeDt> amountList = new ArrayList<CuraAmountTypeDt>();
        for (CuraAmountType item : curaList) amountList.add(item == null ? null : item.getBaseDt());

        fhir._setAmountType(amountList);
        return this;
    }

    /**
     * Appends to the list the element already holds instead of replacing it as setAmountTypes
     * does, so that list must accept additions; a null argument appends a null entry.
     */
    public CuraActivityChange addAmountType(CuraAmountType curaObj) {
        fhir._getAmountType().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Creates an empty amount type, appends it through addAmountType and returns the new wrapper
     * so the caller can fill in the entry just added.
     */
    public CuraAmountType addAmountType() {
        CuraAmountType newType = new CuraAmountType();
        this.addAmountType(newType);
        return newType;
    }

    public Reference<CuraOrganization> getSupplier() {
        // Wraps the element's supplier reference in a new Reference typed to CuraOrganization on
        // every call.
        return new Reference<CuraOrganization>(fhir._getSupplier());
    }

    public CuraActivityChange setSupplier(Reference<CuraOrganization> obj) {
        fhir._setSupplier(obj == null ? null : obj.getBaseDt());
        return this;
    }

    public String getExternalSupplierDescription() {
        return fhir._getExternalSupplierDescription().getValue();
    }

    public CuraActivityChange setExternalSupplierDescription(String value) {
        fhir._setExternalSupplierDescription(value == null ? null : new StringDt(value));
        return this;
    }

    public String getSupplierLink() {
        return fhir._getSupplierLink().getValue();
    }

    public CuraActivityChange setSupplierLink(String value) {
        fhir._setSupplierLink(value == null ? null : new StringDt(value));
        return this;
    }

    public Date getStartDate() {
        return fhir._getStartDate().getValue();
    }

    public CuraActivityChange setStartDate(Date value) {
        // DateDt carries day precision by default in HAPI, so only the calendar date of value is
        // kept when the element is encoded; the end and calculation dates below work the same way.
        fhir._setStartDate(value == null ? null : new DateDt(value));
        return this;
    }

    public Date getEndDate() {
        return fhir._getEndDate().getValue();
    }

    public CuraActivityChange setEndDate(Date value) {
        fhir._setEndDate(value == null ? null : new DateDt(value));
        return this;
    }

    public Coding getPrimaryTargetGroup() {
        return new Coding(fhir._getPrimaryTargetGroup());
    }

    public CuraActivityChange setPrimaryTargetGroup(Coding obj) {
        fhir._setPrimaryTargetGroup(obj == null ? null : obj.getBaseDt());
        return this;
    }

    /**
     * Same snapshot rule as getAmountTypes: a new unmodifiable list of Coding wrappers in stored
     * order, nulls kept.
     */
    public List<Coding> getTargetGroups() {
        List<CodingDt> targetList = fhir._getTargetGroup();
        List<Coding> result = new ArrayList<Coding>();
        for (CodingDt dt : targetList) result.add(dt == null ? null : new Coding(dt));
        return Collections.unmodifiableList(result);
    }

    /**
     * Null clears the list; otherwise the entries are copied, nulls included, into a new list of
     * CodingDt.
     */
    public CuraActivityChange setTargetGroups(List<Coding> curaList) {
        if (curaList == null) {
            fhir._setTargetGroup(null);
            return this;
        }

        List<CodingDt> targetList = new ArrayList<CodingDt>();
        for (Coding item : curaList) targetList.add(item == null ? null : item.getBaseDt());

        fhir._setTargetGroup(targetList);
        return this;
    }

    public CuraActivityChange addTargetGroup(Coding curaObj) {
        fhir._getTargetGroup().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    /**
     * Appends a new empty Coding and returns it so the caller can set the code of the target group
     * just added.
     */
    public Coding addTargetGroup() {
        Coding newCoding = new Coding();
        this.addTargetGroup(newCoding);
        return newCoding;
    }

    /**
     * Same snapshot rule as getTargetGroups, applied to the decisive factors.
     */
    public List<Coding> getDecisiveFactors() {
        List<CodingDt> factorList = fhir._getDecisiveFactor();
        List<Coding> result = new ArrayList<Coding>();
        for (CodingDt dt : factorList) result.add(dt == null ? null : new Coding(dt));
        return Collections.unmodifiableList(result);
    }

    public CuraActivityChange setDecisiveFactors(List<Coding> curaList) {
        if (curaList == null) {
            fhir._setDecisiveFactor(null);
            return this;
        }

        List<CodingDt> factorList = new ArrayList<CodingDt>();
        for (Coding item : curaList) factorList.add(item == null ? null : item.getBaseDt());

        fhir._setDecisiveFactor(factorList);
        return this;
    }

    /**
     * Appends directly to the element's existing factor list; a null argument adds a null entry.
     */
    public CuraActivityChange addDecisiveFactor(Coding curaObj) {
        fhir._getDecisiveFactor().add(curaObj == null ? null : curaObj.getBaseDt());
        return this;
    }

    public Coding addDecisiveFactor() {
        Coding newCoding = new Coding();
        this.addDecisiveFactor(newCoding);
        return newCoding;
    }

    public Reference<CuraActivityRate> getActivityRate() {
        // Wraps the element's activity-rate reference in a new Reference typed to
        // CuraActivityRate.
        return new Reference<CuraActivityRate>(fhir._getActivityRate());
    }

    public CuraActivityChange setActivityRate(Reference<CuraActivityRate> obj) {
        fhir._setActivityRate(obj == null ? null : obj.getBaseDt());
        return this;
    }

    public ActivityRateUnitEnum getRateUnit() {
        // As with getChangeType, an unset code yields null rather than an enum lookup.
        if (fhir._getRateUnit().isEmpty()) return null;
        return fhir._getRateUnit().getValueAsEnum();
    }

    public CuraActivityChange setRateUnit(ActivityRateUnitEnum value) {
        fhir._setRateUnit(value == null ? null : new BoundCodeDt<ActivityRateUnitEnum>(ActivityRateUnitEnum.VALUESET_BINDER, value));
        return this;
    }

    /**
     * Unlike the string and date getters, nothing is unwrapped: the DecimalDt from the element is
     * returned as is, and the caller reads the number from it.
     */
    public DecimalDt getRate() {
        return fhir._getRate();
    }

    /**
     * The DecimalDt is stored as given, with no conversion; getPrice and setPrice below follow the
     * same pass-through rule.
     */
    public CuraActivityChange setRate(DecimalDt value) {
        fhir._setRate(value);
        return this;
    }

    public String getRateTitle() {
        return fhir._getRateTitle().getValue();
    }

    public CuraActivityChange setRateTitle(String value) {
        fhir._setRateTitle(value == null ? null : new StringDt(value));
        return this;
    }

    public Date getCalculationStartDate() {
        return fhir._getCalculationStartDate().getValue();
    }

    public CuraActivityChange setCalculationStartDate(Date value) {
        fhir._setCalculationStartDate(value == null ? null : new DateDt(value));
        return this;
    }

    public Date getCalculationEndDate() {
        return fhir._getCalculationEndDate().getValue();
    }

    public CuraActivityChange setCalculationEndDate(Date value) {
        fhir._setCalculationEndDate(value == null ? null : new DateDt(value));
        return this;
    }

    public DecimalDt getPrice() {
        return fhir._getPrice();
    }

    public CuraActivityChange setPrice(DecimalDt value) {
        fhir._setPrice(value);
        return this;
    }

    public Coding getSupplierType() {
        return new Coding(fhir._getSupplierType());
    }

    public CuraActivityChange setSupplierType(Coding obj) {
        fhir._setSupplierType(obj == null ? null : obj.getBaseDt());
        return this;
    }


    /**
     * Search-parameter values are computed by the element; this wrapper adds nothing to them.
     */
    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }
}

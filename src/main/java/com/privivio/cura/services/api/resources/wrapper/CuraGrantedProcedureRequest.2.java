package com.privivio.cura.services.api.resources.wrapper;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.BoundCodeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.model.primitive.UriDt;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraGrantedProcedureRequestFHIR;
import com.privivio.cura.services.api.resources.fhir.common.CuraAmountTypeDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraDeliveryInstructionsDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSksCodeConfigDt;
import com.privivio.cura.services.api.resources.fhir.common.CuraSupplierDistributionDt;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDelayedReason;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDeliveryInstructions;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSksCodeConfig;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Getter and setter wrappers that convert between the FHIR data types of a
 * granted procedure request and the plain Java or Cura wrapper types. It uses
 * the FHIR accessors reached through the wrapper's fhir field.
 */
public class CuraGrantedProcedureRequest extends FhirWrapper<CuraGrantedProcedureRequestFHIR> {

    public CodeableConceptDt getServiceVariant() {
        return fhir._getServiceVariant();
    }

    public CuraGrantedProcedureRequest setServiceVariant(CodeableConceptDt theValue) {
        fhir._setServiceVariant(theValue);
        return this;
    }

    public String getReferredBy() {
        return fhir._getReferredBy().getValue();
    }

    public CuraGrantedProcedureRequest setReferredBy(String theValue) {
        fhir._setReferredBy((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    public Boolean getHouseholdService() {
        return fhir._getHouseholdService().getValue();
    }

    public CuraGrantedProcedureRequest setHouseholdService(Boolean theValue) {
        fhir._setHouseholdService((theValue == null) ? null : new BooleanDt(theValue));
        return this;
    }

    public CodeableConceptDt getReasonCompleted() {
        return fhir._getReasonCompleted();
    }

    public CuraGrantedProcedureRequest setReasonCompleted(CodeableConceptDt theValue) {
        fhir._setReasonCompleted(theValue);
        return this;
    }

    /**
     * Returns a read-only snapshot. Later changes to the FHIR list are not reflected, and adding
     * to the result throws, so callers must use addSubservice or setSubservices.
     */
    public List<CodeableConceptDt> getSubservices() {
        List<CodeableConceptDt> list = fhir._getSubservice();
        List<CodeableConceptDt> result = new ArrayList<CodeableConceptDt>();
        for (CodeableConceptDt item : list) {
            // The null check is a no-op here because the element type is unchanged. Null entries
            // are kept so positions match the FHIR list.
            result.add(((item == null) ? null : item));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Copies the caller's list, so later changes to curaList do not reach the FHIR resource. A
     * null list clears the field, while an empty list sets an empty one.
     */
    public CuraGrantedProcedureRequest setSubservices(List<CodeableConceptDt> curaList) {
        if (curaList == null) {
            fhir._setSubservice(null);
            return this;
        }
        List<CodeableConceptDt> list = new ArrayList<CodeableConceptDt>();
        for (CodeableConceptDt item : curaList) {
            list.add(item);
        }
        fhir._setSubservice(list);
        return this;
    }

    /**
     * Appends directly to the live FHIR list, unlike the getter, which returns a copy.
     */
    public CuraGrantedProcedureRequest addSubservice(CodeableConceptDt curaObj) {
        fhir._getSubservice().add(curaObj);
        return this;
    }

    /**
     * Creates an empty element, adds it, and returns that same instance. Fields set on it
     * afterwards show up in the resource.
     */
    public CodeableConceptDt addSubservice() {
        CodeableConceptDt newObj = new CodeableConceptDt();
        addSubservice(newObj);
        return newObj;
    }


    /**
     * Read-only snapshot, as in getSubservices. To modify the list, use the add or set methods.
     */
    public List<CodeableConceptDt> getGroupSessionActivities() {
        List<CodeableConceptDt> list = fhir._getGroupSessionActivities();
        List<CodeableConceptDt> result = new ArrayList<CodeableConceptDt>();
        for (CodeableConceptDt item : list) {
            result.add(((item == null) ? null : item));
        }
        return Collections.unmodifiableList(result);
    }

    public CuraGrantedProcedureRequest setGroupSessionActivities(List<CodeableConceptDt> curaList) {
        if (curaList == null) {
            fhir._setGroupSessionActivities(null);
            return this;
        }
        List<CodeableConceptDt> list = new ArrayList<CodeableConceptDt>();
        for (CodeableConceptDt item : curaList) {
            list.add(item);
        }
        fhir._setGroupSessionActivities(list);
        return this;
    }

    public CuraGrantedProcedureRequest addGroupSessionActivities(CodeableConceptDt curaObj) {
        fhir._getGroupSessionActivities().add(curaObj);
        return this;
    }

    public CodeableConceptDt addGroupSessionActivities() {
        CodeableConceptDt newObj = new CodeableConceptDt();
        addGroupSessionActivities(newObj);
        return newObj;
    }


    /**
     * Unwraps each StringDt to its value. A null entry stays null, so the result has the same size
     * and order as the stored list.
     */
    public List<String> getConfiguredGroupSessionActivities() {
        List<StringDt> list = fhir._getConfiguredGroupSessionActivities();
        List<String> result = new ArrayList<String>();
        for (StringDt item : list) {
            result.add(((item == null) ? null : item.getValue()));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Wraps each string in a new StringDt. Null entries are kept as null rather than being wrapped
     * or dropped.
     */
    public CuraGrantedProcedureRequest setConfiguredGroupSessionActivities(List<String> curaList) {
        if (curaList == null) {
            fhir._setConfiguredGroupSessionActivities(null);
            return this;
        }
        List<StringDt> list = new ArrayList<StringDt>();
        for (String item : curaList) {
            list.add(((item == null) ? null : new StringDt(item)));
        }
        fhir._setConfiguredGroupSessionActivities(list);
        return this;
    }

    public CuraGrantedProcedureRequest addConfiguredGroupSessionActivities(String curaObj) {
        fhir._getConfiguredGroupSessionActivities().add(((curaObj == null) ? null : new StringDt(curaObj)));
        return this;
    }


    /**
     * Each UriDt is unwrapped to its string value. Null entries stay at their index.
     */
    public List<String> getSelectedObservationURIs() {
        List<UriDt> list = fhir._getSelectedObservationURI();
        List<String> result = new ArrayList<String>();
        for (UriDt item : list) {
            result.add(((item == null) ? null : item.getValue()));
        }
        return Collections.unmodifiableList(result);
    }

    public CuraGrantedProcedureRequest setSelectedObservationURIs(List<String> curaList) {
        if (curaList == null) {
            fhir._setSelectedObservationURI(null);
            return this;
        }
        List<UriDt> list = new ArrayList<UriDt>();
        for (String item : curaList) {
            list.add(((item == null) ? null : new UriDt(item)));
        }
        fhir._setSelectedObservationURI(list);
        return this;
    }

    public CuraGrantedProcedureRequest addSelectedObservationURI(String curaObj) {
        fhir._getSelectedObservationURI().add(((curaObj == null) ? null : new UriDt(curaObj)));
        return this;
    }


    /**
     * Each element is a new CuraSksCodeConfig around the stored Dt. The list is a copy, but each
     * element wraps the same underlying Dt, so changing an element changes the resource.
     */
    public List<CuraSksCodeConfig> getSksCodeConfigses() {
        List<CuraSksCodeConfigDt> list = fhir._getSksCodeConfigs();
        List<CuraSksCodeConfig> result = new ArrayList<CuraSksCodeConfig>();
        for (CuraSksCodeConfigDt item : list) {
            result.add(((item == null) ? null : new CuraSksCodeConfig(item)));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Stores each wrapper's base Dt, not a copy. Changing the wrapper later also changes this
     * resource.
     */
    public CuraGrantedProcedureRequest setSksCodeConfigses(List<CuraSksCodeConfig> curaList) {
        if (curaList == null) {
            fhir._setSksCodeConfigs(null);
            return this;
        }
        List<CuraSksCodeConfigDt> list = new ArrayList<CuraSksCodeConfigDt>();
        for (CuraSksCodeConfig item : curaList) {
            list.add(((item == null) ? null : item.getBaseDt()));
        }
        fhir._setSksCodeConfigs(list);
        return this;
    }

    public CuraGrantedProcedureRequest addSksCodeConfigs(CuraSksCodeConfig curaObj) {
        fhir._getSksCodeConfigs().add(((curaObj == null) ? null : curaObj.getBaseDt()));
        return this;
    }

    /**
     * The new wrapper's base Dt is what gets added, so filling in the returned object updates the
     * resource.
     */
    public CuraSksCodeConfig addSksCodeConfigs() {
        CuraSksCodeConfig newObj = new CuraSksCodeConfig();
        addSksCodeConfigs(newObj);
        return newObj;
    }


    public String getLegalParagraph() {
        return fhir._getLegalParagraph().getValue();
    }

    public CuraGrantedProcedureRequest setLegalParagraph(String theValue) {
        fhir._setLegalParagraph((theValue == null) ? null : new StringDt(theValue));
        return this;
    }


    /**
     * Same snapshot rule as the other list getters: the list is new, but its elements share the
     * stored Dts.
     */
    public List<CuraAmountType> getAmountTypes() {
        List<CuraAmountTypeDt> list = fhir._getAmountType();
        List<CuraAmountType> result = new ArrayList<CuraAmountType>();
        for (CuraAmountTypeDt item : list) {
            result.add(((item == null) ? null : new CuraAmountType(item)));
        }
        return Collections.unmodifiableList(result);
    }

    public CuraGrantedProcedureRequest setAmountTypes(List<CuraAmountType> curaList) {
        if (curaList == null) {
            fhir._setAmountType(null);
            return this;
        }
        List<CuraAmountTypeDt> list = new ArrayList<CuraAmountTypeDt>();
        for (CuraAmountType item : curaList) {
            list.add(((item == null) ? null : item.getBaseDt()));
        }
        fhir._setAmountType(list);
        return this;
    }

    public CuraGrantedProcedureRequest addAmountType(CuraAmountType curaObj) {
        fhir._getAmountType().add(((curaObj == null) ? null : curaObj.getBaseDt()));
        return this;
    }

    public CuraAmountType addAmountType() {
        CuraAmountType newObj = new CuraAmountType();
        addAmountType(newObj);
        return newObj;
    }


    /**
     * An empty bound code gives null instead of calling getValueAsEnum on an unset value. The same
     * check applies to the other value-set getters.
     */
    public PlanningSystemValueSet getPlanningSystem() {
        if (fhir._getPlanningSystem().isEmpty()) return null;
        return fhir._getPlanningSystem().getValueAsEnum();
    }

    public CuraGrantedProcedureRequest setPlanningSystem(PlanningSystemValueSet theValue) {
        // The binder ties the code to this value set. Passing null clears the field.
        fhir._setPlanningSystem((theValue == null) ? null : new BoundCodeDt<PlanningSystemValueSet>(PlanningSystemValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Returns null when no category code is set.
     */
    public ActivityCategoryValueSet getActivityCategory() {
        if (fhir._getActivityCategory().isEmpty()) return null;
        return fhir._getActivityCategory().getValueAsEnum();
    }

    public CuraGrantedProcedureRequest setActivityCategory(ActivityCategoryValueSet theValue) {
        fhir._setActivityCategory((theValue == null) ? null : new BoundCodeDt<ActivityCategoryValueSet>(ActivityCategoryValueSet.VALUESET_BINDER, theValue));
        return this;
    }


    /**
     * The wrappers share their Dt with the resource, so edits to them are written through.
     */
    public List<CuraDeliveryInstructions> getCuraDeliveryInstructionses() {
        List<CuraDeliveryInstructionsDt> list = fhir._getCuraDeliveryInstructions();
        List<CuraDeliveryInstructions> result = new ArrayList<CuraDeliveryInstructions>();
        for (CuraDeliveryInstructionsDt item : list) {
            result.add(((item == null) ? null : new CuraDeliveryInstructions(item)));
        }
        return Collections.unmodifiableList(result);
    }

    public CuraGrantedProcedureRequest setCuraDeliveryInstructionses(List<CuraDeliveryInstructions> curaList) {
        if (curaList == null) {
            fhir._setCuraDeliveryInstructions(null);
            return this;
        }
        List<CuraDeliveryInstructionsDt> list = new ArrayList<CuraDeliveryInstructionsDt>();
        for (CuraDeliveryInstructions item : curaList) {
            list.add(((item == null) ? null : item.getBaseDt()));
        }
        fhir._setCuraDeliveryInstructions(list);
        return this;
    }

    public CuraGrantedProcedureRequest addCuraDeliveryInstructions(CuraDeliveryInstructions curaObj) {
        fhir._getCuraDeliveryInstructions().add(((curaObj == null) ? null : curaObj.getBaseDt()));
        return this;
    }

    public CuraDeliveryInstructions addCuraDeliveryInstructions() {
        CuraDeliveryInstructions newObj = new CuraDeliveryInstructions();
        addCuraDeliveryInstructions(newObj);
        return newObj;
    }


    /**
     * Always returns a new wrapper, never null, even when no reason is set. To test whether a
     * reason is present, inspect the wrapper's content.
     */
    public CuraDelayedReason getCuraDelayedReason() {
        return new CuraDelayedReason(fhir._getCuraDelayedReason());
    }

    public CuraGrantedProcedureRequest setCuraDelayedReason(CuraDelayedReason theValue) {
        // Stores the wrapper's base Dt itself, so later changes to theValue carry into the
        // resource.
        fhir._setCuraDelayedReason((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }

    public String getRemark() {
        return fhir._getRemark().getValue();
    }

    public CuraGrantedProcedureRequest setRemark(String theValue) {
        fhir._setRemark((theValue == null) ? null : new StringDt(theValue));
        return this;
    }

    /**
     * Like getCuraDelayedReason, this never returns null. It returns a fresh Period around the
     * stored element.
     */
    public Period getPeriod() {
        return new Period(fhir._getPeriod());
    }

    public CuraGrantedProcedureRequest setPeriod(Period theValue) {
        fhir._setPeriod((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }


    /**
     * A copy of the list whose elements share the stored Dts. Nulls keep their position.
     */
    public List<CuraSupplierDistribution> getCuraSupplierDistributions() {
        List<CuraSupplierDistributionDt> list = fhir._getCuraSupplierDistribution();
        List<CuraSupplierDistribution> result = new ArrayList<CuraSupplierDistribution>();
        for (CuraSupplierDistributionDt item : list) {
            result.add(((item == null) ? null : new CuraSupplierDistribution(item)));
        }
        return Collections.unmodifiableList(result);
    }

    public CuraGrantedProcedureRequest setCuraSupplierDistributions(List<CuraSupplierDistribution> curaList) {
        if (curaList == null) {
            fhir._setCuraSupplierDistribution(null);
            return this;
        }
        List<CuraSupplierDistributionDt> list = new ArrayList<CuraSupplierDistributionDt>();
        for (CuraSupplierDistribution item : curaList) {
            list.add(((item == null) ? null : item.getBaseDt()));
        }
        fhir._setCuraSupplierDistribution(list);
        return this;
    }

    public CuraGrantedProcedureRequest addCuraSupplierDistribution(CuraSupplierDistribution curaObj) {
        fhir._getCuraSupplierDistribution().add(((curaObj == null) ? null : curaObj.getBaseDt()));
        return this;
    }

    public CuraSupplierDistribution addCuraSupplierDistribution() {
        CuraSupplierDistribution newObj = new CuraSupplierDistribution();
        addCuraSupplierDistribution(newObj);
        return newObj;
    }


    public Boolean getDelegationAllowed() {
        return fhir._getDelegationAllowed().getValue();
    }

    public CuraGrantedProcedureRequest setDelegationAllowed(Boolean theValue) {
        fhir._setDelegationAllowed((theValue == null) ? null : new BooleanDt(theValue));
        return this;
    }

    /**
     * Returns null when no minimum competency code is set.
     */
    public ActivityCompetenceLevelValueSet getMinimumCompetency() {
        if (fhir._getMinimumCompetency().isEmpty()) return null;
        return fhir._getMinimumCompetency().getValueAsEnum();
    }

    public CuraGrantedProcedureRequest setMinimumCompetency(ActivityCompetenceLevelValueSet theValue) {
        fhir._setMinimumCompetency((theValue == null) ? null : new BoundCodeDt<ActivityCompetenceLevelValueSet>(ActivityCompetenceLevelValueSet.VALUESET_BINDER, theValue));
        return this;
    }

    /**
     * Uses the same value set as getMinimumCompetency, but the value is stored in a separate
     * field.
     */
    public ActivityCompetenceLevelValueSet getCompetency() {
        if (fhir._getCompetency().isEmpty()) return null;
        return fhir._getCompetency().getValueAsEnum();
    }

    public CuraGrantedProcedureRequest setCompetency(ActivityCompetenceLevelValueSet theValue) {
        fhir._setCompetency((theValue == null) ? null : new BoundCodeDt<ActivityCompetenceLevelValueSet>(ActivityCompetenceLevelValueSet.VALUESET_BINDER, theValue));
        return this;
    }


    /**
     * Never returns null. A new Coding wraps whatever the FHIR element holds.
     */
    public Coding getPrimaryTargetGroup() {
        return new Coding(fhir._getPrimaryTargetGroup());
    }

    public CuraGrantedProcedureRequest setPrimaryTargetGroup(Coding theValue) {
        fhir._setPrimaryTargetGroup((theValue == null) ? null : theValue.getBaseDt());
        return this;
    }


    /**
     * Each CodingDt is wrapped in a new Coding that shares it, and the returned list is read-only.
     */
    public List<Coding> getTargetGroups() {
        List<CodingDt> list = fhir._getTargetGroup();
        List<Coding> result = new ArrayList<Coding>();
        for (CodingDt item : list) {
            result.add(((item == null) ? null : new Coding(item)));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Replaces the whole target-group list with the callers' base Dts. A null list clears it.
     */
    public CuraGrantedProcedureRequest setTargetGroups(List<Coding> curaList) {
        if (curaList == null) {
            fhir._setTargetGroup(null);
            return this;
        }
        List<CodingDt> list = new ArrayList<CodingDt>();
        for (Coding item : curaList) {
            list.add(((item == null) ? null : item.getBaseDt()));
        }
        fhir._setTargetGroup(list);
        return this;
    }

    public CuraGrantedProcedureRequest addTargetGroup(Coding curaObj) {
        fhir._getTargetGroup().add(((curaObj == null) ? null : curaObj.getBaseDt()));
        return this;
    }

    public Coding addTargetGroup() {
        Coding newObj = new Coding();
        addTargetGroup(newObj);
        return newObj;
    }

    public Boolean getShowTargetGroup() {
        return fhir._getShowTargetGroup().getValue();
    }

    public CuraGrantedProcedureRequest setShowTargetGroup(Boolean theValue) {
        fhir._setShowTargetGroup((theValue == null) ? null : new BooleanDt(theValue));
        return this;
    }


    /**
     * Snapshot of the decisive factors. There is no add method for this field, so changes go
     * through setDecisiveFactors.
     */
    public List<Coding> getDecisiveFactors() {
        List<CodingDt> list = fhir._getDecisiveFactor();
        List<Coding> result = new ArrayList<Coding>();
        for (CodingDt item : list) {
            result.add(((item == null) ? null : new Coding(item)));
        }
        return Collections.unmodifiableList(result);
    }

    /**
     * Stores each Coding's base Dt in order. Null entries are kept as null.
     */
    public CuraGrantedProcedureRequest setDecisiveFactors(List<Coding> curaList) {
        if (curaList == null) {
            fhir._setDecisiveFactor(null);
            return this;
        }
        List<CodingDt> list = new ArrayList<CodingDt>();
        for (Coding item : curaList) {
            list.add(((item == null) ? null : item.getBaseDt()));
        }
        fhir._setDecisiveFactor(list);
        return this;
    }


}

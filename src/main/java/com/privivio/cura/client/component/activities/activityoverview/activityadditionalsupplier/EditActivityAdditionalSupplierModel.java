/*
 * Serializable edit state for one additional supplier of an activity. The constructor seeds
 * supplier, remark, delegation, competence and amounts either from an existing
 * CuraSupplierDistribution or, when that is null, from defaults taken from the activity. In the
 * second case it also generates a random id. The setters change only this model. The exception is
 * updateActivityAmounts, which writes through to the activity. setFieldsMode refuses to move away
 * from ALL_FIELDS_EDITABLE_CREATED_NEW once that mode has been set.
 */
package com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier;

import com.privivio.cura.client.component.activities.DistributionSupplierFieldsMode;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;

import java.io.Serializable;
import java.util.List;
import java.util.UUID;

public class EditActivityAdditionalSupplierModel implements Serializable {

    /**
     * activityAdditionalSupplier stays null for a supplier being created, and
     * getActivityAdditionalSupplier then returns null.
     */
    private final Activity activity;
    private final CuraSupplierDistribution activityAdditionalSupplier;

    private CuraOrganization supplier;

    private String remark;

    private boolean delegated;

    private ActivityCompetenceLevelValueSet competence;

    private List<CuraAmountType> amounts;

    /**
     * Either the existing distribution id or a fresh random UUID; it is final, so it stays the
     * same for the model's lifetime.
     */
    private final String additionalSupplierModelId;

    private DistributionSupplierFieldsMode fieldsMode;

    private boolean isActivityReadOnly;
    private boolean isExcludeMainSupplier;

    public EditActivityAdditionalSupplierModel(Activity activity, CuraSupplierDistribution activityAdditionalSupplier,
                                               DistributionSupplierFieldsMode fieldsMode) {
        this.activity = activity;
        this.activityAdditionalSupplier = activityAdditionalSupplier;

        // The branch decides between editing an existing distribution and preparing a new one.
        if (this.activityAdditionalSupplier != null) {
            amounts = this.activityAdditionalSupplier.getAmountTypes();

            // Resolves the distribution's supplier reference to a CuraOrganization by casting the
            // resolved resource.
            supplier = (CuraOrganization) this.activityAdditionalSupplier.getSupplier().getResource(CuraOrganization.class);

            remark = activityAdditionalSupplier.getRemark();
            // Boolean.TRUE.equals counts a null delegated value as false.
            delegated = Boolean.TRUE.equals(activityAdditionalSupplier.getDelegated());

            // Competence precedence is the supplier's own value, then the activity's minimum
            // competence, then null. For example, a distribution with no competence on an activity
            // whose minimum is set takes the activity's value.
            if (activityAdditionalSupplier.getCompetence() != null) {
                competence = activityAdditionalSupplier.getCompetence();
            } else if (activity.getMinimumCompetence() != null) {
                competence = activity.getMinimumCompetence();
            }

            additionalSupplierModelId = activityAdditionalSupplier.getDistributionId();
        } else {
            // A new supplier starts from the amounts list the activity returns.
            amounts = activity.getAmounts();

            supplier = null;

            remark = null;
            // A new supplier is delegated by default only when the activity allows delegation;
            // null counts as false.
            delegated = Boolean.TRUE.equals(activity.isActivityDelegationAllowed());

            // A new additional supplier does not use the minimum competence value as default
            competence = null;

            additionalSupplierModelId = UUID.randomUUID().toString();
        }

        // On the first call this.fieldsMode is still null, so the guard in setFieldsMode cannot
        // block the initial value.
        setFieldsMode(fieldsMode);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Unlike setAmounts, this changes the activity's amounts rather than the list held by this
     * model.
     */
    public void updateActivityAmounts(List<CuraAmountType> amounts) {
        activity.setAmounts(amounts);
    }

    /**
     * Despite the name, this returns the supplier-level competence chosen in the constructor or
     * set later, not the activity's minimum.
     */
    public ActivityCompetenceLevelValueSet getMinimumCompetence() {
        return competence;
    }

    public void setMinimumCompetence(ActivityCompetenceLevelValueSet competence) {
        this.competence = competence;
    }

    public boolean isActivityDelegationAllowed() {
        return activity.isActivityDelegationAllowed();
    }

    public boolean shouldHideProviders(){
        return activity.shouldHideProviders();
    }

    /**
     * Returns the code of the activity type's coding, not a display name.
     */
    public String getActivityName() {
        return activity.getActivityType().getCoding().getCode();
    }

    public String getActivityNameAndVariant() {
        return activity.getActivityNameAndVariant();
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public CuraOrganization getSupplier() {
        return supplier;
    }

    public void setSupplier(CuraOrganization supplier) {
        this.supplier = supplier;
    }

    public void setAmounts(List<CuraAmountType> amounts) {
        this.amounts = amounts;
    }

    public List<CuraAmountType> getAmounts() {
        return amounts;
    }

    public boolean isDelegated() {
        return delegated;
    }

    public void setDelegated(boolean delegated) {
        this.delegated = delegated;
    }

    public String getAdditionalSupplierModelId() {
        return additionalSupplierModelId;
    }

    public CuraSupplierDistribution getActivityAdditionalSupplier() {
        return activityAdditionalSupplier;
    }

    public boolean isActivityReadOnly() {
        return isActivityReadOnly;
    }

    public void setActivityReadOnly(boolean activityIsReadOnly) {
        this.isActivityReadOnly = activityIsReadOnly;
    }

    public boolean isExcludeMainSupplier() {
        return isExcludeMainSupplier;
    }

    public void setExcludeMainSupplier(boolean isActivityExClaimFlowAndMainDistribution) {
        this.isExcludeMainSupplier = isActivityExClaimFlowAndMainDistribution;
    }

    public DistributionSupplierFieldsMode getFieldsMode() {
        return fieldsMode;
    }

    /**
     * For example, if the mode is already ALL_FIELDS_EDITABLE_CREATED_NEW, a later call with any
     * other mode returns early and the mode stays unchanged.
     */
    public void setFieldsMode(DistributionSupplierFieldsMode fieldsMode) {
        // Field mode must not be downgraded from ALL_FIELDS_EDITABLE_CREATED_NEW
        if (this.fieldsMode == DistributionSupplierFieldsMode.ALL_FIELDS_EDITABLE_CREATED_NEW) {
            return;
        }

        this.fieldsMode = fieldsMode;
    }
}

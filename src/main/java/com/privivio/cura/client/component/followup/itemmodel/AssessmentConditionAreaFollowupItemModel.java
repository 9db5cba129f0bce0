/*
 * Presents one of four FSIII condition areas (training, preventive, functioning or health), held
 * as an AssessmentConditionAreaFollowup, as a followup item. The concrete class of the wrapped
 * object chooses the item type, the edit-dialog navigation target and the translated area label.
 * Three methods make this choice with the same instanceof chain, and each throws
 * IllegalArgumentException for any other class. Because the check happens on each call rather than
 * in the constructor, an unsupported object is accepted at construction and only fails when those
 * methods are called. The date and owner both come from the object returned by getFollowUp().
 */
package com.privivio.cura.client.component.followup.itemmodel;

import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsReadOnlyAreaNavigationParameter;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.followup.FollowupItemModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveConditionArea;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingConditionArea;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionAreaFollowup;

import java.util.Date;

public class AssessmentConditionAreaFollowupItemModel implements FollowupItemModel {

    private final AssessmentConditionAreaFollowup assessmentConditionAreaFollowup;
    /**
     * Used only by getFunctionalAreaDisplay to look up the translated area label.
     */
    private final ResourceManager resourceManager;

    /**
     * Create instance of followup item model for an assessment condition area followup
     *
     * @param assessmentConditionAreaFollowup - the assessment condition followup
     * @param resourceManager - the resource manager for fetching translations
     */
    public AssessmentConditionAreaFollowupItemModel(AssessmentConditionAreaFollowup assessmentConditionAreaFollowup, ResourceManager resourceManager) {
        this.assessmentConditionAreaFollowup = assessmentConditionAreaFollowup;
        this.resourceManager = resourceManager;
    }

    @Override
    public FollowupItemType getFollowupType() {
        // The training, preventive, functioning and health checks appear in the same order here,
        // in getNavigationNameValue and in getFunctionalAreaDisplay. Supporting another area class
        // means adding a branch to all three, or the missing ones will throw.
        if (assessmentConditionAreaFollowup instanceof FSIIITrainingConditionArea) {
            return FollowupItemType.FSIII_TRAINING_CONDITION_AREA;
        } else if (assessmentConditionAreaFollowup instanceof FSIIIPreventiveConditionArea) {
            return FollowupItemType.FSIII_PREVENTIVE_CONDITION_AREA;
        } else if (assessmentConditionAreaFollowup instanceof FSIIIFunctioningConditionArea) {
            return FollowupItemType.FSIII_FUNCTIONING_CONDITION_AREA;
        } else if (assessmentConditionAreaFollowup instanceof FSIIIHealthConditionArea) {
            return FollowupItemType.FSIII_HEALTH_CONDITION_AREA;
        }

        // Reached only when the wrapped object is none of the four classes. The message includes
        // its runtime class to help diagnosis.
        throw new IllegalArgumentException("Unknown AssessmentConditionAreaFollowup type, was: " + assessmentConditionAreaFollowup.getClass());
    }

    @Override
    public String getFollowupDisplayNameValue() {
        // Joins the display of the first coding with the area label in parentheses. For example, a
        // training area whose first coding displays "Mobility", where the training resource
        // resolves to "Training", yields "Mobility (Training)". Because the label comes from
        // getFunctionalAreaDisplay, this method also throws for an unknown class.
        return assessmentConditionAreaFollowup.getCode().getCodingFirstRep().getDisplay() + " (" + getFunctionalAreaDisplay() + ")";
    }

    @Override
    public Date getFollowupDateValue() {
        // The date and, in getFollowupOwner, the responsible organization are both read from the
        // same getFollowUp() object.
        return assessmentConditionAreaFollowup.getFollowUp().getFollowupDate();
    }

    @Override
    public Citizen getCitizen() {
        return Citizen.wrap(assessmentConditionAreaFollowup.getCitizen().getResource(CuraCitizen.class));
    }

    @Override
    public Reference<CuraOrganization> getFollowupOwner() {
        return assessmentConditionAreaFollowup.getFollowUp().getResponsibleFollowupOrganization();
    }

    @Override
    public NavigationNameValue getNavigationNameValue() {
        // Each area class opens its own edit dialog. The same parameter from
        // getNavigationParameter serves all four.
        if (assessmentConditionAreaFollowup instanceof FSIIITrainingConditionArea) {
            return NavigationNameValue.FSIII_TRAINING_CONDITIONS_AREA_EDIT_DIALOG;
        } else if (assessmentConditionAreaFollowup instanceof FSIIIPreventiveConditionArea) {
            return NavigationNameValue.FSIII_PREVENTIVE_CONDITIONS_AREA_EDIT_DIALOG;
        } else if (assessmentConditionAreaFollowup instanceof FSIIIFunctioningConditionArea) {
            return NavigationNameValue.FSIII_FUNCTIONING_CONDITIONS_AREA_EDIT_DIALOG;
        } else if (assessmentConditionAreaFollowup instanceof FSIIIHealthConditionArea) {
            return NavigationNameValue.FSIII_HEALTH_CONDITIONS_AREA_EDIT_DIALOG;
        }

        throw new IllegalArgumentException("Unknown AssessmentConditionAreaFollowup type, was: " + assessmentConditionAreaFollowup.getClass());
    }

    @Override
    public NavigationParameter getNavigationParameter() {
        // The parameter carries the area's id and the flag true. CITIZEN_CONTEXT is then
        // registered as the navigate-to-after target, so it must be set before the parameter is
        // returned.
        AssessmentConditionsReadOnlyAreaNavigationParameter navigationParameter = new AssessmentConditionsReadOnlyAreaNavigationParameter(assessmentConditionAreaFollowup.getId(), true);
        navigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT));
        return navigationParameter;
    }

    @Override
    public FollowupItemSortOrder getFollowupItemIconSortOrder() {
        // All four area classes share the CLINICAL_IMPRESSION sort group, unlike getFollowupType,
        // which tells them apart.
        return FollowupItemSortOrder.CLINICAL_IMPRESSION;
    }

    /**
     * Maps the area class to a resource key and returns the ResourceManager's value for it. The
     * strings come from resources, so the label follows the active translations.
     */
    private String getFunctionalAreaDisplay() {
        if (assessmentConditionAreaFollowup instanceof FSIIITrainingConditionArea) {
            return resourceManager.getResource("assessment_conditions_functional_area_training");
        } else if (assessmentConditionAreaFollowup instanceof FSIIIPreventiveConditionArea) {
            return resourceManager.getResource("assessment_conditions_functional_area_preventive");
        } else if (assessmentConditionAreaFollowup instanceof FSIIIFunctioningConditionArea) {
            return resourceManager.getResource("assessment_conditions_functional_area_functioning");
        } else if (assessmentConditionAreaFollowup instanceof FSIIIHealthConditionArea) {
            return resourceManager.getResource("assessment_conditions_functional_area_health");
        }

        throw new IllegalArgumentException("Unknown AssessmentConditionAreaFollowup type, was: " + assessmentConditionAreaFollowup.getClass());
    }
}

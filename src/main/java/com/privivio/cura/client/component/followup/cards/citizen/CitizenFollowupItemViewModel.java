/*
 * Builds the display state for one follow-up entry in a citizen's follow-up list. The constructor
 * chooses a FollowupItemModel implementation from the runtime type of the wrapped FHIR resource.
 * It then fills the display-name, date and organisation labels from that model, using
 * UpcomingFollowupViewModelHelper and the resource manager for the date and organisation text.
 * Getters expose the model's date, type and icon sort order for sorting and rendering. Touching
 * the item navigates to whatever target the model names. The model is fixed at construction, so
 * the labels show the resource as it was when this object was built.
 */
package com.privivio.cura.client.component.followup.cards.citizen;

import com.privivio.cura.client.component.followup.UpcomingFollowupViewModelHelper;
import com.privivio.cura.client.component.followup.itemmodel.ActivityFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.AssessmentConditionAreaFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.AssessmentConditionFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.FunctionalAreaFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.FunctioningFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.HealthAreaFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.HealthFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.InitiativeSubgoalFollowupItemViewModel;
import com.privivio.cura.client.component.followup.itemmodel.PathwayFollowupItemModel;
import com.privivio.cura.client.component.followup.itemmodel.TriagePlanFollowupItemModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemModel;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionAreaFollowup;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionFollowup;

import java.util.Date;

public class CitizenFollowupItemViewModel {

    /**
     * Created in the constructor rather than at declaration because its text comes from the
     * model's date, and the model exists only after createModelFromResource has run.
     */
    private final LabelWidgetViewModel followupDateViewModel;
    /**
     * Created at declaration before the constructor assigns navigationService and model. This
     * works because the inner callback reads those fields only when a click happens.
     */
    private final ButtonViewModel touchButtonViewModel = new ButtonViewModel(new OnTouchCallback());
    private final LabelWidgetViewModel followupDisplayName = new LabelWidgetViewModel();
    /**
     * Starts as GONE and, unlike the other labels, is not final. The constructor sets its text
     * through setValueAndChangeVisibility with the model owner's organisation string.
     */
    private LabelWidgetViewModel followupOrganizationName = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

    private final NavigationService navigationService;
    private final FollowupItemModel model;
    private final ResourceManager resourceManager;

    public CitizenFollowupItemViewModel(FhirWrapper<?> followupResource, NavigationService navigationService, ResourceManager resourceManager, Coding<CuraCaseTypes> loginOrganizationCaseType) {
        this.navigationService = navigationService;
        // Must be assigned before createModelFromResource runs, because the triage-plan and both
        // assessment models are built with this resource manager.
        this.resourceManager = resourceManager;
        model = createModelFromResource(followupResource, loginOrganizationCaseType);
        followupDisplayName.setValue(model.getFollowupDisplayNameValue());
        // Depends on the model assigned above, since getFollowupDate reads it.
        followupDateViewModel = new LabelWidgetViewModel(UpcomingFollowupViewModelHelper.getFollowupDateString(getFollowupDate(),resourceManager));
        followupOrganizationName.setValueAndChangeVisibility(UpcomingFollowupViewModelHelper.getFollowupOrganizationString(model.getFollowupOwner()));
    }

    public Date getFollowupDate() {
        return model.getFollowupDateValue();
    }

    public FollowupItemType getFollowupType() {
        return model.getFollowupType();
    }

    public String getFollowupTypeName() {
        return model.getFollowupType().name();
    }

    /**
     * Returns the enum ordinal, so sorting follows the declaration order of the icon sort-order
     * constants. Reordering those constants changes the order in which items are listed.
     */
    public int getFollowupTypeIconSortOrder() {
        return model.getFollowupItemIconSortOrder().ordinal();
    }

    public LabelWidgetViewModel getFollowupDateViewModel() {
        return followupDateViewModel;
    }

    public LabelWidgetViewModel getFollowupDisplayName() {
        return followupDisplayName;
    }

    public LabelWidgetViewModel getFollowupOrganizationName() {
        return followupOrganizationName;
    }

    public ButtonViewModel getTouchButtonViewModel() {
        return touchButtonViewModel;
    }

    /**
     * Builds a new IconViewModel on every call instead of caching one.
     */
    public IconViewModel<FollowupItemType> getFollowupTypeIcon() {
        return new IconViewModel<>(model.getFollowupType());
    }

    public FollowupItemModel getModel() {
        return model;
    }

    /**
     * Checks the instanceof branches in a fixed order and returns on the first match. A resource
     * that is an instance of several listed types therefore gets the earliest branch's model. Only
     * the activity and pathway models receive the login organisation's case type. The triage and
     * both assessment models receive the resource manager. Any other type throws
     * IllegalArgumentException. A null resource fails every instanceof check and then throws
     * NullPointerException at getClass().
     */
    private FollowupItemModel createModelFromResource(FhirWrapper<?> followupResource, Coding<CuraCaseTypes> loginOrganizationCaseType) {
        if (followupResource instanceof CuraGrantedProcedureRequest) {
            return new ActivityFollowupItemModel((CuraGrantedProcedureRequest) followupResource, loginOrganizationCaseType);
        } else if (followupResource instanceof CuraCarePlan) {
            return new PathwayFollowupItemModel((CuraCarePlan) followupResource, loginOrganizationCaseType);
        } else if (followupResource instanceof CuraHealthGoal) {
            return new HealthFollowupItemModel((CuraHealthGoal) followupResource);
        } else if (followupResource instanceof CuraFunctioningGoal) {
            return new FunctioningFollowupItemModel((CuraFunctioningGoal) followupResource);
        } else if (followupResource instanceof CuraFunctioningConditionGroup) {
            return new FunctionalAreaFollowupItemModel((CuraFunctioningConditionGroup) followupResource);
        } else if (followupResource instanceof CuraHealthConditionGroup) {
            return new HealthAreaFollowupItemModel((CuraHealthConditionGroup) followupResource);
        } else if (followupResource instanceof CuraInitiativeSubGoal) {
            return new InitiativeSubgoalFollowupItemViewModel((CuraInitiativeSubGoal) followupResource);
        } else if (followupResource instanceof CuraTriagePlan) {
            return new TriagePlanFollowupItemModel((CuraTriagePlan) followupResource, resourceManager);
        } else if (followupResource instanceof AssessmentConditionFollowup) {
            return new AssessmentConditionFollowupItemModel((AssessmentConditionFollowup) followupResource, resourceManager);
        } else if (followupResource instanceof AssessmentConditionAreaFollowup) {
            return new AssessmentConditionAreaFollowupItemModel((AssessmentConditionAreaFollowup) followupResource, resourceManager);
        }
        throw new IllegalArgumentException("unknown resource: " + followupResource.getClass());
    }

    private class OnTouchCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // Reads the model's navigation name and parameter at click time and passes both to the
            // navigation service.
            CitizenFollowupItemViewModel.this.navigationService.navigateTo(model.getNavigationNameValue(), model.getNavigationParameter());
        }
    }
}

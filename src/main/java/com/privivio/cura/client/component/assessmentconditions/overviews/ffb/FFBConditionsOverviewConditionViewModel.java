/*
 * Holds the view state of one FFB condition in the overview: three note texts, the list of
 * subtheme cards, and the button callbacks the base class asks for. The list adapter binds the
 * notes and subthemes to the condition layout. Of the two callback hooks, only the
 * referenced-conditions one returns a callback; the mapped-activities one returns null.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.ffb;

import com.privivio.cura.client.component.assessmentconditions.cards.ffb.FFBConditionsSubthemeCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.navigation.ReferencedConditionsNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewConditionViewModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;

public class FFBConditionsOverviewConditionViewModel
        extends AssessmentConditionsOverviewConditionViewModel {

    /**
     * A separate reference is kept here for use inside the referenced-conditions callback lambda.
     */
    private final NavigationService navigationService;

    public final StringViewModel noteFromCitizen = new StringViewModel();
    public final StringViewModel noteFromOthers = new StringViewModel();
    public final StringViewModel noteFromProfessional = new StringViewModel();

    /**
     * An observable list, so that the adapter's linear layout binding can follow later changes to
     * the items.
     */
    public final ObservableArrayList<FFBConditionsSubthemeCardViewModel> subthemes = new ObservableArrayList<>();

    public FFBConditionsOverviewConditionViewModel(ResourceManager resourceManager,
                                                   NavigationService navigationService,
                                                   Boolean isReadOnly,
                                                   String activityCode) {
        super(resourceManager, navigationService, isReadOnly, activityCode);
        this.navigationService = navigationService;
    }

    @Override
    protected ButtonViewModelCallback navigateToReferencedConditions() {
        // The lambda reads getConditionCode() when the button is pressed rather than when the
        // callback is built, so it uses whatever code the model holds at click time, along with
        // the FFB referenced-conditions type.
        return (() -> navigationService.navigate(new NavigationTarget(NavigationNameValue.REFERENCED_CONDITIONS_OVERVIEW),
                new ReferencedConditionsNavigationParameter(ReferencedConditionsType.FFB_CONDITIONS, getConditionCode())));
    }

    @Override
    protected ButtonViewModelCallback navigateToMappedActivities() {
        // Returns null, so this view model supplies no callback for mapped activities.
        return null;
    }
}

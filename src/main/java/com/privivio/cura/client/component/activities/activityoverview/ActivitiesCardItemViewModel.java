/*
 * Holds the state for one row of the activities card: a label with a case type's display text, a
 * highlight state fixed at construction, and a touch handler that opens the activities overview
 * for that case type. The whole Coding is kept, not just its display text, so that a touch can
 * pass it on as a navigation parameter.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public class ActivitiesCardItemViewModel {

    private final LabelWidgetViewModel activityCaseType;
    private final NavigationService navigationService;
    private final Coding<CuraCaseTypes> activityCaseTypeClassification;
    /**
     * Starts as NO_HIGHLIGHT. Field initializers run before the constructor body, so the setValue
     * call in the constructor always finds this object in place.
     */
    private ItemHighlightViewModel itemHighlightViewModel = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);

    public ActivitiesCardItemViewModel(Coding<CuraCaseTypes> activityCaseTypeClassification, NavigationService navigationService, boolean isHighlighted) {
        this.activityCaseTypeClassification = activityCaseTypeClassification;
        this.activityCaseType = new LabelWidgetViewModel(activityCaseTypeClassification.getDisplay());
        this.navigationService = navigationService;
        // True maps to INFORMATION. False leaves the row at NO_HIGHLIGHT.
        itemHighlightViewModel.setValue(isHighlighted ? ItemHighlightType.INFORMATION : ItemHighlightType.NO_HIGHLIGHT);
    }

    public LabelWidgetViewModel getActivityCaseType() {
        return activityCaseType;
    }

    public void onTouch() {
        // Unlike the card header, an item touch carries its case type, so the overview opens for
        // that one case type.
        ActivityGoToCaseTypeNavigationParameter parameter = new ActivityGoToCaseTypeNavigationParameter(activityCaseTypeClassification);
        navigationService.navigateTo(NavigationNameValue.ACTIVITIES_OVERVIEW, parameter);
    }

    public ItemHighlightViewModel getItemHighlightViewModel() {
        return itemHighlightViewModel;
    }
}

/*
 * Holds the observable state for one assessment area on the overview screen: its name label,
 * collapse/expand and highlight state, overall visibility, relevancy button and icon, optional
 * guide button, popup actions, scroll-to-view signals, and two lists of condition view models.
 * Subclasses decide whether the area starts expanded and build condition view models for their own
 * kind of area through the factory method. The two button view models are replaced, not mutated,
 * when a callback is set, so readers should fetch them through the getters after setup.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews;

import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.ScrollToViewNotifier;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * Represents an assessment area and contains all
 * model view data elements relating to the area on
 * the assessment conditions overview view.
 */
public abstract class AssessmentConditionsOverviewAreaViewModel {

    private final LabelWidgetViewModel areaNameViewModel;
    private final CollapseExpandViewModel collapseExpandViewModel;
    private final ItemHighlightViewModel highlightViewModel;
    private final VisibilityAndEnablementViewModel mainVisibilityViewModel;
    private final ScrollToViewNotifier scrollToViewNotifier;
    private final BooleanViewModel scrollToViewWaiting;

    /**
     * Not final because setAreaRelevancyButtonViewModel swaps in a new instance carrying the
     * callback.
     */
    private ButtonViewModel areaRelevancyButtonViewModel;
    private final IconViewModel<AssessmentConditionsAreaRelevancy> areaRelevancyStateViewModel;

    /**
     * Replaced by setShowGuideButtonViewModel; until then it has no callback and is gone.
     */
    private ButtonViewModel showGuideButtonViewModel;

    private final ObservableArrayList<AssessmentConditionsOverviewConditionViewModel> expandedConditions ;
    private final ObservableArrayList<AssessmentConditionsOverviewConditionViewModel> collapsedConditions;
    protected final ObservableArrayList<PopupAction> popupActions;

    protected AssessmentConditionsOverviewAreaViewModel() {
        areaNameViewModel = LabelWidgetViewModel.createVisibleAndEnabled();
        // This line and the one two below call the overridable isDefaultExpanded during
        // construction, before any subclass fields are initialized, so an override must return a
        // value that does not depend on subclass state.
        collapseExpandViewModel = getInitialCollapseExpandViewModel();
        highlightViewModel = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);
        // Visibility follows the same flag as the collapse state: with the default false the area
        // starts collapsed and GONE; an override returning true gives an expanded area that is
        // VISIBLE_AND_ENABLED.
        mainVisibilityViewModel = new VisibilityAndEnablementViewModel(getInitialVisibility());
        // Starts without a callback and with a default visibility view model until a callback is
        // set.
        areaRelevancyButtonViewModel = new ButtonViewModel(null, new VisibilityAndEnablementViewModel());
        showGuideButtonViewModel = new ButtonViewModel(null, VisibilityAndEnablementViewModel.createGone());
        // Every area starts as RELEVANT.
        areaRelevancyStateViewModel = new IconViewModel<>(AssessmentConditionsAreaRelevancy.RELEVANT,
                new VisibilityAndEnablementViewModel());
        expandedConditions = new ObservableArrayList<>();
        collapsedConditions = new ObservableArrayList<>();
        popupActions = new ObservableArrayList<>();
        // Each area has its own scroll notifier and a waiting flag starting at false, separate
        // from those of its conditions.
        scrollToViewNotifier = new ScrollToViewNotifier();
        scrollToViewWaiting = new BooleanViewModel(false);
    }

    public ObservableArrayList<AssessmentConditionsOverviewConditionViewModel> getExpandedConditions() {
        return expandedConditions;
    }

    public ObservableArrayList<AssessmentConditionsOverviewConditionViewModel> getCollapsedConditions() {
        return collapsedConditions;
    }

    public ObservableArrayList<PopupAction> getPopupActions() {
        return popupActions;
    }

    public ScrollToViewNotifier getScrollToViewNotifier() {
        return scrollToViewNotifier;
    }

    public BooleanViewModel getScrollToViewWaiting() {
        return scrollToViewWaiting;
    }

    public LabelWidgetViewModel getAreaNameViewModel() {
        return areaNameViewModel;
    }

    public CollapseExpandViewModel getCollapseExpandViewModel() {
        return collapseExpandViewModel;
    }

    public VisibilityAndEnablementViewModel getMainVisibilityViewModel() {
        return mainVisibilityViewModel;
    }

    public ItemHighlightViewModel getHighlightViewModel() {
        return highlightViewModel;
    }

    /**
     * Set the areaRelevancyButtonViewModel instance variable with the given {@link AssessmentConditionsOverviewViewModel.AreaRelevancyButtonCallback}
     *
     * @param areaRelevancyButtonCallback the current callback
     */
    public void setAreaRelevancyButtonViewModel(AssessmentConditionsOverviewViewModel.AreaRelevancyButtonCallback areaRelevancyButtonCallback) {
        // A fresh ButtonViewModel is built on each call, so any earlier callback is dropped and
        // visibility is reset to a new default view model.
        areaRelevancyButtonViewModel = new ButtonViewModel(areaRelevancyButtonCallback, new VisibilityAndEnablementViewModel());
    }

    public ButtonViewModel getAreaRelevancyButtonViewModel() {
        return areaRelevancyButtonViewModel;
    }

    public IconViewModel<AssessmentConditionsAreaRelevancy> getAreaRelevancyStateViewModel() {
        return areaRelevancyStateViewModel;
    }

    public ButtonViewModel getShowGuideButtonViewModel() {
        return showGuideButtonViewModel;
    }

    /**
     * Set the showGuideButtonViewModel instance variable with the given {@link AssessmentConditionsOverviewViewModel.ShowGuideButtonCallback}
     *
     * @param showGuideButtonViewModelCallback the current callback
     */
    public void setShowGuideButtonViewModel(AssessmentConditionsOverviewViewModel.ShowGuideButtonCallback showGuideButtonViewModelCallback) {
        // Setting the callback is also what makes the guide button visible and enabled, since it
        // starts gone.
        showGuideButtonViewModel = new ButtonViewModel(showGuideButtonViewModelCallback, VisibilityAndEnablementViewModel.createVisibleAndEnabled());
    }

    /*
     * Get the initial CollapseExpandViewModel set it to visible and expand it with
     * isDefaultExpanded().
     */
    private CollapseExpandViewModel getInitialCollapseExpandViewModel() {
        // For example, isDefaultExpanded() returning false yields a visible but collapsed view
        // model.
        return CollapseExpandViewModel.createVisibleExpanded(isDefaultExpanded());
    }

    private VisibilityAndEnablement getInitialVisibility() {
        if (isDefaultExpanded()) {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }
        return VisibilityAndEnablement.GONE;
    }

    /**
     * Creates a new instance of the specific assessment conditions overview condition view model.
     *
     * @param resourceManager The current resource manager instance.
     * @param navigationService The current navigation service instance.
     * @param hasReferencedConditions Whether this condition has any referenced conditions.
     * @param conditionCode The code of the condition.
     * @return Returns the condition view model instance.
     */
    public abstract AssessmentConditionsOverviewConditionViewModel createNewConditionViewModel(ResourceManager resourceManager,
                                                                                               NavigationService navigationService,
                                                                                               Boolean hasReferencedConditions,
                                                                                               String conditionCode);

    /**
     * Defaults to collapsed; subclasses override it to start the area expanded. It is read only
     * from the constructor, so it fixes the starting state and nothing later.
     */
    protected boolean isDefaultExpanded() {
        return false;
    }
}

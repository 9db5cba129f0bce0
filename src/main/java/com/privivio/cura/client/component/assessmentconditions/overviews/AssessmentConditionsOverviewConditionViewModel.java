/*
 * Holds the observable state for one assessment condition row: name, unfinished-documentation
 * marker, last-assessed text, created and updated timestamps, highlight, scroll-to-view signals,
 * popup actions, and two navigation buttons for mapped activities and referenced conditions.
 * Subclasses provide the button callbacks; the constructor wires them to visibility view models
 * that are also exposed, so outside code can show or hide the buttons through the getters. The
 * condition code identifies which condition type the row stands for.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews;

import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.ScrollToViewNotifier;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

/**
 * Represents an assessment condition and contains all
 * model view data elements relating to the condition on
 * the assessment conditions overview view.
 */
public abstract class AssessmentConditionsOverviewConditionViewModel {

    /**
     * Not final and null until setOnHeaderClickAction is called.
     */
    private SimpleAction onHeaderClickAction;

    private final VisibilityAndEnablementViewModel detailsVisibilityViewModel;
    private final LabelWidgetViewModel nameViewModel;
    private final UnfinishedDocumentationViewModel unfinishedViewModel;
    private final StringViewModel lastAssessedViewModel;
    private final TimestampWidgetViewModel clientCreatedTimestampViewModel;
    private final TimestampWidgetViewModel clientUpdatedTimestampViewModel;
    private final ItemHighlightViewModel conditionsHighlightViewModel;
    private final ScrollToViewNotifier scrollToViewNotifier;
    private final BooleanViewModel scrollToViewWaiting;

    private final VisibilityAndEnablementViewModel hasMappedActivitiesVisibilityViewModel;
    private final VisibilityAndEnablementViewModel hasReferencedConditionsVisibilityViewModel;

    private final ButtonViewModel mappedActivitiesViewModel;
    private final ButtonViewModel referencedConditionsViewModel;

    /**
     * Protected, so subclasses can add entries directly.
     */
    protected final ObservableArrayList<PopupAction> popupActions;

    private final String conditionCode;

    protected AssessmentConditionsOverviewConditionViewModel(ResourceManager resourceManager,
                                                             NavigationService navigationService,
                                                             Boolean hasReferencedConditions,
                                                             String conditionCode){
        // Details start gone, and the text and timestamp view models below start empty.
        this.detailsVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        this.nameViewModel = LabelWidgetViewModel.createVisibleAndEnabled();
        this.unfinishedViewModel = UnfinishedDocumentationViewModel.createEmpty();
        this.lastAssessedViewModel = new StringViewModel();
        // Both timestamp widgets receive the resource manager, the only use of it in this class.
        this.clientCreatedTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
        this.clientUpdatedTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
        this.conditionsHighlightViewModel = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);
        this.scrollToViewNotifier = new ScrollToViewNotifier();
        // Each condition keeps its own scroll notifier and a waiting flag that starts false.
        this.scrollToViewWaiting = new BooleanViewModel(false);
        this.popupActions= new ObservableArrayList<>();

        // Mapped activities start gone whatever the input, while the referenced-conditions
        // visibility follows the hasReferencedConditions argument from the start.
        this.hasMappedActivitiesVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
        this.hasReferencedConditionsVisibilityViewModel = VisibilityAndEnablementViewModel.createBasedOnBoolean(hasReferencedConditions);

        // Each button receives the same visibility instance that the matching
        // has...VisibilityViewModel getter returns, so both names refer to one object. The
        // abstract navigateTo methods run here, inside the constructor, before subclass fields are
        // initialized.
        this.mappedActivitiesViewModel = new ButtonViewModel(navigateToMappedActivities(), hasMappedActivitiesVisibilityViewModel);
        this.referencedConditionsViewModel = new ButtonViewModel(navigateToReferencedConditions(), hasReferencedConditionsVisibilityViewModel);

        // Assigned after the button callbacks are built, so getConditionCode() still returns null
        // while navigateToMappedActivities and navigateToReferencedConditions run; callbacks that
        // need the code must read it when invoked, not when created.
        this.conditionCode = conditionCode;
    }

    public ObservableArrayList<PopupAction> getPopupActions() {
        return popupActions;
    }

    /**
     * Returns null when no action has been set.
     */
    public SimpleAction getOnHeaderClickAction() {
        return onHeaderClickAction;
    }

    public void setOnHeaderClickAction(SimpleAction onHeaderClickAction) {
        this.onHeaderClickAction = onHeaderClickAction;
    }

    public LabelWidgetViewModel getNameViewModel() {
        return nameViewModel;
    }

    public UnfinishedDocumentationViewModel getUnfinishedViewModel() {
        return unfinishedViewModel;
    }

    public StringViewModel getLastAssessedViewModel() {
        return lastAssessedViewModel;
    }

    public TimestampWidgetViewModel getClientCreatedTimestampViewModel() {
        return clientCreatedTimestampViewModel;
    }

    public TimestampWidgetViewModel getClientUpdatedTimestampViewModel() {
        return clientUpdatedTimestampViewModel;
    }

    public VisibilityAndEnablementViewModel getDetailsVisibilityViewModel() {
        return detailsVisibilityViewModel;
    }

    public ItemHighlightViewModel getConditionsHighlightViewModel() {
        return conditionsHighlightViewModel;
    }

    public ScrollToViewNotifier getScrollToViewNotifier() {
        return scrollToViewNotifier;
    }

    public BooleanViewModel getScrollToViewWaiting() {
        return scrollToViewWaiting;
    }

    public ButtonViewModel getMappedActivitiesViewModel(){
        return this.mappedActivitiesViewModel;
    }

    public ButtonViewModel getReferencedConditionsViewModel(){
        return this.referencedConditionsViewModel;
    }

    public VisibilityAndEnablementViewModel getHasMappedActivitiesVisibilityViewModel(){
        return this.hasMappedActivitiesVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getHasReferencedConditionsVisibilityViewModel() {
        return hasReferencedConditionsVisibilityViewModel;
    }

    /** Returns the condition code identifying the condition type. */
    public String getConditionCode(){
        return this.conditionCode;
    }

    /** Creates the {@link ButtonViewModelCallback} to navigate to the mapped activities screen */
    protected abstract ButtonViewModelCallback navigateToMappedActivities();

    /** Creates the {@link ButtonViewModelCallback} to navigate to the referenced conditions screen */
    protected abstract ButtonViewModelCallback navigateToReferencedConditions();

}

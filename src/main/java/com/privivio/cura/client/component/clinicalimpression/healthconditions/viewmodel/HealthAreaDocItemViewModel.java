/*
 * Holds the display state for one documented health area in a list: a highlight, a follow-up flag
 * and label, a creation date, a timestamp widget and an unfinished-documentation marker. Injection
 * supplies only a resource manager, so the instance is incomplete until init fills the remaining
 * fields from the passed dates and DTOs. init returns the same instance, so creation and filling
 * can be chained. Highlighting is decided once, inside init, from the current date, the follow-up
 * date and whether the area model reports the area as documented. Later changes to those inputs
 * are not reflected until init runs again.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.clinicalimpression.condition.ConditionCompactViewModel;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemAreaModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.ScrollToViewNotifier;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;

import javax.inject.Inject;

/**
 * View Model for the Health Areas
 */
public class HealthAreaDocItemViewModel implements ConditionCompactViewModel, HealthAreaAndConditionSharedItemViewModel {

    /**
     * Backing list for getPopupActions; callers receive only its observable view, never the list
     * itself.
     */
    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();

    private final ScrollToViewNotifier scrollToViewNotifier = new ScrollToViewNotifier();

    /**
     * Starts unhighlighted; init switches it to INFORMATION when a follow-up is due.
     */
    private final ItemHighlightViewModel highlightViewModel = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);
    /**
     * Mirrors the highlight decision as a plain boolean and is set in the same step as
     * highlightViewModel.
     */
    private final BooleanViewModel followupHighlightViewModel = new BooleanViewModel(false);
    /**
     * Starts invisible and becomes visible only when init has both a non-empty organization
     * reference and a follow-up date to show.
     */
    private final LabelWidgetViewModel followupLabelViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE));

    /**
     * Created eagerly so that init can set its text in place instead of replacing the model.
     */
    private LabelWidgetViewModel titleStringModel = new LabelWidgetViewModel();
    private LabelWidgetViewModel wishStringModel;
    private DateViewModel creationDateModel;
    private TimestampWidgetViewModel timestampViewModel;

    private SimpleAction showAreaAction;

    private UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;
    private final ResourceManager resourceManager;

    private Date followupDate;
    private FHIRId versionedId;

    private HealthProblemAreaModel healthProblemAreaModel;

    @Inject
    public HealthAreaDocItemViewModel(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /**
     * Must run before any getter that returns a field assigned here; until then those getters
     * return null. The order of steps matters: followupDate and healthProblemAreaModel are stored
     * before requiresFollowupHighlight reads them.
     */
    public HealthAreaDocItemViewModel init(Date currentDate, String name, String wishString, Date created,
                                           UnfinishedDocumentationDTO unfinishedDocumentationDTO, TimestampDTO timestampDTO,
                                           Date followupDate, Reference<CuraOrganization> curaOrganizationReference,
                                           SimpleAction showAreaAction, FHIRId healthAreaDocActiveId, HealthProblemAreaModel healthProblemAreaModel) {

        this.wishStringModel = new LabelWidgetViewModel(wishString);
        this.timestampViewModel = TimestampWidgetViewModel.createFromTimestampModel(timestampDTO, resourceManager);
        this.showAreaAction = showAreaAction;
        this.titleStringModel.setValue(resourceManager.getResource("condition_citizen_evaluation"));
        this.followupDate = followupDate;
        this.versionedId = healthAreaDocActiveId;
        this.healthProblemAreaModel = healthProblemAreaModel;

        this.unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createIconAndUserModel(unfinishedDocumentationDTO, resourceManager);

        // Example: a documented area with a follow-up on the 1st and a current date of the 2nd
        // gives true. The same area with no follow-up date also gives true. An undocumented area
        // gives false, whatever the dates.
        boolean isFollowupRequired = requiresFollowupHighlight(currentDate);
        this.highlightViewModel.setValue(isFollowupRequired ? ItemHighlightType.INFORMATION : ItemHighlightType.NO_HIGHLIGHT);
        this.followupHighlightViewModel.setValue(isFollowupRequired);

        // Only the date part of created is shown.
        creationDateModel = new DateViewModel(DateUtil.DATE_ONLY, created);

        // The label stays invisible unless both values are present. The resolved organization's
        // name becomes the second argument of the format, after the formatted follow-up date.
        if (curaOrganizationReference != null && !curaOrganizationReference.isEmpty() && followupDate != null) {
            String message = resourceManager.getResource("simple_by_string_format",
                    DateUtil.DATE_ONLY.format(followupDate), curaOrganizationReference.getResource(CuraOrganization.class).getName());
            followupLabelViewModel.setValueAndChangeVisibility(message);
        }

        return this;
    }

    public SimpleAction getShowAreaAction() {
        return showAreaAction;
    }

    @Override
    public ItemHighlightViewModel getHighlightViewModel() {
        return highlightViewModel;
    }

    @Override
    public LabelWidgetViewModel getConditionTitleLabelModel() {
        return titleStringModel;
    }

    public LabelWidgetViewModel getWishStringModel() {
        return wishStringModel;
    }

    @Override
    public ObservableItems<PopupAction> getPopupActions() {
        return actions.getObservableItems();
    }

    @Override
    public DateViewModel getCreationDateModel() {
        return creationDateModel;
    }

    @Override
    public ScrollToViewNotifier getScrollToViewNotifier() {
        return scrollToViewNotifier;
    }

    @Override
    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        return unfinishedDocumentationViewModel;
    }

    @Override
    public boolean isShowingItem(IdDt areaId) {
        // Compares only the id parts, so another version of the same area still matches. areaId
        // must not be null, and init must already have set versionedId.
        return areaId.getIdPart().equals(versionedId.getIdPart());
    }

    private boolean requiresFollowupHighlight(Date currentDate) {
        // True when the area is documented and either no follow-up date is set or the current date
        // is strictly after it. A follow-up at exactly the current instant is therefore not yet
        // due.
        return isDocumented() && (followupDate == null || currentDate.after(followupDate));
    }

    @Override
    public boolean isDocumented() {
        return healthProblemAreaModel.isAreaDocumented();
    }

    @Override
    public BooleanViewModel getFollowupHighlightViewModel() {
        return followupHighlightViewModel;
    }

    @Override
    public LabelWidgetViewModel getFollowupLabelWidgetViewModel() {
        return followupLabelViewModel;
    }

    @Override
    public TimestampWidgetViewModel getTimestampViewModel() {
        return timestampViewModel;
    }

    @Override
    public ButtonViewModel getViewConditionHistoryButtonModel() {
        // This item offers no history button, so any call throws IllegalStateException; the area
        // is opened through getShowAreaAction.
        throw new IllegalStateException("Not supported. Use getShowAreaDocAction instead");
    }

}

/*
 * Builds the display state for one extra or acute care-home task card in the user's list. The
 * constructor unwraps the task's citizen, fills the citizen label, and fills address, highlight,
 * visit type, icon visibility, shift times and start date from the task's kind and dates. It also
 * adds a single popup action for assigning the task. The view only reads these models through the
 * getters. The item-press action switches to the task's citizen and opens the citizen overview
 * page.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameAndIdViewModel;
import com.privivio.cura.client.core.util.viewmodel.InformativeDateLabelViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;

import java.util.Date;
import java.util.Optional;

public class UserExtraOrAcuteCardItemViewModel {

    private final CuraCareHomeTask careHomeTask;
    private final LabelWidgetViewModel addressLabelWidgetViewModel = new LabelWidgetViewModel();
    /**
     * Starts as NO_HIGHLIGHT and is replaced in the constructor with the value from getHighlight.
     */
    private final ItemHighlightViewModel itemHighlightViewModel = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);
    private final BooleanViewModel isAcuteOrderBooleanViewModel = new BooleanViewModel(false);
    private final LabelWidgetViewModel visitTypeLabelWidgetViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel startShiftLabelWidgetViewModel = new LabelWidgetViewModel();
    private final LabelWidgetViewModel endShiftLabelWidgetViewModel = new LabelWidgetViewModel();
    private final VisibilityAndEnablementViewModel importantIconVisibilityViewModel = new VisibilityAndEnablementViewModel();
    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();
    private final ResourceManager resourceManager;
    private final CitizenSwitcherService citizenSwitcherService;
    /**
     * This inner-class instance is created before the constructor body assigns citizen. That is
     * fine because execute reads citizen only when it is pressed.
     */
    private final SimpleAction itemPressedAction = new NavigateToTaskDeliveryAction();
    private final Citizen citizen;
    private final InformativeDateLabelViewModel startDateViewModel = new InformativeDateLabelViewModel();
    private final CitizenNameAndIdViewModel citizenNameAndIdViewModel;

    public UserExtraOrAcuteCardItemViewModel(CuraCareHomeTask careHomeTask,
                                             TriagePlanIndicationDTO triageDto,
                                             RiskBehaviourColorValueSet riskBehaviourColorValueSet,
                                             ResourceManager resourceManager,
                                             DialogService dialogService,
                                             AsyncExecutor asyncExecutor,
                                             CareHomeTaskService careHomeTaskService,
                                             UserContext userContext,
                                             CitizenContext citizenContext,
                                             CitizenSwitcherService citizenSwitcherService) {
        this.careHomeTask = careHomeTask;
        this.resourceManager = resourceManager;
        this.citizenSwitcherService = citizenSwitcherService;

        // Assumes the task's citizen reference holds a resolved CuraCitizen resource; any other
        // resource type fails this cast with a ClassCastException.
        this.citizen = Citizen.wrap((CuraCitizen) careHomeTask.getCitizen().getResource());

        this.citizenNameAndIdViewModel = new CitizenNameAndIdViewModel(citizen, citizenContext, null);
        this.citizenNameAndIdViewModel.setTriageData(triageDto);
        this.citizenNameAndIdViewModel.setRiskBehaviourPrimaryColor(riskBehaviourColorValueSet, resourceManager);

        // If wrap yields null, the address is set to null instead of failing.
        addressLabelWidgetViewModel.setValue(Optional.ofNullable(citizen).map(Citizen::getAddressTextForDrivingList).orElse(null));
        itemHighlightViewModel.setValue(getHighlight());
        isAcuteOrderBooleanViewModel.setValue(careHomeTask.getKind() == CareHomeTaskKind.ACUTE);
        visitTypeLabelWidgetViewModel.setValue(getTypeString());
        // The important icon is shown only for ACUTE tasks and is otherwise GONE, so it takes no
        // space in the layout.
        importantIconVisibilityViewModel.setValue(careHomeTask.getKind() == CareHomeTaskKind.ACUTE ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        // Acute tasks skip the shift time range and get empty values instead. Extra tasks show
        // each time label only when the matching date exists.
        if (careHomeTask.getKind() == CareHomeTaskKind.ACUTE) {
            startShiftLabelWidgetViewModel.setValueAndChangeVisibility("");
            endShiftLabelWidgetViewModel.setValueAndChangeVisibility("");
        } else {
            String startShiftValue = getStartShiftValue();
            startShiftLabelWidgetViewModel.setValue(startShiftValue);
            // A missing start date gives a null value, which hides the label rather than showing
            // an empty one.
            startShiftLabelWidgetViewModel.getVisibilityAndEnablementViewModel().setValue(startShiftValue == null ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED);

            String endShiftValue = getEndShiftValue();
            endShiftLabelWidgetViewModel.setValue(endShiftValue);
            endShiftLabelWidgetViewModel.getVisibilityAndEnablementViewModel().setValue(endShiftValue == null ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        }

        startDateViewModel.setDate(careHomeTask.getActualStartDate(), resourceManager);

        // This is the only popup action added, so the menu holds exactly one entry.
        actions.add(new ExtraOrAcuteVisitActions.AssignCareHomeTaskPopupAction(careHomeTask, resourceManager, userContext, dialogService, careHomeTaskService, asyncExecutor));
    }

    public ObservableItems<PopupAction> getActions() {
        return actions.getObservableItems();
    }

    public SimpleAction getItemPressedAction() {
        return itemPressedAction;
    }

    public CitizenNameAndIdViewModel getCitizenNameAndIdViewModel() {
        return citizenNameAndIdViewModel;
    }

    public LabelWidgetViewModel getAddressLabelWidgetViewModel() {
        return addressLabelWidgetViewModel;
    }

    public BooleanViewModel getIsAcuteOrderBooleanViewModel() {
        return isAcuteOrderBooleanViewModel;
    }

    public LabelWidgetViewModel getVisitTypeLabelWidgetViewModel() {
        return visitTypeLabelWidgetViewModel;
    }

    public VisibilityAndEnablementViewModel getImportantIconVisibilityViewModel() {
        return importantIconVisibilityViewModel;
    }

    public LabelWidgetViewModel getStartShiftLabelWidgetViewModel() {
        return startShiftLabelWidgetViewModel;
    }

    public LabelWidgetViewModel getEndShiftLabelWidgetViewModel() {
        return endShiftLabelWidgetViewModel;
    }

    public ItemHighlightViewModel getItemHighlightViewModel() {
        return itemHighlightViewModel;
    }

    /**
     * Returns the plain label inside InformativeDateLabelViewModel, so the view binds it like any
     * other text label.
     */
    public LabelWidgetViewModel getStartDateViewModel() {
        return startDateViewModel.getDateLabelWidgetViewModel();
    }

    /**
     * ACUTE always gets IMPORTANT. EXTRA gets INFORMATION only when both dates exist and now is
     * strictly between them. For example, with a start of 08:00, an end of 16:00 and now at 10:00
     * the result is INFORMATION, but at exactly 08:00 after() is false, so the result is
     * NO_HIGHLIGHT. The highlight is computed once, so it does not change while the item lives.
     */
    private ItemHighlightType getHighlight() {
        if (careHomeTask.getKind() == CareHomeTaskKind.ACUTE) return ItemHighlightType.IMPORTANT;
        Date now = new Date();
        if (careHomeTask.getKind() == CareHomeTaskKind.EXTRA && careHomeTask.getActualStartDate() != null && careHomeTask.getActualEndDate() != null && (now.after(careHomeTask.getActualStartDate()) && now.before(careHomeTask.getActualEndDate())))
            return ItemHighlightType.INFORMATION;
        return ItemHighlightType.NO_HIGHLIGHT;
    }

    /**
     * Adds a trailing dash so that, placed next to the end label, the start and end time read as a
     * range. Returns null when there is no start date, which the constructor uses to hide the
     * label.
     */
    private String getStartShiftValue() {
        if (careHomeTask.getActualStartDate() != null) {
            return DateUtil.TIME_ONLY.format(careHomeTask.getActualStartDate()) + "-";
        }
        return null;
    }

    private String getEndShiftValue() {
        if (careHomeTask.getActualEndDate() != null) {
            return DateUtil.TIME_ONLY.format(careHomeTask.getActualEndDate());
        }
        return null;
    }

    /**
     * Same mapping as in the visit item model. Any kind other than ACUTE or EXTRA throws, so such
     * tasks cannot be shown in this card.
     */
    private String getTypeString() {
        switch (careHomeTask.getKind()) {
            case ACUTE:
                return resourceManager.getResource("acute_visit_title");
            case EXTRA:
                return resourceManager.getResource("extra_visit_title");
        }
        throw new IllegalStateException("Care home tasks not allowed here");
    }

    private class NavigateToTaskDeliveryAction implements SimpleAction {

        @Override
        public void execute() {
            // Switches the active citizen and names the citizen overview page as the navigation
            // target, instead of staying on the current page.
            citizenSwitcherService.switchToDifferentCitizen(citizen.getReference(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, CitizenOverviewPageViewModel.class));
        }
    }
}

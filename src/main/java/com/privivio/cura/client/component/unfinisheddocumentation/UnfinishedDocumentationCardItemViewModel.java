/*
 * Builds the display models for one unfinished documentation item: a description label, a
 * date-and-time label, a citizen name and id model, and a type icon, all created once in the
 * constructor. getOnTouchHandler returns a button whose click switches to the item's citizen and
 * opens a citizen context page chosen by the item's type. For observation-like types it also opens
 * the read-only dynamic observation view and afterwards returns to that page. A type with no case
 * in the switch fails only when the item is tapped, not when it is built.
 */
package com.privivio.cura.client.component.unfinisheddocumentation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CaseManagementPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.ClinicalImpressionPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationReadOnlyNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationType;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameAndIdViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

public class UnfinishedDocumentationCardItemViewModel {
    private final IconViewModel<UnfinishedDocumentationType> unfinishedTypeIconModel;
    private final LabelWidgetViewModel descriptionLabelModel;
    private final DateLabelWidgetViewModel unfinishedDateModel;
    private final CitizenNameAndIdViewModel unfinishedCitizenLabelModel;
    /**
     * Source item: getId, the click handler and both navigation helpers read from it on each call,
     * so the type and citizen are taken at the moment they are used.
     */
    private final UnfinishedDocumentationItem unfinishedDocumentationItem;
    private final CitizenSwitcherService citizenSwitcherService;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;

    public UnfinishedDocumentationCardItemViewModel(UnfinishedDocumentationItem unfinishedDocumentationItem, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService, ResourceManager resourceManager, NavigationService navigationService) {
        this.unfinishedDocumentationItem = unfinishedDocumentationItem;
        this.citizenSwitcherService = citizenSwitcherService;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        // A null item fails here with NullPointerException before any model is built.
        this.descriptionLabelModel = new LabelWidgetViewModel(unfinishedDocumentationItem.getDescription());
        // Formatted with DateUtil.DATE_AND_TIME; UnfinishedDocumentationCardViewModel later sorts
        // the items by this model's value.
        this.unfinishedDateModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME, unfinishedDocumentationItem.getUnfinishedDate());
        // getCitizen() must return non-null, or construction fails with NullPointerException.
        CuraCitizen curaCitizen = unfinishedDocumentationItem.getCitizen().getCuraCitizen();
        this.unfinishedCitizenLabelModel = new CitizenNameAndIdViewModel(Citizen.wrap(curaCitizen), citizenContext, null);
        this.unfinishedTypeIconModel = new IconViewModel<>(unfinishedDocumentationItem.getType());
    }

    /**
     * Returns the item's documentation id; the card list uses its id part to break ties between
     * equal dates.
     */
    public IdDt getId() {
        return unfinishedDocumentationItem.getDocumentationId();
    }

    public LabelWidgetViewModel getDescriptionLabelModel() {
        return descriptionLabelModel;
    }

    public DateLabelWidgetViewModel getUnfinishedDateModel() {
        return unfinishedDateModel;
    }

    public CitizenNameAndIdViewModel getUnfinishedCitizenNameLabelModel() {
        return unfinishedCitizenLabelModel;
    }

    public IconViewModel<UnfinishedDocumentationType> getUnfinishedTypeIconModel() {
        return unfinishedTypeIconModel;
    }

    /**
     * Each call builds a new ButtonViewModel. The anonymous callback reads the item's type only
     * when it is clicked, so the mapping below decides the navigation at that moment.
     */
    public ButtonViewModel getOnTouchHandler() {
        return new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                // Condition and assessment types only switch citizen and land on the clinical
                // impression page. Dynamic observation types also open the observation view; for
                // example, DYNAMIC_OBSERVATION_CASE_WORK opens the observation and then returns to
                // the case management page.
                switch (unfinishedDocumentationItem.getType()) {
                    case FUNCTIONING_CONDITION:
                    case HEALTH_CONDITION:
                    case FUNCTIONAL_CONDITION_AREA:
                    case HEALTH_CONDITION_AREA:
                    case SOCIAL_ASSESSMENT:
                    case ASSESSMENT_CONDITION:
                        switchToCitizen(ClinicalImpressionPageViewModel.class);
                        break;
                    case DYNAMIC_OBSERVATION_NORMAL:
                        openObservationInCitizenContext(MyLifePageViewModel.class);
                        break;
                    case DYNAMIC_OBSERVATION_BASIC_CITIZEN_DATA:
                        openObservationInCitizenContext(BasicInfoPageViewModel.class);
                        break;
                    case DYNAMIC_OBSERVATION_CITIZEN_OVERVIEW:
                        openObservationInCitizenContext(CitizenOverviewPageViewModel.class);
                        break;
                    case DYNAMIC_OBSERVATION_CASE_WORK:
                        openObservationInCitizenContext(CaseManagementPageViewModel.class);
                        break;
                    // Medication dispense periods go straight to the medicine page, while
                    // administration notes first open the observation view and then return to the
                    // medicine page.
                    case MEDICATION_DISPENSE_PERIOD:
                        switchToCitizen(MedicinePageViewModel.class);
                        break;
                    case ADMINISTRATION_NOTE:
                        openObservationInCitizenContext(MedicinePageViewModel.class);
                        break;
                    case REPORT_OF_ADMISSION:
                    case DIGITAL_POST:
                    case LETTER:
                        switchToCitizen(CorrespondencePageViewModel.class);
                        break;
                    case STATUS_NOTE:
                    case FOLLOW_UP_NOTE:
                    case REQUEST_DECISION:
                        switchToCitizen(CaseManagementPageViewModel.class);
                        break;
                    // Tapping an item whose type has no case above throws; adding a type value
                    // without a case here makes that happen.
                    default:
                        throw new IllegalArgumentException("Unhandled documentation type " + unfinishedDocumentationItem.getType());

                }
            }

            // Switches to the item's citizen with only a citizen context target, so no
            // documentation view is opened.
            private void switchToCitizen(Class<? extends AbstractPageViewModel> navigateTo) {
                citizenSwitcherService.switchToDifferentCitizen(unfinishedDocumentationItem.getCitizen().getReference(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, navigateTo));
            }
        });
    }

    /**
     * Switches to the item's citizen, then opens the dynamic observation view for the item's
     * documentation id, with online search enabled. The same page target is passed twice: once as
     * the citizen context destination and once as the read-only parameter's navigate-after target.
     * The fourth argument is passed as null.
     */
    private void openObservationInCitizenContext(Class<? extends AbstractPageViewModel> navigateAfterwards) {
        citizenSwitcherService.switchToDifferentCitizen(unfinishedDocumentationItem.getCitizen().getReference(), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, navigateAfterwards), null, new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION),
                DynamicObservationReadOnlyNavigationParameter.newBuilder(unfinishedDocumentationItem.getDocumentationId())
                        .setSearchOnline(true)
                        .build()
                        .setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, navigateAfterwards)));
    }
}

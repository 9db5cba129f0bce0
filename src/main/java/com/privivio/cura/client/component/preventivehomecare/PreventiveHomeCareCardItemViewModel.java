/*
 * Holds the display state for one preventive home care card item: widget view models for the
 * start, next-action and end dates, the note and the responsible employee, plus visibility models
 * for the header and the sections. The item is built from an optional declined-visits DTO and a
 * list of employee names, and fields stay empty or hidden until updateTerminalInfo copies the DTO
 * in and works out visibility. The card view binds these models once per item view. The content
 * button navigates to the preventive home care screen and returns to the citizen context basic
 * info page afterwards. A background task deletes the citizen's declined information through the
 * service and then posts a toolbar refresh event on the bus.
 */
package com.privivio.cura.client.component.preventivehomecare;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.core.citizencontext.UpdateCitizenToolbarInfoEvent;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.citizendeclinedvisits.CitizenDeclinedPreventiveHomecareDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenDeclinedPreventiveHomecareService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PreventiveHomeCareCardItemViewModel {

    /**
     * Starts empty, and getCardActions returns this same list rather than a copy, so callers share
     * and can modify it.
     */
    private final List<PopupAction> cardActions = new ArrayList<>();

    private final NavigationService navigationService;
    private final CitizenDeclinedPreventiveHomecareService declinedPreventiveHomeCareService;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    /**
     * May be null: then updateTerminalInfo sets no dates or note, and the content button starts a
     * create flow instead of passing the DTO.
     */
    private final CitizenDeclinedPreventiveHomecareDTO citizenDeclinedPreventiveHomeCaresDto;
    private final CuraBus curaBus;
    private final Reference<CuraCitizen> citizenReference;
    private final IdDt citizenId;

    /**
     * Employee names for the responsible-employee row; it must not be null, because
     * updateTerminalInfo calls size and isEmpty on it.
     */
    private final List<String> preventiveEmployees;

    private final LabelWidgetViewModel preventiveResponsibleEmployeeViewModel;
    private final VisibilityAndEnablementViewModel preventiveResponsibleEmployeeVisibilityViewModel;
    private final DateLabelWidgetViewModel preventiveStartDateViewModel;
    private final DateLabelWidgetViewModel preventiveNextActionDateModel;
    private final DateLabelWidgetViewModel preventiveEndDateViewModel;
    private final LabelWidgetViewModel preventiveNoteViewModel;
    private final VisibilityAndEnablementViewModel preventiveNoteLabelVisibilityViewModel;
    private final VisibilityAndEnablementViewModel preventiveHeaderVisibilityViewModel;
    private final VisibilityAndEnablementViewModel preventiveInfoVisibilityViewModel;

    public PreventiveHomeCareCardItemViewModel(NavigationService navigationService, CitizenDeclinedPreventiveHomecareDTO citizenDeclinedPreventiveHomecareDto,
                                               ResourceManager resourceManager, DialogService dialogService,
                                               CuraBus curaBus, AsyncExecutor asyncExecutor, Reference<CuraCitizen> citizenReference, IdDt citizenId,
                                               CitizenDeclinedPreventiveHomecareService declinedPreventiveHomeCareService,
                                               List<String> preventiveEmployees) {
        this.navigationService = navigationService;
        this.declinedPreventiveHomeCareService = declinedPreventiveHomeCareService;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        this.asyncExecutor = asyncExecutor;
        this.citizenDeclinedPreventiveHomeCaresDto = citizenDeclinedPreventiveHomecareDto;
        this.curaBus = curaBus;
        this.citizenReference = citizenReference;
        this.citizenId = citizenId;
        this.preventiveEmployees = preventiveEmployees;
        // Each date widget gets its own visibility model; setGone toggles it and the card view
        // binds it to that date's row layout.
        preventiveStartDateViewModel = new DateLabelWidgetViewModel(
                DateUtil.DATE_ONLY, new VisibilityAndEnablementViewModel());
        preventiveNextActionDateModel = new DateLabelWidgetViewModel(
                DateUtil.DATE_ONLY, new VisibilityAndEnablementViewModel());
        preventiveEndDateViewModel = new DateLabelWidgetViewModel(
                DateUtil.DATE_ONLY, new VisibilityAndEnablementViewModel());
        // The note label, the responsible employee and the header all start GONE, so nothing shows
        // until updateTerminalInfo decides otherwise.
        preventiveNoteLabelVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        preventiveResponsibleEmployeeVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        preventiveHeaderVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        // The note widget shares the note label's visibility model, so the text and the label hide
        // or show together.
        preventiveNoteViewModel = new LabelWidgetViewModel(preventiveNoteLabelVisibilityViewModel);
        preventiveResponsibleEmployeeViewModel = new LabelWidgetViewModel(preventiveResponsibleEmployeeVisibilityViewModel);
        // The info section starts with default visibility, unlike the GONE models above; only
        // updateTerminalInfo hides it.
        preventiveInfoVisibilityViewModel = new VisibilityAndEnablementViewModel();
    }

    public CitizenDeclinedPreventiveHomecareDTO getCitizenDeclinedPreventiveHomeCaresDto() {
        return citizenDeclinedPreventiveHomeCaresDto;
    }

    public LabelWidgetViewModel getPreventiveHomeCareNoteViewModel() {
        return preventiveNoteViewModel;
    }

    public VisibilityAndEnablementViewModel getPreventiveHomeCareNoteLabelVisibilityViewModel() {
        return preventiveNoteLabelVisibilityViewModel;
    }

    public LabelWidgetViewModel getPreventiveHomeCareResponsibleEmployeeViewModel() {
        return preventiveResponsibleEmployeeViewModel;
    }

    public VisibilityAndEnablementViewModel getPreventiveHomeCareResponsibleEmployeeVisibilityViewModel() {
        return preventiveResponsibleEmployeeVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getPreventiveHomeCareHeaderVisibilityViewModel() {
        return preventiveHeaderVisibilityViewModel;
    }

    /**
     * Builds a new ButtonViewModel on each call, each with its own click callback.
     */
    public ButtonViewModel getPreventiveHomeCareContentButtonViewModel() {
        return new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {

                // A null DTO produces a create parameter through the utility class; after the
                // preventive screen finishes, navigation goes to the citizen context with
                // BasicInfoPageViewModel.
                navigationService.navigateTo(
                        NavigationNameValue.PREVENTIVE_HOME_CARE,
                        PreventiveCitizenNavigationParameterUtils.createPreventiveNavigationParameter(citizenDeclinedPreventiveHomeCaresDto, new NavigationTarget(
                                NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class)));
            }
        });
    }

    public VisibilityAndEnablementViewModel getPreventiveHomeCareInfoVisibilityViewModel() {
        return preventiveInfoVisibilityViewModel;
    }

    public List<PopupAction> getCardActions() {
        return cardActions;
    }

    public DateLabelWidgetViewModel getPreventiveStartDateViewModel() {
        return preventiveStartDateViewModel;
    }

    public DateLabelWidgetViewModel getPreventiveNextActionDateViewModel() {
        return preventiveNextActionDateModel;
    }

    public DateLabelWidgetViewModel getPreventiveEndDateViewModel() {
        return preventiveEndDateViewModel;
    }

    /**
     * Must be called after construction for the item to show data; without a DTO, only the
     * employee row and the info section's visibility are updated.
     */
    public void updateTerminalInfo() {
        if (citizenDeclinedPreventiveHomeCaresDto != null) {
            // Copies the values before setting visibility, so the hidden state below is based on
            // the same DTO fields.
            preventiveStartDateViewModel.setValue(citizenDeclinedPreventiveHomeCaresDto.startDate);
            preventiveNextActionDateModel.setValue(citizenDeclinedPreventiveHomeCaresDto.nextActionDate);
            preventiveEndDateViewModel.setValue(citizenDeclinedPreventiveHomeCaresDto.endDate);
            preventiveNoteViewModel.setValue(citizenDeclinedPreventiveHomeCaresDto.notes);
            // Shows the info section whenever a DTO exists, even when every date in it is null.
            preventiveInfoVisibilityViewModel.setVisibleAndEnabled();
            preventiveNoteLabelVisibilityViewModel.setValue(getPreventiveHomeCareNoteVisibility());
            // Each date row hides when its date is null, and the header follows the start date.
            // For example, a DTO with no start date but an end date hides the header and the start
            // date's period row, while the end date row stays visible.
            preventiveNextActionDateModel.setGone(citizenDeclinedPreventiveHomeCaresDto.nextActionDate == null);
            preventiveStartDateViewModel.setGone(citizenDeclinedPreventiveHomeCaresDto.startDate == null);
            preventiveEndDateViewModel.setGone(citizenDeclinedPreventiveHomeCaresDto.endDate == null);
            preventiveHeaderVisibilityViewModel.setGone(citizenDeclinedPreventiveHomeCaresDto.startDate == null);
        }
        // The row is visible when there is at least one name and GONE when the list is empty.
        preventiveResponsibleEmployeeVisibilityViewModel.setValue(preventiveEmployees.size() > 0 ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
        preventiveResponsibleEmployeeViewModel.setValue(getPreventiveEmployeesName());

        // Hides the whole info section only when there is neither a DTO nor an employee. A DTO
        // with no employees keeps it visible, and employees without a DTO also keep it visible.
        if (preventiveEmployees.size() == 0 && citizenDeclinedPreventiveHomeCaresDto == null) {
            preventiveInfoVisibilityViewModel.setGone();
        }
    }

    /**
     * Shows only the first name, with a marker when there are more: ["X"] gives "X", ["X", "Y",
     * "Z"] gives "X, ...", and an empty list gives null.
     */
    private String getPreventiveEmployeesName() {
        if (preventiveEmployees.isEmpty()) {
            return null;
        }
        return preventiveEmployees.get(0) + (preventiveEmployees.size() == 1 ? "" : ", ...");
    }

    /**
     * Reached only from the non-null DTO branch of updateTerminalInfo. Notes that are null, empty
     * or whitespace-only count as blank, so the note label and text stay GONE.
     */
    private VisibilityAndEnablement getPreventiveHomeCareNoteVisibility() {
        if (!StringUtils.isBlank(citizenDeclinedPreventiveHomeCaresDto.notes)) {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }
        return VisibilityAndEnablement.GONE;
    }

    /**
     * Deletes the citizen's declined preventive home care information in the background
     * and refreshes the citizen toolbar afterwards
     */
    private void removePreventiveHomeCareTask() {
        // The task gets the dialog service's busy lock along with this class.
        CuraProgressAsyncTask2<Void> task = new CuraProgressAsyncTask2<Void>(getClass(), dialogService.busyLock()) {

            @Override
            public Void runBackground() throws ServiceException {
                // Runs in the background and deletes by citizenId, not by the citizen reference.
                declinedPreventiveHomeCareService.deleteDeclinedPreventiveHomecareInformation(citizenId);
                return null;
            }

            @Override
            public void onSuccess(Void aVoid) {
                // Posts an UpdateCitizenToolbarInfoEvent with the citizen reference so that the
                // toolbar refreshes after the deletion succeeds.
                curaBus.notifyChanged(new UpdateCitizenToolbarInfoEvent(citizenReference));
            }
        };
        asyncExecutor.executeAsyncTask(task);
    }

}

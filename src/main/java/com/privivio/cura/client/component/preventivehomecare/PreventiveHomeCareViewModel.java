/*
 * Drives the dialog for recording that a citizen has declined preventive home care visits. It
 * loads the citizen's declined record together with the names of practitioners responsible for
 * preventive home care, and shows them through widget view models. It writes edited notes and
 * dates back for saving. Data enters through loadDataForCreate or loadDataForReadOnly, is shown by
 * modelToViewModel, and leaves through viewModelToModel and saveModel. Enablement follows the
 * dialog mode through updateVisibility, which runs after every setMode. A filter indicator
 * reflects whether either date is set, and its click action clears both dates.
 */
package com.privivio.cura.client.component.preventivehomecare;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.UpdateCitizenToolbarInfoEvent;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenDeclinedPreventiveHomecareService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.EnumViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotInThePastValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.valuesets.InternalContactResponsibilityEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class PreventiveHomeCareViewModel extends DialogViewModel2<PreventiveHomeCareModel> {

    private final TextValueWidgetViewModel notesViewModel;
    private final TimestampWidgetViewModel createdtTimetampViewModel;
    private final TimestampWidgetViewModel updatedTimetampViewModel;
    private final DatePickerWidgetViewModel startDateViewModel;
    private final DatePickerWidgetViewModel nextActionDateViewModel;
    private final LabelWidgetViewModel employeesNameViewModel;
    private final DatePickerWidgetViewModel endDateViewModel;
    /**
     * Starts GONE; updateVisibility shows it in edit and create modes and hides it again in
     * read-only mode.
     */
    private final VisibilityAndEnablementViewModel documentCitizenPreventiveMessageVisiabilityViewModel = new VisibilityAndEnablementViewModel(
            VisibilityAndEnablement.GONE);
    /**
     * Holds INACTIVE or ACTIVE from calculateFilterColor; the change listeners on the date pickers
     * and the notes field recompute it.
     */
    private final EnumViewModel<FilterButtonTextColors> filterButtonViewModel;
    private final NavigationService navigationService;
    private final CitizenContext citizenContext;
    private final CitizenDeclinedPreventiveHomecareService declinedPreventiveHomeCareService;
    private final CitizenInternalContactService citizenInternalContactService;
    private final PractitionerService practitionerService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    private final CuraBus curaBus;

    @Inject
    public PreventiveHomeCareViewModel(
            AsyncExecutor asyncExecutor,
            DialogService dialogService,
            NavigationService navigationService,
            ResourceManager resourceManager,
            CitizenContext citizenContext,
            FhirServiceWrapper wrapper,
            TimestampService service,
            CitizenDeclinedPreventiveHomecareService declinedPreventiveHomeCareService,
            CitizenInternalContactService citizenInternalContactService,
            PractitionerService practitionerService,
            CuraBus curaBus) {

        this.navigationService = navigationService;
        this.citizenContext = citizenContext;
        this.declinedPreventiveHomeCareService = declinedPreventiveHomeCareService;
        this.citizenInternalContactService = citizenInternalContactService;
        this.practitionerService = practitionerService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        this.curaBus = curaBus;
        notesViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel());
        createdtTimetampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
        updatedTimetampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
        startDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
        nextActionDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
        // The next action date must not lie in the past; it is also one of the pickers the action
        // button validates.
        nextActionDateViewModel.addViewModelValidators(new NotInThePastValueViewModelDateValidation(resourceManager));
        employeesNameViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel());

        endDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
        // The end date gets two checks: it must not be before the start date, and it must not be
        // set while the start date is empty.
        endDateViewModel.addViewModelValidators(
                new EndDateNotBeforeStartDateValidation(resourceManager, startDateViewModel.getDateViewModel()),
                new ValueViewModelValidator<Date>() {
                    // An end date without a start date is not allowed
                    @Override
                    public boolean isValid(Date endDate) {

                        // Reads the start picker at validation time, so a later change to the
                        // start date changes the result. For example, start empty with end set
                        // fails, start empty with end empty passes, and start set passes here
                        // whatever the end.
                        if (getStartDateViewModel().getDate() == null && endDate != null) {
                            return false;
                        }
                        return true;
                    }

                    @Override
                    public String getErrorText() {
                        return null;
                    }
                });

        // Both date pickers and the notes field use listeners that recompute the filter colour,
        // although the colour depends only on the two dates.
        startDateViewModel.setViewModelCallback(new PreventiveHomecareRegisterCallback());
        endDateViewModel.setViewModelCallback(new PreventiveHomecareRegisterCallback());
        notesViewModel.setViewModelCallback(new PreventiveHomecareNoteRegisterCallback());

        // The initial colour is computed from whatever the pickers hold at construction, before
        // any model is loaded.
        filterButtonViewModel = new EnumViewModel<>(calculateFilterColor());

        // Only the three date pickers are handed to the inherited action button for validation;
        // notes are not validated.
        actionButtonModel.addModelsToValidate(startDateViewModel, endDateViewModel, nextActionDateViewModel);
    }

    /**
     * Both dates empty gives INACTIVE. A start date alone, an end date alone, or both gives
     * ACTIVE.
     */
    private FilterButtonTextColors calculateFilterColor() {
        if (startDateViewModel.getValue() == null && endDateViewModel.getValue() == null) {
            return FilterButtonTextColors.INACTIVE;
        }
        return FilterButtonTextColors.ACTIVE;
    }

    @Override
    protected PreventiveHomeCareModel loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {
        // The employee names are fetched before the record, so a ServiceException from either
        // lookup aborts the whole load.
        List<String> preventiveResponsibleEmployees = getPreventiveResponsibleEmployees();
        // Create mode starts from the citizen's existing declined record as returned by the
        // service, not from a blank model. If the service returns null, only the employee list is
        // filled.
        return new PreventiveHomeCareModel(declinedPreventiveHomeCareService.getCitizenDeclinedPreventiveHomecareInformation(citizenContext.getCurrentCitizenReference().getId()),
                preventiveResponsibleEmployees);
    }

    /**
     * Each contact holding the PREVENTIVE_HOMECARE_RESPONSIBLE responsibility costs one more
     * practitioner lookup, so three contacts mean four service calls. Names keep the order in
     * which the contact service returns the contacts, and no contacts gives an empty list.
     */
    private List<String> getPreventiveResponsibleEmployees() throws ServiceException {
        List<String> list = new ArrayList<>();
        for (CitizenInternalContact contact : citizenInternalContactService
                .getInternalContactWithResponsibility(citizenContext.getCurrentCitizenReference().getId(),
                        InternalContactResponsibilityEnum.PREVENTIVE_HOMECARE_RESPONSIBLE)) {
            list.add(
                    practitionerService.getPractitionerWithOrganizationInclude(contact.getPractitioner()).getName());
        }
        return list;
    }

    @Override
    protected PreventiveHomeCareModel loadDataForReadOnly(ReadOnlyNavigationParameter parameters)
            throws ServiceException {
        List<String> preventiveResponsibleEmployees = getPreventiveResponsibleEmployees();
        // The parameter must be a PreventiveHomeCareNavigationParam; any other subtype makes this
        // cast throw ClassCastException.
        return new PreventiveHomeCareModel(
                ((PreventiveHomeCareNavigationParam) parameters).getDeclinedVisitsInformation(),
                preventiveResponsibleEmployees);
    }

    @Override
    protected void modelToViewModel(PreventiveHomeCareModel model) {
        notesViewModel.setValue(model.notes);
        startDateViewModel.setValue(model.startDate);
        nextActionDateViewModel.setValue(model.nextActionDate);
        endDateViewModel.setValue(model.endDate);

        // The timestamp widgets are initialized only when timestamps exist; otherwise they keep
        // the empty state created in the constructor.
        if(model.timestamps != null) {
            createdtTimetampViewModel.initialize(model.timestamps.clientCreatedTimestamp);
            updatedTimetampViewModel.initialize(model.timestamps.clientUpdatedTimestamp);
        }

        // Names are joined with the platform line separator, so ["A", "B"] shows as two lines. A
        // null or empty list hides the label entirely.
        if (model.preventiveEmployees != null && model.preventiveEmployees.size() > 0) {
            employeesNameViewModel.setVisibleAndEnabled();
            employeesNameViewModel
                    .setValue(model.preventiveEmployees.stream().collect(Collectors.joining(System.getProperty("line.separator"))));
        }
        else
        {
            employeesNameViewModel.setGone();
        }
    }

    @Override
    protected void setMode(DialogMode dialogMode) {
        super.setMode(dialogMode);
        // Passes the current model field, so the enablement of every widget is refreshed on each
        // mode change.
        updateVisibility(model);
    }

    @Override
    protected void updateVisibility(PreventiveHomeCareModel model) {
        // Only EDIT, CREATE and READONLY are handled; any other mode leaves visibility and
        // enablement as they were.
        if (mode == DialogMode.EDIT || mode == DialogMode.CREATE) {
            notesViewModel.setVisibleAndEnabled();
            startDateViewModel.setEnablement(true);
            nextActionDateViewModel.setEnablement(true);
            endDateViewModel.setEnablement(true);
            documentCitizenPreventiveMessageVisiabilityViewModel.setGone(false);
        } else {
            if (mode == DialogMode.READONLY) {

                notesViewModel.setVisibleAndDisabled();
                startDateViewModel.setEnablement(false);
                nextActionDateViewModel.setEnablement(false);
                endDateViewModel.setEnablement(false);
                documentCitizenPreventiveMessageVisiabilityViewModel.setGone(true);
            }
        }
    }

    @Override
    protected PreventiveHomeCareModel viewModelToModel(PreventiveHomeCareModel model) {
        // Mutates and returns the passed model. Timestamps and employee names keep whatever values
        // that model already had.
        model.notes = notesViewModel.getValue();
        model.startDate = startDateViewModel.getValue();
        model.nextActionDate = nextActionDateViewModel.getValue();
        model.endDate = endDateViewModel.getValue();
        return model;
    }

    @Override
    protected void saveModel(PreventiveHomeCareModel model) throws ServiceException {
        // Only notes and dates reach the service through the DTO. The toolbar update event for the
        // same citizen is posted only if saveOrUpdate did not throw.
        declinedPreventiveHomeCareService.saveOrUpdate(model.getPreventiveHomeCareDto(), citizenContext.getCurrentCitizenReference());
        curaBus.notifyChanged(new UpdateCitizenToolbarInfoEvent(citizenContext.getCurrentCitizenReference()));
    }

    @Override
    protected boolean hasUnsavedChanges(PreventiveHomeCareModel changedModel) {
        // Compares the edited model with the loaded model field on the four editable fields;
        // timestamps and employee names never count as changes.
        return UnsavedChangesFinder.hasValueChanged(changedModel.notes, model.notes)
                || UnsavedChangesFinder.hasValueChanged(changedModel.startDate, model.startDate)
                || UnsavedChangesFinder.hasValueChanged(changedModel.nextActionDate, model.nextActionDate)
                || UnsavedChangesFinder.hasValueChanged(changedModel.endDate, model.endDate);

    }

    @Override
    public void leaveChanges() {
        // Discarding changes simply navigates back.
        navigationService.goBack();
    }

    public TextValueWidgetViewModel getNotes() {
        return notesViewModel;
    }

    public DatePickerWidgetViewModel getStartDateViewModel() {
        return startDateViewModel;
    }

    public DatePickerWidgetViewModel getNextActionDateViewModel() {
        return nextActionDateViewModel;
    }

    public EnumViewModel<FilterButtonTextColors> getPreventiveFilterViewModel() {
        return filterButtonViewModel;
    }

    public DatePickerWidgetViewModel getEndDateViewModel() {
        return endDateViewModel;
    }

    public ValueWidgetViewModel getCreatedTimetampViewModel() {
        return createdtTimetampViewModel;
    }

    public ValueWidgetViewModel getUpdatedTimetampViewModel() {
        return updatedTimetampViewModel;
    }

    public ValueWidgetViewModel getEmployeesNameViewModel() {
        return employeesNameViewModel;
    }

    public VisibilityAndEnablementViewModel getDocumentCitizenPreventiveMessageVisiabilityViewModel() {
        return documentCitizenPreventiveMessageVisiabilityViewModel;
    }

    public enum FilterButtonTextColors {
        INACTIVE,
        ACTIVE
    }

    /**
     * Each call returns a new button view model. Its action clears both dates, after which
     * calculateFilterColor yields INACTIVE.
     */
    public ButtonViewModel getFilterClickViewModel() {
        return new ButtonViewModel(() -> {
            startDateViewModel.setValue(null);
            endDateViewModel.setValue(null);
        });
    }

    /**
     * Ignores the old and new values and recomputes the colour from both pickers' current values.
     */
    private class PreventiveHomecareRegisterCallback implements ValueViewModelChangeListener<Date> {

        @Override
        public void valueChanged(Date oldValue, Date newValue) {
            filterButtonViewModel.setValue(calculateFilterColor());
        }
    }

    /**
     * Recomputes from the date pickers only, so editing notes never changes the colour by itself.
     */
    private class PreventiveHomecareNoteRegisterCallback implements ValueViewModelChangeListener<String> {

        @Override
        public void valueChanged(String oldValue, String newValue) {
            filterButtonViewModel.setValue(calculateFilterColor());
        }
    }
}

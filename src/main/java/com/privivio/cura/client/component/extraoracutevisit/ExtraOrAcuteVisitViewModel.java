/*
 * Backs the dialog that creates or edits an extra or acute care-home visit for the current
 * citizen, filling in the load, initialize, map and save steps of DialogViewModel2.
 * loadDataForCreate or loadDataForEdit first reads a visit template from the settings and loads
 * the candidate activity value set. The initialize overrides then set the add-activities button's
 * visibility before calling the base class. modelToViewModel fills the widgets from an
 * ExtraOrAcuteOrder, and viewModelToModel writes them back and works out the start and end times
 * before saveModel stores the wrapped CuraCareHomeTask. The band arrives through bandSelected and
 * the activities through a dialog callback, while template, value set, band and supplier search
 * state are carried across view-state restores in ExtraState.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import com.privivio.cura.client.component.activities.activityplanning.bandpicker.AddBandsNavigationParameter;
import com.privivio.cura.client.component.activities.activityplanning.bandpicker.BandSelectedEvent;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.component.singlevisit.SingleVisitActivityValueSetCodingViewModel;
import com.privivio.cura.client.component.singlevisit.SingleVisitDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.model.ExtraOrAcuteOrder;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValueSet;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryIntegerWithCondition;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IntegerValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.configuration.singlevisit.ExtraOrAcuteVisitConfiguration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * getDurationInMinutes throws unless one of the five duration radio buttons is selected, so
 * modelToViewModel must select one before any save or unsaved-changes check. The acute flag lives
 * in isAcuteOrderBooleanViewModel and is read by the validators, the mapping and
 * hasUnsavedChanges.
 */
public class ExtraOrAcuteVisitViewModel extends DialogViewModel2<ExtraOrAcuteOrder> {
    // Models
    private final StringViewModel headerViewModel = new StringViewModel();

    /**
     * Holds a date only. It is used only when creating an extra visit, and the time of day comes
     * from the selected band.
     */
    private final DatePickerWidgetViewModel startDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);

    /**
     * These are the fixed duration choices. getDurationInMinutes checks them in the order 15, 30,
     * 45, 60 and then Other, and setDefaultDurationRadioButton selects one from a minute count.
     */
    private final RadioButtonValueWidgetViewModel duration15MinuteViewModel = new RadioButtonValueWidgetViewModel(false);
    private final RadioButtonValueWidgetViewModel duration30MinuteViewModel = new RadioButtonValueWidgetViewModel(false);
    private final RadioButtonValueWidgetViewModel duration45MinuteViewModel = new RadioButtonValueWidgetViewModel(false);
    private final RadioButtonValueWidgetViewModel duration60MinuteViewModel = new RadioButtonValueWidgetViewModel(false);

    /**
     * When Other is selected, the minutes come from durationOtherValueViewModel, whose validator
     * is set up in the constructor.
     */
    private final RadioButtonValueWidgetViewModel durationOtherViewModel = new RadioButtonValueWidgetViewModel(false);
    private final IntegerValueWidgetViewModel durationOtherValueViewModel = new IntegerValueWidgetViewModel();

    private final TextValueWidgetViewModel commentViewModel = new TextValueWidgetViewModel();
    /**
     * The three meeting-form buttons share the dialog's common enablement model, so they are
     * enabled or disabled together. Normal starts selected.
     */
    private final RadioButtonValueWidgetViewModel citizenMeetingNormal = new RadioButtonValueWidgetViewModel(true,
        getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel citizenMeetingVideo = new RadioButtonValueWidgetViewModel(false,
        getCommonEnablementViewModel());
    private final RadioButtonValueWidgetViewModel citizenMeetingPhone = new RadioButtonValueWidgetViewModel(false,
        getCommonEnablementViewModel());
    private final AllOrganizationSearchViewModel supplierViewModel;
    private final ReadOnlyViewModel readOnlyViewModel = new ReadOnlyViewModel(ReadOnlyViewModel.ReadOnlyState.WRITEABLE);
    /**
     * Starts hidden. activityValueSetLoaded shows it only once a candidate activity value set has
     * been loaded.
     */
    private final ButtonViewModel addActivitiesButtonViewModel = new ButtonViewModel(new AddActivitiesButtonViewModelCallback(),
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final ButtonViewModel selectBandsButtonViewModel = new ButtonViewModel(new SelectBandButtonViewModelCallback(),
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));

    /**
     * Holds the activity entries of the order. Only entries whose checked flag is true are written
     * back, via getSelectedActivities.
     */
    private final ObservableArrayList<SingleVisitActivityValueSetCodingViewModel> visitActivityValueSetCodingViewModels = new ObservableArrayList<>();

    private final BooleanViewModel isAcuteOrderBooleanViewModel = new BooleanViewModel(false);
    /**
     * Hidden for acute orders and in edit mode, because dates are derived only when creating an
     * extra visit.
     */
    private final VisibilityAndEnablementViewModel dateFieldsVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    /**
     * Visible but disabled. Its text comes from the chosen band in bandSelected or
     * setExtraViewState, not from typing.
     */
    private final TextValueWidgetViewModel bandViewModel = new TextValueWidgetViewModel("",
        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));

    /**
     * Its own string value is not used. Its validator checks the activity list instead, so calling
     * ensureValid on it re-runs the at-least-one-activity rule after the list changes.
     */
    private final StringViewModel activitiesListValidationModel = new StringViewModel();

    /**
     * Used when the order carries no duration. It is also the baseline that the create-mode
     * unsaved-changes check compares against.
     */
    private static final int DEFAULT_DURATION = 15;

    private final SingleVisitDialogService singleVisitDialogService;
    private final ActivityConfigurationService activityConfigurationService;
    private final CareHomeTaskService careHomeTaskService;
    private final SettingServiceWrapper settingService;
    private final ResourceManager resourceManager;
    private final CitizenContext citizenContext;
    private boolean isAcute;
    /**
     * Configuration for the current visit kind. It must be set before getActivityValueSets reads
     * its value set URLs.
     */
    private ExtraOrAcuteVisitConfiguration template;
    /**
     * Only passed through ExtraState during view-state save and restore.
     */
    private List<CuraOrganization> suppliers;
    private ActivityValueSet activityValueSet;
    /**
     * The shift picked in the band picker. Its interval-from and interval-to are used to align the
     * extra visit's start and end dates on save.
     */
    private ActivityPlanningBandModel.Shift selectedBand;
    private final NavigationService navigationService;

    /**
     * Attaches validators to the widgets and registers the models that the action button always
     * validates. Start date and band are registered later, in modelToViewModel, and only in create
     * mode. The supplier search is created with suggestions for the current citizen, and its
     * selected value must be non-null.
     */
    @Inject
    public ExtraOrAcuteVisitViewModel(SingleVisitDialogService singleVisitDialogService,
        ActivityConfigurationService activityConfigurationService, CareHomeTaskService careHomeTaskService,
        SettingServiceWrapper settingService, OrganizationService organizationService, CitizenService citizenService,
        ResourceManager resourceManager, CitizenContext citizenContext, NavigationService navigationService) {
        this.singleVisitDialogService = singleVisitDialogService;
        this.activityConfigurationService = activityConfigurationService;
        this.careHomeTaskService = careHomeTaskService;
        this.settingService = settingService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.navigationService = navigationService;
        supplierViewModel = AllOrganizationSearchViewModel.createWithSuggestions(organizationService,
            citizenService, false, citizenContext.getCurrentCitizenReference());
        ((InfixSearchViewModel.InfixSearchItem) supplierViewModel.getValueViewModel()).setViewModelCallback(
            new ValueViewModelMandatoryNotNull(resourceManager, "extra_or_acute_supplier_empty_error"));
        startDateViewModel.setViewModelCallbacks(new StartDateValidator(resourceManager,
            "extra_or_acute_start_date_empty_error"));
        bandViewModel.setViewModelCallbacks(
            new BandModelValidator(resourceManager, "extra_or_acute_band_empty_error"));
        activitiesListValidationModel.setViewModelCallback(new ActivitiesModelValidator());
        // The Other minutes must lie between 1 and 1440. The Other radio button's value model is
        // passed in as the condition for this check.
        durationOtherValueViewModel.setViewModelCallbacks(new ValueViewModelMandatoryIntegerWithCondition(
            resourceManager, "single_visit_duration_other_value_mandatory", 1, 1440, durationOtherViewModel.getValueViewModel()));

        // Because the action button validates these models, a missing supplier, invalid Other
        // minutes or an empty activity selection blocks the action.
        getActionButtonModel().addModelToValidate(supplierViewModel.getValueViewModel());
        getActionButtonModel().addModelToValidate(durationOtherValueViewModel);
        getActionButtonModel().addModelToValidate(activitiesListValidationModel);
    }

    @Override
    public FhirWrapper getTimestampFhirWrapper(final ExtraOrAcuteOrder model) {
        return model.getResourceWrapper();
    }

    @Override
    protected void modelToViewModel(final ExtraOrAcuteOrder model) {
        commentViewModel.setValue(model.getComment());
        // A null duration falls back to 15. For example, a duration of 20 matches no fixed button,
        // so Other is selected with 20 as its value.
        setDefaultDurationRadioButton(model.getDuration() != null ? model.getDuration() : DEFAULT_DURATION);
        supplierViewModel.setInfixResult(model.getSupplier());
        // Entries are appended to the existing list, each marked as checked.
        for (Coding coding : model.getActivities()) {
            SingleVisitActivityValueSetCodingViewModel singleVisitActivityValueSetCodingViewModel = new SingleVisitActivityValueSetCodingViewModel(coding,
                getCommonEnablementViewModel());
            singleVisitActivityValueSetCodingViewModel.getIsCheckedViewModel().setValue(true);
            visitActivityValueSetCodingViewModels.add(singleVisitActivityValueSetCodingViewModel);
        }

        startDateViewModel.setValue(model.getStartDate());
        // This local flag is taken from the order's kind. The isAcute field is not set here.
        boolean isAcute = model.getKind() == CareHomeTaskKind.ACUTE;
        isAcuteOrderBooleanViewModel.setValue(isAcute);
        // The date fields show only when creating an extra visit. Acute visits start at the
        // current time, and edit mode never recomputes dates.
        dateFieldsVisibilityViewModel.setValue(isAcute || mode == DialogMode.EDIT
            ? VisibilityAndEnablement.GONE
            : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        // Start date and band are mandatory only on create, and even then their validators pass
        // for acute orders.
        if (mode == DialogMode.CREATE) {
            getActionButtonModel().addModelToValidate(startDateViewModel);
            getActionButtonModel().addModelToValidate(bandViewModel);
        }
        headerViewModel.setValue(isAcute ? resourceManager.getResource("task_delivery_overview_title_acute_visit")
            : resourceManager.getResource("task_delivery_overview_title_extra_visit"));
        loadCitizenMeetingForm(model);
    }

    @Override
    protected ExtraOrAcuteOrder viewModelToModel(final ExtraOrAcuteOrder modelToUpdate) {
        // Every save writes status PLANNED, clears the not-performed reason and marks the task as
        // not every-day, whatever the loaded values were.
        modelToUpdate.setKind(isAcuteOrderBooleanViewModel.getValue() ? CareHomeTaskKind.ACUTE : CareHomeTaskKind.EXTRA);
        modelToUpdate.setStatus(CareHomeTaskStatus.PLANNED);
        modelToUpdate.setComment(commentViewModel.getValue());
        modelToUpdate.setReasonNotPerformed(null);
        // Throws IllegalStateException if no duration button is selected.
        modelToUpdate.setDuration(getDurationInMinutes());
        modelToUpdate.setSupplier(supplierViewModel.getInfixResult());
        modelToUpdate.setEveryDayTask(false);
        modelToUpdate.setCitizen(citizenContext.getCurrentCitizenReference());
        modelToUpdate.setMeetingForm(getAppointmentMeetingForm());
        // Writes only the checked activities, in list order.
        modelToUpdate.setActivities(getSelectedActivities());

        // Dates are computed only on create. In edit mode the model keeps the dates it was loaded
        // with.
        if (mode == DialogMode.CREATE) {
            if (!isAcuteOrderBooleanViewModel.getValue()) {
                Date startDate = startDateViewModel.getValue();
                Date endDate = startDateViewModel.getValue();
                ActivityPlanningBandModel.Shift shift = selectedBand;
                // Without a band or a start date, both start and end are the picked date
                // unchanged.
                if (shift != null && startDate != null) {
                    // Start is aligned to the band's interval-from and end to its interval-to,
                    // both on the same picked date. If that puts the end before the start, as for
                    // a band that runs past midnight, one day is added to the end.
                    startDate = DateUtil.createAlignedDate(startDate, shift.getIntervalFrom());
                    endDate = DateUtil.createAlignedDate(endDate, this.selectedBand.getIntervalTo());
                    if (endDate.before(startDate)) {
                        endDate = DateUtil.addDays(endDate, 1);
                    }
                }
                modelToUpdate.setStartDate(startDate);
                modelToUpdate.setEndDate(endDate);
            } else {
                // An acute visit starts at the current moment, aligned by
                // createSecondsAlignedDate, and ends after the chosen number of minutes.
                Date startDate = DateUtil.createSecondsAlignedDate(new Date());
                modelToUpdate.setStartDate(startDate);
                modelToUpdate.setEndDate(DateUtil.addMinutes(startDate, modelToUpdate.getDuration()));
            }
        }
        return modelToUpdate;
    }

    @Override
    protected void saveModel(final ExtraOrAcuteOrder modelToSave) throws ServiceException {
        // Only the wrapped CuraCareHomeTask is saved. The cast requires the order's wrapper to be
        // one.
        careHomeTaskService.saveTask((CuraCareHomeTask) modelToSave.getResourceWrapper());
    }

    @Override
    protected boolean hasUnsavedChanges(final ExtraOrAcuteOrder originalModel1) {
        // Throws if no duration button is selected, the same as in viewModelToModel.
        Integer currentDuration = getDurationInMinutes();
        if (mode == DialogMode.CREATE) {
            // On create, the widgets are compared with blank defaults rather than with
            // originalModel1. A change is a missing or non-15 duration, a non-blank comment, any
            // supplier, a start date on an extra visit, band text, any activity entry (checked or
            // not), or a meeting form other than Normal.
            return currentDuration == null || currentDuration != DEFAULT_DURATION
                    || !StringUtils.isBlank(commentViewModel.getValue())
                    || supplierViewModel.getInfixResult() != null
                    || !isAcuteOrderBooleanViewModel.getValue() && startDateViewModel.getValue() != null
                    || !StringUtils.isBlank(bandViewModel.getValue())
                    || !visitActivityValueSetCodingViewModels.isEmpty()
                    || getAppointmentMeetingForm() != AppointmentMeetingForm.NORMAL;
        }

        List<Coding> selectedActivities = getSelectedActivities();

        // In edit mode, start date and band are not compared because they are hidden and never
        // written back. Activities are compared with List.equals, so the same codings in a
        // different order count as a change.
        return !Objects.equals(originalModel1.getDuration(), currentDuration)
                || UnsavedChangesFinder.hasModelChanged(originalModel1.getComment(), commentViewModel)
                || UnsavedChangesFinder.hasModelChanged(originalModel1.getSupplier(), (Reference) supplierViewModel.getInfixResult())
                || !originalModel1.getActivities().equals(selectedActivities)
                || UnsavedChangesFinder.hasModelChanged(originalModel1.getMeetingForm(), getAppointmentMeetingForm());
    }

    @Override
    protected ExtraOrAcuteOrder loadDataForCreate(final CreateNavigationParameter createNavigationParameter)
        throws ServiceException {
        // The cast requires a CreateExtraOrAcuteVisitNavigationParameter. Its acute flag chooses
        // both the template setting and the order's kind.
        CreateExtraOrAcuteVisitNavigationParameter navigationParameter = (CreateExtraOrAcuteVisitNavigationParameter) createNavigationParameter;
        SettingItem id = navigationParameter.isAcute() ? SettingItem.ACUTE_VISIT_TEMPLATE
                : SettingItem.EXTRA_VISIT_TEMPLATE;
        // If the setting is absent, a default configuration is used instead.
        this.template = settingService.getSetting(id,
            ExtraOrAcuteVisitConfiguration.class, new ExtraOrAcuteVisitConfiguration());

        // Must run after the template is assigned, because it reads the template's value set URLs.
        getActivityValueSets();

        ExtraOrAcuteOrder newOrder = new ExtraOrAcuteOrder(citizenContext.getCurrentCitizenReference());
        final boolean isAcute = navigationParameter.isAcute();
        newOrder.setKind(isAcute ? CareHomeTaskKind.ACUTE : CareHomeTaskKind.EXTRA);
        // The new order's duration comes from the template, so modelToViewModel selects the
        // matching radio button.
        newOrder.setDuration(template.getDefaultDurationInMinutes());
        return newOrder;
    }

    @Override
    protected void initializeForCreate(final ExtraOrAcuteOrder originalModel) {
        // Sets the button's visibility from the loaded value set before the base-class
        // initialization runs.
        activityValueSetLoaded();
        super.initializeForCreate(originalModel);
    }

    @Override
    protected ExtraOrAcuteOrder loadDataForEdit(EditNavigationParameter editNavigationParameter) throws ServiceException {
        EditExtraOrAcuteVisitNavigationParameter navigationParameter = (EditExtraOrAcuteVisitNavigationParameter) editNavigationParameter;
        // Loads the task named by the edit parameter. Its kind chooses which template setting is
        // read.
        CuraCareHomeTask curaCareHomeTask = careHomeTaskService.getCareHomeTask(navigationParameter.curaCareHomeTaskReference);
        SettingItem id = curaCareHomeTask.getKind() == CareHomeTaskKind.ACUTE
                ? SettingItem.ACUTE_VISIT_TEMPLATE : SettingItem.EXTRA_VISIT_TEMPLATE;
        // The fallback configuration is built from the task's own duration, so editing still has a
        // template when no setting exists.
        this.template = settingService.getSetting(id,
            ExtraOrAcuteVisitConfiguration.class, new ExtraOrAcuteVisitConfiguration(curaCareHomeTask.getDuration()));

        getActivityValueSets();

        return new ExtraOrAcuteOrder(curaCareHomeTask);
    }

    @Override
    protected void initializeForEdit(final ExtraOrAcuteOrder originalModel) {
        activityValueSetLoaded();
        super.initializeForEdit(originalModel);
    }

    /**
     * A serializable snapshot of the state kept outside the widget models: the supplier list, the
     * activity value set, the chosen band, the template and the supplier search's own view state.
     */
    private static final class ExtraState implements Serializable {
        private final List<CuraOrganization> suppliers;
        private final ActivityValueSet activityValueSet;
        private final ActivityPlanningBandModel.Shift selectedBand;
        private final ExtraOrAcuteVisitConfiguration template;
        private final Serializable supplierExtraViewState;

        public ExtraState(List<CuraOrganization> suppliers, ActivityValueSet activityValueSet, ActivityPlanningBandModel.Shift selectedBand,
            ExtraOrAcuteVisitConfiguration template, Serializable supplierExtraViewState) {
            this.suppliers = suppliers;
            this.activityValueSet = activityValueSet;
            this.selectedBand = selectedBand;
            this.template = template;
            this.supplierExtraViewState = supplierExtraViewState;
        }
    }

    @Override
    protected Serializable getExtraViewState() {
        return new ExtraState(suppliers, activityValueSet, selectedBand, template, supplierViewModel.getViewState());
    }

    @Override
    protected void setExtraViewState(final Serializable viewState) {
        // Restores the fields from the snapshot, then rebuilds what depends on them: the band text
        // from selectedBand (empty when there is none), the supplier search state, and the
        // add-activities button's visibility.
        ExtraState extraViewState = (ExtraState) viewState;
        this.suppliers = extraViewState.suppliers;
        this.activityValueSet = extraViewState.activityValueSet;
        this.selectedBand = extraViewState.selectedBand;
        this.template = extraViewState.template;
        this.bandViewModel.setValue(selectedBand != null ? selectedBand.formatForDisplay(resourceManager) : "");
        supplierViewModel.setViewState(extraViewState.supplierExtraViewState);
        activityValueSetLoaded();
    }

    public void setModelContent(ExtraOrAcuteOrder originalModel) {
        // Replaces originalModel directly, without running any loading or mapping step.
        this.originalModel = originalModel;
    }

    public VisibilityAndEnablementViewModel getDateFieldsVisibilityViewModel() {
        return dateFieldsVisibilityViewModel;
    }

    public StringViewModel getHeaderViewModel() {
        return headerViewModel;
    }

    public StringViewModel getActivitiesListValidationModel() {
        return activitiesListValidationModel;
    }

    public DatePickerWidgetViewModel getStartDateViewModel() {
        return startDateViewModel;
    }

    public RadioButtonValueWidgetViewModel getDuration15MinuteViewModel() {
        return duration15MinuteViewModel;
    }

    public RadioButtonValueWidgetViewModel getDuration30MinuteViewModel() {
        return duration30MinuteViewModel;
    }

    public RadioButtonValueWidgetViewModel getDuration45MinuteViewModel() {
        return duration45MinuteViewModel;
    }

    public RadioButtonValueWidgetViewModel getDuration60MinuteViewModel() {
        return duration60MinuteViewModel;
    }

    public RadioButtonValueWidgetViewModel getDurationOtherViewModel() {
        return durationOtherViewModel;
    }

    public IntegerValueWidgetViewModel getDurationOtherValueViewModel() {
        return durationOtherValueViewModel;
    }

    public TextValueWidgetViewModel getCommentViewModel() {
        return commentViewModel;
    }

    public AllOrganizationSearchViewModel getSupplierViewModel() {
        return supplierViewModel;
    }

    public ButtonViewModel getSelectBandsButtonViewModel() {
        return selectBandsButtonViewModel;
    }

    public TextValueWidgetViewModel getBandViewModel() {
        return bandViewModel;
    }

    @Override
    public ReadOnlyViewModel getReadOnlyViewModel() {
        return readOnlyViewModel;
    }

    public ObservableItems<SingleVisitActivityValueSetCodingViewModel> getVisitActivityValueSetCodingViewModels() {
        return visitActivityValueSetCodingViewModels.getObservableItems();
    }

    public RadioButtonValueWidgetViewModel getCitizenMeetingNormal() {
        return citizenMeetingNormal;
    }

    public RadioButtonValueWidgetViewModel getCitizenMeetingVideo() {
        return citizenMeetingVideo;
    }

    public RadioButtonValueWidgetViewModel getCitizenMeetingPhone() {
        return citizenMeetingPhone;
    }

    public ButtonViewModel getAddActivitiesButtonViewModel() {
        return addActivitiesButtonViewModel;
    }

    /**
     * Collects the codings of checked entries in list order. Used by saving, the edit-mode
     * unsaved-changes check, the activity validator and the dialog's preselection.
     */
    private List<Coding> getSelectedActivities() {
        List<Coding> result = new ArrayList<>();
        for (SingleVisitActivityValueSetCodingViewModel singleVisitActivityValueSetCodingViewModel : visitActivityValueSetCodingViewModels) {
            if (singleVisitActivityValueSetCodingViewModel.getIsCheckedViewModel().getValue()) {
                result.add(singleVisitActivityValueSetCodingViewModel.getCoding());
            }
        }
        return result;
    }

    /**
     * Phone is checked before Video. If neither is selected, the result is NORMAL.
     */
    private AppointmentMeetingForm getAppointmentMeetingForm() {
        if (citizenMeetingPhone.isSelected()) {
            return AppointmentMeetingForm.PHONE;
        } else if (citizenMeetingVideo.isSelected()) {
            return AppointmentMeetingForm.VIDEO;
        }
        return AppointmentMeetingForm.NORMAL;
    }

    /**
     * A null meeting form, or any value other than PHONE or VIDEO, selects Normal.
     */
    private void loadCitizenMeetingForm(final ExtraOrAcuteOrder model) {
        if (model.getMeetingForm() == null) {
            citizenMeetingNormal.setValue(true);
        } else {
            switch (model.getMeetingForm()) {
                case PHONE:
                    citizenMeetingPhone.setValue(true);
                    break;
                case VIDEO:
                    citizenMeetingVideo.setValue(true);
                    break;
                default:
                    citizenMeetingNormal.setValue(true);
            }
        }
    }

    /**
     * Fetches the value sets named by the template's semicolon-separated URL string into
     * activityValueSet. Requires template to be set.
     */
    private void getActivityValueSets() throws ServiceException {
        String candidateActivityValueSetUrlsSemicolonSeparated = template.getCandidateActivityValueSetUrlsSemicolonSeparated();
        activityValueSet = activityConfigurationService.getValueSets(candidateActivityValueSetUrlsSemicolonSeparated);
    }

    /**
     * Shows the add-activities button when a value set is loaded and hides it otherwise. Called on
     * create, on edit and on view-state restore.
     */
    private void activityValueSetLoaded() {
        final ActivityValueSet activityValueSet = this.activityValueSet;
        final ButtonViewModel addActivitiesButtonViewModel = this.addActivitiesButtonViewModel;
        if (activityValueSet != null) {
            addActivitiesButtonViewModel.setVisibleAndEnabled();
        } else {
            addActivitiesButtonViewModel.setGone();
        }
    }

    /**
     * For Other, returns whatever the Other integer field holds. If no button is selected, throws
     * IllegalStateException.
     */
    private Integer getDurationInMinutes() {
        if (duration15MinuteViewModel.getValue()) {
            return 15;
        } else if (duration30MinuteViewModel.getValue()) {
            return 30;
        } else if (duration45MinuteViewModel.getValue()) {
            return 45;
        } else if (duration60MinuteViewModel.getValue()) {
            return 60;
        } else if (durationOtherViewModel.getValue()) {
            return durationOtherValueViewModel.getValueViewModel().getValue();
        } else {
            throw new IllegalStateException("Unknown value for duration");
        }
    }

    /**
     * Selects the button for 15, 30, 45 or 60 minutes. Any other count selects Other and becomes
     * that field's initial value; for example, 90 gives Other with 90.
     */
    private void setDefaultDurationRadioButton(final int defaultDurationInMinutes) {
        switch (defaultDurationInMinutes) {
            case 15:
                duration15MinuteViewModel.setValue(true);
                break;
            case 30:
                duration30MinuteViewModel.setValue(true);
                break;
            case 45:
                duration45MinuteViewModel.setValue(true);
                break;
            case 60:
                duration60MinuteViewModel.setValue(true);
                break;
            default:
                durationOtherViewModel.setValue(true);
                durationOtherValueViewModel.setInitialValue(defaultDurationInMinutes);
        }
    }

    /**
     * Accepts exactly one selected shift; a null list or any other count throws
     * IllegalArgumentException. The shift is stored for the date alignment in viewModelToModel and
     * shown in the band field.
     */
    public void bandSelected(BandSelectedEvent bandSelectedEvent) {
        if (bandSelectedEvent.getSelectedShifts() != null && bandSelectedEvent.getSelectedShifts().size() == 1) {
            // The cast requires the single selected entry to be an
            // ActivityPlanningBandModel.Shift.
            ActivityPlanningBandModel.Shift shift = (ActivityPlanningBandModel.Shift) bandSelectedEvent.getSelectedShifts().get(0);
            selectedBand = shift;
            bandViewModel.setValue(shift.formatForDisplay(resourceManager));
            // Re-runs the activity-selection validation.
            activitiesListValidationModel.ensureValid();
        } else {
            throw new IllegalArgumentException("Band not selected correctly");
        }
    }

    /**
     * Lets the user choose activities from the loaded value set and replaces the list with the
     * result.
     */
    private class AddActivitiesButtonViewModelCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // Drop candidate activities that are already in the list
            for (SingleVisitActivityValueSetCodingViewModel model : visitActivityValueSetCodingViewModels) {
                // Matching is by code only, so a candidate with the same code as any listed entry
                // is removed, whether that entry is checked or not.
                for (Iterator<Coding<Object>> iterator = activityValueSet.getCodings().iterator(); iterator.hasNext(); ) {
                    Coding<Object> coding = iterator.next();
                    if (coding.getCode().equals(model.getCoding().getCode())) {
                        iterator.remove();
                    }
                }
            }
            // Opens the dialog with the remaining candidates, preselecting the activities
            // currently checked.
            singleVisitDialogService.showActivitiesDialogWithSelected(activityValueSet.getCodings(), getSelectedActivities(),
                new ConfirmActionWithValue<List<Coding>>() {
                    @Override
                    public void execute(List<Coding> value) {
                        // A null value leaves the list unchanged.
                        if (value == null) {
                            return;
                        }
                        // The returned codings replace the whole list, each becoming a checked
                        // entry. The activity rule is then validated again.
                        visitActivityValueSetCodingViewModels.clear();
                        for (Coding coding : value) {
                            final SingleVisitActivityValueSetCodingViewModel singleVisitActivityValueSetCodingViewModel = new SingleVisitActivityValueSetCodingViewModel(coding,
                                getCommonEnablementViewModel());
                            singleVisitActivityValueSetCodingViewModel.getIsCheckedViewModel().setValue(true);
                            visitActivityValueSetCodingViewModels.add(singleVisitActivityValueSetCodingViewModel);
                        }
                        activitiesListValidationModel.ensureValid();
                    }
                });
        }
    }

    private class SelectBandButtonViewModelCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // Passes the current band so the picker can start from it. Without a band, an empty
            // parameter is passed.
            final AddBandsNavigationParameter navigationParameter = selectedBand != null ? new AddBandsNavigationParameter(selectedBand)
                    : new AddBandsNavigationParameter();

            // Opens the band picker with navigateForResult, passing the target, the parameter and
            // 100.
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ACTIVITY_PLANNING_ADD_BAND),
                navigationParameter, 100);
        }
    }

    /**
     * Ignores the string it receives. It is valid only when at least one activity is checked.
     */
    private class ActivitiesModelValidator implements ValueViewModelValidator<String> {
        @Override
        public String getErrorText() {
            return resourceManager.getResource("extra_or_acute_activity_not_selected");
        }

        @Override
        public boolean isValid(String modelValue) {
            return !getSelectedActivities().isEmpty();
        }
    }

    /**
     * Passes when the base mandatory-string check passes or the order is acute.
     */
    private class BandModelValidator extends ValueViewModelMandatoryString {
        public BandModelValidator(ResourceManager resourceManager, String messageKey) {
            super(resourceManager, messageKey);
        }

        @Override
        public boolean isValid(String modelValue) {
            return super.isValid(modelValue) || isAcuteOrderBooleanViewModel.getValue();
        }
    }

    /**
     * The acute flag is checked first, so acute orders never need a start date.
     */
    private class StartDateValidator extends ValueViewModelMandatoryNotNull<Date> {
        public StartDateValidator(ResourceManager resourceManager, String messageKey) {
            super(resourceManager, messageKey);
        }

        @Override
        public boolean isValid(Date modelValue) {
            return isAcuteOrderBooleanViewModel.getValue() || super.isValid(modelValue);
        }
    }
}

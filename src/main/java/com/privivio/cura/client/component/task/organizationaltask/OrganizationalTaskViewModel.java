/*
 * Backs a dialog that creates, edits, merges or shows one organizational task: each navigation
 * kind loads an OrganizationalTask, modelToViewModel spreads it over the widget view models, and
 * viewModelToModel folds the widgets back before saveModel hands the task to the task service. The
 * task's start and end instants are edited as one date picker plus an all-day or specific-duration
 * radio pair, whose second choice reveals two time pickers and adds them to validation. In modes
 * that are not writable, take and release buttons and a delivery switch are shown instead; take
 * and release change the task's practitioners and re-run the action button, while flipping the
 * switch calls the task service in the background. The inherited model field is shared by all
 * these steps and may still be null when the read-only listener fires.
 */
package com.privivio.cura.client.component.task.organizationaltask;

import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.MergeNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.tasks.OrganizationalTask;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskFactory;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.merge.FHIRModelName;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DeliveryStatusSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganizationalTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class OrganizationalTaskViewModel extends DialogViewModel2<OrganizationalTask> implements ValueViewModelChangeListener<Boolean> {

	@FHIRModelName("title")
	private final TextValueWidgetViewModel												titleViewModel				= new TextValueWidgetViewModel(getCommonEnablementViewModel());
	@FHIRModelName("description")
	private final TextValueWidgetViewModel 												descriptionModel			= new TextValueWidgetViewModel(getCommonEnablementViewModel());
	@FHIRModelName("startDate")
	private final DatePickerWidgetViewModel												startDateViewModel			= new DatePickerWidgetViewModel(DateUtil.DATE_ONLY,
		getCommonEnablementViewModel());

	private final BooleanViewModel														takeTaskShownViewModel 		= new BooleanViewModel(false);
	private final BooleanViewModel														releaseTaskShownViewModel	= new BooleanViewModel(false);
	private final VisibilityAndEnablementViewModel										showDeliveryStateViewModel	= VisibilityAndEnablementViewModel.createGone();
	/**
	 * Copy of the login organization hierarchy, filled in loadData and carried through
	 * getExtraViewState and setExtraViewState so it survives a view-state restore without
	 * reloading.
	 */
	private List<CuraOrganization>														organizations				= new ArrayList<>();

	/**
	 * Starts gone and is shown only while the specific-duration radio is selected, so the time
	 * pickers stay hidden for all-day tasks.
	 */
	private final VisibilityAndEnablementViewModel										showStartAndEndTime			= VisibilityAndEnablementViewModel.createGone();
	/**
	 * The two radios start as all-day selected and specific-duration cleared, and the constructor
	 * groups them so setting one clears the other.
	 */
	private final RadioButtonValueWidgetViewModel										allDayViewModel				= new RadioButtonValueWidgetViewModel(true, getCommonEnablementViewModel());
	private final RadioButtonValueWidgetViewModel 							 specificDurationViewModel	= new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());

	private final DatePickerWidgetViewModel 			startTimeViewModel	= new DatePickerWidgetViewModel(DateUtil.TIME_ONLY,getCommonEnablementViewModel());

	private final DatePickerWidgetViewModel 			endTimeViewModel	= new DatePickerWidgetViewModel(DateUtil.TIME_ONLY,getCommonEnablementViewModel());

	private final AsyncExecutor												asyncExecutor;
	private final DialogService																dialogService;
	private final TaskService																	taskService;
	private final OrganizationService														organizationService;
	private final UserContext																	userContext;
	private final LoginHierarchyService														loginHierarchyService;
	private final ResourceManager															resourceManager;
	private final NavigationService															navigationService;

	@FHIRModelName("for")
	private final AllOrganizationSearchViewModel										organizationSearchViewModel;
	private final DeliveryStatusSwitcherViewModel												deliveryStatusSwitcherViewModel;

	@Inject
	public OrganizationalTaskViewModel(AsyncExecutor asyncExecutor, DialogService dialogService, TaskService taskService,
		OrganizationService organizationService, UserContext userContext, LoginHierarchyService loginHierarchyService,
		ResourceManager resourceManager, NavigationService navigationService) {
		this.asyncExecutor = asyncExecutor;
		this.dialogService = dialogService;
		this.taskService = taskService;
		this.organizationService = organizationService;
		this.userContext = userContext;
		this.loginHierarchyService = loginHierarchyService;
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;

		titleViewModel.setViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "organizational_task_no_title"));
		startDateViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "organizational_task_no_date"));
		// The time validators are attached here but only take part in action-button validation
		// while specific duration is selected, which the callback below switches on and off.
		startTimeViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "organizational_task_no_start_time"), new StartTimeBeforeEndTime());
		endTimeViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "organizational_task_no_end_time"), new EndTimeAfterStartTime());

		this.organizationSearchViewModel = AllOrganizationSearchViewModel.createWithoutSuggestionsAndVisibility(getCommonEnablementViewModel(), organizationService, false);
		organizationSearchViewModel.addViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "organizational_task_no_organization"));
		
		actionButtonModel.addModelsToValidate(titleViewModel, startDateViewModel, organizationSearchViewModel);

		// Passing this registers valueChanged as the switch's listener, so every flip of the
		// delivery switch starts a HandleTask.
		deliveryStatusSwitcherViewModel = new DeliveryStatusSwitcherViewModel(this, resourceManager, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
		MutuallyExclusiveBooleanViewModels.group(allDayViewModel, specificDurationViewModel);
		
		// Keeps visibility and validation in step: hidden time pickers are removed from validation
		// so an empty end time cannot block saving an all-day task.
		specificDurationViewModel.addViewModelCallback((oldValue, newValue) -> {
			if(Boolean.TRUE == newValue) {
				showStartAndEndTime.setVisibleAndEnabled();
				actionButtonModel.addModelsToValidate(startTimeViewModel,endTimeViewModel);
			}else {
				showStartAndEndTime.setGone();
				actionButtonModel.removeModelsFromValidation(startTimeViewModel,endTimeViewModel);
				
			}
		});
		
		// Any change of the read-only state recomputes the mode-dependent buttons, because those
		// depend on getMode; model may still be null here and both helpers tolerate that.
		getReadOnlyViewModel().addPropertyChangeListener(new PropertyChangeListener() {
			
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				updateDeliverTakeAndReleaseTaskShownViewModels(model);
				updateDeliveryStateViewModel(model);
			}
		});
	}

	@Override
	protected OrganizationalTask loadDataForCreate(CreateNavigationParameter createParameter) throws ServiceException {
		// A new task is built from the current practitioner and targeted at the login
		// organization, which modelToViewModel then puts into the organization search.
		CuraOrganizationalTask curaOrganizationalTask = TaskFactory.createOrganizationalTaskFromPractitioner(userContext.getPractitionerReference());
		curaOrganizationalTask.setFor(userContext.getLoginOrganization());
		return new OrganizationalTask(curaOrganizationalTask);
	}

	@Override
	protected OrganizationalTask loadDataForEdit(EditNavigationParameter editParameter) throws ServiceException {
		return taskService.getOrganizationalTask(editParameter.getId());
	}

	@Override
	protected OrganizationalTask loadDataForMerge(MergeNavigationParameter mergeParameter) throws ServiceException {
		return taskService.getOrganizationalTaskMergeModel(mergeParameter.getUnsynchronizedDataId());
	}

	@Override
	protected OrganizationalTask loadDataForReadOnly(ReadOnlyNavigationParameter readOnlyParameter) throws ServiceException {
		return taskService.getOrganizationalTask(readOnlyParameter.getId());
	}

	@Override
	protected OrganizationalTask loadDataForNeverEditable(NeverEditableNavigationParameter neverEditableNavigationParameter) throws ServiceException {
		return taskService.getOrganizationalTask(neverEditableNavigationParameter.getId());
	}

	@Override
	protected void loadData(OrganizationalTask model) throws ServiceException {
		// Runs after the task is loaded in each mode; it copies the list so later changes to the
		// service's result do not leak into this dialog's state.
		this.organizations = new ArrayList<>(loginHierarchyService.getRelevantOrganizationHierarchy());
	}

	@Override
	protected Serializable getExtraViewState() {
		return new ArrayList<>(organizations);
	}

	@Override
	protected void setExtraViewState(Serializable extraViewState) {
		// The cast holds because getExtraViewState always stores an ArrayList.
		this.organizations = (ArrayList<CuraOrganization>) extraViewState;
	}

	public TextValueWidgetViewModel getTitleViewModel() {
		return titleViewModel;
	}
	
	public TextValueWidgetViewModel getDescriptionModel() {
		return descriptionModel;
	}

	public DatePickerWidgetViewModel getStartDateViewModel() {
		return startDateViewModel;
	}
	
	public AllOrganizationSearchViewModel getOrganizationSearchViewModel() {
		return organizationSearchViewModel;
	}
	
	@Override
	protected void modelToViewModel(OrganizationalTask model) {
		titleViewModel.setValue(model.getTitle());
		descriptionModel.setValue(model.getDescription());
		
		// Both pickers take the same start instant; the date picker keeps the day and the
		// start-time picker the time of day.
		Date startDate = model.getStartDate();
		Date endDate = model.getEndDate();
		
		startDateViewModel.setValue(startDate);
		startTimeViewModel.setValue(startDate);
		// The end instant is moved onto the start date's day so both time pickers compare times on
		// one day.
		endTimeViewModel.setValue(DateUtil.createAlignedDateToTimeOfDate(startDate, endDate));
		
		// When either date is missing no radio is set here, so the all-day default from
		// construction stays selected.
		if(startDate != null && endDate != null) {
			// A span of 24*60-1 = 1439 minutes, as from 00:00 to 23:59 written by the all-day
			// branch of viewModelToModel, is read back as all day; 09:00 to 10:30 gives 90 and
			// selects specific duration.
			if(DateUtil.minutesBetween(startDate, endDate) == (24*60)-1) {
				allDayViewModel.setValue(true);
				showStartAndEndTime.setGone();
			}else {
				// A span longer than 1439 minutes cannot be shown as two times of one day, so the
				// end time is cleared and must be entered again.
				if(DateUtil.minutesBetween(startDate, endDate) > (24*60)-1) {
					endTimeViewModel.setValue(null);
				}
				specificDurationViewModel.setValue(true);
				showStartAndEndTime.setVisibleAndEnabled();
			}
		}
		
		Reference<CuraOrganization> organization = model.getOrganization();
		organizationSearchViewModel.setInfixResult(organization);		
		updateDeliveryStateViewModel(model);
		updateDeliverTakeAndReleaseTaskShownViewModels(model);
	}

	/**
	 * Writable modes hide the switch; otherwise it is shown and set to true only for a COMPLETED
	 * task, leaving its value untouched when model is null.
	 */
	private void updateDeliveryStateViewModel(OrganizationalTask model) {
		if(getMode().isWritable()) {
			showDeliveryStateViewModel.setGone();
		}else {
			showDeliveryStateViewModel.setVisibleAndEnabled();
			if(model != null) {
				deliveryStatusSwitcherViewModel.setValue(model.getStatus() == TaskStatus.COMPLETED);
			}	
		}
	}

	/**
	 * In CREATE and EDIT both buttons are hidden; in other modes with a model exactly one shows,
	 * release when the current practitioner is already assigned and take when not.
	 */
	private void updateDeliverTakeAndReleaseTaskShownViewModels(OrganizationalTask model) {
		if(getMode() == DialogMode.CREATE || getMode() == DialogMode.EDIT) {
			takeTaskShownViewModel.setValue(false);
			releaseTaskShownViewModel.setValue(false);
		}else if(model != null) {
			boolean practitionerTaken =  model.isAssignedTo(this.userContext.getPractitionerReference()); 
			takeTaskShownViewModel.setValue(!practitionerTaken);
			releaseTaskShownViewModel.setValue(practitionerTaken);
		}
	}

	@Override
	protected OrganizationalTask viewModelToModel(OrganizationalTask model) {
		model.setTitle(titleViewModel.getValue());
		model.setDescription(descriptionModel.getValue());
		
		Date startDate = startDateViewModel.getValue();
		
		Date newEndDate;
		Date newStartDate;
		
		// All day stores the picked date's start and end of day, which modelToViewModel later
		// recognizes as the 1439-minute span.
		if(allDayViewModel.getValue()) { //might use startDate, end time is same date as start but with 24 hrs on timestamp
			newStartDate = DateUtil.getStartOfDay(startDate);
			newEndDate = DateUtil.getEndOfDay(startDate);
		} else {
			Date startTime = startTimeViewModel.getValue();
			Date endTime = endTimeViewModel.getValue();
			
			// Without a start time the picked date is stored as it is.
			if(startTime != null) {
				newStartDate = DateUtil.createAlignedDateToTimeOfDate(startDate, startTime);				
			}else {
				newStartDate = startDate;
			}
			
			//If endtimeViewModel given value is null, use 23:59
			if(endTime == null) {
				// A missing end time becomes the end of the start date's day.
				newEndDate = DateUtil.createAlignedDateToTimeOfDate(startDate, DateUtil.getEndOfDay(startDate));
			}else {
				newEndDate = DateUtil.createAlignedDateToTimeOfDate(startDate, endTime);
			}	
		}
		
		model.setStartDate(newStartDate);
		model.setEndDate(newEndDate);
		model.setOrganization(organizationSearchViewModel.getInfixResult() != null ? organizationSearchViewModel.getInfixResult() : null);
		// The switch value is written back on every save, including in the SPECIALIZED mode used
		// by takeTask and releaseTask.
		model.setTaskStatusHandled(deliveryStatusSwitcherViewModel.getValue());
		return model;
	}

	@Override
	 protected void saveModel(OrganizationalTask model) throws ServiceException {
		taskService.updateTask(model);
	}

	@Override
	protected void doFinishNavigation() {
		navigationService.closeWithResult("Everything is OK");
	}

	@Override
	protected boolean hasUnsavedChanges(OrganizationalTask organizationalTask) {
		// The stored start date is checked against both the date and start-time pickers, since
		// modelToViewModel fed both from it; the end date only against the end-time picker.
		return UnsavedChangesFinder.hasModelChanged(organizationalTask.getTitle(), titleViewModel)
					|| UnsavedChangesFinder.hasModelChanged(organizationalTask.getDescription(), descriptionModel)
					|| UnsavedChangesFinder.hasModelChanged(organizationalTask.getStartDate(), startDateViewModel)
					|| UnsavedChangesFinder.hasModelChanged(organizationalTask.getStartDate(), startTimeViewModel)
					|| UnsavedChangesFinder.hasModelChanged(organizationalTask.getEndDate(), endTimeViewModel)
					|| UnsavedChangesFinder.hasModelChanged(organizationalTask.getOrganization(), organizationSearchViewModel.getInfixResult())
					|| hasDeliveredStateChanged(organizationalTask);
	}
	
	public DeliveryStatusSwitcherViewModel getDeliveryStatusSwitcherViewModel() {
		return deliveryStatusSwitcherViewModel;
	}
	
	private boolean hasDeliveredStateChanged(OrganizationalTask organizationalTask) {
		// True when the switch disagrees with the stored status: for a COMPLETED task the right
		// side is false, so a switch now off gives false == false and counts as a change, while a
		// switch still on does not.
		return deliveryStatusSwitcherViewModel.getValue() == (organizationalTask.getStatus() != TaskStatus.COMPLETED);
	}
	
	public VisibilityAndEnablementViewModel getShowDeliveryStateViewModel() {
		return showDeliveryStateViewModel ;
	}
	
	/**
	 * Works on the model already loaded; the assignment check keeps the practitioner from being
	 * added twice.
	 */
	public void takeTask() {
		//Add taker to the practitioner list unless it has been added already
		if(!model.isAssignedTo(userContext.getPractitionerReference())) {
			model.addPractitioner(userContext.getPractitioner());
		}
		// Switching to SPECIALIZED before clicking routes the changed practitioner list through
		// the action button's normal path instead of a separate service call.
		setMode(DialogMode.SPECIALIZED);
		getActionButtonModel().click();
	}
	
	/**
	 * Mirror of takeTask: removes the current practitioner only if assigned, then goes through the
	 * same SPECIALIZED mode and action button click.
	 */
	public void releaseTask() {
		//Remove taker from the practitioner list if it is attached
		if(model.isAssignedTo(userContext.getPractitionerReference())) {
			model.removePractitioner(userContext.getPractitioner());
		}
		setMode(DialogMode.SPECIALIZED);
		getActionButtonModel().click();
	}

	public BooleanViewModel getTakeTaskShownViewModel() {
		return takeTaskShownViewModel;
	}
	
	public BooleanViewModel getReleaseTaskShownViewModel() {
		return releaseTaskShownViewModel;
	}
	
	/**
	 * Called by the delivery switch; the change is sent to the task service off the UI thread,
	 * using the model's id at the time the task runs.
	 */
	@Override
	public void valueChanged(Boolean oldValue, Boolean newValue) {
		asyncExecutor.executeAsyncTask(new HandleTask(newValue));		
	}
	
	public VisibilityAndEnablementViewModel getShowStartAndEndTime() {
		return showStartAndEndTime;
	}
	
	public RadioButtonValueWidgetViewModel getAllDayViewModel() {
		return allDayViewModel;
	}
	
	public RadioButtonValueWidgetViewModel getSpecificDurationViewModel() {
		return specificDurationViewModel;
	}
	
	public DatePickerWidgetViewModel getStartTimeViewModel() {
		return startTimeViewModel;
	}
	
	public DatePickerWidgetViewModel getEndTimeViewModel() {
		return endTimeViewModel;
	}
	
	/**
	 * Checks the start-time picker against the current end-time picker, so a change to either is
	 * judged with the other's latest value.
	 */
	private class StartTimeBeforeEndTime extends ValueViewModelDateValidation {

		@Override
		public String getErrorText() {
			return resourceManager.getResource("validation_error_start_time_after_end_time");
		}

		@Override
		public boolean isValid(Date startTime) {
			
			// Aligns the end time onto the start time's day so only times of day are compared.
			Date endTimeNow = DateUtil.createAlignedDateToTimeOfDate(startTime, getRestrictedInterval().getEnd());
			// Passes when the aligned end is null; otherwise the start must exist and be strictly
			// earlier, so 10:00 against 10:00 or against 09:00 fails.
			return endTimeNow == null || (startTime != null && endTimeNow.after(startTime));
		}

		@Override
		public TimeInterval getRestrictedInterval() {
			return TimeInterval.withEnd(endTimeViewModel.getValue());
		}

	}
	
	/**
	 * Holds the dialog's busy lock while the background call runs, so the user cannot act on the
	 * dialog in the meantime.
	 */
	private class HandleTask extends CuraProgressAsyncTask2<Void> {
		
		private final boolean switchValue;
		
		
		public HandleTask(boolean switchValue) {
			super(dialogService.busyLock());
			this.switchValue = switchValue;
		}

		@Override
		public Void runBackground() throws ServiceException {
			// Marks the task handled or not on the server by id; this does not change the local
			// model's status.
			taskService.handleOrganizationalTask(model.getId(), switchValue);
			return null;
		}
		

	}
	
	/**
	 * Mirror of StartTimeBeforeEndTime for the end-time picker, taking the start time from the
	 * current start-time picker.
	 */
	private class EndTimeAfterStartTime extends ValueViewModelDateValidation{

		@Override
		public String getErrorText() {
			return resourceManager.getResource("validation_error_end_time_before_start_time");
		}

		@Override
		public boolean isValid(Date endTime) {
			Date startTimeNow = DateUtil.createAlignedDateToTimeOfDate(endTime, getRestrictedInterval().getStart());
			// Passes when the aligned start is null; otherwise the end must exist and be strictly
			// later, so 09:00 to 09:00 fails while 09:00 to 09:15 passes.
			return startTimeNow == null || (endTime != null && startTimeNow.before(endTime));
		}

		@Override
		public TimeInterval getRestrictedInterval() {
			return TimeInterval.withStart(startTimeViewModel.getValue());
		}

	}

}

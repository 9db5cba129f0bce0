/*
 * Drives a read-only screen that shows how one appointment of the current citizen was delivered.
 * fetchData loads a DeliveryOfAppointmentModel in the background. On success it rebuilds the child
 * item view models for activities, everyday plan bands and single-visit services, and sets the
 * title, subtitle, comment, status switch and visibility flags. User actions (flipping the
 * delivery status, delivering at a picked time, registering or clearing a deviation on the
 * encounter or a procedure) run as async tasks against IDeliveryServiceAPI, and most of them
 * reload through fetchData afterwards. appointmentReference and dataModel are shared by the
 * actions and child items, so setInitialState or stateChanged must run first; bus sync events also
 * trigger reloads, with collapse/expand states carried across.
 */
package com.privivio.cura.client.component.delivery;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.deliveryinstruction.CreateActivityDeliveryInstructionNavigationParameter;
import com.privivio.cura.client.component.general.LabelWithTextItemViewModel;
import com.privivio.cura.client.component.observations.drilldown.ShowObservationsForActivityAction;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.component.riskbehaviour.assessment.RiskBehaviourAssessmentIndicatorViewModel;
import com.privivio.cura.client.component.triage.citizen.TriagePlanCitizenIndicationViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.delivery.DeliveryObservationDTO;
import com.privivio.cura.client.core.domain.delivery.DeliveryOfAppointmentModel;
import com.privivio.cura.client.core.domain.delivery.EncounterDeviationValueSet;
import com.privivio.cura.client.core.domain.delivery.Procedure;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.DeliveryService;
import com.privivio.cura.client.core.service.fhir.EncounterService;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.client.core.service.fhir.ProcedureService;
import com.privivio.cura.client.core.service.fhir.VdxService;
import com.privivio.cura.client.core.service.fhir.model.CitizenEverydayPlan;
import com.privivio.cura.client.core.service.fhir.model.SksCode;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.ObservationCategory;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.ServerSynchronizedEvent;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.DeliveryOverviewUtils;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DeliveryStatusSwitcherViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.libraries.extensions.DateTimeExtensions_jvmKt;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanOverviewNavParam;
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanOverviewRoute;
import com.privivio.cura.services.api.realvaluesets.EncounterDeviationReason;
import com.privivio.cura.services.api.realvaluesets.ProcedureDeviationReason;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraProcedure;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourAssessment;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourProfile;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentDeliveryStatus;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ValueViewModelChangeListener<Boolean> so that Boolean changes arriving in
 * valueChanged flip the appointment's delivery status. The constructor hands this instance to the
 * DeliveryStatusSwitcherViewModel it creates.
 */
public class DeliveryOverviewViewModel extends StateAwareViewModel<DeliveryOverviewViewModel.DeliveryOverviewStateModel>
		implements CuraBusUser, ValueViewModelChangeListener<Boolean> {

	/**
	 * The appointment shown on this screen. It is set by setInitialState or restored in
	 * stateChanged, read by the background load, and copied into every navigation parameter that
	 * leads back here.
	 */
	private Reference<CuraAppointment> appointmentReference;

	/**
	 * The most recently loaded model. Each successful fetch replaces it before any child view
	 * model is built. The actions and child items read this field when they run rather than
	 * keeping their own copy, so it stays null until a load finishes unless state restore set it.
	 */
	private DeliveryOfAppointmentModel dataModel;

	/**
	 * These three lists are swapped wholesale with replaceAll on every successful fetch, so items
	 * from an earlier load never stay around alongside the new ones.
	 */
	private final ObservableArrayList<DeliveryOverviewActivityItemViewModel> activities = new ObservableArrayList<>();
	private final ObservableArrayList<DeliveryOverviewEverydayPlanItemViewModel> everydayPlans = new ObservableArrayList<>();
	private final ObservableArrayList<DeliveryOverviewSingleVisitServiceItemViewModel> singleVisitServices = new ObservableArrayList<>();
	/**
	 * Starts collapsed. Its state goes into DeliveryOverviewExpandState and is reapplied at the
	 * end of every reload.
	 */
	private final CollapseExpandViewModel everydayPlanCollapseExpandViewModel = CollapseExpandViewModel.createCollapsed();

	/**
	 * Made gone after a load when there are no everyday plan bands, so the collapse/expand header
	 * only appears when it has content.
	 */
	private final VisibilityAndEnablementViewModel everydayPlanCollapseExpandVisibilityModel = new VisibilityAndEnablementViewModel(
			VisibilityAndEnablement.VISIBLE_AND_ENABLED);

	/**
	 * Visible after a load only if the data model reports an encounter deviation. This is the same
	 * condition that showEncounterDeviationStatus requires.
	 */
	private final VisibilityAndEnablementViewModel deliveryDeviationStatusModel = new VisibilityAndEnablementViewModel(
			VisibilityAndEnablement.VISIBLE_AND_ENABLED);

	/**
	 * Gone for single-visit appointments and for any of the three delivered statuses; otherwise
	 * visible and enabled (see updateUIOnDeliverUndeliver).
	 */
	private final VisibilityAndEnablementViewModel deliverAppointmentAtTimeVisibilityModel = new VisibilityAndEnablementViewModel(
			VisibilityAndEnablement.VISIBLE_AND_ENABLED);

	/**
	 * Holds the single everyday plan action added in the constructor.
	 */
	private final ObservableArrayList<PopupAction> everydayPlanActions = new ObservableArrayList<>();

	private final StringViewModel titleViewModel = new StringViewModel();

	private final LabelWidgetViewModel subtitleViewModel = new LabelWidgetViewModel();

	/**
	 * Starts gone. After each load it is shown only when the model's shouldShowJoinVideoMeeting is
	 * true.
	 */
	private final ButtonViewModel videoMeetingButtonViewModel = new ButtonViewModel(new VideoMeetingButtonViewModelCallback(),
			new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

	/**
	 * Starts gone. setupAppointmentFormLabel decides visibility and text after each load.
	 */
	private final LabelWidgetViewModel appointmentFormViewModel = new LabelWidgetViewModel(
			new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

	private final DeliveryService deliveryService;

	private final VdxService vdxService;

	private final EncounterService encounterService;

	private final ProcedureService procedureService;

	private final CuraBus curaBus;

	private final AsyncExecutor asyncExecutor;

	private final DialogService dialogService;

	private final CitizenContext citizenContext;

	private final UserContext userContext;

	private final ResourceManager resourceManager;

	private final NavigationService navigationService;

	private final DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel;

	private final DeliveryStatusSwitcherViewModel deliveryStatusSwitcherViewModel;
	
	private final TriagePlanCitizenIndicationViewModel triagePlanCitizenIndicationViewModel;
	
	private final RiskBehaviourAssessmentIndicatorViewModel riskBehaviourAssessmentIndicatorViewModel;

	private final DynamicObservationService dynamicObservationService;

	private final IDeliveryServiceAPI deliveryServiceAPI;

	/**
	 * Starts gone with empty text. Each load sets it from the appointment comment through
	 * setValueAndChangeVisibility.
	 */
	private final LabelWidgetViewModel commentViewModel = LabelWidgetViewModel.createGone("");

	/**
	 * Every collaborator is injected except the status switcher and the risk behaviour indicator,
	 * which are built here. The bus registration at the end means serverSynchronized can fire from
	 * construction until unregister is called.
	 */
	@Inject
	public DeliveryOverviewViewModel(DeliveryService deliveryService, VdxService vdxService, EncounterService encounterService,
			ProcedureService procedureService, CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService,
			CitizenContext citizenContext, UserContext userContext, ResourceManager resourceManager,
			NavigationService navigationService, DynamicObservationSelectObservationViewModel dynamicObservationSelectObservationViewModel,
			final TriagePlanCitizenIndicationViewModel triagePlanCitizenIndicationViewModel,
			DynamicObservationService dynamicObservationService, IDeliveryServiceAPI deliveryServiceAPI) {
		super();
		this.deliveryService = deliveryService;
		this.vdxService = vdxService;
		this.encounterService = encounterService;
		this.procedureService = procedureService;
		this.curaBus = curaBus;
		this.asyncExecutor = asyncExecutor;
		this.dialogService = dialogService;
		this.citizenContext = citizenContext;
		this.userContext = userContext;
		this.resourceManager = resourceManager;
		this.navigationService = navigationService;
		this.dynamicObservationSelectObservationViewModel = dynamicObservationSelectObservationViewModel;
		this.dynamicObservationService = dynamicObservationService;
		this.deliveryServiceAPI = deliveryServiceAPI;
		// Receives this view model, which is how the switch is tied to the valueChanged callback
		// below.
		this.deliveryStatusSwitcherViewModel = new DeliveryStatusSwitcherViewModel(this, resourceManager);
		this.triagePlanCitizenIndicationViewModel=triagePlanCitizenIndicationViewModel;
		this.riskBehaviourAssessmentIndicatorViewModel = new RiskBehaviourAssessmentIndicatorViewModel(null, resourceManager, citizenContext, navigationService);
		

		everydayPlanActions.add(new NavigateToEverydayPlan());

		// Must be balanced by unregister; until then the bus keeps delivering sync events to this
		// instance.
		curaBus.registerReceiver(this);
	}

	public StringViewModel getTitleViewModel() {
		return titleViewModel;
	}

	/**
	 * Loads the delivery model off the main thread; on success it rebuilds every child view model
	 * and visibility flag from it and then reapplies expansionState. The busy lock comes from
	 * busyLockFinishActivityOnError, unlike the action tasks below, which use busyLock.
	 */
	private void fetchData(final DeliveryOverviewExpandState expansionState) {
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<DeliveryOfAppointmentModel>(dialogService.busyLockFinishActivityOnError()) {

			@Override
			public DeliveryOfAppointmentModel runBackground() throws ServiceException, PlatformServiceException {
				// Reads appointmentReference when the task runs, so setInitialState or
				// stateChanged must have set it first.
				return deliveryService.getDeliveryOfAppointmentModel(citizenContext.getCurrentCitizenReference(), appointmentReference);
			}

			@Override
			public void onSuccess(DeliveryOfAppointmentModel dataModel) {
				// Assigned before any child is built, because child constructors, helper methods
				// and later click handlers read this outer field and not the local parameter.
				DeliveryOverviewViewModel.this.dataModel = dataModel;

				CuraAppointment appointment = DeliveryOverviewViewModel.this.dataModel.getAppointment();

				// Each activity plan becomes one item, paired with the granted activity that the
				// model resolves for it. Two plans of the same grant therefore give two items.
				List<Activity.ActivityPlan> activityPlans = DeliveryOverviewViewModel.this.dataModel.getActivityPlans(appointment);

				List<DeliveryOverviewActivityItemViewModel> newChildren = new ArrayList<>();
				for (Activity.ActivityPlan plan : activityPlans) {

					Activity grantedActivity = DeliveryOverviewViewModel.this.dataModel.getGrantedActivity(plan);
					newChildren.add(new DeliveryOverviewActivityItemViewModel(
							DeliveryOverviewViewModel.this.dataModel.getActivityConfiguration(grantedActivity), grantedActivity, plan,
							DeliveryOverviewViewModel.this.dataModel, appointment));
				}

				// With zero plans, each granted activity becomes an item with a null plan. The
				// item then uses the grant's own reference for deviation, procedure and SKS
				// lookups.
				if (activityPlans.isEmpty()) {
					// Displays granted activities as they are, if there are no activityPlans
					for (Activity activity : DeliveryOverviewViewModel.this.dataModel.getGrants()) {
						newChildren.add(
								new DeliveryOverviewActivityItemViewModel(DeliveryOverviewViewModel.this.dataModel.getActivityConfiguration(activity),
										activity, null, DeliveryOverviewViewModel.this.dataModel, appointment));
					}
				}

				// replaceAll discards the old items together with their collapse states. That is
				// why restoreState runs at the very end, against the new items.
				activities.replaceAll(newChildren);

				List<DeliveryOverviewEverydayPlanItemViewModel> newEverydayPlanChildren = new ArrayList<>();
				for (CitizenEverydayPlan.EverydayPlanBand band : DeliveryOverviewViewModel.this.dataModel.getBands(appointment)) {
					newEverydayPlanChildren.add(new DeliveryOverviewEverydayPlanItemViewModel(band,
							DeliveryOverviewViewModel.this.dataModel.getGeneralAssessmentDTO(), resourceManager));
				}
				everydayPlans.replaceAll(newEverydayPlanChildren);

				// Zero bands makes the header gone; any band makes it visible again, so the flag
				// is recomputed on every load.
				everydayPlanCollapseExpandVisibilityModel.setGone(everydayPlans.isEmpty());
				// delivery deviation status
				deliveryDeviationStatusModel.setGone(!dataModel.hasEncounterDeviation());
				

				// Decides the meeting-form label's visibility and text from the freshly stored
				// model.
				setupAppointmentFormLabel();

				videoMeetingButtonViewModel.setGone(!DeliveryOverviewViewModel.this.dataModel.shouldShowJoinVideoMeeting());
				// The title resource is filled with the appointment description.
				titleViewModel.setValue(resourceManager.getResource("delivery_overview_appointment_title",
						DeliveryOverviewViewModel.this.dataModel.getAppointment().getDescription()));

				commentViewModel.setValueAndChangeVisibility(DeliveryOverviewViewModel.this.dataModel.getAppointment().getComment());

				// One item per coding in the appointment's activities. The local dataModel passed
				// here is the same object just stored in the field.
				List<DeliveryOverviewSingleVisitServiceItemViewModel> newSingleVisitChildren = new ArrayList<>();
				for (Coding coding : DeliveryOverviewViewModel.this.dataModel.getAppointment().getActivities()) {
					newSingleVisitChildren.add(new DeliveryOverviewSingleVisitServiceItemViewModel(coding, dataModel,
							DeliveryOverviewViewModel.this.dataModel.getAppointment()));
				}
				// The switch is set from the loaded delivery status before the single-visit list
				// is replaced.
				updateDeliveryStateViewModel(dataModel.getAppointment());
				singleVisitServices.replaceAll(newSingleVisitChildren);
				
				
				// Both indicator view models are refreshed from the same loaded model so that they
				// match the rest of the screen.
				triagePlanCitizenIndicationViewModel.updateUIWithAdditionData(DeliveryOverviewViewModel.this.dataModel.getTriageIndication());
				riskBehaviourAssessmentIndicatorViewModel.setRelevantAssessmentDTO(DeliveryOverviewViewModel.this.dataModel.getRiskBehaviourRelevantAssessmentDTO());

				// Recomputes the subtitle and the deliver-at-time visibility. It has to follow the
				// dataModel assignment because getSubTitleValue reads the delivery time from it.
				updateUIOnDeliverUndeliver(appointment);

				// Runs last because it walks the activities list that was just replaced.
				restoreState(expansionState);

			}

			// The label is shown only when the model allows it. VIDEO and PHONE get their own
			// text; any other meeting form leaves the label visible with a null value.
			private void setupAppointmentFormLabel() {
				appointmentFormViewModel.setGone(!DeliveryOverviewViewModel.this.dataModel.shouldShowAppointmentMeetingForm());

				if (!appointmentFormViewModel.isGone()) {

					AppointmentMeetingForm meetingForm = DeliveryOverviewViewModel.this.dataModel.getAppointment().getMeetingForm();
					switch (meetingForm) {
					case VIDEO:
						appointmentFormViewModel.setValue(resourceManager.getResource("delivery_overview_meetingform_video"));
						break;
					case PHONE:
						appointmentFormViewModel.setValue(resourceManager.getResource("delivery_overview_meetingform_phone"));
						break;
					default:
						appointmentFormViewModel.setValue(null);
					}

				}
			}

			// Looks up each new item by its granted activity id part. Items built from several
			// plans of the same grant share one key, so they all get the same restored state. An
			// activity missing from the map falls back to the default in getExpansionState.
			private void restoreState(final DeliveryOverviewExpandState state) {
				for (DeliveryOverviewActivityItemViewModel model : activities) {
					String idPart = model.grantedActivity.getId().getIdPart();

					ViewSwitcherViewModel.ViewType type = getExpansionState(state.activityIdToState.get(idPart), state);

					model.collapseExpandViewModel.setState(type);
				}
				everydayPlanCollapseExpandViewModel.setState(getExpansionState(state.everydayPlanCollapseExpandState, state));
			}

			// Precedence is: forceExpandAll gives MAIN_VIEW for every section; otherwise a saved
			// type wins; otherwise ALTERNATIVE_VIEW. For example, a new activity appearing after a
			// sync reload has no saved entry and gets ALTERNATIVE_VIEW.
			private ViewSwitcherViewModel.ViewType getExpansionState(ViewSwitcherViewModel.ViewType type, DeliveryOverviewExpandState state) {
				if (state.forceExpandAll) {
					return ViewSwitcherViewModel.ViewType.MAIN_VIEW;
				}

				if (type != null) {
					return type;
				}
				return ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW;

			}
		});
	}

	/**
	 * Builds the subtitle from the appointment start and end. A FULFILLED appointment with a
	 * recorded delivery time shows only that date and time. A FULFILLED appointment without one
	 * shows date, start and end. Any other status uses the not-delivered text with the same three
	 * values. It reads dataModel, so it needs a completed load.
	 */
	private String getSubTitleValue(CuraAppointment appointment) {
		String date = DateUtil.DATE_ONLY.format(appointment.getStart());
		String startTime = DateUtil.TIME_ONLY.format(appointment.getStart());
		String endTime = DateUtil.TIME_ONLY.format(appointment.getEnd());

		String value;

		// Checks the FHIR appointment status, not AppointmentDeliveryStatus, so the subtitle and
		// the status switch rest on different fields.
		if (appointment.getStatus() == AppointmentStatusEnum.FULFILLED) {
			Date deliveryTime = dataModel.getDeliveryTime();

			if (deliveryTime != null) {
				value = resourceManager.getResource("delivery_overview_subtitle_delivered_at_time",
						DateUtil.DATE_AND_TIME.format(deliveryTime));
			} else {
				value = resourceManager.getResource("delivery_overview_subtitle_delivered", date, startTime, endTime);
			}
		} else {
			value = resourceManager.getResource("delivery_overview_subtitle_not_delivered", date, startTime, endTime);
		}

		return value;
	}

	/**
	 * Sets the subtitle and the deliver-at-time section. For example, a single-visit appointment
	 * hides the section even when undelivered, and a regular appointment shows it until it reaches
	 * any delivered status.
	 */
	private void updateUIOnDeliverUndeliver(CuraAppointment appointment) {
		subtitleViewModel.setValue(getSubTitleValue(appointment));

		// Deliver at time section visibility
		if (appointment.getAppointmentType() == AppointmentTypeValueSet.SINGLE_VISIT ||

				appointment.getDeliveryStatus() == AppointmentDeliveryStatus.DELIVERED ||

				appointment.getDeliveryStatus() == AppointmentDeliveryStatus.DELIVERED_WITH_DEVIATION_ON_PROCEDURE ||

				appointment.getDeliveryStatus() == AppointmentDeliveryStatus.DELIVERED_WITH_DEVIATION_ON_ENCOUNTER) {
			deliverAppointmentAtTimeVisibilityModel.setGone(true);
		} else {
			deliverAppointmentAtTimeVisibilityModel.setVisibleAndEnabled();
		}
	}

	/**
	 * Delivered on the main thread, as requested by ThreadMode.MAIN. It reloads only when one of
	 * the listed resource types was synchronized for the current citizen, and it keeps the user's
	 * current collapse/expand choices.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void serverSynchronized(ServerSynchronizedEvent event) {
		if (event.wasSynchronized(Arrays.asList(CuraAppointment.class, CuraEncounter.class, CuraProcedure.class,
				CuraGrantedProcedureRequest.class, CuraTriagePlan.class, RiskBehaviourProfile.class,RiskBehaviourAssessment.class), citizenContext.getCurrentCitizenReference())) {
			fetchData(getExpansionState());
		}
	}

	@Override
	public void unregister() {
		// The owner must call this when the screen goes away; otherwise sync events keep
		// triggering reloads on this instance.
		curaBus.unregisterReceiver(this);
	}

	public ObservableItems<DeliveryOverviewActivityItemViewModel> getActivities() {
		return activities.getObservableItems();
	}

	public ObservableItems<DeliveryOverviewEverydayPlanItemViewModel> getEverydayPlans() {
		return everydayPlans.getObservableItems();
	}

	public ObservableItems<DeliveryOverviewSingleVisitServiceItemViewModel> getSingleVisitServices() {
		return singleVisitServices.getObservableItems();
	}

	public CollapseExpandViewModel getEveryDayPlanCollapseExpandViewModel() {
		return everydayPlanCollapseExpandViewModel;
	}

	public VisibilityAndEnablementViewModel getEverydayPlanCollapseExpandVisibilityModel() {
		return everydayPlanCollapseExpandVisibilityModel;
	}
	
	public TriagePlanCitizenIndicationViewModel getTriageCitizenIndicationViewModel() {
		return triagePlanCitizenIndicationViewModel;
	}
	
	public RiskBehaviourAssessmentIndicatorViewModel getRiskBehaviourAssessmentIndicatorViewModel() {
		return riskBehaviourAssessmentIndicatorViewModel;
	}

	/*
	 * State methods
	 */

	@Override
	protected void stateChanged(StateObject<DeliveryOverviewStateModel, CreateEditReadonlyState> object) {
		// Restores the appointment and the last model before reloading, so dataModel is available
		// even while the new load is still running.
		this.appointmentReference = object.getModel().appointmentReference;
		this.dataModel = object.getModel().dataModel;

		// Always fetches fresh data and reapplies the expansion state that was saved with the
		// model.
		fetchData(object.getModel().state);
	}

	@Override
	protected void onSaveStateRequested() {
		// Snapshots the appointment reference, the current model and the present collapse/expand
		// states into the state model that stateChanged later reads.
		DeliveryOverviewStateModel stateModel = new DeliveryOverviewStateModel(this.appointmentReference, this.dataModel);
		stateModel.setEverydayPlanCollapseExpandState(getExpansionState());
		setModel(stateModel);

		// The screen only has a READONLY state, so it is set again after the model is stored.
		setState(CreateEditReadonlyState.READONLY);
	}

	/**
	 * Builds a fresh snapshot with forceExpandAll false. For example, activities with id parts a1
	 * (collapsed) and a2 (expanded) give a map holding both entries, plus the everyday plan state.
	 */
	private DeliveryOverviewExpandState getExpansionState() {
		DeliveryOverviewExpandState state = new DeliveryOverviewExpandState();
		state.everydayPlanCollapseExpandState = everydayPlanCollapseExpandViewModel.getState();
		for (DeliveryOverviewActivityItemViewModel model : activities) {
			state.activityIdToState.put(model.grantedActivity.getId().getIdPart(), model.collapseExpandViewModel.getState());
		}
		return state;
	}

	/**
	 * Accepts only DeliveryOverviewNavigationParameter and throws IllegalArgumentException for
	 * anything else, including null. It stores the appointment and the finish target before
	 * starting the first load.
	 */
	public void setInitialState(NavigationParameter parameter) {
		setState(CreateEditReadonlyState.READONLY);

		if (parameter instanceof DeliveryOverviewNavigationParameter) {
			DeliveryOverviewNavigationParameter param = (DeliveryOverviewNavigationParameter) parameter;
			this.appointmentReference = param.getAppointmentReference();
			setFinishNavigationTarget(param.getTarget());
		} else {
			throw new IllegalArgumentException("Unsupported navigation parameter : " + parameter);
		}

		DeliveryOverviewExpandState expandState = getExpansionState();
		// forceExpandAll overrides whatever the snapshot holds, so the first load opens every
		// activity and the everyday plan section in MAIN_VIEW.
		expandState.forceExpandAll = true;
		fetchData(expandState);

	}

	public VisibilityAndEnablementViewModel getDeliverAppointmentAtTimeVisibilityModel() {
		return deliverAppointmentAtTimeVisibilityModel;
	}

	public ObservableItems<PopupAction> getEverdayPlanActions() {
		return everydayPlanActions.getObservableItems();
	}

	public VisibilityAndEnablementViewModel getDeliveryDeviationStatusModel() {
		return deliveryDeviationStatusModel;
	}

	public LabelWidgetViewModel getCommentViewModel() {
		return commentViewModel;
	}

	public LabelWidgetViewModel getSubtitleViewModel() {
		return subtitleViewModel;
	}

	public DeliveryStatusSwitcherViewModel getDeliveryStatusSwitcherViewModel() {
		return deliveryStatusSwitcherViewModel;
	}

	/**
	 * The switch is true for DELIVERED and for both deviation variants; any other delivery status
	 * sets it to false.
	 */
	private void updateDeliveryStateViewModel(CuraAppointment appointment) {
		this.deliveryStatusSwitcherViewModel
				.setValue(appointment.getDeliveryStatus() == AppointmentDeliveryStatus.DELIVERED ||

						appointment.getDeliveryStatus() == AppointmentDeliveryStatus.DELIVERED_WITH_DEVIATION_ON_ENCOUNTER ||

						appointment.getDeliveryStatus() == AppointmentDeliveryStatus.DELIVERED_WITH_DEVIATION_ON_PROCEDURE);
	}

	/**
	 * Precondition: the encounter has a deviation, the same test that makes
	 * deliveryDeviationStatusModel visible after a load. Otherwise it throws
	 * IllegalStateException.
	 */
	public void showEncounterDeviationStatus() {
		if (!dataModel.getEncounter().hasDeviation()) {
			throw new IllegalStateException("No deviation on encounter : " + dataModel.getEncounter());
		}

		dialogService.showInformation(dataModel.getEncounter().getDeviationReasonString(),
				resourceManager.getResource("delivery_overview_encounter_deviation_details_title"),
				resourceManager.getResource("close_imperative"));

	}

	/**
	 * A null oldValue marks the switch's first value being set, which must not write to the
	 * server. For example, null to true is ignored, while false to true delivers the appointment.
	 */
	@Override
	public void valueChanged(Boolean oldValue, Boolean newValue) {
		// Not the initial value!
		if (oldValue != null) {
			flipAppointment(newValue);
		}
	}

	public LabelWidgetViewModel getAppointmentForm() {
		return appointmentFormViewModel;
	}

	public ButtonViewModel getVideoMeetingButtonViewModel() {
		return videoMeetingButtonViewModel;
	}

	/**
	 * Runs FlipAppointmentTask: true delivers with no explicit time, false undelivers, and a
	 * successful call reloads the screen.
	 */
	public void flipAppointment(Boolean newDeliveryStatus) {
		asyncExecutor.executeAsyncTask(new FlipAppointmentTask(newDeliveryStatus));

	}

	// DateAndTimePicker
	public void deliverAppointmentAtTime() {

		// The date/time picker's confirmation goes to SelectDeliveryTimeAction, which treats a
		// null date as cancel.
		DialogService.DateAndTimePickerDialogConfiguration configuration = new DialogService.DateAndTimePickerDialogConfiguration(
				"deliver_appointment_pick_time_title", "deliver_appointment_do", "cancel_meaning_do_nothing",
				new SelectDeliveryTimeAction());
		configuration.messageKey ="deliver_appointment_pick_time_message";
		configuration.dataAndTime = true;

		// Adds a NotFutureValueViewModelDateValidation to the picker's date validators.
		configuration.dateValidators.add(new NotFutureValueViewModelDateValidation(resourceManager));
		dialogService.showDateAndTimePicker(configuration);

	}

	/**
	 * Loads the encounter deviation value set first, then opens the choice dialog with the
	 * encounter's current reason preselected. The choice is saved by
	 * SaveDeviationReasonChangeForEncounter.
	 */
	public void registerDeviation() {
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<EncounterDeviationValueSet>(dialogService.busyLock()) {

			@Override
			public EncounterDeviationValueSet runBackground() throws ServiceException {
				return encounterService.getEncounterDeviationValueSet();
			}

			@Override
			public void onSuccess(EncounterDeviationValueSet data) {

				showDeviationDialog("delivery_overview_register_deviation_encounter",dataModel.getEncounter().getDeviationReason(), data,
						new SaveDeviationReasonChangeForEncounter());
			}
		});
	}
	
	/**
	 * Builds a target that leads back to this screen. Its back parameter carries the appointment
	 * and this screen's own finish target, so a rebuilt overview still finishes to the original
	 * destination.
	 */
	private NavigationTarget getMyselfAsNavigationTarget() {
		NavigationTarget newTarget = new NavigationTarget(NavigationNameValue.DELIVERY_OVERVIEW);
		newTarget.setNavigateBackParameter(new DeliveryOverviewNavigationParameter(this.appointmentReference, getFinishNavigationTarget()));
		return newTarget;
	}

	/**
	 * Saves the encounter deviation picked in the dialog. It only calls the server when the pick
	 * differs from the stored reason.
	 */
	private class SaveDeviationReasonChangeForEncounter implements ConfirmActionWithValue<Coding> {

		/**
		 * @return true if the value has changed
		 */
		private boolean hasDeviationReasonChanged(Coding<EncounterDeviationReason> coding) {

			// Cases: no stored reason and a null or empty pick means unchanged. A stored reason
			// and a non-null pick are compared on system, code and display. Every other mix counts
			// as changed, for example a stored reason and a null pick (the no-deviation entry),
			// which leads to unregistering.
			if (dataModel.getEncounter().getDeviationReason() == null && (coding == null || coding.isEmpty())) {
				return false;
			} else if (dataModel.getEncounter().getDeviationReason() != null && coding != null) {
				return !Objects.equals(dataModel.getEncounter().getDeviationReason().getSystem(), coding.getSystem())
						|| !Objects.equals(dataModel.getEncounter().getDeviationReason().getCode(), coding.getCode())
						|| !Objects.equals(dataModel.getEncounter().getDeviationReason().getDisplay(), coding.getDisplay());
			} else {
				return true;
			}
		}



		@Override
		public void execute(final Coding positiveConfirmation) {
			// Only respond to a change of the deviation reason
			if (!hasDeviationReasonChanged(positiveConfirmation)) {
				return;
			}
			asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

				@Override
				public Void runBackground() throws ServiceException {

					// A null value is the dialog's no-deviation entry, so it removes the
					// deviation. Any coding delivers the appointment with that deviation.
					if (positiveConfirmation == null) {
						unregisterDeviationOnAppointment();
					} else {
						deliverAppointmentWithDeviation();
					}

					return null;
				}

				@Override
				public void onSuccess(Void data) {
					// After a deviation is registered the screen navigates to its finish target.
					// After one is cleared it stays and reloads.
					if (positiveConfirmation != null) {
						navigationService.navigate(getFinishNavigationTarget());
					} else {
						// Refresh
						fetchData(getExpansionState());
					}
				}

				private void deliverAppointmentWithDeviation() throws ServiceException {
					try {
						// All ids are converted to Kotlin ids. PlatformServiceException is wrapped
						// in ServiceException so it fits the task's throws clause.
						deliveryServiceAPI.deliverAppointmentWithDeviation(KotlinHelper.convertToKotlinId(citizenContext.getCurrentCitizenReference().getId()), 
								KotlinHelper.convertToKotlinId(dataModel.getAppointment().getReference().getId()), 
								KotlinHelper.convertCodingToKotlinCoding(positiveConfirmation), 
								KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()), 
								KotlinHelper.convertToKotlinId(userContext.getLoginOrganization().getId()));
						
					}catch(PlatformServiceException e) {
						throw new ServiceException(e);
					}
				}

				private void unregisterDeviationOnAppointment() throws ServiceException {
					try {
						deliveryServiceAPI.unregisterDeviationOnAppointment(KotlinHelper.convertToKotlinId(citizenContext.getCurrentCitizenReference().getId()),
								KotlinHelper.convertToKotlinId(dataModel.getAppointment().getReference().getId()),
								KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()));
						
					}catch(PlatformServiceException e) {
						throw new ServiceException(e);
					}
				}
			});

		}
	}

	/**
	 * Popup action that opens the multiplatform visit plan overview for the current citizen. Its
	 * label is resolved once, when the action is constructed.
	 */
	private class NavigateToEverydayPlan extends DefaultPopupAction {

		public NavigateToEverydayPlan() {
			super(resourceManager.getResource("delivery_overview_edit_everyday_plan"));
		}

		@Override
		public void execute() {
			navigationService.navigateToMultiplatformUI(
					new VisitPlanOverviewRoute(new VisitPlanOverviewNavParam(citizenContext.getCurrentCitizenKotlinId())));
		}
	}

	/**
	 * Contains the state that is needed again when the view is shown again.
	 */
	public static class DeliveryOverviewStateModel implements Serializable {

		/**
		 * Set only through setEverydayPlanCollapseExpandState; it stays null until that is called.
		 * stateChanged passes it to fetchData.
		 */
		private DeliveryOverviewExpandState state;

		private Reference<CuraAppointment> appointmentReference;
		private DeliveryOfAppointmentModel dataModel;

		public DeliveryOverviewStateModel(Reference<CuraAppointment> appointmentReference, DeliveryOfAppointmentModel dataModel) {
			super();
			this.appointmentReference = appointmentReference;
			this.dataModel = dataModel;
		}

		public void setEverydayPlanCollapseExpandState(DeliveryOverviewExpandState state) {
			this.state = state;
		}

	}

	/**
	 * One row per coding in the appointment's activities. The procedure deviation icon and the
	 * status action are fixed when the row is built and are replaced only by the next reload's new
	 * rows.
	 */
	public final class DeliveryOverviewSingleVisitServiceItemViewModel {

		private final StringViewModel title = new StringViewModel();
		private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<PopupAction>();
		private final VisibilityAndEnablementViewModel deliveryDeviationStatusIconViewModel = new VisibilityAndEnablementViewModel(
				VisibilityAndEnablement.VISIBLE_AND_ENABLED);

		private final Coding coding;
		private final SimpleAction deviationStatusAction;
		private final CuraAppointment curaAppointment;

		public DeliveryOverviewSingleVisitServiceItemViewModel(Coding coding, DeliveryOfAppointmentModel deliveryModel,CuraAppointment curaAppointment) {
			super();
			this.coding = coding;
			// The row title is the coding's display text.
			title.setValue(coding.getDisplay());
			actions.add(new RegisterProcedureDeviationAction());
			this.curaAppointment=curaAppointment;

			// procedure deviation reason model logic
            deliveryDeviationStatusIconViewModel.setGone(!deliveryModel.hasProcedureDeviation(coding));
            // The procedure is looked up once, from the model passed in, and kept by the status
            // action. The lookup can yield null, as the null check in the register task below
            // shows.
            this.deviationStatusAction = new ProcedureDeviationStatusAction(deliveryModel.getProcedureForCode(coding));
		}

		public StringViewModel getTitle() {
			return title;
		}

		public ObservableItems<PopupAction> getActions() {
			return actions.getObservableItems();
		}

		public VisibilityAndEnablementViewModel getDeliveryDeviationStatusIconViewModel() {
			return deliveryDeviationStatusIconViewModel;
		}

		public SimpleAction getDeviationStatusAction() {
			return deviationStatusAction;
		}


		/**
		 * Registering a procedure deviation is refused with an information dialog while the
		 * encounter has a deviation. Otherwise the procedure deviation value set is loaded before
		 * the choice dialog opens.
		 */
		private class RegisterProcedureDeviationAction extends DefaultPopupAction {

			public RegisterProcedureDeviationAction() {
				super(resourceManager.getResource("delivery_overview_register_deviation_procedure"));
			}

			@Override
			public void execute() {

				// Reads the outer dataModel when clicked, so it reflects the latest completed load
				// rather than the model this row was built from.
				if (dataModel.hasEncounterDeviation()) {
					dialogService.showInformation(
							resourceManager.getResource("delivery_overview_register_deviation_procedure_blocked"), "",
							resourceManager.getResource("close_imperative"));
					return;
				}

				asyncExecutor.executeAsyncTask(new RegisterDeviationOnProcedureTask());

			}

			private class RegisterDeviationOnProcedureTask
					extends CuraProgressAsyncTask2<ValueSet<ProcedureDeviationReason>> {

				public RegisterDeviationOnProcedureTask() {
					super(dialogService.busyLock());
				}

				@Override
				public ValueSet<ProcedureDeviationReason> runBackground() throws ServiceException {
					return procedureService.getProcedureDeviationValueSet();
				}

				@Override
				public void onSuccess(ValueSet<ProcedureDeviationReason> data) {
					Procedure procedureForCode = dataModel.getProcedureForCode(coding);
					// With no procedure for this code the current reason is null, which leaves the
					// dialog's no-deviation entry (index 0) preselected.
					Coding currentDeviationReason = procedureForCode != null ? procedureForCode.getDeviationReason() : null;
					showDeviationDialog("delivery_overview_register_deviation_procedure", currentDeviationReason, data,
							new RegisterDeviationOnProcedureSaveAction());

				}
			}

			/**
			 * Unlike the encounter variant it has no change check, so confirming always calls the
			 * server, and a successful call always reloads.
			 */
			private class RegisterDeviationOnProcedureSaveAction implements ConfirmActionWithValue<Coding> {

				@Override
				public void execute(final Coding positiveConfirmation) {

					asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

						@Override
						public Void runBackground() throws ServiceException {
							if (positiveConfirmation == null) {
								unregisterDeviationOnProcedure();
							} else {
								registerDeviationOnProcedure();
							}
							return null;

						}

						@Override
						public void onSuccess(Void data) {
							fetchData(getExpansionState());
						}

						private void registerDeviationOnProcedure() throws ServiceException {
							try {
								
							// Argument order is citizen, practitioner, appointment, chosen reason,
							// and this row's service coding.
							deliveryServiceAPI.registerDeviationOnProcedure(KotlinHelper.convertToKotlinId(citizenContext.getCurrentCitizenReference().getId()),
									KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()),
									KotlinHelper.convertToKotlinId(dataModel.getAppointment().getReference().getId()),
									KotlinHelper.convertCodingToKotlinCoding(positiveConfirmation),
									KotlinHelper.convertCodingToKotlinCoding(coding));
							
							}catch(PlatformServiceException e) {
								throw new ServiceException(e);
							}
						}

						private void unregisterDeviationOnProcedure() throws ServiceException {
							// With no procedure for the code there is nothing to clear, so the
							// server call is skipped; onSuccess still reloads.
							Procedure procedureForCode = dataModel.getProcedureForCode(coding);

							if (procedureForCode != null) {
								try {
								deliveryServiceAPI.unregisterDeviationOnProcedure(KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()),
										KotlinHelper.convertToKotlinId(dataModel.getAppointment().getReference().getId()),
										KotlinHelper.convertToKotlinId(procedureForCode.getId()));
								}catch(PlatformServiceException e) {
									throw new ServiceException(e);
								}

							}
						}
					});

				}
			}

		}

		/**
		 * Shows the deviation reason of the procedure captured at construction. It throws
		 * IllegalStateException when that procedure has no deviation.
		 */
		public class ProcedureDeviationStatusAction implements SimpleAction {

			private final Procedure procedure;

			public ProcedureDeviationStatusAction(Procedure procedure) {
				this.procedure = procedure;
			}

			@Override
			public void execute() {

				if (!procedure.hasDeviation()) {
					throw new IllegalStateException("No deviation on encounter : " + dataModel.getEncounter());
				}

				dialogService.showInformation(procedure.getDeviationReasonString(),
						resourceManager.getResource("delivery_overview_procedure_deviation_details_title"),
						resourceManager.getResource("close_imperative"));

			}

		}

	}

	/**
	 * Computes the SKS codes label of an activity item. Its static helpers are also used to decide
	 * whether the choose-codes action is offered.
	 */
	static final class DeliveryOverviewItemSksCodesViewModel {

		private final LabelWidgetViewModel sksCodes = LabelWidgetViewModel.createGone("");

		/**
		 * Precedence is: codes already stored on the procedure; otherwise the configuration's
		 * codes flagged default-on; otherwise the activity's default codes. For example, a
		 * configuration with A (default on) and B (off) and no procedure gives a string from A
		 * alone.
		 */
		public static String getSksCodesString(ActivityConfiguration configuration, Activity activity, Procedure procedure) {

			List<SksCode> sksCodes;
			if (procedure == null) {
				if (configuration != null) {
					sksCodes = new ArrayList<>();
					for (ActivityConfiguration.SksCodeConfiguration sksConfiguration : configuration
							.getSksCodes()) {
						if (sksConfiguration.isDefaulton()) {
							sksCodes.add(new SksCode(sksConfiguration.getCode()));
						}
					}
				} else {
					sksCodes = activity.getDefaultSksCodes();
				}
			} else {
				sksCodes = procedure.getSksCodes();
			}

			return DeliveryOverviewUtils.buildSksCodesString(sksCodes);
		}

		/**
		 * True when the configuration has any SKS codes (or, without a configuration, the activity
		 * has SKS configs), or when the procedure already holds chosen codes. For example, an
		 * empty configuration with one stored code gives true.
		 */
		static boolean areSksCodesAvailableOrPreviouslyChosen(ActivityConfiguration configuration, Activity activity, Procedure procedure) {
			boolean previouslyChosen = procedure != null && !procedure.getSksCodes().isEmpty();
			return (configuration != null ? !configuration.getSksCodes().isEmpty() : !activity.getSksConfigs().isEmpty()) || previouslyChosen;
		}

		/**
		 * Hides the label when no codes are available or chosen. Otherwise it shows the codes
		 * string, or the none-chosen text when that string is empty, for example when every
		 * configured code is off by default and no procedure exists.
		 */
		void updateSksCodesLabel(ActivityConfiguration configuration, Activity activity, Procedure procedure,
				ResourceManager resourceManager) {
			boolean sksCodesAvailableOrPreviouslyChosen = areSksCodesAvailableOrPreviouslyChosen(configuration, activity, procedure);
			if (!sksCodesAvailableOrPreviouslyChosen) {
				sksCodes.setGone();
			} else {
				sksCodes.setVisibleAndEnabled();

				String sksCodesString = getSksCodesString(configuration, activity, procedure);
				if (sksCodesString.isEmpty()) {
					sksCodesString = resourceManager.getResource("delivery_overview_sei_codes_none_chosen");
				}

				sksCodes.setValue(sksCodesString);
			}
		}

		public LabelWidgetViewModel getSksCodes() {
			return sksCodes;
		}

	}

	/**
	 * Serializable because it travels inside DeliveryOverviewStateModel. forceExpandAll is set
	 * true only by setInitialState.
	 */
	private static class DeliveryOverviewExpandState implements Serializable {
		private ViewSwitcherViewModel.ViewType everydayPlanCollapseExpandState;
		/**
		 * Keyed by the granted activity id part, matching restoreState and getExpansionState.
		 */
		private Map<String, ViewSwitcherViewModel.ViewType> activityIdToState = new HashMap<>();
		private boolean forceExpandAll = false;
	}

	/**
	 * One card per activity plan, or per granted activity when the appointment has no plans. All
	 * of its content is computed once in the constructor from the model passed in.
	 */
	public final class DeliveryOverviewActivityItemViewModel {

		private final ButtonViewModel addObservationButtonViewModel = new ButtonViewModel(new AddObservationButtonViewModelCallback());

		/**
		 * Starts collapsed; restoreState sets the real state once the whole list is built.
		 */
		private final CollapseExpandViewModel collapseExpandViewModel = CollapseExpandViewModel.createCollapsed();

		private final DeliveryOverviewItemSksCodesViewModel sksCodesViewModel = new DeliveryOverviewItemSksCodesViewModel();

		private final LabelWidgetViewModel deliveryInstruction = LabelWidgetViewModel.createGone("");

		private final LabelWidgetViewModel subActivities = LabelWidgetViewModel.createGone("");

		private final StringViewModel title = new StringViewModel();

		private final VisibilityAndEnablementViewModel deliveryInstructionsComponentsVisibilityViewModel = new VisibilityAndEnablementViewModel(
				VisibilityAndEnablement.GONE);

		private final ObservableArrayList<LabelWithTextItemViewModel> deliveryInstructionsComponents = new ObservableArrayList<>();

		private final LabelWidgetViewModel deliveryInstructionConsentViewModel = LabelWidgetViewModel.createGone("");

		/**
		 * Starts true before the constructor sets it from the request.
		 */
		private final BooleanViewModel deliveryInstructionHasConsentViewModel = new BooleanViewModel(true);

		/**
		 * Created empty in the constructor and initialized only when delivery instruction
		 * components exist.
		 */
		private TimestampWidgetViewModel deliveryInstructionsUpdatedTimestamp;

		private final LabelWidgetViewModel lastSentSmsViewModel = LabelWidgetViewModel.createGone("");

		private final StringViewModel activePeriod = new StringViewModel();

		private final VisibilityAndEnablementViewModel deliveryDeviationStatusIconViewModel = new VisibilityAndEnablementViewModel(
				VisibilityAndEnablement.VISIBLE_AND_ENABLED);

		private final ObservableArrayList<DeliveryOverviewObservationItemViewModel> observationItemViewModels = new ObservableArrayList<>();

		private final Activity grantedActivity;

		private final Activity.ActivityPlan activityPlan;

		private final CuraAppointment curaAppointment;

		private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();

		/**
		 * Looks up the procedure when clicked, using the outer dataModel.
		 */
		private final SimpleAction deviationStatusAction = new ProcedureDeviationStatusAction();

		public DeliveryOverviewActivityItemViewModel(ActivityConfiguration configuration, Activity grantedActivity,
				Activity.ActivityPlan activityPlan, DeliveryOfAppointmentModel deliveryModel, CuraAppointment curaAppointment) {
			super();
			this.grantedActivity = grantedActivity;
			this.activityPlan = activityPlan;

			this.curaAppointment = curaAppointment;

			// Action order: register deviation, show activity, then optionally edit delivery
			// instruction and choose SKS codes, and last show observations.
			actions.add(new RegisterProcedureDeviationAction());
			actions.add(new ShowActivityAction());
			deliveryInstructionsUpdatedTimestamp = TimestampWidgetViewModel.createEmpty(resourceManager);

			// The deviation lookup uses the plan reference when there is a plan, else the grant's
			// own reference, the same keys used for the procedure lookup below.
			if (activityPlan != null) {
				deliveryDeviationStatusIconViewModel.setGone(!deliveryModel.hasProcedureDeviation(activityPlan.getReference()));
			} else {
				deliveryDeviationStatusIconViewModel
						.setGone(!deliveryModel.hasProcedureDeviation(grantedActivity.getResourceReference()));
			}

			// A non-blank plan alternative name wins; otherwise the activity name and variant are
			// used. For example, an alternative name of only spaces falls back to the activity
			// name.
			title.setValue(activityPlan != null && StringUtils.isNotBlank(activityPlan.getAlternativeName())
					? activityPlan.getAlternativeName() : grantedActivity.getActivityNameAndVariant());

			// Add paused flag to title
			if (deliveryModel.isActivityPaused(grantedActivity)) {
				// The paused text is appended after a space to whichever title was chosen.
				title.setValue(title.getValue() + " " + resourceManager.getResource("delivery_activity_paused"));
			}
			subActivities.setValueAndChangeVisibility(DeliveryOverviewUtils.getSubactivitiesString(grantedActivity));

			// The plan reference is null when there is no plan. A null procedure makes the SKS
			// label fall back to configuration or activity defaults.
			Procedure procedure = deliveryModel.getProcedure(grantedActivity.getResourceReference(),
					activityPlan == null ? null : activityPlan.getReference());
			sksCodesViewModel.updateSksCodesLabel(configuration, grantedActivity, procedure, resourceManager);

			activePeriod.setValue(
					(formatDateNullSafe(grantedActivity.getPeriodStart()) + " - " + formatDateNullSafe(grantedActivity.getPeriodEnd())));

			initializeObservationItemViewModels(deliveryModel.getDefinitionToObservations(), configuration);

			CuraGrantedProcedureRequest curaProcedureRequest = grantedActivity.getCuraProcedureRequest();

			deliveryInstructionConsentViewModel
					.setValueAndChangeVisibility(DeliveryOverviewUtils.getDeliveryInstructionConsentString(curaProcedureRequest, resourceManager));

			deliveryInstructionHasConsentViewModel
					.setValue(DeliveryOverviewUtils.getDeliveryInstructionHasConsent(curaProcedureRequest, resourceManager));

			deliveryInstructionsComponents
					.addAll(DeliveryInstructionsUtils.getDeliveryInstructionsComponentsViewModels(curaProcedureRequest, resourceManager));

			// The updated timestamp and the components section are set up only when at least one
			// instruction component exists; otherwise the section stays gone.
			if (!deliveryInstructionsComponents.isEmpty()) {
				TimestampDTO updatedDeliveryInstructionsTimestampDTO = DeliveryOverviewUtils
						.getUpdatedDeliveryInstructionsTimestampDTO(curaProcedureRequest);
				deliveryInstructionsUpdatedTimestamp.initialize(updatedDeliveryInstructionsTimestampDTO);
				deliveryInstructionsComponentsVisibilityViewModel.setVisibleAndEnabled();
			}

			lastSentSmsViewModel.setValueAndChangeVisibility(
					DeliveryOverviewUtils.getLastSentSmsDisplayText(resourceManager, deliveryModel.getSimpleTextCommunicationRequest()));

			// The edit action is left out only for a finished activity without instructions. A
			// finished activity with instructions still gets it, labelled as show.
			if (!isActivityFinished() || grantedActivity.hasDeliveryInstuctions()) {
				actions.add(new EditDeliveryInstructionAction());
			}

			// Uses the same test that decides whether the SKS label is visible, so the action and
			// the label appear together.
			if (DeliveryOverviewItemSksCodesViewModel.areSksCodesAvailableOrPreviouslyChosen(configuration, grantedActivity,
					procedure)) {
				actions.add(new ChooseSksCodesAction());
			}
			actions.add(new ShowObservationsForActivityAction(navigationService, resourceManager, grantedActivity.getId()));
		}

		/**
		 * Takes the observations recorded for this grant and the configuration's desired
		 * observation URIs (an empty list without a configuration). It wraps each result in an
		 * item that navigates back here, sorts them with the shared comparator and appends them.
		 */
		private void initializeObservationItemViewModels(
				MultiMap<Reference<CuraGrantedProcedureRequest>, DeliveryObservationDTO> definitionToObservations,
				ActivityConfiguration configuration) {

			List<DeliveryOverviewObservationItemViewModel> observationItems = DeliveryOverviewObservationListUtil
					.initializeObservationItemViewModels(
							definitionToObservations.get(grantedActivity.getResourceReference()),
							Optional.ofNullable(configuration)
									.map(ActivityConfiguration::getDesiredObservationURI)
									.orElse(Collections.emptyList()),
							grantedActivity.getCuraGrantedProcedureRequest(),
							dynamicObservationService)
					.stream()
					.map(dto -> new DeliveryOverviewObservationItemViewModel(
							dto,
							navigationService,
							resourceManager,
							curaAppointment.getReference(),
							grantedActivity.getResourceReference(),
							getMyselfAsNavigationTarget(),
							dynamicObservationSelectObservationViewModel))
					.sorted(DeliveryOverviewObservationListUtil.deliveryOverviewObservationItemViewModelComparator)
					.collect(Collectors.toList());
			
			observationItemViewModels.addAll(observationItems);
		}

		/**
		 * An open-ended period prints as the start date followed by " - ...".
		 */
		private String formatDateNullSafe(Date date) {
			return date == null ? "..." : DateUtil.DATE_ONLY.format(date);
		}

		public StringViewModel getTitle() {
			return title;
		}

		public LabelWidgetViewModel getDeliveryInstructionConsentViewModel() {
			return deliveryInstructionConsentViewModel;
		}

		public BooleanViewModel getDeliveryInstructionHasConsentViewModel() {
			return deliveryInstructionHasConsentViewModel;
		}

		public TimestampWidgetViewModel getDeliveryInstructionsUpdatedTimestamp() {
			return deliveryInstructionsUpdatedTimestamp;
		}

		public LabelWidgetViewModel getLastSentSmsViewModel() {
			return lastSentSmsViewModel;
		}

		public StringViewModel getActivePeriod() {
			return activePeriod;
		}

		public LabelWidgetViewModel getSubActivities() {
			return subActivities;
		}

		public ObservableItems<DeliveryOverviewObservationItemViewModel> getObservationItemViewModels() {
			return observationItemViewModels.getObservableItems();
		}

		public ObservableItems<LabelWithTextItemViewModel> getDeliveryInstructionsComponents() {
			return deliveryInstructionsComponents.getObservableItems();
		}

		public CollapseExpandViewModel getCollapseExpandViewModel() {
			return collapseExpandViewModel;
		}

		public ButtonViewModel getAddObservationButtonViewModel() {
			return addObservationButtonViewModel;
		}

		public ObservableItems<PopupAction> getActions() {
			return actions.getObservableItems();
		}

		public VisibilityAndEnablementViewModel getDeliveryDeviationStatusIconViewModel() {
			return deliveryDeviationStatusIconViewModel;
		}

		public VisibilityAndEnablementViewModel getDeliveryInstructionsComponentsVisibilityViewModel() {
			return deliveryInstructionsComponentsVisibilityViewModel;
		}

		public SimpleAction getDeviationStatusAction() {
			return deviationStatusAction;
		}

		public LabelWidgetViewModel getSksCodes() {
			return sksCodesViewModel.sksCodes;
		}

		/**
		 * Prefers the planned procedure request id, then the granted one. It throws
		 * IllegalStateException when neither exists, which also aborts a procedure deviation
		 * registration that calls it.
		 */
		public IdDt getActivityId() {
			if (activityPlan != null && activityPlan.getCuraPlannedProcedureRequest() != null) {
				return activityPlan.getCuraPlannedProcedureRequest().getId();
			} else if (grantedActivity != null && grantedActivity.getCuraProcedureRequest() != null) {
				return grantedActivity.getCuraProcedureRequest().getId();
			}

			throw new IllegalStateException("Cannot find Activity id");
		}

		/**
		 * Together with hasDeliveryInstructionAndIsFinished this gives three cases: instructions
		 * and editable, instructions and finished, or no instructions (create).
		 */
		private boolean hasDeliveryInstructionAndCanEdit() {
			return grantedActivity.hasDeliveryInstuctions() && !isActivityFinished();
		}

		private boolean hasDeliveryInstructionAndIsFinished() {
			return grantedActivity.hasDeliveryInstuctions() && isActivityFinished();
		}

		private boolean isActivityFinished() {
			return grantedActivity.isFinished();
		}

		/**
		 * Looks up the procedure when clicked, from the current dataModel, and throws
		 * IllegalStateException if it has no deviation.
		 */
		private class ProcedureDeviationStatusAction implements SimpleAction {

			@Override
			public void execute() {

				Procedure procedureForCode = dataModel.getProcedure(grantedActivity.getResourceReference(),
						activityPlan == null ? null : activityPlan.getReference());

				if (!procedureForCode.hasDeviation()) {
					throw new IllegalStateException("No deviation on procedure : " + procedureForCode);
				}

				dialogService.showInformation(procedureForCode.getDeviationReasonString(),
						resourceManager.getResource("delivery_overview_procedure_deviation_details_title"),
						resourceManager.getResource("close_imperative"));

			}

		}

		/**
		 * Same flow as the single-visit variant, but keyed by the grant and plan references
		 * instead of a coding.
		 */
		private class RegisterProcedureDeviationAction extends DefaultPopupAction {

			public RegisterProcedureDeviationAction() {
				super(resourceManager.getResource("delivery_overview_register_deviation_procedure"));
			}

			@Override
			public void execute() {

				if (dataModel.hasEncounterDeviation()) {
					dialogService.showInformation(
							resourceManager.getResource("delivery_overview_register_deviation_procedure_blocked"), "",
							resourceManager.getResource("close_imperative"));
					return;
				}

				asyncExecutor.executeAsyncTask(new RegisterDeviationOnProcedureTask());

			}

			private class RegisterDeviationOnProcedureTask
					extends CuraProgressAsyncTask2<ValueSet<ProcedureDeviationReason>> {

				public RegisterDeviationOnProcedureTask() {
					super(dialogService.busyLock());
				}

				@Override
				public ValueSet<ProcedureDeviationReason> runBackground() throws ServiceException {
					return procedureService.getProcedureDeviationValueSet();
				}

				@Override
				public void onSuccess(ValueSet<ProcedureDeviationReason> data) {
					Procedure procedure = dataModel.getProcedure(grantedActivity.getResourceReference(),
							activityPlan == null ? null : activityPlan.getReference());
					// No procedure yet means a null current reason, so the no-deviation entry
					// starts selected.
					Coding coding = procedure != null ? procedure.getDeviationReason() : null;

					showDeviationDialog("delivery_overview_register_deviation_procedure", coding, data,
							new RegisterDeviationOnProcedureSaveAction());

				}
			}

			private class RegisterDeviationOnProcedureSaveAction implements ConfirmActionWithValue<Coding> {

				@Override
				public void execute(final Coding positiveConfirmation) {

					asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

						@Override
						public Void runBackground() throws ServiceException {
							if (positiveConfirmation == null) {
								unregisterDeviationOnProcedure();
							} else {
								registerDeviationOnProcedure();
							}
							return null;

						}

						@Override
						public void onSuccess(Void data) {
							fetchData(getExpansionState());
						}

						private void registerDeviationOnProcedure() throws ServiceException {
							try {
								
							// The last argument is getActivityId, i.e. the planned request id when
							// present, else the granted request id.
							deliveryServiceAPI.registerDeviationOnProcedure(KotlinHelper.convertToKotlinId(citizenContext.getCurrentCitizenReference().getId()),
									KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()),
									KotlinHelper.convertToKotlinId(dataModel.getAppointment().getReference().getId()),
									KotlinHelper.convertCodingToKotlinCoding(positiveConfirmation),
									KotlinHelper.convertToKotlinId(getActivityId()));
							
							}catch(PlatformServiceException e) {
								throw new ServiceException(e);
							}
						}

						private void unregisterDeviationOnProcedure() throws ServiceException {
							// Skips the server call when no procedure exists; onSuccess reloads
							// either way.
							Procedure procedure = dataModel.getProcedure(grantedActivity.getResourceReference(),
									activityPlan == null ? null : activityPlan.getReference());
							if (procedure != null) {
								try {
								deliveryServiceAPI.unregisterDeviationOnProcedure(KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()),
										KotlinHelper.convertToKotlinId(dataModel.getAppointment().getReference().getId()),
										KotlinHelper.convertToKotlinId(procedure.getId()));
								}catch(PlatformServiceException e) {
									throw new ServiceException(e);
								}

							}
						}
					});

				}
			}

		}

		/**
		 * Opens SKS code selection for this grant and plan (null without a plan), returning to
		 * this screen afterwards.
		 */
		private class ChooseSksCodesAction extends DefaultPopupAction {

			public ChooseSksCodesAction() {
				super(resourceManager.getResource("delivery_overview_choose_sei_codes"));
			}

			@Override
			public void execute() {
				navigationService.navigateTo(NavigationNameValue.CHOOSE_SKS_CODES,
						new ChooseSksCodesNavigationParameter(appointmentReference, getMyselfAsNavigationTarget(),
								grantedActivity.getResourceReference(),
								activityPlan == null ? null : activityPlan.getReference()));
			}
		}

		/**
		 * Opens the granted activity in a never-editable view whose back target is this screen.
		 */
		private class ShowActivityAction extends DefaultPopupAction {

			public ShowActivityAction() {
				super(resourceManager.getResource("delivery_overview_show_activity"));
			}

			@Override
			public void execute() {
				NavigationTarget myselfAsNavigationTarget = getMyselfAsNavigationTarget();

				NeverEditableNavigationParameter parameter = new NeverEditableNavigationParameter(grantedActivity.getId(), myselfAsNavigationTarget);

				navigationService.navigateTo(NavigationNameValue.CREATE_SERVICE, parameter);

			}
		}

		/**
		 * The label and the navigation parameter use the same predicates. Instructions that can
		 * still be edited open read-only first; instructions on a finished activity open
		 * never-editable; no instructions opens creation.
		 */
		private class EditDeliveryInstructionAction extends DefaultPopupAction {

			public EditDeliveryInstructionAction() {
				super(hasDeliveryInstructionAndCanEdit() ? resourceManager.getResource("delivery_overview_delivery_instruction")
						: hasDeliveryInstructionAndIsFinished() ? resourceManager.getResource("delivery_overview_delivery_instruction_show")
								: resourceManager.getResource("delivery_overview_delivery_instruction_create"));
			}

			@Override
			public void execute() {
				AbstractNavigationParameter parameter;

				if (hasDeliveryInstructionAndCanEdit()) {
					parameter = new ReadOnlyNavigationParameter(grantedActivity.getId());
				} else if (hasDeliveryInstructionAndIsFinished()) {
					parameter = new NeverEditableNavigationParameter(grantedActivity.getId(), NavigationNameValue.DELIVERY_OVERVIEW);
				} else {
					parameter = new CreateActivityDeliveryInstructionNavigationParameter(grantedActivity.getId());
				}
				// Every branch returns to this overview after the instruction screen.
				parameter.setNavigateToAfter(getMyselfAsNavigationTarget());
				navigationService.navigateTo(NavigationNameValue.ACTIVITY_DELIVERY_INSTRUCTION_EDIT, parameter);

			}
		}

		/**
		 * Opens the observation selector in the REGULAR category, with the granted activity as
		 * context and the appointment as secondary reference, returning here.
		 */
		private class AddObservationButtonViewModelCallback implements ButtonViewModelCallback {
			@Override
			public void onClick() {
				dynamicObservationSelectObservationViewModel.showSelectorForObservations(
						ResourceContext.createWithSecondaryReference(grantedActivity.getResourceReference(), curaAppointment.getReference()),
						ObservationCategory.REGULAR, getMyselfAsNavigationTarget());
			}
		}

	}

	/**
	 * A null date means the picker was cancelled, so nothing is sent.
	 */
	private class SelectDeliveryTimeAction implements ConfirmActionWithValue<Date> {
		@Override
		public void execute(final Date deliverTime) {

			if (deliverTime != null) {

				asyncExecutor.executeAsyncTask(new DeliverAppointmentTask(deliverTime));
			}

		}
	}

	/**
	 * Delivers the appointment at the picked time, converted with toNullSafeKotlinLocalDateTime,
	 * and wraps platform failures in ServiceException.
	 */
	private class DeliverAppointmentTask extends CuraProgressAsyncTask2<Void> {

		private final Date deliverTime;

		public DeliverAppointmentTask(Date deliverTime) {
			super(dialogService.busyLock());
			this.deliverTime = deliverTime;
		}

		@Override
		public Void runBackground() throws ServiceException {

			CuraAppointment appointment = dataModel.getAppointment();

			try {
				deliveryServiceAPI.deliverAppointment(KotlinHelper.convertToKotlinId(citizenContext.getCurrentCitizenReference().getId()),
						KotlinHelper.convertToKotlinId(dataModel.getAppointment().getReference().getId()),
						KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()),
						DateTimeExtensions_jvmKt.toNullSafeKotlinLocalDateTime(deliverTime));
			}catch(PlatformServiceException e) {
				throw new ServiceException(e);
			}

			return null;
		}

	}

	/**
	 * Delivers with a null time when newDeliveryStatus is true and undelivers otherwise. A
	 * successful call reloads with the current expansion state.
	 */
	private class FlipAppointmentTask extends CuraProgressAsyncTask2<Void> {

		private Boolean newDeliveryStatus;

		public FlipAppointmentTask(Boolean newDeliveryStatus) {
			super(dialogService.busyLock());
			this.newDeliveryStatus = newDeliveryStatus;

		}

		@Override
		public Void runBackground() throws ServiceException {

			CuraAppointment appointment = dataModel.getAppointment();
			
			try {
				// newDeliveryStatus is a Boolean that is unboxed here, so the value comes from the
				// switch's valueChanged path.
				if (newDeliveryStatus) {
					deliveryServiceAPI.deliverAppointment(KotlinHelper.convertToKotlinId(citizenContext.getCurrentCitizenReference().getId()),
							KotlinHelper.convertToKotlinId(dataModel.getAppointment().getReference().getId()), 
							KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()),
							null);
				} else {

					deliveryServiceAPI.undeliverAppointment(KotlinHelper.convertToKotlinId(dataModel.getAppointment().getReference().getId()),
							KotlinHelper.convertToKotlinId(userContext.getPractitionerReference().getId()));

				}
			}
			catch(PlatformServiceException e) {
				throw new ServiceException(e);
			}
			return null;
		}

		@Override
		public void onSuccess(Void data) {
			fetchData(getExpansionState());
		}

	}

	/**
	 * With no video link an information dialog is shown; otherwise the link opens in the browser.
	 */
	private class VideoMeetingButtonViewModelCallback implements ButtonViewModelCallback {
		@Override
		public void onClick() {

			String videoMeetingLink = dataModel.getAppointment().getVideoMeetingLink();

			if (videoMeetingLink == null) {
				dialogService.showInformation(resourceManager.getResource("delivery_overview_no_video_meeting_link_text"),
						resourceManager.getResource("delivery_overview_no_video_meeting_link_title"),
						resourceManager.getResource("close_imperative"));

			} else {

				navigationService.openURLInBrowser(dataModel.getAppointment().getVideoMeetingLink());
			}

		}
	}

	/**
	 * Builds an ordered label-to-coding map whose entry 0 is the no-deviation label mapped to
	 * null, then opens the options dialog with selectedValue preselected. Codings that share a
	 * display label collapse into one entry while the counter still advances.
	 */
	private void showDeviationDialog(String titleResourceKey,Coding initialSelection, ValueSet<ProcedureDeviationReason> data, ConfirmActionWithValue<Coding> action) {

		LinkedHashMap<String, Coding> labelToReason = new LinkedHashMap<>();

		String labelForNoDeviation = resourceManager.getResource("delivery_overview_register_no_deviation");
		labelToReason.put(labelForNoDeviation, null);

		int selectedValue = 0;
		int counter = 0;
		for (Coding coding : data.getCodings()) {
			labelToReason.put(coding.getDisplay(), coding);
			if (initialSelection != null) {

			if (coding.isSameVersion(initialSelection)) {
				// The +1 skips the no-deviation entry. For example, codings A, B, C with B current
				// give selectedValue 2.
				selectedValue = counter + 1; // Add one because of the 'None' value
			}
			}
			counter++;
		}

		// If the current deviation reason is not in the list of deviation reasons, add it at the end of the list
		if(selectedValue==0 && initialSelection!=null) {
			// A current reason missing from the value set is appended at the end. For example,
			// with A, B, C and current Z, the entries are none, A, B, C, Z and size-1 gives 4.
			labelToReason.put(initialSelection.getDisplay(), initialSelection);
			selectedValue = labelToReason.size()-1;
		}

		dialogService.showOptionsListWithConfirmation(labelToReason, selectedValue,
				titleResourceKey, "delivery_overview_register_deviation_ok", action);

	}

}

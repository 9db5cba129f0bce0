/*
 * Backs the citizen delivery card, which lists today's appointments for the current citizen and
 * practitioner as DeliveryCardItemViewModel rows. Next to the list it shows a triage indicator and
 * a risk-behaviour indicator, and their combined visibility drives one additional-info area.
 * getDataInBackground builds the rows, and getAdditionalData fetches the indicator data, which
 * updateUIWithAdditionalData receives back as an Object and applies. Two popup actions flip the
 * shared showAllAppointments flag that the list filter reads. A PlanMovedEvent arriving through
 * onActivityResult moves a care home task to another shift in a background task.
 */
package com.privivio.cura.client.component.delivery.cards;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activities.activityplanning.bandpicker.PlanMovedEvent;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListViewModel;
import com.privivio.cura.client.component.riskbehaviour.assessment.RiskBehaviourAssessmentIndicatorViewModel;
import com.privivio.cura.client.component.triage.citizen.TriagePlanCitizenIndicationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.todaysappointments.TodaysAppointmentsService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ListFilterViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourRelevantAssessmentDTO;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPause;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraTriagePlan;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourAssessment;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourProfile;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class DeliveryCardViewModel
    extends AbstractCitizenContextCardListViewModel<DeliveryCardItemViewModel> {

  /**
   * Starts GONE and is recomputed on every updateUIWithAdditionalData call, so the area appears
   * only after the indicator data has arrived.
   */
  private final VisibilityAndEnablementViewModel additionalInfoVisibility =
      new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
  /**
   * Starts true, so every appointment is shown until the user picks the own-appointments action;
   * the filter and both popup actions share this one instance.
   */
  private final BooleanViewModel showAllAppointments = new BooleanViewModel(true);
  /**
   * Reads the same showAllAppointments object, which is why each popup action calls
   * filteredContentChanged right after changing the flag.
   */
  private final OwnAppointmentsFilter ownAppointmentsFilter =
      new OwnAppointmentsFilter(showAllAppointments);
  private final ResourceManager resourceManager;
  private final TriagePlanCitizenIndicationViewModel triageIndication;
  private final IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService;
  private final NavigationService navigationService;
  private final TodaysAppointmentsService todaysAppointmentsService;
  private final UserAuthorizer userAuthorizer;
  private final RiskBehaviourAssessmentIndicatorViewModel riskBehaviourAssessmentIndicator;

  /**
   * The first five dependencies go to the base card; the rest are kept for loading rows, the
   * indicators and the timeslot update.
   */
  @Inject
  public DeliveryCardViewModel(
      CuraBus eventBus,
      AsyncExecutor executor,
      DialogService dialogService,
      CitizenContext citizenContext,
      UserContext userContext,
      TriagePlanCitizenIndicationViewModel triageIndication,
      NavigationService navigationService,
      ResourceManager resourceManager,
      TodaysAppointmentsService todaysAppointmentsService,
      IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService,
      UserAuthorizer userAuthorizer) {
    super(eventBus, executor, dialogService, citizenContext, userContext);
    this.resourceManager = resourceManager;
    this.triageIndication = triageIndication;
    this.riskBehaviourAssessmentService = riskBehaviourAssessmentService;
    this.navigationService = navigationService;
    this.todaysAppointmentsService = todaysAppointmentsService;
    this.userAuthorizer = userAuthorizer;
    // Sets the text shown when the list is empty; shouldShowEmptyLabel returns true, so an empty
    // day shows this text.
    this.emptyViewModel.setValue(resourceManager.getResource("delivery_card_is_empty"));

    // Added in this order, so the show-all action comes before show-own in the popup list.
    popupActions.add(new ShowAllAppointmentsAction());
    popupActions.add(new ShowOwnAppointmentsAction());
    // Built here rather than injected, sharing this card's resourceManager, citizenContext and
    // navigationService, with null as its first argument.
    riskBehaviourAssessmentIndicator =
        new RiskBehaviourAssessmentIndicatorViewModel(
            null, resourceManager, citizenContext, navigationService);
  }

  @Override
  public HelpIdEnum getHelpId() {
    return HelpIdEnum.CITIZEN_DELIVERY_CARD_APP;
  }

  @Override
  protected List<DeliveryCardItemViewModel> getDataInBackground() throws ServiceException {
    // Uses the current time, so the rows are always for the day the load runs;
    // getDataInBackgroundInternal takes the date as a parameter so another day can be passed.
    return getDataInBackgroundInternal(new Date());
  }

  @Override
  protected TriageAndRiskAssessmentData getAdditionalData()
      throws ServiceException, PlatformServiceException {
    // The triage indication is always fetched for the current citizen, and an empty Optional is
    // passed on unchanged.
    Optional<TriagePlanIndicationDTO> data =
        triageIndication.getData(citizenContext.getCurrentCitizenId());
    // The risk-behaviour service is called only when the user has the RISK_BEHAVIOUR_MODULE
    // functional profile; otherwise the DTO is null and the indicator receives null.
    RiskBehaviourRelevantAssessmentDTO dto =
        userAuthorizer.hasFunctionalProfile(FunctionalProfile.RISK_BEHAVIOUR_MODULE)
            ? riskBehaviourAssessmentService.getLatestRiskBehaviourAssessment(
                citizenContext.getCurrentCitizenKotlinId())
            : null;
    return new TriageAndRiskAssessmentData(data, dto);
  }

  @Override
  protected void updateUIWithAdditionalData(Object additionalData) {
    // The argument must be the TriageAndRiskAssessmentData built by getAdditionalData; any other
    // type fails this cast with ClassCastException.
    TriageAndRiskAssessmentData data = (TriageAndRiskAssessmentData) additionalData;
    triageIndication.updateUIWithAdditionData(data.getTriagePlanIndicationDTO());
    riskBehaviourAssessmentIndicator.setRelevantAssessmentDTO(
        data.getRiskBehaviourRelevantAssessmentDTO());
    // Both indicators are updated first, so isGone reads the fresh data. For example, if the
    // triage colour is gone but a risk assessment is shown, gone is false and the area stays
    // visible.
    boolean gone = triageIndication.getTriageColor().isGone()
        && riskBehaviourAssessmentIndicator.isGone();
    additionalInfoVisibility.setGone(gone);
  }

  List<DeliveryCardItemViewModel> getDataInBackgroundInternal(Date date) throws ServiceException {
    // Each DTO in citizenAppointments becomes one item, in the service's order. An empty list
    // yields an empty result and the empty label; an exception from the service propagates as
    // ServiceException.
    return todaysAppointmentsService
        .getCitizenTodaysAppointments(
            userContext.getPractitionerReference(), citizenContext.getCurrentCitizenReference(),
            date)
        .citizenAppointments
        .stream()
        .map(
            dto ->
                new DeliveryCardItemViewModel(
                    navigationService,
                    resourceManager,
                    asyncExecutor,
                    dialogService,
                    todaysAppointmentsService,
                    dto))
        .collect(Collectors.toList());
  }

  @Override
  protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
    // Names the nine wrapper types this card declares as used: appointment, procedure-request,
    // encounter, pause and care-home-task types for the rows, and triage and risk-behaviour types
    // for the indicators.
    return Arrays.asList(
        CuraAppointment.class,
        CuraPlannedProcedureRequest.class,
        CuraGrantedProcedureRequest.class,
        CuraEncounter.class,
        CuraActivityPause.class,
        CuraCareHomeTask.class,
        CuraTriagePlan.class,
        RiskBehaviourProfile.class,
        RiskBehaviourAssessment.class);
  }

  public TriagePlanCitizenIndicationViewModel getTriageIndication() {
    return triageIndication;
  }

  public RiskBehaviourAssessmentIndicatorViewModel getRiskBehaviourAssessmentIndicatorViewModel() {
    return riskBehaviourAssessmentIndicator;
  }

  public VisibilityAndEnablementViewModel getAdditionalInfoVisibility() {
    return additionalInfoVisibility;
  }

  @Override
  public ListFilterViewModel<DeliveryCardItemViewModel> getListFiler() {
    // Always returns the filter driven by showAllAppointments, so the list is narrowed only when
    // that flag is false.
    return ownAppointmentsFilter;
  }

  @Override
  public boolean onActivityResult(
      int requestCode, int resultCode, Serializable data) {
    // 101: result of moving a care home task to another band
    if (requestCode == 101 && data instanceof PlanMovedEvent) {
      // Returning true reports the result as handled here; any other request code or payload falls
      // through to false.
      bandSelected((PlanMovedEvent) data);
      return true;
    }
    return false;
  }

  public void bandSelected(PlanMovedEvent event) {
    // The event's resourceId is taken as the care home task id and its to field as the target
    // shift.
    updateTaskTimeslot(event.resourceId, event.to);
  }

  private void updateTaskTimeslot(IdDt careHomeTaskId, ActivityPlanningBandModel.Shift shift) {
    // The update runs off the UI thread while holding dialogService.busyLock(); a ServiceException
    // from the service leaves runBackground without a result.
    asyncExecutor.executeAsyncTask(
        new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {
          @Override
          public Void runBackground() throws ServiceException {
            todaysAppointmentsService.updateTimeslotOnCareHomeTask(careHomeTaskId, shift);
            return null;
          }
        });
  }

  @Override
  protected boolean shouldShowEmptyLabel() {
    return true;
  }

  /**
   * Switches the list to own appointments; isEnable is true only while all appointments are shown,
   * so only the action that would change the view is enabled.
   */
  private class ShowOwnAppointmentsAction extends DefaultPopupAction {

    ShowOwnAppointmentsAction() {
      super(resourceManager.getResource("delivery_card_menu_show_own_appointments"));
    }

    @Override
    public void execute() {
      showAllAppointments.setValue(false);
      ownAppointmentsFilter.filteredContentChanged();
    }

    @Override
    public boolean isEnable() {
      return showAllAppointments.getValue();
    }
  }

  /**
   * Mirror of ShowOwnAppointmentsAction: it sets the flag back to true, and it is enabled only
   * while the list is filtered to own appointments.
   */
  private class ShowAllAppointmentsAction extends DefaultPopupAction {

    ShowAllAppointmentsAction() {
      super(resourceManager.getResource("delivery_card_menu_show_all_appointments"));
    }

    @Override
    public void execute() {
      showAllAppointments.setValue(true);
      ownAppointmentsFilter.filteredContentChanged();
    }

    @Override
    public boolean isEnable() {
      return !showAllAppointments.getValue();
    }
  }
}

package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.activityoverview.ActivitiesOverviewViewModel;
import com.privivio.cura.client.component.activities.activityoverview.relatedconditions.ActivityConditionsMappingViewModel;
import com.privivio.cura.client.component.activities.activityplanning.editactivityplan.ActivityPlanningEditActivityPlanViewModel;
import com.privivio.cura.client.component.activities.activityplanning.editactivityplan.ActivityPlanningEditCarehomeActivityPlanViewModel;
import com.privivio.cura.client.component.activities.activityplanning.editbandactivities.ActivityPlanningAlternativeNameViewModel;
import com.privivio.cura.client.component.activities.activityplanning.editbandactivities.ActivityPlanningEditBandActivitiesViewModel;
import com.privivio.cura.client.component.activitiesbooking.ActivityBookingAppointmentViewModel;
import com.privivio.cura.client.component.allergies.AllergiesEditViewModel;
import com.privivio.cura.client.component.brief.BriefAsHtmlViewModel;
import com.privivio.cura.client.component.cardfilter.AssessmentGroupSelectorViewModel;
import com.privivio.cura.client.component.citizensearch.model.replacementcpr.MultipleCitizensWithSameCPRSelectViewModel;
import com.privivio.cura.client.component.correspondence.carecommunication.linkattachment.AddLinkAttachmentViewModel;
import com.privivio.cura.client.component.correspondence.chat.ChatEditViewModel;
import com.privivio.cura.client.component.correspondence.chat.ChatEditViewModel_Factory;
import com.privivio.cura.client.component.request.model.AllRequestsViewModel;
import com.privivio.cura.client.component.subgoals.SubGoalListViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.service.fhir.chat.ChatMessageService;
import com.privivio.cura.client.core.service.fhir.chat.ChatService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holds the ServiceLocatorComponent implementation, which builds each view model and service from
 * what CoreServiceLocatorComponent exposes.
 */
public final class DaggerServiceLocatorComponent {
  /**
   * Each getter builds a new object on every call and caches nothing, so two calls never return
   * the same instance. Callers that need one shared instance must keep the first result
   * themselves.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * Every core dependency is read through this field at the moment an object is built, not once
     * when the component is set up. A null returned by the core component therefore fails only
     * when the getter that needs it is called.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    @Override
    public MultipleCitizensWithSameCPRSelectViewModel getMultipleCitizensWithSameReplacementCPRViewModel() {
      // Every core value is passed through Preconditions.checkNotNullFromComponent, which throws
      // NullPointerException if the core component returns null. This view model is therefore
      // never built with a missing citizen service, executor, dialog, navigation or citizen
      // context. The arguments are evaluated left to right, so the first null getter is the one
      // reported.
      return new MultipleCitizensWithSameCPRSelectViewModel(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenServiceAPI()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigateToCitizenService()), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext()));
    }

    /**
     * The list view model gets its dependency from a local provider method rather than from the
     * core component, so no null check is applied here.
     */
    @Override
    public SubGoalListViewModel getSubGoalListViewModel() {
      return new SubGoalListViewModel(dynamicObservationSelectObservationViewModel());
    }

    /**
     * ChatService needs only the FHIR service wrapper, and a new service is built on every call.
     */
    @Override
    public ChatService getChatService() {
      return new ChatService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
    }

    /**
     * The arguments are the FHIR wrapper, a timestamp service built in this class, and the user
     * context. Only the two core values are null-checked.
     */
    @Override
    public ChatMessageService getChatMessageService() {
      return new ChatMessageService(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()), timestampService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getUserContext()));
    }

    /**
     * Builds the view model through its Dagger factory and then runs members injection on it. The
     * constructor arguments are set first and the injected fields after, so the constructor must
     * not use fields that injectChatEditViewModel sets later.
     */
    @Override
    public ChatEditViewModel getChatEditViewModel() {
      // getChatMessageService() is called again here, so each ChatEditViewModel gets its own
      // ChatMessageService and does not share one with other callers.
      return injectChatEditViewModel(ChatEditViewModel_Factory.newInstance(Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()), getChatMessageService(), Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCitizenContext())));
    }

    /**
     * Members injection for the overview: only the view model storage field is set, through the
     * state-aware base class injector.
     */
    private ActivitiesOverviewViewModel injectActivitiesOverviewViewModel(
        ActivitiesOverviewViewModel instance) {
      // Storage is injected after construction, so the instance has no storage until this line
      // runs. The instance must not be used before this method returns.
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Each DialogViewModel2 subclass receives the same nine members through
     * DialogViewModel2_MembersInjector. Adding a member to that base class means adding a matching
     * line to every method of this kind.
     */
    private ActivityBookingAppointmentViewModel injectActivityBookingAppointmentViewModel(
        ActivityBookingAppointmentViewModel instance) {
      // Core values are null-checked before each injection. A null from the core component throws
      // here and leaves the instance partly injected, with only the fields from the earlier lines
      // set.
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      // The timestamp service comes from a local provider method, not from the core component, so
      // it is not null-checked like the other values.
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      // The merge service also comes from a local provider, like the timestamp service, and is not
      // null-checked.
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same nine-member DialogViewModel2 injection as the other dialog view models. The order of
     * the lines only changes which field is set first if a null check throws.
     */
    private ActivityConditionsMappingViewModel injectActivityConditionsMappingViewModel(
        ActivityConditionsMappingViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same DialogViewModel2 member set. It must stay in step with the other dialog view model
     * injectors.
     */
    private ActivityPlanningAlternativeNameViewModel injectActivityPlanningAlternativeNameViewModel(
        ActivityPlanningAlternativeNameViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same DialogViewModel2 member set for editing an activity plan.
     */
    private ActivityPlanningEditActivityPlanViewModel injectActivityPlanningEditActivityPlanViewModel(
        ActivityPlanningEditActivityPlanViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same DialogViewModel2 member set for editing band activities.
     */
    private ActivityPlanningEditBandActivitiesViewModel injectActivityPlanningEditBandActivitiesViewModel(
        ActivityPlanningEditBandActivitiesViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same DialogViewModel2 member set for the care-home variant of the activity plan editor.
     */
    private ActivityPlanningEditCarehomeActivityPlanViewModel injectActivityPlanningEditCarehomeActivityPlanViewModel(
        ActivityPlanningEditCarehomeActivityPlanViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same DialogViewModel2 member set for adding a link attachment.
     */
    private AddLinkAttachmentViewModel injectAddLinkAttachmentViewModel(
        AddLinkAttachmentViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same DialogViewModel2 member set for the requests list.
     */
    private AllRequestsViewModel injectAllRequestsViewModel(AllRequestsViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same DialogViewModel2 member set for editing allergies.
     */
    private AllergiesEditViewModel injectAllergiesEditViewModel(AllergiesEditViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same DialogViewModel2 member set for the assessment group selector.
     */
    private AssessmentGroupSelectorViewModel injectAssessmentGroupSelectorViewModel(
        AssessmentGroupSelectorViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * OverviewViewModel subclasses get a smaller set than dialog view models: no navigation,
     * timestamp, FHIR wrapper or merge service. Adding a member to OverviewViewModel needs a line
     * here too.
     */
    private BriefAsHtmlViewModel injectBriefAsHtmlViewModel(BriefAsHtmlViewModel instance) {
      // Core values are null-checked as they are injected. If one is null, NullPointerException is
      // thrown and the fields from the later lines are left unset.
      OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      OverviewViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      OverviewViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      OverviewViewModel_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      OverviewViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }
  }
}

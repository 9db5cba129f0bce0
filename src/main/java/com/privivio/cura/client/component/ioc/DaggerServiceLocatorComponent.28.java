package com.privivio.cura.client.component.ioc;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.SelectActivitiesViewModel;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.SplitAbsoluteAmountsViewModel;
import com.privivio.cura.client.component.clinicalimpression.resultofevaluation.ResultOfEvaluationViewModel;
import com.privivio.cura.client.component.correspondence.reportofadmission.ReportOfAdmissionAsHTMLViewModel;
import com.privivio.cura.client.component.correspondence.reportofadmission.ReportOfAdmissionViewModel;
import com.privivio.cura.client.component.delivery.TaskDeliveryOverviewViewModel;
import com.privivio.cura.client.component.followup.seefollowups.SeeFollowupsViewModel;
import com.privivio.cura.client.component.medication.prescription.SelectReorderViewModel;
import com.privivio.cura.client.component.request.model.RequestDecisionViewModel;
import com.privivio.cura.client.component.request.model.RequestDialogViewModel;
import com.privivio.cura.client.component.request.overview.RequestOverviewDialogViewModel;
import com.privivio.cura.client.component.request.waits.requestWaits.RequestWaitingPeriodOverviewViewModel;
import com.privivio.cura.client.component.singlevisit.SingleVisitViewModel;
import com.privivio.cura.client.component.subgoals.SubgoalDialogViewModel;
import com.privivio.cura.client.component.task.overview.TaskOverviewDialogViewModel;
import com.privivio.cura.client.component.task.remindertask.ReminderTaskViewModel;
import com.privivio.cura.client.component.terminalcitizen.TerminalCitizenViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

/**
 * Entry point for the dependency graph of this client component. Every view model dependency that
 * is not created locally comes from a CoreServiceLocatorComponent, so that component must be fully
 * set up before any injection here runs.
 */
public final class DaggerServiceLocatorComponent {

  /**
   * Implements ServiceLocatorComponent by filling in the members of view models that already
   * exist. The injectX helpers do not construct anything; each one sets fields on the instance it
   * is given and returns that same instance, so a call can be chained.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * Source of the shared core services. Every getter called on it is passed through
     * checkNotNullFromComponent, so a null from the core component fails here, at injection time,
     * rather than later inside the view model.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * Dialog-style view model: it receives the full DialogViewModel2 set of nine services. The
     * timestamp and merge services come from local provider methods, not from the core component,
     * so they are not null-checked here.
     */
    private ReminderTaskViewModel injectReminderTaskViewModel(ReminderTaskViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same nine DialogViewModel2 members as the other dialog view models. If the DialogViewModel2
     * base gains or loses an injected member, every method written in this pattern must change
     * together.
     */
    private ReportOfAdmissionAsHTMLViewModel injectReportOfAdmissionAsHTMLViewModel(
        ReportOfAdmissionAsHTMLViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Same nine DialogViewModel2 members as the other dialog view models. The order of the calls
     * only matters if a setter reads a member set earlier; the shown code does not depend on that.
     */
    private ReportOfAdmissionViewModel injectReportOfAdmissionViewModel(
        ReportOfAdmissionViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Dialog-style injection with the standard nine members. A null result from any core getter
     * throws before the remaining members are set, which leaves the instance partly injected.
     */
    private RequestDecisionViewModel injectRequestDecisionViewModel(
        RequestDecisionViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Dialog-style injection with the standard nine members, taken from the core component or from
     * the local timestamp and merge providers.
     */
    private RequestDialogViewModel injectRequestDialogViewModel(RequestDialogViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * State-aware view model: only the view model storage is injected. It gets no executor,
     * dialog, navigation or logging services, so code in this class cannot count on having them.
     */
    private RequestOverviewDialogViewModel injectRequestOverviewDialogViewModel(
        RequestOverviewDialogViewModel instance) {
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Dialog-style injection with the standard nine DialogViewModel2 members.
     */
    private RequestWaitingPeriodOverviewViewModel injectRequestWaitingPeriodOverviewViewModel(
        RequestWaitingPeriodOverviewViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * The only method shown that injects two base-class member sets. The DialogViewModel2 members
     * are set first, then the VersionedDialogViewModel members. Resource manager, dialog service
     * and async executor are each fetched and null-checked a second time for the versioned layer.
     * Both layers hold whatever the core getters return on each call, so they share one instance
     * only if those getters return the same one.
     */
    private ResultOfEvaluationViewModel injectResultOfEvaluationViewModel(
        ResultOfEvaluationViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      // These three members belong to the VersionedDialogViewModel layer and are set apart from
      // the DialogViewModel2 fields of the same name. Dropping them leaves the versioned layer's
      // own fields unset, even though the dialog layer already has its copies.
      VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      VersionedDialogViewModel_MembersInjector.injectDialogService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      return instance;
    }

    /**
     * Overview view model: it receives five services through OverviewViewModel_MembersInjector.
     * Navigation, timestamp, FHIR wrapper and merge service are never set on it.
     */
    private SeeFollowupsViewModel injectSeeFollowupsViewModel(SeeFollowupsViewModel instance) {
      OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      OverviewViewModel_MembersInjector.injectDialogService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      OverviewViewModel_MembersInjector.injectResourceManager(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      OverviewViewModel_MembersInjector.injectCuraLogger(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      OverviewViewModel_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * State-aware view model: only the view model storage is injected.
     */
    private SelectActivitiesViewModel injectSelectActivitiesViewModel(
        SelectActivitiesViewModel instance) {
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * State-aware view model: only the view model storage is injected.
     */
    private SelectReorderViewModel injectSelectReorderViewModel(SelectReorderViewModel instance) {
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Dialog-style injection with the standard nine DialogViewModel2 members.
     */
    private SingleVisitViewModel injectSingleVisitViewModel(SingleVisitViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * State-aware view model: only the view model storage is injected.
     */
    private SplitAbsoluteAmountsViewModel injectSplitAbsoluteAmountsViewModel(
        SplitAbsoluteAmountsViewModel instance) {
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Dialog-style injection with the standard nine DialogViewModel2 members.
     */
    private SubgoalDialogViewModel injectSubgoalDialogViewModel(SubgoalDialogViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * State-aware view model: only the view model storage is injected, even though the name
     * suggests an overview.
     */
    private TaskDeliveryOverviewViewModel injectTaskDeliveryOverviewViewModel(
        TaskDeliveryOverviewViewModel instance) {
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * State-aware view model: only the view model storage is injected, even though the name
     * contains "Dialog". Which helper a class gets follows its base class, not its name.
     */
    private TaskOverviewDialogViewModel injectTaskOverviewDialogViewModel(
        TaskOverviewDialogViewModel instance) {
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Dialog-style injection with the standard nine DialogViewModel2 members.
     */
    private TerminalCitizenViewModel injectTerminalCitizenViewModel(TerminalCitizenViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }
  }
}

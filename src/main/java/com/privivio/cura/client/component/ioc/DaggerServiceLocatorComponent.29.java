package com.privivio.cura.client.component.ioc;
import com.privivio.cura.client.component.citizeninfo.CitizenWaitingForSyncListCardViewModel;
import com.privivio.cura.client.component.citizeninfo.OfflineCitizenListCardViewModel;
import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.drivinglist.cards.citizen.DrivingListCardViewModel;
import com.privivio.cura.client.component.dutydistribution.UserDistributionCardViewModel;
import com.privivio.cura.client.component.followup.overview.UpcomingFollowupOverviewDialogViewModel;
import com.privivio.cura.client.component.medication.onbehalfof.TrustViewModel;
import com.privivio.cura.client.component.task.cards.user.CorrespondenceTaskOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.GroupTaskOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.OrganizationalTaskCardViewModel;
import com.privivio.cura.client.component.task.cards.user.TaskWithDeadlineOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.UserTaskOverviewCardViewModel;
import com.privivio.cura.client.component.treepicker.create.TreePickerViewModel;
import com.privivio.cura.client.component.triage.editdialog.TriagePlanActionSelectViewModel;
import com.privivio.cura.client.component.triage.editdialog.TriagePlanColorSelectViewModel;
import com.privivio.cura.client.component.triage.editdialog.TriagePlanEditDialogViewModel;
import com.privivio.cura.client.component.triage.history.TriagePlanHistoryViewModel;
import com.privivio.cura.client.component.unfinisheddocumentation.UnfinishedDocumentationCardViewModel;
import com.privivio.cura.client.component.useofforce.dialog.UseOfForceCreatorDialogViewModel;
import com.privivio.cura.client.component.useofforce.dialog.UseOfForceCreatorDialogViewModel_MembersInjector;
import com.privivio.cura.client.component.userappointment.UserAppointmentViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holds the member-injection routines for one component; each routine fills fields on an instance
 * that was already constructed elsewhere and hands the same instance back, so callers can inject
 * and use it in one expression.
 */
public final class DaggerServiceLocatorComponent {
  /**
   * Every dependency that does not come from a local helper is read through
   * coreServiceLocatorComponent, so this component cannot inject anything until that core
   * component is present.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * Source for the shared services used below (async executor, dialog, navigation, resource
     * manager, view-model storage, logger, FHIR wrapper); each getter is called again per
     * injection rather than cached in this class.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    private TreePickerViewModel injectTreePickerViewModel(TreePickerViewModel instance) {
      // Values from the core component pass through checkNotNullFromComponent, which throws if a
      // getter returns null, so a missing core service fails at injection time instead of at first
      // use inside the view model.
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      // The timestamp and merge services come from this component's own helpers rather than the
      // core component, so they are passed without the null check applied to core getters.
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    private TriagePlanActionSelectViewModel injectTriagePlanActionSelectViewModel(
        TriagePlanActionSelectViewModel instance) {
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

    private TriagePlanColorSelectViewModel injectTriagePlanColorSelectViewModel(
        TriagePlanColorSelectViewModel instance) {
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

    private TriagePlanEditDialogViewModel injectTriagePlanEditDialogViewModel(
        TriagePlanEditDialogViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      // A versioned dialog is also a DialogViewModel2, so the base-class fields are set first and
      // the VersionedDialogViewModel injector then sets its own resource manager, dialog service
      // and async executor; the two layers keep separate fields and both sets must be filled.
      VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      VersionedDialogViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      // The core getters are queried again here instead of reusing the values fetched above; if a
      // getter ever returned a new object per call, the two layers of this view model would hold
      // different instances.
      VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      return instance;
    }

    /**
     * Overview-style view models take only five services; unlike the dialog view models they
     * receive no navigation, timestamp, FHIR or merge service.
     */
    private TriagePlanHistoryViewModel injectTriagePlanHistoryViewModel(
        TriagePlanHistoryViewModel instance) {
      OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      OverviewViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      OverviewViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      OverviewViewModel_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      OverviewViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    private TrustViewModel injectTrustViewModel(TrustViewModel instance) {
      OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      OverviewViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      OverviewViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      OverviewViewModel_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      OverviewViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * This view model is injected only through the state-aware base class, so view-model storage
     * is the only field set here; any other dependency it needs has to arrive through its
     * constructor.
     */
    private UpcomingFollowupOverviewDialogViewModel injectUpcomingFollowupOverviewDialogViewModel(
        UpcomingFollowupOverviewDialogViewModel instance) {
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Injection runs from the most general type to the most specific: DialogViewModel2, then
     * VersionedDialogViewModel, then this class's own injector.
     */
    private UseOfForceCreatorDialogViewModel injectUseOfForceCreatorDialogViewModel(
        UseOfForceCreatorDialogViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      VersionedDialogViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      // The subclass injector sets its own navigation service after the base-class one; both are
      // read from the same core getter, and neither assignment replaces the other.
      UseOfForceCreatorDialogViewModel_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      return instance;
    }

    /**
     * Same field set as the plain dialog view models above, with no versioned-dialog layer, so
     * only the DialogViewModel2 fields are filled.
     */
    private UserAppointmentViewModel injectUserAppointmentViewModel(UserAppointmentViewModel instance) {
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
     * Context card view models share one four-field pattern: authorizer, async executor,
     * help-on-demand widget and locked-resources service. Only the executor comes from the core
     * component; the other three come from helpers of this component.
     */
    private OfflineCitizenListCardViewModel injectOfflineCitizenListCardViewModel(
        OfflineCitizenListCardViewModel instance) {
      // The authorizer is taken from the local helper and is not passed through the core null
      // check.
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      // A help-on-demand widget view model is obtained for each card being injected; whether cards
      // share one widget depends on how the helper provides it.
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private UserDistributionCardViewModel injectUserDistributionCardViewModel(
        UserDistributionCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private OrganizationalTaskCardViewModel injectOrganizationalTaskCardViewModel(
        OrganizationalTaskCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private CitizenWaitingForSyncListCardViewModel injectCitizenWaitingForSyncListCardViewModel(
        CitizenWaitingForSyncListCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private UserTaskOverviewCardViewModel injectUserTaskOverviewCardViewModel(
        UserTaskOverviewCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private TaskWithDeadlineOverviewCardViewModel injectTaskWithDeadlineOverviewCardViewModel(
        TaskWithDeadlineOverviewCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private GroupTaskOverviewCardViewModel injectGroupTaskOverviewCardViewModel(
        GroupTaskOverviewCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    private CorrespondenceTaskOverviewCardViewModel injectCorrespondenceTaskOverviewCardViewModel(
        CorrespondenceTaskOverviewCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Identical to the other context cards; any field added to AbstractContextCardViewModel must
     * be injected in every one of these routines, or that card will keep the field unset.
     */
    private DrivingListCardViewModel injectDrivingListCardViewModel(DrivingListCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }

    /**
     * Last of the context-card routines; it follows the same order and the same sources as the
     * cards above.
     */
    private UnfinishedDocumentationCardViewModel injectUnfinishedDocumentationCardViewModel(
        UnfinishedDocumentationCardViewModel instance) {
      AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizer());
      AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModel());
      AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesService());
      return instance;
    }
  }
}

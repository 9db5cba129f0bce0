package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.assessmentconditions.editareadialog.FSIIIFunctioningConditionsAreaEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editareadialog.FSIIIHealthConditionsAreaEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editareadialog.FSIIIPreventiveConditionsAreaEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editareadialog.FSIIITrainingConditionsAreaEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editconditiondialog.FSIIIFunctioningConditionsEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editconditiondialog.FSIIIHealthConditionsEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editconditiondialog.FSIIIPreventiveConditionsEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editconditiondialog.FSIIITrainingConditionsEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.health.FSIIIHealthConditionsOverviewViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.preventive.FSIIIPreventiveConditionsOverviewViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.training.FSIIITrainingConditionsOverviewViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holds the member injection for the FSIII condition view models, all drawn from one core
 * component.
 */
public final class DaggerServiceLocatorComponent {
  /**
   * Every service reached through coreServiceLocatorComponent is checked for null at the moment of
   * injection, so a core component that hands back null fails here with a NullPointerException
   * instead of later inside the view model.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * The single source of the shared services; each inject method reads from it again on every
     * call rather than caching, so each instance gets whatever the core component returns at that
     * time.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * Fills the fields of an already constructed edit dialog view model and returns the same
     * instance, so callers can construct and inject in one expression. The instance goes to both
     * the DialogViewModel2 and the VersionedDialogViewModel injectors, so its type has to be
     * accepted by both.
     */
    private FSIIIFunctioningConditionsEditDialogViewModel
        injectFSIIIFunctioningConditionsEditDialogViewModel(
            FSIIIFunctioningConditionsEditDialogViewModel instance) {
      // A failed null check partway through this method leaves the earlier fields set and the
      // later ones unset; the instance should not be used after such a failure.
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      // The timestamp service comes from this component's own timestampService() rather than from
      // the core component, so no null check wraps it at this point.
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getFhirServiceWrapper()));
      // Like the timestamp service, the merge service is produced by this component itself and is
      // passed on without a null check.
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      // The resource manager, dialog service and async executor are injected a second time through
      // the versioned injector. Both injectors take their value from the same core getter, so both
      // fields receive whatever that getter returns on each call. Keep the two steps in step if
      // either getter changes.
      VersionedDialogViewModel_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      VersionedDialogViewModel_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      return instance;
    }

    /**
     * The area edit dialog gets exactly the same set and order of dependencies as the condition
     * edit dialog above, including the second round through the versioned injector.
     */
    private FSIIIFunctioningConditionsAreaEditDialogViewModel
        injectFSIIIFunctioningConditionsAreaEditDialogViewModel(
            FSIIIFunctioningConditionsAreaEditDialogViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      VersionedDialogViewModel_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      VersionedDialogViewModel_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      return instance;
    }

    /**
     * Overview view models receive a smaller set than the dialogs: no navigation, timestamp, FHIR
     * or merge service, and only one injector is applied. Each of the five values is null-checked
     * against the core component.
     */
    private FSIIIHealthConditionsOverviewViewModel injectFSIIIHealthConditionsOverviewViewModel(
        FSIIIHealthConditionsOverviewViewModel instance) {
      OverviewViewModel_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      OverviewViewModel_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      OverviewViewModel_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      OverviewViewModel_MembersInjector.injectCuraLogger(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      OverviewViewModel_MembersInjector.injectViewModelStorage(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * The health condition edit dialog follows the same sequence as the functioning dialog, so a
     * new shared dependency has to be added to every dialog method in this class to keep them
     * alike.
     */
    private FSIIIHealthConditionsEditDialogViewModel injectFSIIIHealthConditionsEditDialogViewModel(
        FSIIIHealthConditionsEditDialogViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      VersionedDialogViewModel_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      VersionedDialogViewModel_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      return instance;
    }

    /**
     * The health area dialog mirrors the other area dialogs; the instance is changed in place and
     * returned.
     */
    private FSIIIHealthConditionsAreaEditDialogViewModel
        injectFSIIIHealthConditionsAreaEditDialogViewModel(
            FSIIIHealthConditionsAreaEditDialogViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      VersionedDialogViewModel_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      VersionedDialogViewModel_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      return instance;
    }

    /**
     * The preventive overview uses the same five overview dependencies as the health overview.
     */
    private FSIIIPreventiveConditionsOverviewViewModel
        injectFSIIIPreventiveConditionsOverviewViewModel(
            FSIIIPreventiveConditionsOverviewViewModel instance) {
      OverviewViewModel_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      OverviewViewModel_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      OverviewViewModel_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      OverviewViewModel_MembersInjector.injectCuraLogger(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      OverviewViewModel_MembersInjector.injectViewModelStorage(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * The preventive condition edit dialog gets the full dialog set, with its timestamp and merge
     * services taken from this component.
     */
    private FSIIIPreventiveConditionsEditDialogViewModel
        injectFSIIIPreventiveConditionsEditDialogViewModel(
            FSIIIPreventiveConditionsEditDialogViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      VersionedDialogViewModel_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      VersionedDialogViewModel_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      return instance;
    }

    /**
     * The preventive area dialog uses the same sequence as the other area dialogs.
     */
    private FSIIIPreventiveConditionsAreaEditDialogViewModel
        injectFSIIIPreventiveConditionsAreaEditDialogViewModel(
            FSIIIPreventiveConditionsAreaEditDialogViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      VersionedDialogViewModel_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      VersionedDialogViewModel_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      return instance;
    }

    /**
     * The training overview uses the same five overview dependencies.
     */
    private FSIIITrainingConditionsOverviewViewModel injectFSIIITrainingConditionsOverviewViewModel(
        FSIIITrainingConditionsOverviewViewModel instance) {
      OverviewViewModel_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      OverviewViewModel_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      OverviewViewModel_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      OverviewViewModel_MembersInjector.injectCuraLogger(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      OverviewViewModel_MembersInjector.injectViewModelStorage(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * The training condition edit dialog gets the full dialog set, with the versioned injector
     * applied last.
     */
    private FSIIITrainingConditionsEditDialogViewModel injectFSIIITrainingConditionsEditDialogViewModel(FSIIITrainingConditionsEditDialogViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      VersionedDialogViewModel_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      VersionedDialogViewModel_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      return instance;
    }

    /**
     * The training area dialog uses the same sequence, and the versioned injections are applied
     * after the base dialog fields.
     */
    private FSIIITrainingConditionsAreaEditDialogViewModel
        injectFSIIITrainingConditionsAreaEditDialogViewModel(
            FSIIITrainingConditionsAreaEditDialogViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      VersionedDialogViewModel_MembersInjector.injectResourceManager(
          instance,
          Preconditions.checkNotNullFromComponent(
              coreServiceLocatorComponent.getResourceManager()));
      VersionedDialogViewModel_MembersInjector.injectDialogService(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(
          instance,
          Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      return instance;
    }
  }
}

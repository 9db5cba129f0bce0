package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.activityoverview.PathwayDetailsViewModel;
import com.privivio.cura.client.component.activities.activityoverview.pauseactivity.PauseActivitiesViewModel;
import com.privivio.cura.client.component.assessmentconditions.referencedconditions.ReferencedConditionsOverviewViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.PotentialProblemsEditViewModel;
import com.privivio.cura.client.component.correspondence.rehabilitationplan.reasonformissingaction.RehabilitationPlanReasonForMissingActionViewModel;
import com.privivio.cura.client.component.correspondence.reportofadmission.PreparedReportOfAdmissionViewModel;
import com.privivio.cura.client.component.followup.registerfollowup.RegisterFollowupViewModel;
import com.privivio.cura.client.component.medication.packagedetails.PackageDetailsViewModel;
import com.privivio.cura.client.component.medication.prescription.PrescriptionCartListViewModel;
import com.privivio.cura.client.component.medication.prescription.PrescriptionListViewModel;
import com.privivio.cura.client.component.preventivehomecare.PreventiveHomeCareViewModel;
import com.privivio.cura.client.component.professionalcontacts.ProfessionalContactEditViewModel;
import com.privivio.cura.client.component.recordaccess.RecordAccessUsageViewModel;
import com.privivio.cura.client.component.singlevisit.PrivateAppointmentViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holder for the nested component that fills injected fields on view models, drawing shared
 * services from a CoreServiceLocatorComponent.
 */
public final class DaggerServiceLocatorComponent {

  /**
   * Each inject method below writes fields on the instance it is given and returns that same
   * instance, so callers can inject and use the instance in one expression. No method creates a
   * view model.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    /**
     * Source of every shared service below except the timestamp and merge services, which come
     * from this class's own timestampService() and curaMergeService() methods.
     */
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * Fills the DialogViewModel2 fields. Each core getter result passes through
     * checkNotNullFromComponent, so a null from the core component throws NullPointerException at
     * that step. Fields set before the throw stay set, and the rest stay unset.
     */
    private PackageDetailsViewModel injectPackageDetailsViewModel(
        PackageDetailsViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      // The timestamp service comes from this component's own method, not from the core component,
      // and it skips the null check applied to the core-provided values.
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      // The merge service also comes from this component and is not null-checked here.
      DialogViewModel2_MembersInjector.injectMergeService(
          instance, curaMergeService());
      return instance;
    }

    /**
     * Same nine DialogViewModel2 fields, in the same order, as for PackageDetailsViewModel. If a
     * field is added to or removed from that injector, every method of this shape must change with
     * it.
     */
    private PathwayDetailsViewModel injectPathwayDetailsViewModel(
        PathwayDetailsViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(
          instance, curaMergeService());
      return instance;
    }

    /**
     * Same DialogViewModel2 field set as the other dialog view models.
     */
    private PauseActivitiesViewModel injectPauseActivitiesViewModel(
        PauseActivitiesViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(
          instance, curaMergeService());
      return instance;
    }

    /**
     * Fills the DialogViewModel2 fields first, then the VersionedDialogViewModel fields. The
     * resource manager, dialog service and async executor are each fetched from the core component
     * a second time for the second injector rather than reused.
     */
    private PotentialProblemsEditViewModel injectPotentialProblemsEditViewModel(
        PotentialProblemsEditViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(
          instance, curaMergeService());
      // These three writes go through a different injector from the matching DialogViewModel2
      // writes above, so they set separate fields. Removing them leaves the
      // VersionedDialogViewModel fields unset even though the DialogViewModel2 ones are filled.
      VersionedDialogViewModel_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      VersionedDialogViewModel_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      return instance;
    }

    /**
     * Same DialogViewModel2 field set as the other dialog view models.
     */
    private PreparedReportOfAdmissionViewModel injectPreparedReportOfAdmissionViewModel(
        PreparedReportOfAdmissionViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(
          instance, curaMergeService());
      return instance;
    }

    /**
     * Only the view-model storage is set here, through the state-aware injector. No dialog,
     * navigation, logging or executor services are provided to this view model.
     */
    private PrescriptionCartListViewModel injectPrescriptionCartListViewModel(
        PrescriptionCartListViewModel instance) {
      // A null storage from the core component throws here, leaving the instance unfilled.
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Same single storage field as PrescriptionCartListViewModel.
     */
    private PrescriptionListViewModel injectPrescriptionListViewModel(
        PrescriptionListViewModel instance) {
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Same DialogViewModel2 field set as the other dialog view models.
     */
    private PreventiveHomeCareViewModel injectPreventiveHomeCareViewModel(
        PreventiveHomeCareViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(
          instance, curaMergeService());
      return instance;
    }

    /**
     * Same DialogViewModel2 field set as the other dialog view models.
     */
    private PrivateAppointmentViewModel injectPrivateAppointmentViewModel(
        PrivateAppointmentViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(
          instance, curaMergeService());
      return instance;
    }

    /**
     * Same DialogViewModel2 field set as the other dialog view models.
     */
    private ProfessionalContactEditViewModel injectProfessionalContactEditViewModel(
        ProfessionalContactEditViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(
          instance, curaMergeService());
      return instance;
    }

    /**
     * Same DialogViewModel2 field set as the other dialog view models.
     */
    private RecordAccessUsageViewModel injectRecordAccessUsageViewModel(
        RecordAccessUsageViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(
          instance, curaMergeService());
      return instance;
    }

    /**
     * Uses the overview injector, which takes five core services. It gets no navigation service,
     * FHIR service wrapper, timestamp service or merge service, and unlike the dialog injectors it
     * sets the logger before the storage.
     */
    private ReferencedConditionsOverviewViewModel injectReferencedConditionsOverviewViewModel(
        ReferencedConditionsOverviewViewModel instance) {
      // Each value is null-checked as it is fetched, so the first null stops injection at that
      // field.
      OverviewViewModel_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      OverviewViewModel_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      OverviewViewModel_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      OverviewViewModel_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      OverviewViewModel_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Same DialogViewModel2 field set as the other dialog view models.
     */
    private RegisterFollowupViewModel injectRegisterFollowupViewModel(
        RegisterFollowupViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(
          instance, curaMergeService());
      return instance;
    }

    /**
     * Same DialogViewModel2 field set as the other dialog view models.
     */
    private RehabilitationPlanReasonForMissingActionViewModel injectRehabilitationPlanReasonForMissingActionViewModel(
        RehabilitationPlanReasonForMissingActionViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(
          instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(
          instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(
          instance, curaMergeService());
      return instance;
    }
  }
}

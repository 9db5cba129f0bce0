package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier.EditActivityAdditionalSupplierViewModel;
import com.privivio.cura.client.component.citizencontexthtml.CitizenContextHtmlViewModel;
import com.privivio.cura.client.component.delivery.DeliveryOverviewViewModel;
import com.privivio.cura.client.component.deliveryinstruction.EditActivityDeliveryInstructionViewModel;
import com.privivio.cura.client.component.diagnosis.DiagnosesListViewModel;
import com.privivio.cura.client.component.diagnosis.DiagnosisViewModel;
import com.privivio.cura.client.component.dischargesummary.DischargeDiagnosisViewModel;
import com.privivio.cura.client.component.dischargesummary.DischargeSummaryViewModel;
import com.privivio.cura.client.component.drugallergies.DrugAllergiesEditViewModel;
import com.privivio.cura.client.component.dutydistribution.DutyDistributionOverviewViewModel;
import com.privivio.cura.client.component.earlyidentification.create.EarlyIdentificationCreateViewModel;
import com.privivio.cura.client.component.earlyidentification.history.EarlyIdentificationHistoryViewModel;
import com.privivio.cura.client.component.medcom.correspondenceletters.CorrespondenceLetterOverviewViewModel;
import com.privivio.cura.client.component.medication.administration.MedicationAdministrationAdministerPackedItemDialogViewModel;
import com.privivio.cura.client.component.medication.effectuation.CreateFMKEffectuationViewModel;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownViewModel;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModel;
import com.privivio.cura.client.component.observations.listview.DynamicObservationListViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;
import dagger.internal.Preconditions;

// This file is an excerpt of a larger class, DaggerServiceLocatorComponent. It holds the
// private helpers that inject dependencies into a set of view models from the core component.
// Members used here but declared elsewhere in the class:
//   private TimestampService timestampService()
//   private CuraMergeService curaMergeService()
public final class DaggerServiceLocatorComponent {
  /**
   * Every provision used by these helpers comes from the core component held in this field, apart
   * from the timestamp and merge services. The field is final, so all helpers read from the same
   * core component.
   */
  private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
    private final CoreServiceLocatorComponent coreServiceLocatorComponent;

    /**
     * Fills every DialogViewModel2 field of an instance that already exists and returns that same
     * instance so the caller can chain. Nothing is created, and nothing is injected through the
     * constructor.
     */
    private CreateFMKEffectuationViewModel injectCreateFMKEffectuationViewModel(
        CreateFMKEffectuationViewModel instance) {
      // Each Preconditions.checkNotNullFromComponent call throws a NullPointerException as soon as
      // the core component returns null for that provision. Injection then stops partway, with the
      // fields set by earlier calls kept and the later ones never set. Reordering these calls
      // changes which fields are already filled when that happens.
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      // The timestamp service and merge service come from this component's own helpers rather than
      // from the core component, so no null check is made on them here.
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      return instance;
    }

    /**
     * Overview view models receive five services, with no navigation, timestamp, FHIR or merge
     * service. Any field OverviewViewModel declares beyond these stays unset after this call.
     */
    private CorrespondenceLetterOverviewViewModel injectCorrespondenceLetterOverviewViewModel(
        CorrespondenceLetterOverviewViewModel instance) {
      OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      OverviewViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      OverviewViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      OverviewViewModel_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      OverviewViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * State-aware view models get only the view model storage, which is read from the core
     * component. The instance goes back to the caller after that single field is set.
     */
    private MedicationAdministrationAdministerPackedItemDialogViewModel injectMedicationAdministrationAdministerPackedItemDialogViewModel(
        MedicationAdministrationAdministerPackedItemDialogViewModel instance) {
      // If the core component returns null for the storage, this line throws before the instance
      // is returned.
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Same single-field injection as the other state-aware view models: only the view model
     * storage is set.
     */
    private DeliveryOverviewViewModel injectDeliveryOverviewViewModel(
        DeliveryOverviewViewModel instance) {
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Only the view model storage is set here, with the null check from the core component.
     */
    private DiagnosesListViewModel injectDiagnosesListViewModel(DiagnosesListViewModel instance) {
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Same nine-field dialog injection as the FMK effectuation helper. Every dialog view model in
     * this class sets its fields in the same order.
     */
    private DiagnosisViewModel injectDiagnosisViewModel(DiagnosisViewModel instance) {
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
     * Same nine-field dialog injection, ending with the merge service.
     */
    private DischargeDiagnosisViewModel injectDischargeDiagnosisViewModel(
        DischargeDiagnosisViewModel instance) {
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
     * Same nine-field dialog injection as the other DialogViewModel2 helpers.
     */
    private DischargeSummaryViewModel injectDischargeSummaryViewModel(
        DischargeSummaryViewModel instance) {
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
     * Same five-field overview injection as the correspondence letter overview.
     */
    private CitizenContextHtmlViewModel injectCitizenContextHtmlViewModel(
        CitizenContextHtmlViewModel instance) {
      OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      OverviewViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      OverviewViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      OverviewViewModel_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      OverviewViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Same nine-field dialog injection as the other DialogViewModel2 helpers.
     */
    private DrugAllergiesEditViewModel injectDrugAllergiesEditViewModel(
        DrugAllergiesEditViewModel instance) {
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
     * Only the view model storage is set for this state-aware view model.
     */
    private DutyDistributionOverviewViewModel injectDutyDistributionOverviewViewModel(
        DutyDistributionOverviewViewModel instance) {
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Only the view model storage is set for this state-aware view model.
     */
    private DynamicObservationDrillDownViewModel injectDynamicObservationDrillDownViewModel(
        DynamicObservationDrillDownViewModel instance) {
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Same five-field overview injection as the other overview helpers.
     */
    private DynamicObservationListViewModel injectDynamicObservationListViewModel(
        DynamicObservationListViewModel instance) {
      OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      OverviewViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      OverviewViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      OverviewViewModel_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      OverviewViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * This instance is filled twice over: first the nine DialogViewModel2 fields, then the three
     * VersionedDialogViewModel fields. Twelve fields are set in total.
     */
    private DynamicObservationViewModel injectDynamicObservationViewModel(
        DynamicObservationViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      // Fields declared on the versioned dialog type are set only after every DialogViewModel2
      // field, so the supertype is fully injected before the subtype. The resource manager, dialog
      // service and async executor are fetched from the core component a second time here rather
      // than reused from the calls above.
      VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      VersionedDialogViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      return instance;
    }

    /**
     * Same nine-field dialog injection as the other DialogViewModel2 helpers.
     */
    private EarlyIdentificationCreateViewModel injectEarlyIdentificationCreateViewModel(
        EarlyIdentificationCreateViewModel instance) {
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
     * Only the view model storage is set for this state-aware view model.
     */
    private EarlyIdentificationHistoryViewModel injectEarlyIdentificationHistoryViewModel(
        EarlyIdentificationHistoryViewModel instance) {
      AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      return instance;
    }

    /**
     * Same nine-field dialog injection as the other DialogViewModel2 helpers.
     */
    private EditActivityAdditionalSupplierViewModel injectEditActivityAdditionalSupplierViewModel(
        EditActivityAdditionalSupplierViewModel instance) {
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
     * Like the dynamic observation helper, this sets the nine dialog fields first and then the
     * three versioned dialog fields.
     */
    private EditActivityDeliveryInstructionViewModel injectEditActivityDeliveryInstructionViewModel(
        EditActivityDeliveryInstructionViewModel instance) {
      DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
      DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
      DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
      DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
      DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
      DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
      // As in the dynamic observation helper, the versioned dialog fields are filled last and need
      // their own lookups from the core component. Leaving these three calls out would leave those
      // fields unset even though the DialogViewModel2 copies are set.
      VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
      VersionedDialogViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
      VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
      return instance;
    }
  }
}

package com.privivio.cura.client.component.ioc;
import com.privivio.cura.client.component.assessmentconditions.mappedactivities.MappedActivitiesEditDialogViewModel;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.HomeSuitabilityViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.statushistory.HealthConditionGroupsStatusHistoryViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthConditionEditViewModel;
import com.privivio.cura.client.component.correspondence.homecareobservation.HomeCareObservationViewModel;
import com.privivio.cura.client.component.correspondence.rehabilitationplan.mappedactivitiesandpathways.MappedActivitiesAndPathwaysEditDialogViewModel;
import com.privivio.cura.client.component.delivery.MassObservationSelectCitizensDialogViewModel;
import com.privivio.cura.client.component.helpondemand.HelpOnDemandOverviewViewModel;
import com.privivio.cura.client.component.importantinfo.model.MarkCitizenAsDeceasedViewModel;
import com.privivio.cura.client.component.internalcontacts.InternalContactEditViewModel;
import com.privivio.cura.client.component.kmdnexus.overview.KMDNexusAidOverviewViewModel;
import com.privivio.cura.client.component.medication.medicationcatalogue.MedicationCatalogueViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDispensationViewModel;
import com.privivio.cura.client.component.medication.medicationdispensation.history.MedicationDispensationHistoryViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holds the member-injection routines for the view models listed in the imports. Each routine sets
 * fields on an instance that already exists and hands the same instance back, so callers can
 * inject and use it in one expression.
 */
public final class DaggerServiceLocatorComponent {

    /**
     * Every service this implementation hands out comes from coreServiceLocatorComponent, except
     * the timestamp service and the merge service, which come from this class's own
     * timestampService() and curaMergeService() methods.
     */
    private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {

        /**
         * The source of every service that is null-checked below. The check runs on each
         * injection, so every routine asks this component again rather than keeping a copy.
         */
        private final CoreServiceLocatorComponent coreServiceLocatorComponent;

        /**
         * Dialog view model with a versioned layer. The eight DialogViewModel2 fields and the
         * merge service are set first, then the three VersionedDialogViewModel fields. Dagger sets
         * supertype members before subtype members, so keep this order if steps are added.
         */
        private HealthConditionEditViewModel injectHealthConditionEditViewModel(HealthConditionEditViewModel instance) {
            // Each checkNotNullFromComponent call throws a NullPointerException if the core
            // component returns null. The routine then stops part-way, leaving earlier fields set
            // and later ones unset, and the caller gets no instance back.
            DialogViewModel2_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            DialogViewModel2_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            DialogViewModel2_MembersInjector.injectNavigationService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
            DialogViewModel2_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            // The timestamp and merge services are not wrapped in checkNotNullFromComponent,
            // because they come from this class and not from the core component. A null from
            // either one is passed straight into the field.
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
            // The resource manager, dialog service and async executor are injected a second time,
            // into the fields declared on VersionedDialogViewModel. Both layers get the core
            // component's answer, read again at this point, so the two layers always see a value
            // from the same source.
            VersionedDialogViewModel_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            VersionedDialogViewModel_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            // This is the last step. If the async executor lookup fails here, every other field on
            // the instance has already been set.
            VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            return instance;
        }

        /**
         * Plain dialog view model. It gets the same eight DialogViewModel2 fields plus the merge
         * service as the versioned routines, but it has no VersionedDialogViewModel step.
         */
        private InternalContactEditViewModel injectInternalContactEditViewModel(InternalContactEditViewModel instance) {
            DialogViewModel2_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            DialogViewModel2_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            DialogViewModel2_MembersInjector.injectNavigationService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
            DialogViewModel2_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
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
            return instance;
        }

        /**
         * Same injection sequence as the other plain dialog view models. If DialogViewModel2 gains
         * a field, every routine of this kind needs the matching call.
         */
        private HomeCareObservationViewModel injectHomeCareObservationViewModel(HomeCareObservationViewModel instance) {
            DialogViewModel2_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            DialogViewModel2_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            DialogViewModel2_MembersInjector.injectNavigationService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
            DialogViewModel2_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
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
            // The merge service is always the last DialogViewModel2 field set in these routines.
            DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
            return instance;
        }

        /**
         * Overview view model. It gets only five services: async executor, dialog service,
         * resource manager, logger and view-model storage. There is no navigation, timestamp, FHIR
         * wrapper or merge service, because OverviewViewModel_MembersInjector exposes none of them
         * here.
         */
        private MedicationCatalogueViewModel injectMedicationCatalogueViewModel(MedicationCatalogueViewModel instance) {
            OverviewViewModel_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            OverviewViewModel_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            OverviewViewModel_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            // In the overview routines the logger is set before view-model storage. The dialog
            // routines use the opposite order. Both orders are followed consistently within their
            // own kind.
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
         * Despite the Overview in its name, this type is injected through the DialogViewModel2
         * injector. It therefore receives the full dialog set of services, not the five-service
         * overview set.
         */
        private KMDNexusAidOverviewViewModel injectKMDNexusAidOverviewViewModel(KMDNexusAidOverviewViewModel instance) {
            DialogViewModel2_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            DialogViewModel2_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            DialogViewModel2_MembersInjector.injectNavigationService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
            DialogViewModel2_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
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
            return instance;
        }

        /**
         * Plain dialog view model, with the same sequence as the routine for internal contacts.
         */
        private MedicationDispensationViewModel injectMedicationDispensationViewModel(MedicationDispensationViewModel instance) {
            DialogViewModel2_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            DialogViewModel2_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            DialogViewModel2_MembersInjector.injectNavigationService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
            DialogViewModel2_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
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
            return instance;
        }

        /**
         * Overview view model, with the same five services in the same order as the medication
         * catalogue routine.
         */
        private HelpOnDemandOverviewViewModel injectHelpOnDemandOverviewViewModel(HelpOnDemandOverviewViewModel instance) {
            OverviewViewModel_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            OverviewViewModel_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            OverviewViewModel_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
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
         * Plain dialog view model, with no versioned layer.
         */
        private MarkCitizenAsDeceasedViewModel injectMarkCitizenAsDeceasedViewModel(MarkCitizenAsDeceasedViewModel instance) {
            DialogViewModel2_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            DialogViewModel2_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            DialogViewModel2_MembersInjector.injectNavigationService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
            DialogViewModel2_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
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
            return instance;
        }

        /**
         * Overview view model, injected through OverviewViewModel_MembersInjector only.
         */
        private MedicationDispensationHistoryViewModel injectMedicationDispensationHistoryViewModel(MedicationDispensationHistoryViewModel instance) {
            OverviewViewModel_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            OverviewViewModel_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            OverviewViewModel_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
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
         * Versioned dialog view model. This is the second routine, with the health-condition edit
         * routine, that also fills the VersionedDialogViewModel fields after the DialogViewModel2
         * ones.
         */
        private HomeSuitabilityViewModel injectHomeSuitabilityViewModel(HomeSuitabilityViewModel instance) {
            DialogViewModel2_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            DialogViewModel2_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            DialogViewModel2_MembersInjector.injectNavigationService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
            DialogViewModel2_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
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
            // Runs after curaMergeService() has been injected. Any failure from that call prevents
            // the versioned fields from being set.
            VersionedDialogViewModel_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            VersionedDialogViewModel_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            return instance;
        }

        /**
         * Overview view model with the five-service set.
         */
        private HealthConditionGroupsStatusHistoryViewModel injectHealthConditionGroupsStatusHistoryViewModel(HealthConditionGroupsStatusHistoryViewModel instance) {
            OverviewViewModel_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            OverviewViewModel_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            OverviewViewModel_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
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
         * Plain dialog view model, with the same sequence as the other DialogViewModel2-only
         * routines.
         */
        private MappedActivitiesAndPathwaysEditDialogViewModel injectMappedActivitiesAndPathwaysEditDialogViewModel(MappedActivitiesAndPathwaysEditDialogViewModel instance) {
            DialogViewModel2_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            DialogViewModel2_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            DialogViewModel2_MembersInjector.injectNavigationService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
            DialogViewModel2_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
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
            return instance;
        }

        /**
         * Plain dialog view model, with the same sequence as the routine above.
         */
        private MappedActivitiesEditDialogViewModel injectMappedActivitiesEditDialogViewModel(MappedActivitiesEditDialogViewModel instance) {
            DialogViewModel2_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            DialogViewModel2_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            DialogViewModel2_MembersInjector.injectNavigationService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
            DialogViewModel2_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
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
            return instance;
        }

        /**
         * Despite the DialogViewModel in its name, this type is injected through the
         * OverviewViewModel injector. It receives only the five overview services and no
         * navigation, timestamp, FHIR wrapper or merge service.
         */
        private MassObservationSelectCitizensDialogViewModel injectMassObservationSelectCitizensDialogViewModel(MassObservationSelectCitizensDialogViewModel instance) {
            OverviewViewModel_MembersInjector.injectAsyncExecutor(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            OverviewViewModel_MembersInjector.injectDialogService(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            OverviewViewModel_MembersInjector.injectResourceManager(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            OverviewViewModel_MembersInjector.injectCuraLogger(
                    instance,
                    Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
            OverviewViewModel_MembersInjector.injectViewModelStorage(
                    instance,
                    Preconditions.checkNotNullFromComponent(
                            coreServiceLocatorComponent.getViewModelStorage()));
            // The instance passed in is returned. No new object is created anywhere in these
            // routines.
            return instance;
        }
    }
}

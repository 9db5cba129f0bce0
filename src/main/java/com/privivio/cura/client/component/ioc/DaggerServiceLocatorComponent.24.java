package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking.bookingdetails.GroupSessionBookingDetailsViewModel;
import com.privivio.cura.client.component.assessmentconditions.editareadialog.FFBConditionsPartialAnalysisEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.editconditiondialog.FFBConditionsEditDialogViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.ffb.FFBConditionsOverviewViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctionalAreaEditViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.FunctioningConditionEditViewModel;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.GeneralInformationViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel.HealthAreaEditViewModel;
import com.privivio.cura.client.component.delivery.GroupSessionDeliveryOverviewRemarkViewModel;
import com.privivio.cura.client.component.delivery.GroupSessionDeliveryOverviewSKSCodesViewModel;
import com.privivio.cura.client.component.guardian.edit.GuardianEditViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocatorComponent;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerServiceLocatorComponent {

    /**
     * Fills the members of each view model from the services exposed by
     * coreServiceLocatorComponent, plus timestampService() and curaMergeService() for dialog view
     * models. Every core getter is called again for each injection, so this class never holds
     * those services itself.
     */
    private static final class ServiceLocatorComponentImpl implements ServiceLocatorComponent {
        /**
         * All core services come from this component. Every value it returns passes through
         * checkNotNullFromComponent, so a null from any getter throws a NullPointerException
         * during injection rather than when the view model first uses the service.
         */
        private final CoreServiceLocatorComponent coreServiceLocatorComponent;

        /**
         * Overview view models get only the five OverviewViewModel members. They receive no
         * navigation, timestamp, FHIR or merge services.
         */
        private FFBConditionsOverviewViewModel injectFFBConditionsOverviewViewModel(FFBConditionsOverviewViewModel instance) {
            // The members are set one at a time in this order. If a later getter returns null, the
            // exception leaves the instance with only the earlier members set.
            OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            OverviewViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            OverviewViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            OverviewViewModel_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
            OverviewViewModel_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
            return instance;
        }

        /**
         * Dialog view models that use VersionedDialogViewModel_MembersInjector need two groups of
         * calls: the nine DialogViewModel2 members, then three VersionedDialogViewModel members.
         * Leaving out the second group leaves those three unset even though the same services were
         * already passed to the first group.
         */
        private FFBConditionsPartialAnalysisEditDialogViewModel injectFFBConditionsPartialAnalysisEditDialogViewModel(
                FFBConditionsPartialAnalysisEditDialogViewModel instance) {
            DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            DialogViewModel2_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            DialogViewModel2_MembersInjector.injectNavigationService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getNavigationService()));
            DialogViewModel2_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            // timestampService() and curaMergeService() are called without
            // checkNotNullFromComponent. A null from them is not caught here and reaches the view
            // model as is.
            DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampService());
            DialogViewModel2_MembersInjector.injectViewModelStorage(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getViewModelStorage()));
            DialogViewModel2_MembersInjector.injectCuraLogger(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getCuraLogger()));
            DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getFhirServiceWrapper()));
            DialogViewModel2_MembersInjector.injectMergeService(instance, curaMergeService());
            // This passes the resource manager, dialog service and async executor again, fetched
            // anew from the core component, through the versioned injector. The two injectors
            // write separately, so both calls are needed.
            VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getResourceManager()));
            VersionedDialogViewModel_MembersInjector.injectDialogService(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getDialogService()));
            VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, Preconditions.checkNotNullFromComponent(coreServiceLocatorComponent.getAsyncExecutor()));
            return instance;
        }

        /**
         * This runs the same twelve steps as the partial analysis dialog. A change to one
         * injection list normally has to be repeated in every method that uses the same injectors.
         */
        private FFBConditionsEditDialogViewModel injectFFBConditionsEditDialogViewModel(FFBConditionsEditDialogViewModel instance) {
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
            return instance;
        }

        /**
         * This uses the same nine DialogViewModel2 members and three VersionedDialogViewModel
         * members as the other versioned dialogs.
         */
        private FunctionalAreaEditViewModel injectFunctionalAreaEditViewModel(FunctionalAreaEditViewModel instance) {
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
            return instance;
        }

        /**
         * This uses the same nine DialogViewModel2 members and three VersionedDialogViewModel
         * members as the other versioned dialogs.
         */
        private FunctioningConditionEditViewModel injectFunctioningConditionEditViewModel(
                FunctioningConditionEditViewModel instance) {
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
            return instance;
        }

        /**
         * This uses the same nine DialogViewModel2 members and three VersionedDialogViewModel
         * members as the other versioned dialogs.
         */
        private GeneralInformationViewModel injectGeneralInformationViewModel(GeneralInformationViewModel instance) {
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
            return instance;
        }

        /**
         * Only the nine DialogViewModel2 members are injected here, with no
         * VersionedDialogViewModel step. Adding the versioned calls would apply only if this type
         * has those members.
         */
        private GroupSessionBookingDetailsViewModel injectGroupSessionBookingDetailsViewModel(
                GroupSessionBookingDetailsViewModel instance) {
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
         * This uses the DialogViewModel2 members only, like the group session booking details
         * dialog.
         */
        private GroupSessionDeliveryOverviewRemarkViewModel injectGroupSessionDeliveryOverviewRemarkViewModel(
                GroupSessionDeliveryOverviewRemarkViewModel instance) {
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
         * This uses the DialogViewModel2 members only, like the group session booking details
         * dialog.
         */
        private GroupSessionDeliveryOverviewSKSCodesViewModel injectGroupSessionDeliveryOverviewSKSCodesViewModel(
                GroupSessionDeliveryOverviewSKSCodesViewModel instance) {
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
         * This uses the DialogViewModel2 members only. The guardian edit dialog gets no
         * VersionedDialogViewModel members.
         */
        private GuardianEditViewModel injectGuardianEditViewModel(GuardianEditViewModel instance) {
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
         * This uses the full versioned set. The resource manager, dialog service and async
         * executor are each fetched twice and checked for null twice.
         */
        private HealthAreaEditViewModel injectHealthAreaEditViewModel(HealthAreaEditViewModel instance) {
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
            // The same instance that was passed in is returned, now with its members set, so
            // callers can chain the call.
            return instance;
        }

    }
}

/*
 * Turns a list of care home tasks into one delivery item view model per task, ordered by the task
 * helper's ascending comparator. Both public entry points feed one private builder, and the
 * two-argument form passes no consent map, so every item gets a null consent. For each task the
 * builder looks up its consent and asks ActivityService whether consent is missing. It then
 * derives a mark status from the task status and the login hierarchy, and hands the item the same
 * injected services this factory holds.
 */
package com.privivio.cura.client.component.carehometasks;

import androidx.annotation.Nullable;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskHelper;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Holds the injected services only to pass them on unchanged to every view model it builds; it
 * keeps no state between calls.
 */
public class CareHomeTasksDeliveryItemViewModelFactory {
    private final NavigationService navigationService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final CareHomeTaskService careHomeTaskService;
    private final UserContext userContext;
    private final ResourceManager resourceManager;
    private final LoginHierarchyService loginHierarchyService;
    private final IDeliveryServiceAPI deliveryServiceAPI;

    /**
     * Injectable constructor; Dagger reaches it through
     * CareHomeTasksDeliveryItemViewModelFactory_Factory.
     */
    @Inject
    public CareHomeTasksDeliveryItemViewModelFactory(
            NavigationService navigationService,
            AsyncExecutor asyncExecutor,
            DialogService dialogService,
            CareHomeTaskService careHomeTaskService,
            UserContext userContext,
            ResourceManager resourceManager,
            LoginHierarchyService loginHierarchyService,
            IDeliveryServiceAPI deliveryServiceAPI
    ) {
        this.navigationService = navigationService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.careHomeTaskService = careHomeTaskService;
        this.userContext = userContext;
        this.resourceManager = resourceManager;
        this.loginHierarchyService = loginHierarchyService;
        this.deliveryServiceAPI = deliveryServiceAPI;
    }

    /**
     * Use this form when consents are known; a task whose id has no entry in the map is treated
     * the same as when no map is given.
     */
    public List<CareHomeTasksDeliveryItemViewModel> createViewModels(
            List<CuraCareHomeTask> careHomeTasks,
            Map<IdDt, CuraGrantedProcedureRequest> consentsMap,
            boolean isAdmin
    ) {
        return createCareHomeTasksDeliveryItemViewModels(
                careHomeTasks,
                consentsMap,
                isAdmin
        );
    }

    /**
     * Delegates with a null map, so each view model receives a null consent and isConsentMissing
     * is decided from null.
     */
    public List<CareHomeTasksDeliveryItemViewModel> createViewModels(
            List<CuraCareHomeTask> careHomeTasks,
            boolean isAdmin
    ) {
        return createCareHomeTasksDeliveryItemViewModels(
                careHomeTasks,
                null,
                isAdmin
        );
    }

    private List<CareHomeTasksDeliveryItemViewModel> createCareHomeTasksDeliveryItemViewModels(
            List<CuraCareHomeTask> careHomeTasks,
            @Nullable Map<IdDt, CuraGrantedProcedureRequest> consentsMap,
            boolean isAdmin
    ) {
        // Sorts the caller's list in place, so the caller sees the new order afterwards and the
        // list must be modifiable; an unmodifiable list makes Collections.sort throw
        // UnsupportedOperationException.
        Collections.sort(careHomeTasks, CareHomeTaskHelper.getCareHomeTaskAscendingComparator());

        List<CareHomeTasksDeliveryItemViewModel> viewModels = new ArrayList<>();
        for (CuraCareHomeTask careHomeTask : careHomeTasks) {
            // Keys are matched on the id with base and version removed, so
            // "CareHomeTask/5/_history/2" is looked up as "CareHomeTask/5"; map keys must be
            // stored in that same unqualified, versionless form or the lookup returns null.
            CuraGrantedProcedureRequest careHomeTaskConsent = consentsMap != null
                    ? consentsMap.get(careHomeTask.getId().toUnqualifiedVersionless())
                    : null;

            boolean isConsentMissing = ActivityService.isConsentMissing(careHomeTaskConsent);
            viewModels.add(new CareHomeTasksDeliveryItemViewModel(
                    careHomeTask,
                    careHomeTaskConsent,
                    getTaskMarkStatus(careHomeTask, loginHierarchyService),
                    navigationService,
                    asyncExecutor,
                    dialogService,
                    careHomeTaskService,
                    userContext,
                    resourceManager,
                    isAdmin,
                    isConsentMissing,
                    deliveryServiceAPI,
                    loginHierarchyService
            ));
        }
        // An empty task list gives an empty, modifiable result list.
        return viewModels;
    }

    /**
     * Maps a task to its mark state. DONE gives MARKED and PLANNED gives UNMARKED when
     * CareHomeTaskHelper finds the task's organisation equal to the practitioner's; otherwise each
     * gives its _DISABLED variant. CANCELLED gives CANCELED whatever the organisation. Static, so
     * it can be called without a factory instance.
     */
    static CareHomeTaskMarkStatus getTaskMarkStatus(CuraCareHomeTask task, LoginHierarchyService loginHierarchyService) {
        CareHomeTaskStatus taskStatus = task.getTaskStatus();
        // Computed before the switch even though the CANCELLED branch does not use it.
        boolean hasPractitionerGotRightRoles = CareHomeTaskHelper.isTaskOrgEqualsPractitionerOrg(task, loginHierarchyService);

        switch (taskStatus) {
            case DONE:
                return hasPractitionerGotRightRoles ? CareHomeTaskMarkStatus.MARKED : CareHomeTaskMarkStatus.MARKED_DISABLED;
            case PLANNED:
                return hasPractitionerGotRightRoles ? CareHomeTaskMarkStatus.UNMARKED : CareHomeTaskMarkStatus.UNMARKED_DISABLED;
            case CANCELLED:
                return CareHomeTaskMarkStatus.CANCELED;
            default:
                // Any status with no case here throws while the list is being built, so one such
                // task aborts the whole createViewModels call; a null status throws
                // NullPointerException at the switch instead.
                throw new IllegalArgumentException("Unknown care home task status: " + taskStatus);
        }
    }

}

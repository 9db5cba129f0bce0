/*
 * Builds the view model for one driving-list row that shows an extra or acute care home task for a
 * citizen. The constructor does all the work once: it wraps the citizen, fills in the name,
 * address, important-info and acute flags, maps the task status to a delivery icon, and picks a
 * highlight. Construction throws if the task kind is not ACUTE or EXTRA, or if its status is not
 * PLANNED, CANCELLED or DONE. Clicking the row switches the citizen context to the task's citizen.
 */
package com.privivio.cura.client.component.drivinglist.cards.citizen;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.carehometasks.CareHomeTaskMarkStatus;
import com.privivio.cura.client.component.extraoracutevisit.ExtraOrAcuteVisitActions;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.model.tasks.ReminderTask;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CitizenNameAndIdViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraObservationFlag;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.Date;
import java.util.Map;

public class DrivingListExtraOrAcuteVisitViewModel extends AbstractDrivingListItemViewModel implements ButtonViewModelCallback {

    /**
     * True only when the task kind is ACUTE; it is set in the constructor.
     */
    private final BooleanViewModel isAcuteOrderBooleanViewModel = new BooleanViewModel(false);
    /**
     * The row itself is the callback, so a touch ends up in onClick.
     */
    private final ButtonViewModel onTouchHandler = ButtonViewModel.createVisibleAndEnabled(this);
    /**
     * Starts with no icon and is hidden; the constructor shows it only for statuses other than
     * UNMARKED and UNMARKED_DISABLED.
     */
    private final IconViewModel<CareHomeTaskMarkStatus> deliveryState = new IconViewModel<>(null, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    /**
     * Becomes visible only for acute tasks that are not marked done.
     */
    private final VisibilityAndEnablementViewModel importantIconVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final CitizenSwitcherService citizenSwitcherService;
    private final Citizen citizen;
    private final CuraCareHomeTask careHomeTask;
    private final ResourceManager resourceManager;
    private final CitizenNameAndIdViewModel citizenNameModel;

    /**
     * The flag maps are only read here, and the citizen's admission flag is looked up by its
     * reference.
     */
    public DrivingListExtraOrAcuteVisitViewModel(CuraCareHomeTask careHomeTask, CuraCitizen citizen, CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService, ResourceManager resourceManager, DialogService dialogService, AsyncExecutor asyncExecutor, CareHomeTaskService careHomeTaskService, UserContext userContext, MultiMap<Reference<CuraCitizen>, CuraObservationFlag> observationFlags, MultiMap<Reference<CuraCitizen>, ReminderTask> reminderTasks, Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> citizenAdmissionFlagModelMap) {
        this.citizenSwitcherService = citizenSwitcherService;
        this.citizen = Citizen.wrap(citizen);
        this.careHomeTask = careHomeTask;
        this.resourceManager = resourceManager;
        // The code treats the wrapped citizen as possibly null, and the admission-flag lookup is
        // skipped in that case.
        CitizenAdmissionFlagModel citizenAdmissionFlagModel = this.citizen != null ? citizenAdmissionFlagModelMap.get(this.citizen.getReference()) : null;
        this.citizenNameModel = new CitizenNameAndIdViewModel(this.citizen, citizenContext, citizenAdmissionFlagModel);

        isAcuteOrderBooleanViewModel.setValue(careHomeTask.getKind() == CareHomeTaskKind.ACUTE);

        // Adds the unassign popup to the row's inherited actions list.
        actions.add(new ExtraOrAcuteVisitActions.UnassignCareHomeTaskPopupAction(careHomeTask, resourceManager, userContext, dialogService, careHomeTaskService, asyncExecutor));
        // getTypeString throws for any kind other than ACUTE or EXTRA, so such a task cannot build
        // a row.
        getExtraOrAcuteInfo().setValueAndChangeVisibility(getTypeString());


        if (this.citizen != null) {
            getAddressLabel().setValueAndChangeVisibility(this.citizen.getAddressTextForDrivingList());

            setImportantInfo(this.citizen.getReference(), observationFlags, reminderTasks);
            if (this.citizen.hasActiveTemporaryAddress())
                getHasTemporaryAddress().setValue(true);

        } else {
            // onClick dereferences citizen, so when there is no citizen the touch handler is
            // hidden along with the address.
            getAddressLabel().setGone();
            onTouchHandler.setGone();
        }


        // One timestamp is captured so the start and end comparisons below use the same instant.
        Date now = new Date();

        getStart().setValueAndChangeVisibility(careHomeTask.getActualStartDate());
        getEnd().setValueAndChangeVisibility(careHomeTask.getActualEndDate());

        CareHomeTaskMarkStatus status = getStatus();
        deliveryState.setValue(status);

        // With getStatus's mapping, the icon shows for CANCELED and MARKED but stays hidden for
        // UNMARKED.
        if (status != null && status != CareHomeTaskMarkStatus.UNMARKED_DISABLED && status != CareHomeTaskMarkStatus.UNMARKED) {
            deliveryState.setVisibleAndEnabled();
        } else {
            deliveryState.setGone();
        }
        // Highlighting applies only to tasks that are not DONE. Acute tasks always get IMPORTANT
        // plus the icon. Other tasks get INFORMATION only while in progress: with a start of 09:00
        // and an end of 11:00, now at 10:00 highlights the row, but now at 11:30 does not. A null
        // end counts as still ongoing.
        if (status != CareHomeTaskMarkStatus.MARKED) {
            if (careHomeTask.getKind() == CareHomeTaskKind.ACUTE) {
                getItemHighlightViewModel().setValue(ItemHighlightType.IMPORTANT);
                importantIconVisibilityViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
            } else if (careHomeTask.getActualStartDate() != null && careHomeTask.getActualStartDate().before(now) &&
                    (careHomeTask.getActualEndDate() == null || !careHomeTask.getActualEndDate().before(now))) {
                getItemHighlightViewModel().setValue(ItemHighlightType.INFORMATION);
            }
        }
    }

    @Override
    public void onClick() {
        // Changes the active citizen to the one this task belongs to.
        citizenSwitcherService.switchToDifferentCitizen(citizen.getReference());
    }

    @Override
    public IdDt getID() {
        // The row's identity is the care home task id, not the citizen id.
        return careHomeTask.getId();
    }

    public CitizenNameAndIdViewModel getCitizenNameModel() {
        return citizenNameModel;
    }

    public VisibilityAndEnablementViewModel getImportantIconVisibilityViewModel() {
        return importantIconVisibilityViewModel;
    }

    public ButtonViewModel getOnTouchHandler() {
        return onTouchHandler;
    }

    public IconViewModel<CareHomeTaskMarkStatus> getDeliveryState() {
        return deliveryState;
    }

    public BooleanViewModel getIsAcuteOrderBooleanViewModel() {
        return isAcuteOrderBooleanViewModel;
    }

    /**
     * Maps the task kind to a localized title key. The same kinds that throw here are rejected for
     * the whole row.
     */
    private String getTypeString() {
        switch (careHomeTask.getKind()) {

            case ACUTE:
                return resourceManager.getResource("acute_visit_title");
            case EXTRA:
                return resourceManager.getResource("extra_visit_title");
            default:
                throw new IllegalStateException("Care home tasks not allowed here");
        }
    }


    /**
     * Translates the server task status into the icon state. A status outside these three cases
     * throws, and a null status makes the enum switch throw a NullPointerException.
     */
    private CareHomeTaskMarkStatus getStatus() {
        CareHomeTaskStatus status = careHomeTask.getTaskStatus();
        switch (status) {
            case PLANNED:
                return CareHomeTaskMarkStatus.UNMARKED;
            case CANCELLED:
                return CareHomeTaskMarkStatus.CANCELED;
            case DONE:
                return CareHomeTaskMarkStatus.MARKED;
            default:
                throw new IllegalArgumentException("Unknown care home task status");
        }
    }

}

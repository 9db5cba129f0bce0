/*
 * Backs the single row of the terminal-citizen card by turning one TerminalCitizenDTO into view
 * models for the date, the note, the note label's visibility and the row's visibility, plus an
 * unmark popup action. The constructor only creates those models, with the note GONE;
 * updateTerminalInfo must be called afterwards to fill them from the DTO. Tapping the row
 * navigates to the terminal screen with a parameter built from the DTO. The unmark action asks for
 * confirmation, then runs markTerminalInformationAsInactive in an async task and, when that
 * succeeds, posts a toolbar update event for the citizen on the bus.
 */
package com.privivio.cura.client.component.terminalcitizen;

import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.core.citizencontext.UpdateCitizenToolbarInfoEvent;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.terminalcitizen.TerminalCitizenDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.TerminalCitizenService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TerminalCitizenCardItemViewModel {
    private final DialogService dialogService;
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final AsyncExecutor asyncExecutor;
    private final TerminalCitizenService terminalCitizenService;
    private final TerminalCitizenDTO terminalCitizenDto;
    private final DateLabelWidgetViewModel terminalDateViewModel;
    private final VisibilityAndEnablementViewModel terminalNoteVisibilityViewModel;
    private final LabelWidgetViewModel terminalNoteViewModel;
    /**
     * Holds the unmark action added in the constructor; the card view model copies this list into
     * the card's popup actions.
     */
    private final List<PopupAction> cardActions = new ArrayList<>();
    private final CuraBus curaBus;
    private final Citizen citizen;
    /**
     * Set to true when a DTO is present and false when it is null, each time updateTerminalInfo
     * runs.
     */
    private final BooleanViewModel actionVisibilityModel;
    /**
     * Controls the row's content layout; it starts in its default state and updateTerminalInfo
     * sets it visible or gone.
     */
    private VisibilityAndEnablementViewModel terminalInfoCardVisibilityViewModel;

    public TerminalCitizenCardItemViewModel(NavigationService navigationService, TerminalCitizenDTO terminalCitizenDto, ResourceManager resourceManager, DialogService dialogService, CuraBus curaBus, AsyncExecutor asyncExecutor, Citizen citizen, TerminalCitizenService terminalCitizenService) {
        this.navigationService = navigationService;
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.curaBus = curaBus;
        this.asyncExecutor = asyncExecutor;
        this.terminalCitizenService = terminalCitizenService;
        this.citizen = citizen;
        // Dates are shown without a time part.
        terminalDateViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY);
        // The note starts GONE, so before updateTerminalInfo runs neither the note nor its label
        // is shown.
        terminalNoteVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
        // The note text and the note label share this one visibility model, so blank notes hide
        // both together.
        terminalNoteViewModel = new LabelWidgetViewModel(terminalNoteVisibilityViewModel);
        terminalInfoCardVisibilityViewModel = new VisibilityAndEnablementViewModel();
        this.terminalCitizenDto = terminalCitizenDto;
        // The action is an inner class whose constructor reads resourceManager for its title, so
        // this line must stay after resourceManager is assigned, or the title lookup fails with a
        // NullPointerException.
        cardActions.add(new UnmarkAsTerminalCitizenAction());
        actionVisibilityModel = new BooleanViewModel(false);
    }

    public DateLabelWidgetViewModel getTerminalDateViewModel() {
        return terminalDateViewModel;
    }

    public LabelWidgetViewModel getTerminalNoteViewModel() {
        return terminalNoteViewModel;
    }

    public VisibilityAndEnablementViewModel getTerminalNoteLabelVisibilityViewModel() {
        return terminalNoteVisibilityViewModel;
    }

    /**
     * A new ButtonViewModel is built on each call; the card view calls this once for each row it
     * inflates.
     */
    public ButtonViewModel getTerminalContentButtonViewModel() {
        return new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                // Opens the screen that TerminalCitizenActivity is registered under, passing the
                // same DTO and a NavigationTarget naming the citizen context's
                // BasicInfoPageViewModel.
                navigationService.navigateTo(NavigationNameValue.MARK_CITIZEN_TERMINAL, TerminalCitizenNavigationParameterUtils.createTerminalNavigationParameter(terminalCitizenDto, new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, BasicInfoPageViewModel.class)));
            }
        });
    }

    public List<PopupAction> getCardActions() {
        return cardActions;
    }

    public VisibilityAndEnablementViewModel getTerminalInfoVisibilityViewModel() {
        return terminalInfoCardVisibilityViewModel;
    }

    /**
     * Null, empty and whitespace-only notes all give GONE; for example "  " gives GONE while
     * "pain" gives VISIBLE_AND_ENABLED. This dereferences the DTO, so it is only called inside the
     * non-null branch of updateTerminalInfo.
     */
    private VisibilityAndEnablement getTerminalNoteVisibility() {
        if (!StringUtils.isBlank(terminalCitizenDto.notes)) {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }
        return VisibilityAndEnablement.GONE;
    }

    /**
     * With a DTO, the row is shown, the note's visibility follows getTerminalNoteVisibility and
     * the date and note are copied in; without one, the row is set gone and the date and note keep
     * whatever values they already had.
     */
    public void updateTerminalInfo() {
        if (terminalCitizenDto != null) {
            actionVisibilityModel.setValue(true);
            terminalInfoCardVisibilityViewModel.setVisibleAndEnabled();
            terminalNoteVisibilityViewModel.setValue(getTerminalNoteVisibility());
            terminalDateViewModel.setValue(terminalCitizenDto.fromDate);
            terminalNoteViewModel.setValue(terminalCitizenDto.notes);
        } else {
            actionVisibilityModel.setValue(false);
            terminalInfoCardVisibilityViewModel.setGone();
        }
    }

    private void unmarkAsTerminalBackgroundTask() {
        // The task is given the dialog service's busy lock, and the removal itself runs in
        // runBackground.
        CuraProgressAsyncTask2<Void> task = new CuraProgressAsyncTask2<Void>(getClass(), dialogService.busyLock()) {
            @Override
            public Void runBackground() throws ServiceException {
                removeTerminal();
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // Only a toolbar update event, keyed by the citizen's reference, is posted here;
                // this row's own view models are left unchanged by the removal.
                curaBus.notifyChanged(new UpdateCitizenToolbarInfoEvent(citizen.getReference()));

            }
        };
        asyncExecutor.executeAsyncTask(task);
    }

    private void removeTerminal() throws ServiceException {
        // The record is marked inactive by citizen id rather than deleted, and the same DTO this
        // row was built from is passed back to the service.
        terminalCitizenService.markTerminalInformationAsInactive(citizen.getId(), terminalCitizenDto);
    }

    /**
     * A non-static inner class, so it can reach the outer row's resource manager, dialog service
     * and removal task.
     */
    public class UnmarkAsTerminalCitizenAction extends EnablementPopupAction {
        public UnmarkAsTerminalCitizenAction() {
            super(resourceManager.getResource("terminal_remove_menu_title"));
        }

        @Override
        public void execute() {
            // The dialog is built from resource keys; only the positive button starts the removal,
            // and choosing cancel runs nothing.
            dialogService.showConfirmation("terminal_remove_menu_message", "terminal_remove_menu_title",
                    "terminal_remove_confirmation_accept", "cancel_meaning_do_nothing", new PositiveAction() {
                        @Override
                        public void execute() {
                            unmarkAsTerminalBackgroundTask();
                        }
                    });
        }
    }
}

/*
 * Builds the display state for one diagnosis card from a DiagnosisConditionModel. The constructor
 * derives the label, date and visibility view models once, from whether the condition is active
 * and whether it has a responsible person. It then registers an edit action and a close action
 * that share one enablement flag. Edit navigates to the diagnosis screen. Close shows a date
 * picker dialog, then, in a background task, re-checks the picker's validators before asking the
 * service to close the condition and posting a list-changed event. Timestamps start empty until
 * setTimestampDTO supplies them.
 */
package com.privivio.cura.client.component.diagnosis.card;

import com.privivio.cura.client.component.diagnosis.DiagnosesListChangedEvent;
import com.privivio.cura.client.component.diagnosis.EditDiagnosisNavigationParameter;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.diagnosis.DiagnosisConditionModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.EnablementPopupAction;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;

import java.util.Date;

/**
 * ViewModel representing a single Diagnosis.
 */
public class CitizenDiagnosisViewModel
{
    /**
     * Backing list for getActions, filled in the constructor with the edit action first and the
     * close action second.
     */
    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();

    private final CuraBus curaBus;
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    private final DiagnosisService diagnosisService;
    private final NavigationService navigationService;

    private final DiagnosisConditionModel diagnosisCondition;
    private final NavigationTarget navigateToAfter;
    /**
     * Shared enablement for both popup actions, set from isActive() at construction and not
     * changed in this class, so an inactive diagnosis gets both actions disabled.
     */
    private final BooleanViewModel closeEnableVieWModel;
    /**
     * Enabled only for an active condition; the recorded date, name and responsible labels all
     * share this instance, so their enabled state always matches.
     */
    private final VisibilityAndEnablementViewModel inactivityViewModel;
    /**
     * Controls the closed-date label, which is hidden for an active condition and shown but
     * disabled for a closed one.
     */
    private final VisibilityAndEnablementViewModel goneOrDisabledViewModel;
    private final VisibilityAndEnablementViewModel responsibleVisibilityViewModel;
    private final TimestampWidgetViewModel clientCreated;
    private final TimestampWidgetViewModel clientUpdated;
    private final DateLabelWidgetViewModel dateRecordedViewModel;
    private final DateLabelWidgetViewModel dateClosedViewModel;
    /**
     * Holds the date chosen in the close dialog and the validators that date must pass.
     */
    private final DatePickerWidgetViewModel dateClosedPickerViewModel;
    private final LabelWidgetViewModel nameViewModel;
    private final LabelWidgetViewModel responsibleViewModel;

    public CitizenDiagnosisViewModel(CuraBus curaBus,
                                     ResourceManager resourceManager,
                                     DialogService dialogService,
                                     AsyncExecutor asyncExecutor,
                                     DiagnosisService diagnosisService,
                                     NavigationService navigationService,
                                     DiagnosisConditionModel diagnosisCondition,
                                     NavigationTarget navigateToAfter)
    {
        this.curaBus = curaBus;
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.diagnosisService = diagnosisService;
        this.navigationService = navigationService;
        this.diagnosisCondition = diagnosisCondition;
        this.navigateToAfter = navigateToAfter;
        // All of these states are computed once here, so later changes to diagnosisCondition do
        // not reach the card until a new view model is built.
        closeEnableVieWModel = new BooleanViewModel(diagnosisCondition.isActive());
        inactivityViewModel = new VisibilityAndEnablementViewModel();
        inactivityViewModel.setEnablement(diagnosisCondition.isActive());
        goneOrDisabledViewModel = new VisibilityAndEnablementViewModel();
        // Example: an active condition yields GONE, so no closed date shows; an inactive one
        // yields VISIBLE_AND_DISABLED.
        goneOrDisabledViewModel.setValue(diagnosisCondition.isActive() ? VisibilityAndEnablement.GONE : VisibilityAndEnablement.VISIBLE_AND_DISABLED);
        responsibleVisibilityViewModel = new VisibilityAndEnablementViewModel();
        // Must run after diagnosisCondition is assigned above, because
        // determineResponsibleVisibility reads it.
        responsibleVisibilityViewModel.setValue(determineResponsibleVisibility());
        // Both timestamps start empty and hidden, and only setTimestampDTO fills them.
        clientCreated = TimestampWidgetViewModel.createEmpty(resourceManager, VisibilityAndEnablementViewModel.createGone());
        clientUpdated = TimestampWidgetViewModel.createEmpty(resourceManager, VisibilityAndEnablementViewModel.createGone());
        dateRecordedViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY, diagnosisCondition.getDateRecorded(), inactivityViewModel);
        dateClosedViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY, diagnosisCondition.getEndDate(), goneOrDisabledViewModel);
        // The picker defaults to the current date when the dialog opens.
        dateClosedPickerViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, new Date());
        // The closing date must be present, not in the future and not before the recorded date.
        // The last validator reads dateRecordedViewModel's value model, so that label must be
        // built before this call.
        dateClosedPickerViewModel.setViewModelValidators(
                new NotFutureValueViewModelDateValidation(resourceManager),
                new ValueViewModelMandatoryDate(resourceManager),
                new EndDateNotBeforeStartDateValidation(resourceManager, dateRecordedViewModel.getValueViewModel()));
        // Requires getCode() to be non-null; the name label uses the code's text.
        nameViewModel = new LabelWidgetViewModel(diagnosisCondition.getCode().getText(), inactivityViewModel);
        responsibleViewModel = new LabelWidgetViewModel(diagnosisCondition.getResponsible(), inactivityViewModel);
        actions.add(new EditDiagnosisAction());
        actions.add(new CloseDiagnosisAction());
    }

    public DiagnosisConditionModel getDiagnosisCondition()
    {
        return diagnosisCondition;
    }

    public DateLabelWidgetViewModel getDateRecordedViewModel()
    {
        return dateRecordedViewModel;
    }

    public DateLabelWidgetViewModel getDateClosedViewModel()
    {
        return dateClosedViewModel;
    }

    public LabelWidgetViewModel getNameViewModel()
    {
        return nameViewModel;
    }

    public LabelWidgetViewModel getResponsibleViewModel()
    {
        return responsibleViewModel;
    }

    public VisibilityAndEnablementViewModel getInactivityViewModel()
    {
        return inactivityViewModel;
    }

    public VisibilityAndEnablementViewModel getGoneOrDisabledViewModel()
    {
        return goneOrDisabledViewModel;
    }

    public VisibilityAndEnablementViewModel getResponsibleVisibilityViewModel()
    {
        return responsibleVisibilityViewModel;
    }

    public ObservableItems<PopupAction> getActions()
    {
        return actions.getObservableItems();
    }

    public TimestampWidgetViewModel getClientCreatedTimestamp()
    {
        return clientCreated;
    }

    public TimestampWidgetViewModel getClientUpdated()
    {
        return clientUpdated;
    }

    /**
     * Picks the responsible row's state. A null responsible gives GONE whatever the activity, a
     * non-null one gives VISIBLE_AND_ENABLED if active, and otherwise VISIBLE_AND_DISABLED.
     */
    private VisibilityAndEnablement determineResponsibleVisibility()
    {
        if (diagnosisCondition.getResponsible() == null)
        {
            return VisibilityAndEnablement.GONE;
        }
        else if (diagnosisCondition.isActive())
        {
            return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
        }

        return VisibilityAndEnablement.VISIBLE_AND_DISABLED;
    }

    /**
     * A null DTO is ignored, leaving both timestamps in their empty, hidden state.
     */
    public void setTimestampDTO(ClientTimestampsDTO clientTimestampDTO)
    {
        if (clientTimestampDTO != null)
        {
            clientCreated.initialize(clientTimestampDTO.clientCreatedTimestamp);
            clientUpdated.initialize(clientTimestampDTO.clientUpdatedTimestamp);
        }
    }

    /**
     * Inner class that reads the outer card's fields, so it only works attached to its
     * CitizenDiagnosisViewModel.
     */
    public class EditDiagnosisAction extends EnablementPopupAction
    {
        /**
         * Create a new EditDiagnosisAction.
         */
        protected EditDiagnosisAction()
        {
            super(resourceManager.getResource("diagnosis_edit_title"), closeEnableVieWModel);
        }

        @Override
        public void execute()
        {
            // Passes navigateToAfter along so the edit screen receives the target given to this
            // card.
            EditDiagnosisNavigationParameter navigationParameter = new EditDiagnosisNavigationParameter(diagnosisCondition, navigateToAfter);
            navigationService.navigateTo(NavigationNameValue.DIAGNOSIS, navigationParameter);
        }
    }

    /**
     * Opens a date dialog and closes the diagnosis with the confirmed date.
     */
    public class CloseDiagnosisAction extends EnablementPopupAction
    {
        private CloseDiagnosisAction()
        {
            super(resourceManager.getResource("diagnosis_close_title"), closeEnableVieWModel);
        }

        @Override
        public void execute()
        {
            // Passes resource keys rather than resolved text, and the card's own picker view
            // model, whose validators apply in the dialog.
            dialogService.showDatePickerWithConfirmation("diagnosis_close_title", "close_imperative",
                    "cancel_meaning_do_nothing", dateClosedPickerViewModel, new CloseDiagnosisCallbackAction());
        }

        /**
         * Invoked by the dialog with the confirmed date.
         */
        class CloseDiagnosisCallbackAction implements ConfirmActionWithValue<Date>
        {
            @Override
            public void execute(Date value)
            {
                // A null date does nothing: no task runs and no event is posted.
                if (value != null)
                {
                    // The task is built with the dialog service's busy lock.
                    asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock())
                    {
                        @Override
                        public Void runBackground() throws ServiceException
                        {
                            // Re-validates the date against the picker's date validators before
                            // the service call. The cast requires the picker's value model to be a
                            // DateViewModel. A ServiceException from the close propagates out of
                            // runBackground to the task.
                            if (((DateViewModel) dateClosedPickerViewModel.getValueViewModel()).getDateValidators()
                                    .stream().allMatch(dateValidation -> dateValidation.isValid(value)))
                            {
                                diagnosisService.closeDiagnosisCondition(diagnosisCondition, value);
                            }
                            return null;
                        }

                        @Override
                        public void onSuccess(Void result)
                        {
                            // Tells listeners on the bus that the diagnoses list changed; this
                            // runs after any successful task, including one where validation
                            // skipped the close.
                            curaBus.notifyChanged(new DiagnosesListChangedEvent());
                        }
                    });
                }
            }
        }
    }
}

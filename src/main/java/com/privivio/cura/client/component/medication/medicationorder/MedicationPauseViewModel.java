/*
 * Wraps one CuraPause in editable widget models: start and end date-and-time pickers, read-only
 * labels for who paused and when, a delete button, and a validator covering both pickers. The
 * constructor copies the pause's period into the pickers, and getUpdatedCuraPause writes the
 * picker dates back into that same CuraPause object. Each picker carries a
 * NoPauseOverlapValidator, which sorts a copy of the shared pauseList and checks this pause
 * against its immediate neighbours, so pauses in one list must stay apart in time.
 * hasPausedChanged compares the current state with a versioned pause to detect unsaved edits.
 */
package com.privivio.cura.client.component.medication.medicationorder;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.HasValidator;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateNotBeforeStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPause;
import com.privivio.cura.services.api.resources.wrapper.common.Period;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MedicationPauseViewModel extends AbstractDateSortedViewModel implements
        HasValidator {
    private final DatePickerWidgetViewModel startDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME);
    private final DatePickerWidgetViewModel endDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME);
    private final LabelWidgetViewModel pausedByModel = new LabelWidgetViewModel();
    private final DateLabelWidgetViewModel pausedAtModel = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME);
    /**
     * Given both pickers at the end of the constructor, so it covers the mandatory,
     * end-after-start and overlap checks together.
     */
    private final ValidationViewModelValidator validator = new ValidationViewModelValidator();

    /**
     * Kept and mutated in place by getUpdatedCuraPause, so the caller's object changes once that
     * method is called.
     */
    private final CuraPause curaPause;
    private final DialogService dialogService;

    private final ButtonViewModel deletePauseButtonViewModel;

    public MedicationPauseViewModel(CuraPause curaPause,
                                    DeletePauseModelAction deleteModelAction,
                                    DialogService dialogService,
                                    ObservableArrayList<MedicationPauseViewModel> pauseList,
                                    ResourceManager resourceManager,
                                    VisibilityAndEnablementViewModel dependentVisibilityAndEnablementViewModel) {

        this.curaPause = curaPause;
        this.dialogService = dialogService;

        Period period = curaPause.getPeriod();

        // New start values prefill to the start of the day, and end values to the end of the day,
        // which gives a pause a full-day span by default.
        startDateViewModel.setPrefillStrategy(DateViewModel.PrefillStrategy.DAY_START);
        startDateViewModel.setDependentVisibilityAndEnablementViewModel(dependentVisibilityAndEnablementViewModel);
        // An empty period leaves the picker null rather than reading start or end from it.
        startDateViewModel.setValue(period.isEmpty() ? null : period.getStart());
        // Only the start date is mandatory. The end date gets the end-not-before-start rule and
        // the overlap check, but may stay empty.
        startDateViewModel.setViewModelCallbacks(new ValueViewModelMandatoryDate(resourceManager),
                new NoPauseOverlapValidator(resourceManager, pauseList));

        endDateViewModel.setPrefillStrategy(DateViewModel.PrefillStrategy.END_OF_DAY);
        endDateViewModel.setDependentVisibilityAndEnablementViewModel(dependentVisibilityAndEnablementViewModel);
        endDateViewModel.setValue(period.isEmpty() ? null : period.getEnd());
        endDateViewModel.setViewModelCallbacks(new EndDateNotBeforeStartDateValidation(resourceManager, startDateViewModel.getDateViewModel()),
                new NoPauseOverlapValidator(resourceManager, pauseList));

        pausedByModel.setValue(curaPause.getPausedBy());
        pausedAtModel.setValue(curaPause.getPausedAt());

        // The button starts invisible and is tied to the dependent visibility model, so its final
        // state is set just below.
        deletePauseButtonViewModel = new ButtonViewModel(new DeletePauseButtonCallback(deleteModelAction),
                new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE, dependentVisibilityAndEnablementViewModel));

        // A non-null action is given a back-reference to this pause, so confirming the delete
        // dialog can act on this specific view model. A null action hides the button entirely.
        if (deleteModelAction != null) {
            deleteModelAction.setViewModel(this);
            deletePauseButtonViewModel.setVisibleAndEnabled();
        } else {
            deletePauseButtonViewModel.setGone();
        }

        validator.setValidationModels(endDateViewModel, startDateViewModel);
    }

    public DatePickerWidgetViewModel getStartDateViewModel() {
        return startDateViewModel;
    }

    public DatePickerWidgetViewModel getEndDateViewModel() {
        return endDateViewModel;
    }

    public LabelWidgetViewModel getPausedByModel() {
        return pausedByModel;
    }

    public DateLabelWidgetViewModel getPausedAtModel() {
        return pausedAtModel;
    }

    public ButtonViewModel getDeletePauseButtonViewModel() {
        return deletePauseButtonViewModel;
    }

    /**
     * Both dates are written into the existing period, and the same CuraPause instance is returned
     * rather than a copy.
     */
    public CuraPause getUpdatedCuraPause() {
        curaPause.getPeriod()
                .setStart(startDateViewModel.getDate())
                .setEnd(endDateViewModel.getDate());
        return curaPause;
    }

    @Override
    public Date getStartDate() {
        return startDateViewModel.getDate();
    }

    @Override
    public Date getEndDate() {
        return endDateViewModel.getDate();
    }

    @Override
    public ValidationViewModelValidator getValidator() {
        return validator;
    }

    /**
     * Returns true right away if FHIRResourceHelper.isSameDtWrapper does not consider the two
     * pauses the same. Otherwise it compares the versioned period with the current picker dates.
     */
    public boolean hasPausedChanged(CuraPause versionedCuraPause) {
        if (!FHIRResourceHelper.isSameDtWrapper(versionedCuraPause, curaPause)) {
            return true;
        }

        return UnsavedChangesFinder.hasValueChanged(versionedCuraPause.getPeriod(), getStartDate(), getEndDate());
    }

    /**
     * A click only opens a confirmation dialog. The delete action is passed to the dialog service
     * rather than being run here.
     */
    private class DeletePauseButtonCallback implements ButtonViewModelCallback {
        private final DeletePauseModelAction action;

        private DeletePauseButtonCallback(DeletePauseModelAction action) {
            this.action = action;
        }

        @Override
        public void onClick() {
            dialogService.showConfirmation("pause_delete_warning", "pause_delete_header",
                    "delete_imperative", "cancel_meaning_do_nothing", action);
        }
    }

    /**
     * An inner class, so MedicationPauseViewModel.this and getStartDate/getEndDate refer to the
     * pause that owns the picker being validated, whichever picker the value comes from.
     */
    private class NoPauseOverlapValidator implements ValueViewModelValidator<Date> {
        /**
         * Set only when isValid fails. getErrorText turns it into a resource text, returning an
         * empty string when no key has been set.
         */
        private String currentErrorKey = "";
        private final ResourceManager resourceManager;
        private final ObservableArrayList<MedicationPauseViewModel> pauseList;

        public NoPauseOverlapValidator(ResourceManager resourceManager,
                                       ObservableArrayList<MedicationPauseViewModel> pauseList) {
            this.resourceManager = resourceManager;
            this.pauseList = pauseList;
        }

        @Override
        public String getErrorText() {
            if (currentErrorKey.length() == 0) {
                return "";
            }
            return resourceManager.getResource(currentErrorKey);
        }

        @Override
        public boolean isValid(Date value) {

            // With fewer than two pauses there is nothing to overlap.
            if (pauseList.size() < 2) {
                return true;
            }

            // The list is copied before sorting so the shared observable list is not reordered.
            // The order comes from the superclass's comparison.
            List<MedicationPauseViewModel> sortedPauses = new ArrayList<>(pauseList);
            Collections.sort(sortedPauses);

            // For example, with sorted pauses A, B and C, validating B checks that B's end is
            // before C's start and that B's start is after A's end.
            int thisPausePosition = sortedPauses.indexOf(MedicationPauseViewModel.this);

            // True only when this pause has a successor in the sorted order.
            if (sortedPauses.size() - 1 > thisPausePosition) {
                MedicationPauseViewModel nextPause = sortedPauses.get(thisPausePosition + 1);

                // A next pause with no start date is skipped, so an unfinished neighbour does not
                // block editing.
                if (nextPause.getStartDate() != null) {
                    Date nextPauseStartDate = nextPause.getStartDate();

                    if (getEndDate() == null) {
                        currentErrorKey = "medication_order_end_date_missing_when_next";
                        return false;
                    } else if (!getEndDate().before(nextPauseStartDate)) {
                        currentErrorKey = "medication_order_pause_end_date_after_next_start";
                        return false;
                    }
                }
            }

            // Skipped for the first pause in the sorted order.
            if (thisPausePosition > 0) {
                MedicationPauseViewModel previousPause = sortedPauses.get(thisPausePosition - 1);

                // When a previous pause exists, a missing start always fails, even if the previous
                // pause has no end.
                if (getStartDate() == null) {
                    currentErrorKey = "medication_order_start_date_not_after_previous_end";
                    return false;
                } else if (previousPause.getEndDate() != null && !getStartDate().after(previousPause.getEndDate())) {
                    currentErrorKey = "medication_order_start_date_not_after_previous_end";
                    return false;
                }
            }

            return true;
        }
    }
}

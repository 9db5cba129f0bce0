/*
 * View model for editing one dosage instruction of a medication order. It exposes start and end
 * date pickers, a text field, a read-only description list and three buttons (long text, transfer
 * updated text, delete). setInitialValue loads a DosageInstruction and getDosageInstruction writes
 * the edited values back into that same object. After setValidationComparisonValues is called, the
 * date validators check each date against the order dates and against the neighbouring
 * instructions in sorted order. Date changes recompute the read-only description, and subclasses
 * supply the setup, write-back, selection and change-detection hooks.
 */
package com.privivio.cura.client.component.medication.medicationorder.dosageinstructions;

import com.privivio.cura.client.component.medication.medicationorder.AbstractDateSortedViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.DosageInstruction;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.HasValidator;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.MandatoryValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Period;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

public abstract class AbstractDosageInstructionViewModel<DI extends DosageInstruction> extends AbstractDateSortedViewModel implements HasValidator {
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    protected final VisibilityAndEnablementViewModel commonEnablementViewModel;
    protected DI dosageInstruction;
    private final TextValueWidgetViewModel textModel;
    private final DatePickerWidgetViewModel startDateViewModel;
    private final DatePickerWidgetViewModel endDateViewModel;
    private final ButtonViewModel dosageTextButtonViewModel;
    private final ButtonViewModel transferUpdatedDosageTextButtonViewModel;
    private final ButtonViewModel deleteDosageInstructionButtonViewModel;
    /**
     * Starts from a false visibility state; only updateFmkDescription shows it, and then as
     * visible but disabled.
     */
    private final TextValueWidgetViewModel fmkDosageInstructionModel = new TextValueWidgetViewModel(VisibilityAndEnablementViewModel.createBasedOnBoolean(false));
    private BooleanViewModel enableValidationViewModel;
    private List<Pair<String, String>> shortAndLongDosageTexts;
    private boolean isComplexDosageInstruction = false;
    /**
     * Holds exactly the start and end date pickers (set in the constructor), so validating this
     * object checks only the two dates.
     */
    ValidationViewModelValidator validator = new ValidationViewModelValidator();
    /**
     * Pairs of description text and the interval it applies to; starts empty so a date change
     * before setInitialValue finds nothing to show.
     */
    private List<Pair<String, TimeInterval>> fmkDosageInstructions = new ArrayList<>();

    /**
     * With independentEnablement the date pickers get their own enablement model, seeded from the
     * shared model's current value, instead of following the shared one. The long-text button
     * starts GONE, and the transfer button starts GONE under the shared enablement model.
     */
    protected AbstractDosageInstructionViewModel(ResourceManager resourceManager, DialogService dialogService, VisibilityAndEnablementViewModel enablementViewModel, DeleteDosageInstructionAction deleteDosageInstructionAction, final boolean independentEnablement) {
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.commonEnablementViewModel = enablementViewModel;
        textModel = new TextValueWidgetViewModel(enablementViewModel);
        startDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME, independentEnablement ? new VisibilityAndEnablementViewModel(enablementViewModel.getValue()) : enablementViewModel);
        startDateViewModel.setPrefillStrategy(DateViewModel.PrefillStrategy.DAY_START);
        endDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME, independentEnablement ? new VisibilityAndEnablementViewModel(enablementViewModel.getValue()) : enablementViewModel);
        endDateViewModel.setPrefillStrategy(DateViewModel.PrefillStrategy.END_OF_DAY);
        this.dosageTextButtonViewModel = new ButtonViewModel(new DosageTextButtonCallback(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        this.transferUpdatedDosageTextButtonViewModel = new ButtonViewModel(new TransferDosageTextButtonCallback(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE, enablementViewModel));
        this.deleteDosageInstructionButtonViewModel = new ButtonViewModel(new DeleteDosageInstructionButtonCallback(deleteDosageInstructionAction), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE, enablementViewModel));
        // The action gets a reference back to this view model, and the delete button is shown only
        // when an action exists; otherwise it is removed from layout.
        if (deleteDosageInstructionAction != null) {
            deleteDosageInstructionAction.setViewModel(this);
            deleteDosageInstructionButtonViewModel.setVisibleAndEnabled();
        } else {
            deleteDosageInstructionButtonViewModel.setGone();
        }
        startDateViewModel.setViewModelCallback(new OnStartDateChangeListener());
        endDateViewModel.setViewModelCallback(new OnEndDateChangeListener());

        validator.setValidationModelList(Arrays.asList(startDateViewModel, endDateViewModel));
    }

    /**
     * Must be called before validation can use order dates or neighbours. The same list is meant
     * to hold every sibling view model, including this one, since neighbours are found by its
     * position in a sorted copy.
     */
    public void setValidationComparisonValues(List<? extends AbstractDosageInstructionViewModel<DI>> dosageInstructions, DateViewModel dateTimePickerWidgetViewModel, DateViewModel endDateModel) {
        startDateViewModel.setViewModelValidators(new StartDateValidator(dateTimePickerWidgetViewModel, dosageInstructions));
        endDateViewModel.setViewModelValidators(new EndDateValidator(endDateModel, dosageInstructions));
    }

    protected abstract void initialViewModelSetup();

    /**
     * The instruction's period must be non-null, since its start and end are read directly.
     */
    public final void setInitialValue(DI dosageInstruction, List<Pair<String, TimeInterval>> fmkDosageInstructions, boolean isComplexDosageInstruction) {
        this.dosageInstruction = dosageInstruction;

        TimeInterval period = dosageInstruction.getPeriod();

        startDateViewModel.setValue(period.getStart());
        endDateViewModel.setValue(period.getEnd());

        // The instruction is stored before initialViewModelSetup runs so the subclass hook can
        // read it.
        textModel.setInitialValue(dosageInstruction.getText());
        this.isComplexDosageInstruction = isComplexDosageInstruction;
        initialViewModelSetup();
        // The long-text button is hidden when the long text is blank and shown otherwise.
        dosageTextButtonViewModel.setGone(StringUtils.isBlank(dosageInstruction.getLongDosageText()));
        // Runs last so the description is computed from the dates loaded just above.
        setFmkDosageInstruction(fmkDosageInstructions);
    }

    private void setFmkDosageInstruction(List<Pair<String, TimeInterval>> fmkDosageInstructions) {
        // The list must be non-null, because updateFmkDescription iterates it.
        this.fmkDosageInstructions = fmkDosageInstructions;
        updateFmkDescription(startDateViewModel.getDate(), endDateViewModel.getDate());
    }

    public final void setDosageTextToTransfer(List<Pair<String, String>> shortAndLongDosageTexts) {
        this.shortAndLongDosageTexts = shortAndLongDosageTexts;
        // A null or empty list leaves the transfer button's visibility as it was.
        if (shortAndLongDosageTexts != null && !shortAndLongDosageTexts.isEmpty()) {
            transferUpdatedDosageTextButtonViewModel.setVisibleAndEnabled();
        }
    }

    /**
     * Fails fast if setInitialValue was never called. A fresh Period is built from the current
     * picker dates, the text is copied in, and then the subclass writes its own fields. The same
     * instance passed to setInitialValue is mutated and returned, not a copy.
     */
    public final DI getDosageInstruction() {
        Objects.requireNonNull(dosageInstruction, "This view model is not initialized correctly");
        Period period = new Period();
        period.setStart(startDateViewModel.getDate());
        period.setEnd(endDateViewModel.getDate());
        dosageInstruction.setPeriod(period);
        dosageInstruction.setText(textModel.getValueViewModel().getValue());
        updateDosageInstruction();
        return dosageInstruction;
    }

    protected abstract void updateDosageInstruction();

    public DatePickerWidgetViewModel getStartDateViewModel() {
        return startDateViewModel;
    }

    public DatePickerWidgetViewModel getEndDateViewModel() {
        return endDateViewModel;
    }

    public TextValueWidgetViewModel getTextModel() {
        return textModel;
    }

    protected abstract boolean isSelected();

    public boolean isComplexDosageInstruction() {
        return isComplexDosageInstruction;
    }

    public void setComplexDosageInstruction(boolean isComplexDosageInstruction) {
        this.isComplexDosageInstruction = isComplexDosageInstruction;
    }

    @Override
    public ValidationViewModelValidator getValidator() {
        return validator;
    }

    public ButtonViewModel getDosageTextButtonViewModel() {
        return dosageTextButtonViewModel;
    }

    public ButtonViewModel getTransferUpdatedDosageTextButtonViewModel() {
        return transferUpdatedDosageTextButtonViewModel;
    }

    public ButtonViewModel getDeleteDosageInstructionButtonViewModel() {
        return deleteDosageInstructionButtonViewModel;
    }

    public TextValueWidgetViewModel getFmkDosageInstructionModel() {
        return fmkDosageInstructionModel;
    }

    @Override
    public Date getStartDate() {
        return startDateViewModel.getDate();
    }

    @Override
    public Date getEndDate() {
        return endDateViewModel.getDate();
    }

    private class TransferDosageTextButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // Each option's display text is its short and long text joined by getDosageText. The
            // LinkedHashMap keeps list order, and two pairs with the same display text collapse to
            // the later pair.
            if (shortAndLongDosageTexts != null && !shortAndLongDosageTexts.isEmpty()) {
                final LinkedHashMap<String, Pair<String, String>> optionsMap = new LinkedHashMap<>();
                for (Pair<String, String> updatedDosageText : shortAndLongDosageTexts) {
                    optionsMap.put(getDosageText(updatedDosageText.getKey(), updatedDosageText.getValue()),
                            updatedDosageText);
                }
                ConfirmActionWithValue<Pair<String, String>> replaceText =
                        new ConfirmActionWithValue<Pair<String, String>>() {
                            @Override
                            public void execute(Pair<String, String> textPair) {
                                String shortText = textPair.getKey();
                                String longText = textPair.getValue();
                                // A blank short text promotes the long text into the text field
                                // and clears the long text. For example, ("", "1 tablet morning")
                                // sets the field to "1 tablet morning", sets the long text to null
                                // and then hides the long-text button.
                                if (StringUtils.isBlank(shortText)) {
                                    shortText = longText;
                                    longText = null;
                                }
                                textModel.setValue(shortText);
                                dosageInstruction.setLongDosageText(longText);
                                dosageTextButtonViewModel.setGone(StringUtils.isBlank(dosageInstruction.getLongDosageText()));
                            }
                        };

                dialogService.showOptionsListWithConfirmation(optionsMap, "fmk_medication_order_dosage_text_transfer_title",
                        "fmk_medication_order_dosage_text_transfer_select", replaceText);
            }
        }
    }

    private class OnStartDateChangeListener implements ValueViewModelChangeListener<Date> {
        @Override
        public void valueChanged(Date oldStartDate, Date newStartDate) {
            // Uses the new start date from the event together with the end picker's current date.
            updateFmkDescription(newStartDate, endDateViewModel.getDate());
        }
    }

    private class OnEndDateChangeListener implements ValueViewModelChangeListener<Date> {
        @Override
        public void valueChanged(Date oldEndDate, Date newEndDate) {
            // Uses the new end date from the event together with the start picker's current date.
            updateFmkDescription(startDateViewModel.getDate(), newEndDate);
        }
    }

    /**
     * Shared base for the two date validators: isValid records the reason for failure in
     * currentErrorKey, and getErrorText turns that key into text, so the error text always
     * reflects the last isValid call.
     */
    private abstract class DosageDateValidator implements ValueViewModelValidator<Date> {
        protected String currentErrorKey = "";
        protected final DateViewModel orderDateViewModel;
        protected final List<? extends AbstractDosageInstructionViewModel<DI>> allDosageModels;

        public DosageDateValidator(DateViewModel orderDateViewModel, List<? extends AbstractDosageInstructionViewModel<DI>> allDosageModels) {
            this.orderDateViewModel = orderDateViewModel;
            this.allDosageModels = allDosageModels;
        }

        @Override
        public String getErrorText() {
            return resourceManager.getResource(currentErrorKey);
        }

        protected AbstractDosageInstructionViewModel<DI> getPreviousDosageModel() {
            List<AbstractDosageInstructionViewModel<DI>> sortedList = getSortedList();
            int index = sortedList.indexOf(AbstractDosageInstructionViewModel.this);
            // Returns null when this is the only entry or sorts first.
            if (sortedList.size() == 1 || index == 0) {
                return null;
            }
            return sortedList.get(index - 1);
        }

        protected AbstractDosageInstructionViewModel<DI> getNextDosageModel() {
            List<AbstractDosageInstructionViewModel<DI>> sortedList = getSortedList();
            int index = sortedList.indexOf(AbstractDosageInstructionViewModel.this);
            // Returns null when this is the only entry or sorts last.
            if (sortedList.size() == 1 || index == (sortedList.size() - 1)) {
                return null;
            }
            return sortedList.get(index + 1);
        }

        /**
         * Sorts a copy, so the caller's shared list keeps its order; the sort uses the natural
         * ordering inherited from AbstractDateSortedViewModel.
         */
        private List<AbstractDosageInstructionViewModel<DI>> getSortedList() {
            List<AbstractDosageInstructionViewModel<DI>> sortedList = new ArrayList<>(allDosageModels);
            Collections.sort(sortedList);
            return sortedList;
        }
    }

    private class StartDateValidator extends DosageDateValidator implements MandatoryValueViewModel {
        public StartDateValidator(DateViewModel orderDateViewModel, List<? extends AbstractDosageInstructionViewModel<DI>> dosageInstructions) {
            super(orderDateViewModel, dosageInstructions);
        }

        @Override
        public boolean isValid(Date value) {
            // Unselected instructions are never flagged.
            if (!isSelected()) {
                return true;
            }
            // Both dates pass through DateUtil.createMinuteAlignedDate before they are compared
            // with the order date.
            Date startDate = DateUtil.createMinuteAlignedDate(startDateViewModel.getValue());
            Date orderDate = DateUtil.createMinuteAlignedDate(orderDateViewModel.getValue());
            if (startDate == null) {
                currentErrorKey = "validation_error_start_date_not_set";
                return false;
            } else if (orderDate != null && startDate.before(orderDate)) {
                currentErrorKey = "dosage_instruction_start_date_before_order";
                return false;
            } else {
                AbstractDosageInstructionViewModel<DI> previousDosageModel = getPreviousDosageModel();
                if (previousDosageModel != null) {
                    Date previousEndDate = previousDosageModel.getEndDateViewModel().getValue();
                    // The start must be strictly after the previous instruction's end: a previous
                    // end of 12:00 and a start of 12:00 is rejected. An open previous end skips
                    // the check.
                    if (previousEndDate != null && !startDate.after(previousEndDate)) {
                        currentErrorKey = "dosage_instruction_start_date_not_after_previous_end";
                        return false;
                    }
                }
            }
            // Clearing the key on success keeps a stale message from showing.
            currentErrorKey = "";
            return true;
        }
    }

    private class EndDateValidator extends DosageDateValidator {
        public EndDateValidator(DateViewModel orderDateViewModel, List<? extends AbstractDosageInstructionViewModel<DI>> allDosageInstructions) {
            super(orderDateViewModel, allDosageInstructions);
        }

        @Override
        public boolean isValid(Date value) {
            if (!isSelected()) {
                return true;
            }
            // Unlike the start validator, these raw picker values are compared without minute
            // alignment.
            Date endDate = endDateViewModel.getValue();
            Date startDate = startDateViewModel.getValue();
            // An end equal to the start passes; only an end strictly earlier fails.
            if (endDate != null && startDate != null && endDate.before(startDate)) {
                currentErrorKey = "validation_error_end_date_before_start_date";
                return false;
            } else {
                AbstractDosageInstructionViewModel<DI> nextDosageModel = getNextDosageModel();
                if (nextDosageModel != null) {
                    // An open-ended instruction is allowed only when no instruction sorts after
                    // it.
                    if (endDate == null) {
                        currentErrorKey = "dosage_instruction_end_date_missing_when_next";
                        return false;
                    } else {
                        Date nextStartDate = nextDosageModel.getStartDateViewModel().getValue();
                        // An end equal to the next start passes here, but the next instruction's
                        // start validator rejects that same pair, because it requires its start to
                        // be strictly after this end.
                        if (nextStartDate != null && endDate.after(nextStartDate)) {
                            currentErrorKey = "dosage_instruction_end_date_after_next_start";
                            return false;
                        }
                    }
                }
            }
            currentErrorKey = "";
            return true;
        }
    }

    private class DosageTextButtonCallback implements ButtonViewModelCallback {
        @Override
        public void onClick() {
            // Shows the stored long text in an information dialog with a localized title and close
            // label.
            dialogService.showInformation(dosageInstruction.getLongDosageText(),
                    resourceManager.getResource("fmk_medication_order_long_dosage_text"), resourceManager.getResource("close_imperative"));
        }
    }

    protected abstract boolean hasConcreteInstructionChanged(DI oldDI);

    /**
     * Reports a change if the period dates, the text or any subclass-specific field differ from
     * oldDI; the checks are evaluated from left to right and stop at the first change found.
     */
    public final boolean hasDosageInstructionChanged(DI oldDI) {
        return UnsavedChangesFinder.hasValueChanged(oldDI.getPeriod().getPeriod(), getStartDate(), getEndDate()) ||
                UnsavedChangesFinder.hasModelChanged(oldDI.getText(), textModel) ||
                hasConcreteInstructionChanged(oldDI);
    }

    /**
     * Builds the display text for a short/long pair. For example, (" a ", "") gives "a", ("a",
     * "b") gives "a", a blank line and then "b", and two blank texts give null.
     */
    static String getDosageText(String shortText, String longText) {
        if (StringUtils.isBlank(shortText)) {
            return StringUtils.trimToNull(longText);
        }
        if (StringUtils.isBlank(longText)) {
            return StringUtils.trimToNull(shortText);
        }
        return shortText.trim() + "\n\n" + longText.trim();
    }

    /**
     * Active means open-ended or ending now or later; an end of yesterday makes it inactive.
     */
    private boolean isActive() {
        final Date today = new Date();
        return getEndDate() == null || !getEndDate().before(today);
    }

    private void updateFmkDescription(Date start, Date end) {
        TimeInterval medicationTimeInterval = new TimeInterval(start, end);
        String dosageInstructionString = getDosageInstructionString(fmkDosageInstructions, medicationTimeInterval);
        // When there is no description, or the instruction is no longer active, nothing changes,
        // so the field keeps its earlier value and visibility.
        if (StringUtils.isNotEmpty(dosageInstructionString) && isActive()) {
            fmkDosageInstructionModel.setValue(dosageInstructionString);
            fmkDosageInstructionModel.setVisibleAndDisabled();
        }
    }

    // Falls back to all descriptions when none overlap the medication period
    private String getDosageInstructionString(List<Pair<String, TimeInterval>> dosageDescriptions, TimeInterval medicationInterval) {
        // An empty description list gives an empty overlap, so the fallback joins nothing and
        // yields an empty string.
        List<Pair<String, TimeInterval>> overlappingDosageDescriptions = findDosageInstructionMatchingPeriod(dosageDescriptions, medicationInterval);
        if (overlappingDosageDescriptions.isEmpty()) {
            return getDosageInstructionsString(dosageDescriptions);
        } else {
            return getDosageInstructionsString(overlappingDosageDescriptions);
        }
    }

    private String getDosageInstructionsString(List<Pair<String, TimeInterval>> dosageDescriptions) {
        List<String> list = new ArrayList<>();
        for (Pair<String, TimeInterval> pair : dosageDescriptions) {
            list.add(pair.getLeft());
        }
        // Descriptions appear one per line in list order; an empty list yields "", which
        // updateFmkDescription then ignores.
        return StringUtils.join(list, "\n");
    }

    private List<Pair<String, TimeInterval>> findDosageInstructionMatchingPeriod(List<Pair<String, TimeInterval>> dosageDescriptions, TimeInterval medicationInterval) {
        List<Pair<String, TimeInterval>> list = new ArrayList<>();
        for (Pair<String, TimeInterval> entry : dosageDescriptions) {
            TimeInterval period = entry.getRight();
            // Overlap is decided by TimeInterval against the medication interval built from the
            // picker dates, either of which may be null.
            if (period.isOverlappingInterval(medicationInterval)) {
                list.add(entry);
            }
        }

        return list;
    }

    private class DeleteDosageInstructionButtonCallback implements ButtonViewModelCallback {

        private final DeleteDosageInstructionAction action;

        private DeleteDosageInstructionButtonCallback(DeleteDosageInstructionAction action) {
            this.action = action;
        }

        @Override
        public void onClick() {
            // Passes the delete action to a confirmation dialog using resource keys for the
            // message, header and both buttons. When no action was given, the constructor has
            // already hidden this button.
            dialogService.showConfirmation("dosage_instruction_delete_warning", "dosage_instruction_delete_header", "delete_imperative", "cancel_meaning_do_nothing", action);
        }
    }
}

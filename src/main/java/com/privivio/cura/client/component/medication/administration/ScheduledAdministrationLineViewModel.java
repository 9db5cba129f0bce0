/*
 * Builds one order's row in a scheduled-administration grid. The constructor wires two buttons:
 * the caption button opens the order's administration history, and the icon button opens a
 * dosage-instruction dialog, or is hidden when there is no instruction text. setModel must be
 * called after construction and may be called again; it clears the base-class lists dosageModels
 * and allPlannedDosages before refilling them. It keeps the day's dosages that fall on displayed
 * times, pairs each with an administration planned within a minute of it, and emits one item model
 * per displayed time column. The row highlight is recomputed on each call.
 */
package com.privivio.cura.client.component.medication.administration;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.medication.DoseAndTimeModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseStructuredValueSets;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderFixedTimeUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.ScheduledMedicationOrderForAdministration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DoubleValueWidgetViewModel;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class ScheduledAdministrationLineViewModel extends ScheduledAdministrationBaseLineViewModel {

    /**
     * Starts at NO_HIGHLIGHT and is reset at the start of every mapping pass, so a highlight from
     * an earlier setModel call never carries over.
     */
    private final ItemHighlightViewModel isHighlighted = new ItemHighlightViewModel();
    private final ButtonViewModel showAdministrationHistoryClickHandler;
    private final boolean administerFromMedicationStock;
    private final boolean administerFromMedicationStockFirstRow;
    private final ILegacyMedicationPrintServiceAPI medicationPrintService;
    /**
     * Stays null until setModel runs; createDosageToAdministrationMap iterates it, so mapping
     * requires setModel to have assigned it first.
     */
    private List<MedicationAdministration> administrationList;
    /**
     * Copied from the model in setModel, but only passed on to item models for columns that
     * actually have a dose; empty columns always get false.
     */
    private boolean showEffectuationIcon;
    private final ScheduledMedicationOrderForAdministration scheduledNonDispensed;
    private final SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;
    private final MedicationDispenseService medicationDispenseService;
    private final MedicationAdministrationAdministerPackedItemDialogService medicationAdministrationAdministerPackedItemDialogService;
    private final TimestampService timestampService;
    private final AsyncExecutor asyncExecutor;
    private final MedicationScheduledAdministrationViewModel parentViewModel;
    private final LabelPrinterService labelPrinterService;
    private final UserContext userContext;
    private final String diText;
    private final ButtonViewModel showDosageButtonViewModel;
    /**
     * Combines a schedule day's date with a dosage's time of day into one Date; every match
     * between dosages and displayed times relies on this same conversion producing equal Dates,
     * since HashMap keys and List.contains use equals.
     */
    private final MedicationOrderFixedTimeUtil util = new MedicationOrderFixedTimeUtil();

    public ScheduledAdministrationLineViewModel(ResourceManager resourceManager, DialogService dialogService, NavigationService navigationService,
                                                ScheduledMedicationOrderForAdministration scheduledNonDispensed, MedicationDispenseService medicationDispenseService,
                                                TimestampService timestampService, MedicationFormatter medicationFormatter,
                                                MedicationOrderValueSetHelper medicationOrderValueSetHelper,
                                                SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService,
                                                MedicationAdministrationAdministerPackedItemDialogService medicationAdministrationAdministerPackedItemDialogService,
                                                AsyncExecutor asyncExecutor, LabelPrinterService labelPrinterService, UserContext userContext,
                                                ILegacyMedicationPrintServiceAPI medicationPrintService,
                                                boolean administerFromMedicationStock, boolean administerFromMedicationStockFirstRow, MedicationScheduledAdministrationViewModel parentViewModel) {
        super(navigationService, resourceManager, dialogService, medicationFormatter, medicationOrderValueSetHelper, null, null);
        this.medicationDispenseService = medicationDispenseService;
        this.timestampService = timestampService;
        this.scheduledNonDispensed = scheduledNonDispensed;
        this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
        this.medicationAdministrationAdministerPackedItemDialogService = medicationAdministrationAdministerPackedItemDialogService;
        this.asyncExecutor = asyncExecutor;
        this.labelPrinterService = labelPrinterService;
        this.userContext = userContext;
        this.medicationPrintService = medicationPrintService;
        this.showAdministrationHistoryClickHandler =
                new ButtonViewModel(new ShowAdministrationHistoryButtonViewModel(),
                        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
        isHighlighted.setValue(ItemHighlightType.NO_HIGHLIGHT);
        this.parentViewModel = parentViewModel;

        captionLine.setValue(scheduledNonDispensed.getCaptionLine());
        diText = scheduledNonDispensed.getDiText();
        this.administerFromMedicationStock = administerFromMedicationStock;
        this.administerFromMedicationStockFirstRow = administerFromMedicationStockFirstRow;

        // StringUtils.isNotEmpty treats null and "" alike; either case yields a GONE button with a
        // no-op callback, so getIconAction never returns null.
        if (StringUtils.isNotEmpty(diText)) {
            showDosageButtonViewModel = new ButtonViewModel(new ShowDosageButtonViewModelCallback(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED));
        } else {
            showDosageButtonViewModel = new ButtonViewModel(new EmptyButtonViewModelCallback(), new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
        }
    }

    public ItemHighlightViewModel getIsHighlighted() {
        return isHighlighted;
    }

    /**
     * dosageTimes are the grid's column times and must include the time of every displayed dose,
     * otherwise mapDosagesToViewModel throws IllegalStateException.
     */
    public void setModel(ScheduledMedicationOrderForAdministration scheduledMedicationOrderForAdministration,
                         List<Date> dosageTimes) {
        // Clearing first makes a repeated call replace the row's cells instead of appending a
        // second set.
        dosageModels.clear();
        allPlannedDosages.clear();
        List<DoseAndTimeModel> dosagesForDisplay = getDosagesForDisplay(scheduledMedicationOrderForAdministration);
        showEffectuationIcon = scheduledMedicationOrderForAdministration.getShowEffectuationIcon();
        this.administrationList = scheduledMedicationOrderForAdministration.getAdministrationsPlusMinus12Hours();
        // Unlike dosagesForDisplay, this records every dosage of the schedule day, including those
        // whose times are not shown as columns.
        List<Date> list = scheduledMedicationOrderForAdministration.getScheduleDay().getDosages().stream().map(f -> util.getTimeForDosage(scheduledMedicationOrderForAdministration.getScheduleDay().getDate(), f.getTime())).collect(Collectors.toList());
        allPlannedDosages.addAll(list);
        mapDosagesToViewModel(dosagesForDisplay, dosageTimes, scheduledMedicationOrderForAdministration.getScheduleDay().getDate());
    }

    /**
     * Filters against the parent's getDosageTimesForDisplay rather than the dosageTimes passed to
     * setModel; if the two lists differ, the containsAll check in mapDosagesToViewModel can fail.
     */
    private List<DoseAndTimeModel> getDosagesForDisplay(ScheduledMedicationOrderForAdministration scheduledMedicationOrderForAdministration) {
        List<DoseAndTimeModel> dosages = new ArrayList<>();
        // Only dosages whose times are among the displayed dosage times are kept
        List<Date> dosageTimes = parentViewModel.getDosageTimesForDisplay();
        Date date = scheduledMedicationOrderForAdministration.getScheduleDay().getDate();
        for (DoseAndTimeModel doseAndTime : scheduledMedicationOrderForAdministration.getScheduleDay().getDosages()) {
            if (dosageTimes.contains(util.getTimeForDosage(date, doseAndTime.getTime()))) {
                dosages.add(doseAndTime);
            }
        }
        return dosages;
    }

    /**
     * Example: with columns 08:00, 12:00 and 18:00 and doses at 08:00 and 18:00, three item models
     * are added in column order; the 12:00 one gets an empty DoubleValueWidgetViewModel, no
     * administration, and no effectuation icon.
     */
    private void mapDosagesToViewModel(List<DoseAndTimeModel> dosages, List<Date> dosageTimes, Date date) {
        Map<Date, DoseAndTimeModel> mapTimesToDosage = createTimeToDosageMap(dosages, date);
        Map<DoseAndTimeModel, MedicationAdministration> dosagesAndAdministrationsMap = createDosageToAdministrationMap(mapTimesToDosage, this.administrationList);

        // Guards against a displayed dose whose time has no column, which would otherwise be
        // silently dropped from the row.
        if (!dosageTimes.containsAll(mapTimesToDosage.keySet())) {
            throw new IllegalStateException("Dosage times " + dosageTimes + " does not contain all times for dosages " + mapTimesToDosage);
        }
        isHighlighted.setValue(ItemHighlightType.NO_HIGHLIGHT);
        for (Date time : dosageTimes) {
            DoseAndTimeModel doseAndTime = mapTimesToDosage.get(time);
            MedicationAdministration medicationAdministration = null;
            boolean hasMedicationAdministration = false;
            DoubleValueWidgetViewModel doseQuantity;
            // This local shadows the field of the same name, so empty columns keep false while
            // dose columns copy the field.
            boolean showEffectuationIcon = false;
            if (doseAndTime != null) {
                medicationAdministration = dosagesAndAdministrationsMap.get(doseAndTime);
                hasMedicationAdministration = (medicationAdministration != null);
                doseQuantity = new DoubleValueWidgetViewModel(doseAndTime.getQuantity().doubleValue());
                showEffectuationIcon = this.showEffectuationIcon;

                // Highlight when a dosage time has passed without an administration
                if (medicationAdministration == null && DateUtil.isBeforeOrEqual(time, parentViewModel.getCurrentDateTime())) {
                    isHighlighted.setValue(ItemHighlightType.INFORMATION);
                }
            } else {
                doseQuantity = new DoubleValueWidgetViewModel();
            }
            // Exactly one item model is created per entry of dosageTimes, in that order, so the
            // row's cells line up with the column headers.
            dosageModels.add(new ScheduledMedicationAdministrationItemModel(doseQuantity, time, asyncExecutor, dialogService,
                    scheduledNonDispensed.getOrderId(), resourceManager, selectEffectuationForDispenseDialogService,
                    medicationDispenseService, medicationAdministrationAdministerPackedItemDialogService,
                    hasMedicationAdministration, showEffectuationIcon, medicationAdministration, timestampService,
                    labelPrinterService, userContext, medicationPrintService));
        }

        // Runs after the loop, so IMPORTANT for a non-structured dosage unit overrides any
        // INFORMATION highlight set for overdue doses.
        if (!MedicationDispenseStructuredValueSets.STRUCTURED_DISPENSATION_DOSAGE_UNITS.contains(scheduledNonDispensed.getDosageUnit())) {
            isHighlighted.setValue(ItemHighlightType.IMPORTANT);
        }
    }

    /**
     * If two dosages resolve to the same Date, the later one in the list replaces the earlier, so
     * at most one dose per time survives.
     */
    private Map<Date, DoseAndTimeModel> createTimeToDosageMap(List<DoseAndTimeModel> dosages, Date date) {
        Map<Date, DoseAndTimeModel> mapTimesToDosage = new HashMap<>();
        for (DoseAndTimeModel doseAndTime : dosages) {
            mapTimesToDosage.put(util.getTimeForDosage(date, doseAndTime.getTime()), doseAndTime);
        }
        return mapTimesToDosage;
    }

    /**
     * For each dosage time it scans the whole administration list. Administrations with a null
     * planned time are skipped, and when several match, the last matching one in list order wins.
     * Dosages with no match are still put into the map with a null value, so get returns null for
     * them either way.
     */
    public Map<DoseAndTimeModel, MedicationAdministration> createDosageToAdministrationMap(Map<Date, DoseAndTimeModel> mapTimesToDosage,
                                                                                           List<MedicationAdministration> administrationList) {

        Map<DoseAndTimeModel, MedicationAdministration> medicationAdministrationMap = new HashMap<>();
        for (Map.Entry<Date, DoseAndTimeModel> entry : mapTimesToDosage.entrySet()) {
            MedicationAdministration medicationAdministration = null;
            for (MedicationAdministration ma : administrationList) {
                // A match requires DateUtil.minutesBetween to report less than one minute between
                // the administration's planned time and the dosage time.
                if (ma.getPlannedTime() != null && DateUtil.minutesBetween(ma.getPlannedTime(), entry.getKey()) < 1) {
                    medicationAdministration = ma;
                }
            }
            medicationAdministrationMap.put(entry.getValue(), medicationAdministration);
        }
        return medicationAdministrationMap;
    }

    /**
     * The caption cell opens the administration history for this order.
     */
    @Override
    public ButtonViewModel getCaptionCellAction() {
        return showAdministrationHistoryClickHandler;
    }

    @Override
    public ButtonViewModel getIconAction() {
        return showDosageButtonViewModel;
    }

    public IdDt getOrderId() {
        return scheduledNonDispensed.getOrderId();
    }

    public boolean isComplexDosageInstruction() {
        return scheduledNonDispensed.isComplexDosageInstruction();
    }

    public boolean isRiskDrug() {
        return scheduledNonDispensed.isRiskDrug();
    }

    public boolean isAdministerFromMedicationStock() {
        return administerFromMedicationStock;
    }

    public boolean isAdministerFromMedicationStockFirstRow() {
        return administerFromMedicationStockFirstRow;
    }

    /**
     * Returns null, unlike getIconAction, so callers must tolerate a missing icon click handler
     * for this row type.
     */
    @Override
    public ButtonViewModel getIconClickHandler() {
        return null;
    }

    /**
     * Only reachable when diText is non-empty, since otherwise the button is GONE with a no-op
     * callback. The dialog shows the drug, a blank line, and the instruction text. For dosage
     * units outside the structured dispensation set it adds a further note naming the unit's
     * presentation.
     */
    private class ShowDosageButtonViewModelCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            StringBuilder dialogString = new StringBuilder();
            dialogString.append(scheduledNonDispensed.getMedicationModel().getDrug());
            dialogString.append("\n\n").append(diText);
            if (!MedicationDispenseStructuredValueSets.STRUCTURED_DISPENSATION_DOSAGE_UNITS.contains(scheduledNonDispensed.getDosageUnit())) {
                dialogString.append("\n\n").append(resourceManager.getResource("medication_dosage_unit_special", medicationOrderValueSetHelper.getPresentation(scheduledNonDispensed.getDosageUnit(), false)));
            }
            dialogService.showInformation(dialogString.toString(), resourceManager.getResource("medication_dosage_instruction_title"), resourceManager.getResource("close_imperative"));
        }
    }

    /**
     * Navigates with only the order id, so the history screen receives nothing else from this row.
     */
    private class ShowAdministrationHistoryButtonViewModel implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            navigationService.navigateTo(NavigationNameValue.MEDICATION_ADMINISTRATION,
                    new MedicationAdministrationNavigationParameter.ShowAdministrationHistoryNavigationParameter(scheduledNonDispensed.getOrderId()));
        }
    }

    /**
     * Backs the hidden icon button, so a stray click does nothing.
     */
    private static class EmptyButtonViewModelCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {

        }
    }
}

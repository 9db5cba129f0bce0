/*
 * Builds a medication administration schedule table into a LinearLayout through
 * CuraTableLayoutHelper: a header of time columns, then one row per line view model. The row types
 * are dispensed lines (pillbox and dosage bag) that show total pill counts per time slot, a
 * failed-dispense message row, and non-dispensed lines that show a dosage cell for each visible
 * time slot. The visible time slots are held in timeslotsForDisplay, which is worked out from the
 * window width. It is recomputed in the constructor and on each change event from the view model's
 * model-ready property. Header and rows both read that list, so their cell counts line up.
 * Dispensed rows set the shared hasDispensed flag, which later decides whether a spacer row goes
 * before the section header for non-dispensed rows.
 */
package com.privivio.cura.client.component.medication.administration;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import ca.uhn.fhir.model.dstu2.valueset.MedicationAdministrationStatusEnum;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderFixedTimeUtil;
import com.privivio.cura.client.core.uihelpers.CuraCellStyle;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.responsive.LayoutDimensions;
import com.privivio.cura.client.core.uihelpers.responsive.ResponsiveUtil;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DoubleValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.Format;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as the table provider for a list adapter and also listens for model-ready changes, so the
 * visible columns can be recomputed when the view model finishes loading.
 */
public class ScheduledMedicationAdministrationDosageTableView extends TableLayoutListAdapter.PopulateTableProvider<ScheduledAdministrationBaseLineViewModel> implements PropertyChangeListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(ScheduledMedicationAdministrationDosageTableView.class);

    private final MedicationScheduledAdministrationViewModel viewModel;
    /**
     * Replaced as a whole by setTimeslots rather than edited in place. Index i here pairs with
     * index i of a line's dosage models in createDosageCells, and with the i-th time column in the
     * header.
     */
    private List<Date> timeslotsForDisplay = new ArrayList<>();
    /**
     * True when every dosage time fits on screen. Pill-count and icon cells use it to decide
     * whether the last visible cell gets a right border, since otherwise a column for later hidden
     * slots may follow.
     */
    private boolean showAll = true;
    private final Format dateFormat = DateUtil.TIME_ONLY;
    /**
     * Set once a dispensed row with content has been drawn and never cleared here. It decides
     * whether an empty spacer row is placed before the non-dispensed section header.
     */
    private boolean hasDispensed = false;
    /**
     * Turns a timeslot of a dispensed line into a Date on that line's current date, to refill
     * allPlannedDosages.
     */
    private final MedicationOrderFixedTimeUtil util = new MedicationOrderFixedTimeUtil();
    private final CuraTableLayoutHelper tableLayoutHelper;
    private final Context context;

    /**
     * tableLayoutHelper must be assigned before setTimeslots, because the column count is measured
     * from its context. setTimeslots reads only that context, so assigning the context field
     * afterwards does not affect it.
     */
    public ScheduledMedicationAdministrationDosageTableView(Context context, LinearLayout linearLayout, MedicationScheduledAdministrationViewModel viewModel) {
        this.tableLayoutHelper = new CuraTableLayoutHelper(context, linearLayout, CuraTableLayoutHelper.TableStyle.DIVIDER_LINES_WITH_HEADER, false);
        this.viewModel = viewModel;
        setTimeslots();
        // Registered after the first computation, so later model-ready changes refresh the columns
        // without needing a second call from the owner.
        this.viewModel.getModelReadyViewModel().addPropertyChangeListener(this);
        this.context = context;
    }

    @Override
    public void createHeader() {
        // With no orders neither a header nor any row is created (createRow makes the same check),
        // so the table stays empty.
        if (!viewModel.hasOrders()) {
            return ;
        }
        // Caption column plus optional previous and future hidden-slot columns plus one per
        // visible slot. This must match the cells the header adds below.
        final int tableColumnCount = getTableColumnCount();
        final CuraTableLayoutHelper.TableLayoutHeader header = tableLayoutHelper.createTableHeader(tableColumnCount);

        // Caption column with no title, at the same width the caption cells of each row use.
        header.createFixedSizedHeaderColumn("", R.dimen.scheduled_administration_dosage_table_caption_width, Gravity.END, false);

        // The column for earlier hidden slots sits directly after the caption, which is why
        // highlightCurrentColumn adds an extra 1 when it is present.
        if (hasPreviousHiddenTimeslots()) {
            header.createFixedSizedHeaderColumn("", R.dimen.structured_medication_dispense_pill_count_table_dosage_column_width, Gravity.END, true);
        }
        // One column per visible time, titled with the time-only format; the same formatted text
        // is the key later used to look up pill-count slots.
        for (Date date : timeslotsForDisplay) {
            header.createFixedSizedHeaderColumn(
                    dateFormat.format(date),
                    R.dimen.structured_medication_dispense_pill_count_table_dosage_column_width,
                    Gravity.CENTER,
                    com.privivio.cura.client.androidcore.R.style.Style_Cura_TextView,
                    com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingTop,
                    com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingBottom,
                    true);
        }
        // Trailing blank column that lines up with the show-more cells rows add for later hidden
        // slots.
        if (viewModel.getFutureHiddenTimeSlots()) {
            header.createFixedSizedHeaderColumn(
                    "",
                    R.dimen.structured_medication_dispense_pill_count_table_dosage_column_width,
                    Gravity.CENTER,
                    true);
        }

        // The check uses the index over all of the day's slots, where -1 means no current slot,
        // but the index passed on is the one over shown slots. With no current slot, every
        // column's highlight is cleared instead.
        if (viewModel.getCurrentTimeSlotOfAllOnDay() != -1) {
            this.highlightCurrentColumn(viewModel.getCurrentTimeSlotOfShown(), header);
        } else {
            this.removeHighlist(header);
        }
        header.buildHeader();
    }

    @Override
    public void createRow(ScheduledAdministrationBaseLineViewModel element) {
        if (!viewModel.hasOrders()) {
            return ;
        }
        if (element instanceof ScheduledAdministrationLineViewModel) {
            createRowForNonDispensed((ScheduledAdministrationLineViewModel) element);
            return;
        }
        if (element instanceof ScheduledAdministrationPillboxLineViewModel) {
            createRowForPillboxDispensedTotalPillCount((ScheduledAdministrationPillboxLineViewModel) element);
            return;
        }
        if (element instanceof ScheduledAdministrationDosageBagLineViewModel) {
            createRowForDosageDispensedTotalPillcount((ScheduledAdministrationDosageBagLineViewModel) element);
            return;
        }
        if (element instanceof ScheduledAdministrationDosageBagDispensedFailedStateLineViewModel) {
            createRowForFailedDosageBagDispensedState((ScheduledAdministrationDosageBagDispensedFailedStateLineViewModel) element);
            return;
        }
        // Any other subtype fails loudly, so a new line model type needs its own branch here.
        throw new IllegalArgumentException("Unknown type for row: " + element);
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        this.setTimeslots();
    }

    private void createRowForNonDispensed(final ScheduledAdministrationLineViewModel scheduledAdministrationLineViewModel) {
        // The first row taken from medication stock is preceded by a spacer and a section header
        // with the stock title.
        if (scheduledAdministrationLineViewModel.isAdministerFromMedicationStockFirstRow()) {
            createEmptyRow();
            createTableLayoutHeaderRowForNonDispensed(true);
        }

        final CuraTableLayoutHelper.TableLayoutRow row = tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE, null, scheduledAdministrationLineViewModel.getIsHighlighted());

        createCaptionCell(row, scheduledAdministrationLineViewModel, scheduledAdministrationLineViewModel.isRiskDrug());


        // Dosage cells are read by index against timeslotsForDisplay, so a line whose dosage model
        // count differs from the displayed dosage times is rejected with an IllegalStateException
        // before any cells are added.
        if (viewModel.getDosageTimesForDisplay().size() != scheduledAdministrationLineViewModel.getDosageModels().size()) {
            throw new IllegalStateException("Should have same number of dosages as time headers. Headers: " + viewModel.getDosageTimes().size() + ", dosages: " + scheduledAdministrationLineViewModel.getDosageModels().size());
        }
        createDosageCells(row, scheduledAdministrationLineViewModel);
    }

    private void createRowForPillboxDispensedTotalPillCount(final ScheduledAdministrationPillboxLineViewModel scheduledAdministrationPillboxLineViewModel) {
        // A pillbox line with no slot at any visible time is skipped entirely and leaves
        // hasDispensed unchanged, so it causes no spacer later.
        if (isRowEmpty(scheduledAdministrationPillboxLineViewModel)) {
            return;
        }

        final CuraTableLayoutHelper.TableLayoutRow row = tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE, null, scheduledAdministrationPillboxLineViewModel.getHighlightViewModel());

        createCaptionCell(row, scheduledAdministrationPillboxLineViewModel, false);

        createRowForPillCount(scheduledAdministrationPillboxLineViewModel, row);
        hasDispensed = true;
    }

    private void createRowForDosageDispensedTotalPillcount(final ScheduledAdministrationDosageBagLineViewModel scheduledAdministrationDosageBagLineViewModel) {
        // Unlike pillbox lines, an empty dosage bag line still triggers the non-dispensed section
        // header, so that header follows the dosage bag line whether or not the line itself is
        // drawn.
        if (isRowEmpty(scheduledAdministrationDosageBagLineViewModel)) {
            createHeaderRowForNonDispensed();
            return;
        }
        final CuraTableLayoutHelper.TableLayoutRow row = tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE, null, scheduledAdministrationDosageBagLineViewModel.getHighlightViewModel());

        createCaptionCell(row, scheduledAdministrationDosageBagLineViewModel, false);

        createRowForPillCount(scheduledAdministrationDosageBagLineViewModel, row);
        // Set before the section header is built, so the header here is preceded by a spacer
        // whenever non-dispensed orders exist.
        hasDispensed = true;
        createHeaderRowForNonDispensed();
    }

    private void createRowForFailedDosageBagDispensedState(final ScheduledAdministrationDosageBagDispensedFailedStateLineViewModel scheduledAdministrationDosageBagDispensedFailedStateLineViewModel) {
        // One row spanning the full table width, highlighted as IMPORTANT, carries the failure
        // message. It sets no hasDispensed, so the header that follows gets a spacer only if an
        // earlier dispensed row was drawn.
        tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE,
                        null,
                        new ItemHighlightViewModel(ItemHighlightType.IMPORTANT))
                .createMedicationAdministrationTextCellMatchingTableWidth(scheduledAdministrationDosageBagDispensedFailedStateLineViewModel.getFailedStateMessage(), getFirstColumnPadding());
        createHeaderRowForNonDispensed();
    }

    private void createRowForPillCount(ScheduledAdministrationDispenseBaseLineViewModel scheduledAdministrationDispenseBaseLineViewModel, CuraTableLayoutHelper.TableLayoutRow row) {
        final ScheduledAdministrationDispenseBaseLineViewModel.DispensationPillCountDayViewModel modelsForTimeslot = getPillCountForTimeslotMap(scheduledAdministrationDispenseBaseLineViewModel);

        // Cleared before refilling so that drawing the same line again does not pile up duplicate
        // planned dates in the line model.
        scheduledAdministrationDispenseBaseLineViewModel.allPlannedDosages.clear();

        // Maps each of the day's timeslots, not only the visible ones, to a Date on the line's
        // current date.
        final List<Date> plannedDosages = modelsForTimeslot.getTimeslots().stream().map(timeslot -> util.getTimeForDosage(scheduledAdministrationDispenseBaseLineViewModel.getCurrentDate(), timeslot)).collect(Collectors.toList());

        scheduledAdministrationDispenseBaseLineViewModel.allPlannedDosages.addAll(plannedDosages);

        // Cell order matches the header: earlier hidden slots, visible counts, later hidden slots.
        // The blank fallback for the earlier slot needs the shown day to be the same day.
        createShowMoreOrEmptyCell(row, scheduledAdministrationDispenseBaseLineViewModel, viewModel.hasPreviousHiddenTimeSlots(scheduledAdministrationDispenseBaseLineViewModel), viewModel.getPreviousHiddenTimeSlots() && viewModel.isSameDay());
        createTotalPillCountCells(row, scheduledAdministrationDispenseBaseLineViewModel, modelsForTimeslot);
        createShowMoreOrEmptyCell(row, scheduledAdministrationDispenseBaseLineViewModel, viewModel.hasFutureHiddenTimeSlots(scheduledAdministrationDispenseBaseLineViewModel), viewModel.getFutureHiddenTimeSlots());
    }

    private void createHeaderRowForNonDispensed() {
        // Example: a dosage bag row was drawn (hasDispensed true) and non-dispensed orders exist,
        // giving spacer then header. If no dispensed row was drawn, only the header is added. With
        // no non-dispensed orders, nothing is added.
        if (hasDispensed && viewModel.hasNonDispensedOrders()) {
            createEmptyRow();
        }
        if (viewModel.hasNonDispensedOrders()) {
            createTableLayoutHeaderRowForNonDispensed(false);
        }
    }

    private void createTableLayoutHeaderRowForNonDispensed(boolean administerFromMedicationStock) {
        // Header row made of a title label cell plus a spanning block of empty-row height with
        // left and right borders.
        final CuraTableLayoutHelper.TableLayoutRow row = tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE);
        row.createCell(new LabelWidgetViewModel(context.getString(administerFromMedicationStock ? R.string.medication_administration_header_administer_from_medication_stock : R.string.medication_administration_header_non_dispensed_table)),
                Gravity.START,
                com.privivio.cura.client.androidcore.R.dimen.curaActivityStartPadding,
                com.privivio.cura.client.androidcore.R.style.Style_Cura_TextView
        );
        final LinearLayout ll = new LinearLayout(context);
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                context.getResources().getDimensionPixelSize(R.dimen.scheduled_administration_empty_row_height)));

        ll.setBackground(ContextCompat.getDrawable(context, com.privivio.cura.client.androidcore.R.drawable.cura_table_cell_square_border_left_right));

        row.createCellWithSpan(ll, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void createEmptyRow() {
        // Blank spacer row of the fixed empty-row height.
        tableLayoutHelper
                .createTableRow(CuraRowStyle.NO_STYLE)
                .setEmptyRow(new LinearLayout(context), R.dimen.scheduled_administration_empty_row_height);
    }

    private void createDosageCells(final CuraTableLayoutHelper.TableLayoutRow row, final ScheduledAdministrationLineViewModel scheduledAdministrationLineViewModel) {
        createShowMoreOrEmptyCell(row, scheduledAdministrationLineViewModel, viewModel.hasPreviousHiddenTimeSlots(scheduledAdministrationLineViewModel), viewModel.getPreviousHiddenTimeSlots() && viewModel.isSameDay());

        for (int i = 0; i < timeslotsForDisplay.size(); i++) {
            // Only the last visible cell gets left and right borders; earlier ones get a left
            // border only.
            boolean lastColumn = i == timeslotsForDisplay.size() - 1;
            final ScheduledMedicationAdministrationItemModel scheduledMedicationAdministrationItemModel = scheduledAdministrationLineViewModel.getDosageModels().get(i);

            final ButtonViewModel buttonViewModel = scheduledMedicationAdministrationItemModel.configureClickhandler();
            // Both icon branches apply only when no status is recorded and the line is not from
            // stock. A missing-effectuation flag is checked before the complex-dosage case.
            // Example: status COMPLETED always falls to the plain dosage cell.
            if ((scheduledMedicationAdministrationItemModel.getShowEffectuationIcon() && scheduledMedicationAdministrationItemModel.getStatus() == null) && !scheduledAdministrationLineViewModel.isAdministerFromMedicationStock()) {
                createMissingEffectuationCell(row, lastColumn, buttonViewModel);
            } else if ((scheduledAdministrationLineViewModel.isComplexDosageInstruction() && scheduledMedicationAdministrationItemModel.getStatus() == null) && !scheduledAdministrationLineViewModel.isAdministerFromMedicationStock()) {
                createComplexDosageCell(row, lastColumn, buttonViewModel);
            } else {
                createDosageCell(row, scheduledMedicationAdministrationItemModel, lastColumn, buttonViewModel, scheduledAdministrationLineViewModel.isAdministerFromMedicationStock());
            }
        }
        createShowMoreOrEmptyCell(row, scheduledAdministrationLineViewModel, viewModel.hasFutureHiddenTimeSlots(scheduledAdministrationLineViewModel), viewModel.getFutureHiddenTimeSlots());
    }

    private void createShowMoreOrEmptyCell(CuraTableLayoutHelper.TableLayoutRow row, ScheduledAdministrationBaseLineViewModel scheduledAdministrationDispenseBaseLineViewModel, boolean hasPreviousHiddenTimeSlots, boolean isSameDay) {
        // Draws the show-more icon bound to the line's show-more action when hidden slots exist
        // for this line. Otherwise, when the last flag is true, it draws a blank bordered cell.
        // When both are false no cell is added at all. For the later-slot call, the last flag
        // carries getFutureHiddenTimeSlots rather than a same-day check.
        if (hasPreviousHiddenTimeSlots) {
            row.createIconCellOrEmpty(CommunityMaterial.Icon.cmd_dots_horizontal_circle_outline,
                    com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary,
                    scheduledAdministrationDispenseBaseLineViewModel.getShowMoreAction(),
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    com.privivio.cura.client.androidcore.R.dimen.curaStyledTableIconSize,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ContextCompat.getDrawable(context, com.privivio.cura.client.androidcore.R.drawable.cura_table_cell_square_border_left));
        } else if(isSameDay) {
            row.createIconCellOrEmpty(null,
                    com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary,
                    null,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    com.privivio.cura.client.androidcore.R.dimen.curaStyledTableIconSize,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ContextCompat.getDrawable(context, com.privivio.cura.client.androidcore.R.drawable.cura_table_cell_square_border_left));
        }
    }

    private void createComplexDosageCell(CuraTableLayoutHelper.TableLayoutRow row, boolean lastColumn, ButtonViewModel buttonViewModel) {
        // Shows the unknown-effectuation icon in the accent colour, clickable through the item's
        // button model, with a right border only on the last column.
        final Drawable drawable = !lastColumn ? ContextCompat.getDrawable(context, com.privivio.cura.client.androidcore.R.drawable.cura_table_cell_square_border_left) :  ContextCompat.getDrawable(context, com.privivio.cura.client.androidcore.R.drawable.cura_table_cell_square_border_left_right);
        row.createIconCellOrEmpty(CuraFont.Icon.Cura_font_Unknown_effectuation,
                com.privivio.cura.client.androidcore.R.color.curaColorAccent,
                buttonViewModel,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                com.privivio.cura.client.androidcore.R.dimen.curaStyledTableIconSize,
                ViewGroup.LayoutParams.MATCH_PARENT,
                drawable);
    }

    private void createMissingEffectuationCell(CuraTableLayoutHelper.TableLayoutRow row, boolean lastColumn, ButtonViewModel buttonViewModel) {
        // Draws the same icon, colour and border rule as the complex dosage cell; only the
        // condition that selects it differs.
        final Drawable drawable = !lastColumn ? ContextCompat.getDrawable(context, com.privivio.cura.client.androidcore.R.drawable.cura_table_cell_square_border_left) :  ContextCompat.getDrawable(context, com.privivio.cura.client.androidcore.R.drawable.cura_table_cell_square_border_left_right);
        row.createIconCellOrEmpty(CuraFont.Icon.Cura_font_Unknown_effectuation,
                com.privivio.cura.client.androidcore.R.color.curaColorAccent,
                buttonViewModel,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                com.privivio.cura.client.androidcore.R.dimen.curaStyledTableIconSize,
                ViewGroup.LayoutParams.MATCH_PARENT,
                drawable);
    }

    private void createDosageCell(CuraTableLayoutHelper.TableLayoutRow row, ScheduledMedicationAdministrationItemModel scheduledMedicationAdministrationItemModel, boolean lastColumn, ButtonViewModel buttonViewModel, boolean isAdminsterFromStock) {
        // Once a status exists the administered dosage is shown; before that, the planned dosage
        // model is shown.
        final DoubleValueWidgetViewModel cellValue = scheduledMedicationAdministrationItemModel.getStatus() != null ? new DoubleValueWidgetViewModel(scheduledMedicationAdministrationItemModel.getAdministeredDosage()) : scheduledMedicationAdministrationItemModel.getDosageViewModel();

        // Green marks COMPLETED and yellow marks IN_PROGRESS. Stock lines get no click button;
        // instead they get cell actions, and only when the shown value is non-null.
        row.createSquaredCell(cellValue,
                Gravity.CENTER, false,
                lastColumn,
                new CuraCellStyle.CuraCellStyleBuilder()
                        .addGreenStyle(new BooleanViewModel(scheduledMedicationAdministrationItemModel.getStatus() == MedicationAdministrationStatusEnum.COMPLETED))
                        .addYellowStyle(new BooleanViewModel(scheduledMedicationAdministrationItemModel.getStatus() == MedicationAdministrationStatusEnum.IN_PROGRESS))
                        .construct(),
                isAdminsterFromStock ? null : buttonViewModel,
                isAdminsterFromStock && cellValue.getValue() != null ? scheduledMedicationAdministrationItemModel.getActionsForCell() : null);
    }

    private boolean isRowEmpty(ScheduledAdministrationDispenseBaseLineViewModel scheduledAdministrationDispenseBaseLineViewModel) {
        // The line counts as empty only if none of the visible times, formatted as time-only text,
        // matches a slot in the day's model. Example: visible 08:00 and 12:00 with a slot only at
        // 20:00 gives true.
        final ScheduledAdministrationDispenseBaseLineViewModel.DispensationPillCountDayViewModel modelsForTimeslot = getPillCountForTimeslotMap(scheduledAdministrationDispenseBaseLineViewModel);

        for (int i = 0; i < timeslotsForDisplay.size(); i++) {
            final Date date = timeslotsForDisplay.get(i);
            if (modelsForTimeslot.hasSlot(dateFormat.format(date))) {
                return false;
            }
        }
        return true;
    }

    private void createTotalPillCountCells(CuraTableLayoutHelper.TableLayoutRow row, ScheduledAdministrationBaseLineViewModel scheduledAdministrationBaseLineViewModel, ScheduledAdministrationDispenseBaseLineViewModel.DispensationPillCountDayViewModel modelsForTimeslot) {
        // A dosage bag line with orders lacking effectuations shows metered-dose icons instead of
        // counts. Pillbox lines always show counts, and any other type throws.
        if (scheduledAdministrationBaseLineViewModel instanceof ScheduledAdministrationDosageBagLineViewModel) {
            if (((ScheduledAdministrationDosageBagLineViewModel) scheduledAdministrationBaseLineViewModel).hasOrdersWithoutEffectuations()) {
                createIconOrEmptyCells(row, scheduledAdministrationBaseLineViewModel, CuraFont.Icon.Cura_font_Metered_Dose, com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary, modelsForTimeslot);
            } else {
                createPillCountCellsFromModel(row, modelsForTimeslot, scheduledAdministrationBaseLineViewModel);
            }
        } else if (scheduledAdministrationBaseLineViewModel instanceof ScheduledAdministrationPillboxLineViewModel) {
            createPillCountCellsFromModel(row, modelsForTimeslot, scheduledAdministrationBaseLineViewModel);
        } else {
            throw new IllegalArgumentException("Unknown rowmodel type: " + scheduledAdministrationBaseLineViewModel.getClass());
        }
    }

    private void createIconOrEmptyCells(final CuraTableLayoutHelper.TableLayoutRow row, final ScheduledAdministrationBaseLineViewModel rowModel, final IIcon icon, final int colorResId, ScheduledAdministrationDispenseBaseLineViewModel.DispensationPillCountDayViewModel modelsForTimeslot) {
        for (int i = 0; i < timeslotsForDisplay.size(); i++) {
            // Both showAll and the last position are needed for the right border. So when later
            // slots are hidden, the last visible icon keeps a left border only and the trailing
            // column follows it.
            boolean lastColumn = showAll && i == timeslotsForDisplay.size() - 1;

            // Only time slots that exist in the day's model get a click handler; the rest show the
            // icon without one.
            final ButtonViewModel clickHandler = modelsForTimeslot.hasSlot(dateFormat.format(timeslotsForDisplay.get(i))) ? rowModel.getIconClickHandler() : null;

            final Drawable drawable = !lastColumn ? ContextCompat.getDrawable(context, com.privivio.cura.client.androidcore.R.drawable.cura_table_cell_square_border_left) :  ContextCompat.getDrawable(context, com.privivio.cura.client.androidcore.R.drawable.cura_table_cell_square_border_left_right);

            row.createIconCellOrEmpty(
                    icon,
                    colorResId,
                    clickHandler,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                    com.privivio.cura.client.androidcore.R.dimen.curaStyledTableIconSize,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    drawable
            );
        }
    }

    private void createPillCountCellsFromModel(CuraTableLayoutHelper.TableLayoutRow row, ScheduledAdministrationDispenseBaseLineViewModel.DispensationPillCountDayViewModel modelsForTimeslot, ScheduledAdministrationBaseLineViewModel rowModel) {
        for (int i = 0; i < timeslotsForDisplay.size(); i++) {
            final Date date = timeslotsForDisplay.get(i);
            // The formatted time is the key for both the count and the click handler of that slot.
            final String s = dateFormat.format(date);
            final int totalCount = modelsForTimeslot.getTotalCount(s);

            final ButtonViewModel clickHandler = modelsForTimeslot.getClickHandler(s);

            boolean lastCell = i == timeslotsForDisplay.size() - 1;
            createTotalPillCountCell(row, totalCount, lastCell, clickHandler);
        }
    }

    private void createTotalPillCountCell(CuraTableLayoutHelper.TableLayoutRow row, int totalCount, boolean lastCell, ButtonViewModel viewModel) {
        row.createSquaredCell(
                totalCount > 0 ? new DoubleValueWidgetViewModel(totalCount) : new DoubleValueWidgetViewModel(),
                Gravity.CENTER,
                false,
                showAll && lastCell,
                viewModel
        );
    }

    private void createCaptionCell(CuraTableLayoutHelper.TableLayoutRow row, ScheduledAdministrationBaseLineViewModel scheduledAdministrationBaseLineViewModel, boolean isRiskDrug) {
        // The caption cell carries the line's caption, a comment icon, its actions and the
        // risk-drug flag. It uses the same first-column padding as the width math, so the measured
        // room stays consistent.
        row.createMedicationAdministrationCell(scheduledAdministrationBaseLineViewModel.getCaptionLine(),
                CommunityMaterial.Icon.cmd_comment_text_outline,
                R.dimen.scheduled_administration_dosage_table_caption_width,
                scheduledAdministrationBaseLineViewModel.getCaptionCellAction(),
                scheduledAdministrationBaseLineViewModel.getIconAction(),
                isRiskDrug,
                getFirstColumnPadding());
    }

    private void setTimeslots() {
        // The order matters: the column count fixes both showAll and the visible slot list, and
        // the line view models are rebuilt only after that list is set.
        final int shownColumnsBasedOnDevice = getShownColumnsBasedOnDevice();

        this.showAll = viewModel.areAllDosagesShown(shownColumnsBasedOnDevice);

        this.timeslotsForDisplay = viewModel.calculateTimeslotsForDisplay(shownColumnsBasedOnDevice);

        viewModel.createViewModels();
    }

    private ScheduledAdministrationDispenseBaseLineViewModel.DispensationPillCountDayViewModel getPillCountForTimeslotMap(ScheduledAdministrationDispenseBaseLineViewModel scheduledAdministrationDispenseBaseLineViewModel) {
        // Reads the pill-count model for the line's own current date.
        return scheduledAdministrationDispenseBaseLineViewModel.getForDay(scheduledAdministrationDispenseBaseLineViewModel.getCurrentDate());
    }

    // Number of dosage columns that fit in the window width (in dp) after the caption column and paddings.
    private int getShownColumnsBasedOnDevice() {
        // Example at density 2: width 800 dp, caption 400 px is 200 dp, column 120 px is 60 dp,
        // times font scale 1.0 rounded to 60. First and end paddings of 32 px are 16 dp each. So
        // floor((800 − 16 − 16 − 200 − 25) / 60) = floor(543 / 60) = 9 columns.
        final LayoutDimensions windowDimensions = ResponsiveUtil.getWindowDimensions(tableLayoutHelper.getContext());
        final float widthDp = windowDimensions.getWidthDp();
        final float captionWidth = tableLayoutHelper.getContext().getResources().getDimensionPixelSize(R.dimen.scheduled_administration_dosage_table_caption_width) / windowDimensions.getDensity();
        // Scaling by fontScale widens the assumed column, so larger system fonts give fewer
        // columns.
        float column = ( Math.round((tableLayoutHelper.getContext().getResources().getDimensionPixelSize(R.dimen.structured_medication_dispense_pill_count_table_dosage_column_width) / windowDimensions.getDensity()) * tableLayoutHelper.getContext().getResources().getConfiguration().fontScale) );

        final double room = Math.floor((widthDp
                - (getFirstColumnPadding() / windowDimensions.getDensity())
                - (tableLayoutHelper.getContext().getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaActivityEndPadding) / windowDimensions.getDensity())
                - captionWidth - 25)
                / column);
        LOGGER.debug("Calculate columns to " + room + " for screen width " + widthDp);
        // Narrow windows can give zero or a negative count; the cast passes that on unchanged.
        return (int) room;
    }


    // Offset past the caption column and, if present, the column for earlier hidden time slots.
    private void highlightCurrentColumn(int currentTimeSlot, CuraTableLayoutHelper.TableLayoutHeader header) {
        // With no dosage times at all, no column is highlighted.
        if (viewModel.getDosageTimes().isEmpty()) {
            return;
        }

        boolean hasPreviousHiddenTimeSlots = viewModel.getPreviousHiddenTimeSlots();
        // Example: current shown slot 0 gives column 2 when the earlier-slot column exists
        // (caption 0, earlier 1), or column 1 when it does not.
        final int columnNumber = hasPreviousHiddenTimeSlots ? currentTimeSlot + 2 : currentTimeSlot + 1;

        header.setHighlightedColumn(columnNumber, true);
    }

    private void removeHighlist(CuraTableLayoutHelper.TableLayoutHeader header) {
        // Clears every column index from 0 up to the current column count minus one.
        for (int i = 0; i < getTableColumnCount(); i++) {

            header.setHighlightedColumn(i, false);
        }
    }

    private int getTableColumnCount() {
        // Example: earlier and later hidden slots plus 4 visible times give 1 + 1 + 1 + 4 = 7
        // columns.
        int columnCount = 1;
        if (hasPreviousHiddenTimeslots()) {
            columnCount += 1;
        }
        if (hasFutureHiddenTimeslots()) {
            columnCount += 1;
        }
        columnCount += timeslotsForDisplay.size();
        return columnCount;
    }

    private boolean hasPreviousHiddenTimeslots() {
        return viewModel.getPreviousHiddenTimeSlots();
    }

    private boolean hasFutureHiddenTimeslots() {
        return viewModel.getFutureHiddenTimeSlots();
    }

    private int getFirstColumnPadding() {
        final Context context = tableLayoutHelper.getContext();
        // The larger of the activity start padding and an icon plus twice the highlight padding.
        // It is shared by caption cells, the failed-state row and the column-count calculation.
        return Math.max(context.getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaActivityStartPadding),
                context.getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaNormalSizeIcon) + context.getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaCardPaddingHighlight) * 2);
    }
}

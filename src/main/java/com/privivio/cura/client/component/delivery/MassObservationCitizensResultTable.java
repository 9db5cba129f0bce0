/*
 * Fills a table of citizens with a header select-all checkbox, first and last name columns and an
 * attendance icon column. createHeader builds the header, and each createRow call adds one item.
 * It records the row's checkbox, updates the row and selected counts, and attaches a callback that
 * rechecks the header against those counts. The header's own callback pushes its value onto every
 * recorded row checkbox. The rows' callbacks then move the shared selected count, which ties the
 * two sides together.
 */
package com.privivio.cura.client.component.delivery;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.CuraRowStyle;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TableLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MassObservationCitizensResultTable extends TableLayoutListAdapter.PopulateTableProvider<MassObservationCitizenItemViewModel> {

    private final CuraTableLayoutHelper tableLayoutHelper;
    /**
     * Select-all box; it starts checked and is cleared as soon as a row arrives unchecked.
     */
    private final CheckBoxValueWidgetViewModel headerCheckbox;
    /**
     * Every row checkbox added so far, in creation order; the header callback walks this list.
     */
    private final List<CheckBoxValueWidgetViewModel> checkboxes = new ArrayList<>();
    /**
     * Together with selected, counts created rows and currently checked rows; the header should be
     * checked when the two are equal.
     */
    private int rows;
    private int selected;

    public MassObservationCitizensResultTable(Context context, LinearLayout tableContainer) {
        this.tableLayoutHelper = new CuraTableLayoutHelper(context, tableContainer, CuraTableLayoutHelper.TableStyle.DIVIDER_LINES_WITH_HEADER);
        // Only rows whose value differs from the header are set; rows that already match are left
        // alone. Each row that is set runs its own callback, which moves selected toward rows when
        // checking or toward zero when clearing.
        this.headerCheckbox = CheckBoxValueWidgetViewModel.createVisibleAndEnabled(isChecked -> {
            checkboxes.stream().filter(checkBoxValueWidgetViewModel -> checkBoxValueWidgetViewModel.getValue() != isChecked).forEach(checkBoxValueWidgetViewModel -> checkBoxValueWidgetViewModel.setValue(isChecked));
        });

        // Starts checked so that an all-checked list shows a checked header; with no rows at all
        // it stays checked.
        this.headerCheckbox.setValueSilently(true);
        this.rows = 0;
        this.selected = 0;
    }

    @Override
    public void createHeader() {
        // Four columns in row order: checkbox, first name, last name and attendance. The three
        // text columns take 0.4, 0.35 and 0.15 of the width.
        this.tableLayoutHelper.createTableHeader(4)
                .createCheckboxHeaderColumn(headerCheckbox, Gravity.CENTER)
                .createRelativeSizedHeaderColumn(R.string.first_name, 0.4f, Gravity.LEFT | Gravity.CENTER_VERTICAL, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingTop, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingBottom, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableRowCellPaddingStart)
                .createRelativeSizedHeaderColumn(R.string.last_name, 0.35f, Gravity.LEFT | Gravity.CENTER_VERTICAL, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingTop, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingBottom, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableRowCellPaddingStart)
                .createRelativeSizedHeaderColumn(R.string.edit_group_session_delivery_citizen_attendance_label, 0.15f, Gravity.CENTER, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingTop, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableLargeHeaderPaddingBottom, com.privivio.cura.client.androidcore.R.dimen.curaStyledTableRowCellPaddingStart)
                .buildHeader();
    }

    @Override
    public void createRow(MassObservationCitizenItemViewModel row) {
        final CheckBoxValueWidgetViewModel rowCheckbox = row.getSelected();
        // One unchecked row is enough to clear the header. It is set silently because the header
        // callback from the constructor would otherwise copy false onto every row already added.
        if (headerCheckbox.getValue() && !rowCheckbox.getValue()){
            headerCheckbox.setValueSilently(false);
        }

        // The icon column shows the participation icon when the citizen declined and the
        // attendance icon otherwise. The button passed with the cell does nothing when pressed.
        this.tableLayoutHelper.createTableRow(CuraRowStyle.NO_STYLE)
                .createCheckboxCell(rowCheckbox, Gravity.CENTER)
                .createCell(row.getFirstNameModel(), Gravity.LEFT | Gravity.CENTER_VERTICAL)
                .createCell(row.getLastNameModel(), Gravity.LEFT | Gravity.CENTER_VERTICAL)
                .createCell((row.getParticipationStatus() == ParticipationStatusEnum.DECLINED) ? MassObservationTableIconAdapterParticipation.getIconViewModel(row.getParticipationStatus()):
                                MassObservationTableIconAdapterAttendance.getIconViewModel(row.getAttendanceStatus()),
                        (row.getParticipationStatus() == ParticipationStatusEnum.DECLINED) ? MassObservationTableIconAdapterParticipation.getIconFactory():
                                MassObservationTableIconAdapterAttendance.getIconFactory(),
                        new ButtonViewModel(() -> {}), Gravity.CENTER);

        // Keeps the header checkbox in sync with the number of selected rows
        rowCheckbox.addViewModelCallback((previousValue, currentValue) -> {
            // Ignores callbacks where the value did not change, so only real toggles move
            // selected.
            if (!Objects.equals(previousValue, currentValue)) {
                if (currentValue) {
                    this.selected++;
                } else {
                    this.selected--;
                }

                // Example: rows=3 and selected=2. Checking the third row makes selected 3, equal
                // to rows, so the header is checked. Unchecking any row then makes it 2, and the
                // next branch clears the header. Both branches use the silent setter so the header
                // does not push its value back onto the rows.
                if (this.selected == this.rows && !headerCheckbox.getValue()) {
                    this.headerCheckbox.setValueSilently(true);
                    return;
                }

                if (this.selected != this.rows && headerCheckbox.getValue()) {
                    this.headerCheckbox.setValueSilently(false);
                }
            }
        });

        // The callback above only reacts to later changes, so the row and its starting value are
        // counted here.
        this.rows++;

        if (rowCheckbox.getValue()) {
            this.selected++;
        }

        checkboxes.add(rowCheckbox);
    }

    /**
     * Icon rules for participation: only DECLINED gets an icon. TENTATIVE, NEEDS_ACTION and
     * ACCEPTED return null, and any other value throws.
     */
    private static class MassObservationTableIconAdapterParticipation implements IconicsIconAdapter.ColoredIconSelectorSize<ParticipationStatusEnum> {

        static MassObservationTableIconAdapterParticipation getIconFactory() {
            return new MassObservationTableIconAdapterParticipation();
        }

        static IconViewModel<ParticipationStatusEnum> getIconViewModel(ParticipationStatusEnum status) {
            return new IconViewModel<>(status, VisibilityAndEnablementViewModel.createVisibleAndEnabled());
        }

        @Override
        public int getSize() {
            return com.privivio.cura.client.androidcore.R.dimen.curaCollapseExpandIconSize;
        }

        @Override
        public IIcon getIconImage(ParticipationStatusEnum value) {
            switch (value) {
                case TENTATIVE:
                case NEEDS_ACTION:
                case ACCEPTED:
                    return null;
                case DECLINED:
                    return CuraFont.Icon.Cura_font_NotRelevant_On;
                default:
                    throw new IllegalArgumentException("Unknown state " + value);
            }
        }

        @Override
        public int getIconColor(ParticipationStatusEnum value) {
            // The same red for every state, since only a declined row ever uses this adapter.
            return com.privivio.cura.client.androidcore.R.color.curaImportantRed;
        }
    }

    /**
     * Icon and colour rules for attendance. CANCELLED and NO_SHOW share a minus-circle in the
     * accent colour, SHOW gets a green attended mark and UNKNOWN a plain checkmark; any other
     * value throws.
     */
    private static class MassObservationTableIconAdapterAttendance implements IconicsIconAdapter.ColoredIconSelectorSize<AttendanceStatusType> {

        static MassObservationTableIconAdapterAttendance getIconFactory() {
            return new MassObservationTableIconAdapterAttendance();
        }

        static IconViewModel<AttendanceStatusType> getIconViewModel(AttendanceStatusType status) {
            return new IconViewModel<>(status, VisibilityAndEnablementViewModel.createVisibleAndEnabled());
        }

        @Override
        public int getSize() {
            return com.privivio.cura.client.androidcore.R.dimen.curaCollapseExpandIconSize;
        }

        @Override
        public int getIconColor(AttendanceStatusType value) {
            switch (value) {
                case CANCELLED:
                case NO_SHOW:
                    return com.privivio.cura.client.androidcore.R.color.curaColorAccent;
                case SHOW:
                    return com.privivio.cura.client.androidcore.R.color.curaOkayGreen;
                case UNKNOWN:
                    return com.privivio.cura.client.androidcore.R.color.curaUnhandledTaskColor;
                default:
                    throw new IllegalArgumentException("Unknown state " + value);
            }
        }

        @Override
        public IIcon getIconImage(AttendanceStatusType value) {
            switch (value) {
                case CANCELLED:
                case NO_SHOW:
                    return CommunityMaterial.Icon3.cmd_minus_circle;
                case SHOW:
                    return CuraFont.Icon.Cura_font_Attended;
                case UNKNOWN:
                    return CuraFont.Icon.Cura_font_uncircled_checkmark;
                default:
                    throw new IllegalArgumentException("Unknown state " + value);
            }
        }
    }

}

package com.privivio.cura.client.core.uihelpers;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.mikepenz.iconics.view.IconicsButton;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsImageViewBuilder;
import com.privivio.cura.client.core.uihelpers.responsive.LayoutDimensions;
import com.privivio.cura.client.core.uihelpers.responsive.ResponsiveConstraint;
import com.privivio.cura.client.core.uihelpers.responsive.ResponsiveUtil;
import com.privivio.cura.client.core.uihelpers.widget.BackgroundAdapter;
import com.privivio.cura.client.core.uihelpers.widget.BackgroundColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CuraCheckbox;
import com.privivio.cura.client.core.uihelpers.widget.CuraSpinner;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.FloatingLabelView;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InactivenessAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponent;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewCompat;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.FABAction;
import com.privivio.cura.client.core.util.FABCustomAction;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This helper can be used to dynamically create table rows for different styles of tables.
 * <p>
 * The table is initialized with an enum corresponding to a style.
 * Header can then be created, which is used for all rows.
 * The width of the table is always matching parent and will work for any number of columns.
 * The width of weight-based columns is based on their relation to each other, and width-based columns have a fixed width.
 * </p>
 */
public final class CuraTableLayoutHelper {
    private static final Logger LOGGER = LoggerFactory.getLogger(CuraTableLayoutHelper.class);
    private final TableStyle style;
    private final Context context;
    private final LinearLayout tableLayout;
    private final LinearLayout cellView;
    private final List<ColumnAttributes> columnAttributesList = new ArrayList<>();
    private final boolean verticalScroll;
    private LinearLayout headerRow;
    private LinearLayout tableRow;
    private boolean isRowOdd;
    private boolean infoRow;
    private int colCount;
    private int rowCount;
    private int columnCount;
    private boolean connectedWithLastRow;
    /**
     * The default map lets isInactive, isBold and the other getters work before any row exists,
     * for example while the header is built.
     */
    private Map<CuraRowStyle, BooleanViewModel> rowStyles = CuraRowStyle.INACTIVE_STYLE;
    private ResponsiveConstraint responsiveConstraint;
    private LayoutDimensions responsiveDimensions;
    private final Set<Integer> highlightedColumns = new HashSet<>();

    /**
     * Creates the table helper with the given style and layout
     *
     * @param context    The context
     * @param tableLayout The linear layout
     * @param style      Preferred table style
     */
    public CuraTableLayoutHelper(Context context, LinearLayout tableLayout, TableStyle style) {
        this(context, tableLayout, style, false);
    }

    /**
     * Creates the table helper with the given style, layout and verticalScroll.
     *
     * @param context        The context
     * @param tableLayout        The linear layout
     * @param style          Preferred table style
     * @param verticalScroll If true then a vertical scroll view will be placed around the layout.
     */
    public CuraTableLayoutHelper(Context context, LinearLayout tableLayout, TableStyle style, boolean verticalScroll) {
        super();
        this.context = context;
        this.tableLayout = tableLayout;
        this.verticalScroll = verticalScroll;
        this.cellView = createCellView();
        // The style field is final and is assigned only in the supported cases. Any other value
        // throws, so a style added later also needs a case here and in initializeHeader and
        // initializeRow.
        switch (style) {
            case ZEBRA_STRIPES_WITHOUT_HEADER:
            case LINES_WITHOUT_HEADER:
            case HEADER_WITHOUT_LINES:
            case ZEBRA_STRIPES:
                this.style = style;
                break;
            case DIVIDER_LINES:
            case DIVIDER_LINES_WITH_HEADER:
                this.style = style;
                // Divider styles draw lines before, between and after the rows of the cell
                // container.
                initializeDividerTable(context, cellView);
                break;
            default:
                throw new IllegalStateException("Unsupported table style: " + style);
        }
    }

    /**
     * Create the scroll view
     *
     * @return the created scroll view
     */
    private ScrollView createScrollView() {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        scrollView.setFillViewport(false);
        return scrollView;
    }

    /**
     * Create the internal linear layout which will contain all elements
     *
     * @return the created linear layout
     */
    private LinearLayout createCellView() {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        return linearLayout;
    }

    /**
     * @return The context being used
     */
    public Context getContext() {
        return context;
    }

    /**
     * @return The table layout used by the helper
     */
    public LinearLayout getTableLayout() {
        return tableLayout;
    }

    /**
     * @return boolean whether or not the row is inactive, will always be false for header rows
     */
    public boolean isInactive() {
        // This throws NullPointerException if the current row's style map has no INACTIVE entry.
        // isBold, isImportant and noPadding below have the same rule for their own keys.
        return rowStyles.get(CuraRowStyle.INACTIVE).getValue();
    }

    public boolean isBold() {
        return rowStyles.get(CuraRowStyle.BOLD).getValue();
    }

    public boolean isImportant() {
        return rowStyles.get(CuraRowStyle.IMPORTANT).getValue();
    }

    public boolean noPadding() {
        return rowStyles.get(CuraRowStyle.NO_PADDING).getValue();
    }

    /**
     * Initializes a regular lines style table
     */
    private void initializeDividerTable(Context context, LinearLayout cellView) {
        cellView.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.cura_table_divider));
        cellView.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);
    }

    /**
     * Creates a table header with the given amount of columns and a default height. All rows will use the same sizing depending on the column properties.
     *
     * @param columnCount Number of columns
     * @return a builder that can be used to configure the header for the table. The actual columns of the table depend on
     * the invoked methods on the builder. Make sure to only invoke it as many times as the specified amount of columns.
     */
    public TableLayoutHeader createTableHeader(int columnCount) {
        return createTableHeader(columnCount, 0);
    }

    /**
     * Creates a header with the given amount of columns and a default height. All rows will use the same sizing depending on the column properties.
     *
     * @param columnCount          Number of columns
     * @param responsiveConstraint the responsive constraint for the table, a constraint can be defined for each column.
     * @return a builder that can be used to configure the header for the table. The actual columns of the table depend on
     * the invoked methods on the builder. Make sure to only invoke it as many times as the specified amount of columns.
     */
    public TableLayoutHeader createTableHeader(int columnCount, ResponsiveConstraint responsiveConstraint) {
        return createTableHeader(columnCount, 0, responsiveConstraint);
    }

    /**
     * Creates a table header with the given amount of columns and a given height. All rows will use the same sizing depending on the column properties.
     *
     * @param columnCount Number of columns
     * @param headerHeight Height
     * @return a builder that can be used to configure the header for the table. The actual columns of the table depend on
     * the invoked methods on the builder. Make sure to only invoke it as many times as the specified amount of columns.
     */
    public TableLayoutHeader createTableHeader(int columnCount, int headerHeight) {
        return createTableHeader(columnCount, headerHeight, null);
    }

    /**
     * Creates a table header with the given amount of columns and a given height. All rows will use the same sizing depending on the column properties.
     *
     * @param columnCount Number of columns
     * @param headerHeight Height
     * @param responsiveConstraint the responsive constraint for the table, a constraint can be defined for each column.
     * @return a builder that can be used to configure the header for the table. The actual columns of the table depend on
     * the invoked methods on the builder. Make sure to only invoke it as many times as the specified amount of columns.
     */
    public TableLayoutHeader createTableHeader(int columnCount, int headerHeight, ResponsiveConstraint responsiveConstraint) {
        return new TableLayoutHeader(columnCount, headerHeight, responsiveConstraint);
    }

    /**
     * Creates a table row with the given row styles
     *
     * @param rowStyles the row styles which should be used
     * @return the builder that can be used for creating columns of the table. The actual columns of the table depend on
     * the invoked methods on the builder. Make sure to only invoke it as many times as the specified amount of columns.
     */
    public TableLayoutRow createTableRow(Map<CuraRowStyle, BooleanViewModel> rowStyles) {
        return createTableRow(rowStyles, (ButtonViewModel) null);
    }

    /**
     * Creates a table row with the given row styles
     *
     * @param rowStyles        the row styles which should be used
     * @param connectedWithLastRow whether this row is connected with the last row, which decides whether row colors will alternate and the internal padding of this row
     * @param highlightViewModel the highlightViewModel which should be used to highlight the row
     * @return the builder that can be used for creating columns of the table. The actual columns of the table depend on
     * the invoked methods on the builder. Make sure to only invoke it as many times as the specified amount of columns.
     */
    public TableLayoutRow createTableRow(Map<CuraRowStyle, BooleanViewModel> rowStyles, boolean connectedWithLastRow, ItemHighlightViewModel highlightViewModel) {
        return new TableLayoutRow(rowStyles, null, connectedWithLastRow, null, 0, 0, highlightViewModel);
    }

    /**
     * Creates a table row with the given row styles
     *
     * @param rowStyles        the row styles which should be used
     * @param clickModel      the click handler for the row
     * @param highlightViewModel the highlightViewModel which should be used to highlight the row
     * @return the builder that can be used for creating columns of the table. The actual columns of the table depend on
     * the invoked methods on the builder. Make sure to only invoke it as many times as the specified amount of columns.
     */
    public TableLayoutRow createTableRow(Map<CuraRowStyle, BooleanViewModel> rowStyles, ButtonViewModel clickModel, ItemHighlightViewModel highlightViewModel) {
        return new TableLayoutRow(rowStyles, clickModel, false, null, 0, 0, highlightViewModel);
    }

    /**
     * Creates a clickable table row with the given row styles
     *
     * @param rowStyles   the row styles which should be used
     * @param clickModel The click handler for the row
     * @return the builder that can be used for creating columns of the table. The actual columns of the table depend on
     * the invoked methods on the builder. Make sure to only invoke it as many times as the specified amount of columns.
     */
    public TableLayoutRow createTableRow(Map<CuraRowStyle, BooleanViewModel> rowStyles, ButtonViewModel clickModel) {
        return new TableLayoutRow(rowStyles, clickModel, false, null, 0, 0);
    }

    /**
     * Creates a clickable table row with the given row styles
     *
     * @param rowStyles                the row styles which should be used
     * @param clickModel              The click handler for the row
     * @param backgroundColorViewModel the view model switching the row background
     * @param backgroundColor          the first color passed to the background adapter
     * @param toColor                  the second color passed to the background adapter
     * @return the builder that can be used for creating columns of the table. The actual columns of the table depend on
     * the invoked methods on the builder. Make sure to only invoke it as many times as the specified amount of columns.
     */
    public TableLayoutRow createTableRow(Map<CuraRowStyle, BooleanViewModel> rowStyles, ButtonViewModel clickModel, BooleanViewModel backgroundColorViewModel, int backgroundColor, int toColor) {
        return new TableLayoutRow(rowStyles, clickModel, false, backgroundColorViewModel, backgroundColor, toColor);
    }

    /**
     * Creates a table row with the given row styles
     *
     * @param rowStyles the row styles which should be used
     * @param connectedWithLastRow whether this row is connected with the last row, which decides whether row colors will alternate and the internal padding of this row
     * @return the builder that can be used for creating columns of the table. The actual columns of the table depend on
     * the invoked methods on the builder. Make sure to only invoke it as many times as the specified amount of columns.
     */
    public TableLayoutRow createTableRow(Map<CuraRowStyle, BooleanViewModel> rowStyles, boolean connectedWithLastRow) {
        return new TableLayoutRow(rowStyles, null, connectedWithLastRow, null, 0, 0);
    }

    /**
     * Creates an info row from the given layout, which is added directly to the table.
     *
     * @param linearLayout             the linear layout to be added as a row
     * @param clickModel              the click handler for the row
     * @param backgroundColorViewModel the background color selector
     * @param toColor                  used as both drawables for the background adapter
     * @return the builder that can be used for creating columns of the table. The actual columns of the table depend on
     * the invoked methods on the builder. Make sure to only invoke it as many times as the specified amount of columns.
     */
    public TableLayoutRow createInfoRow(LinearLayout linearLayout, ButtonViewModel clickModel, BooleanViewModel backgroundColorViewModel, int toColor) {
        return new TableLayoutRow(linearLayout, clickModel, false, backgroundColorViewModel, toColor, toColor);
    }

    /**
     * Initializes the header with the given properties
     *
     * @param columnCount                Number of columns
     * @param headerHeight               The desired header height
     * @param responsiveConstraint the responsive constraint for the table, a constraint can be defined for each column.
     */
    private void initializeHeader(int columnCount, int headerHeight, ResponsiveConstraint responsiveConstraint) {
        this.columnCount = columnCount;
        this.responsiveConstraint = responsiveConstraint;
        if(responsiveConstraint != null) {
            // The window size is read once, when the header is created. Columns hidden here stay
            // hidden for rows added later, even if the window size changes.
            this.responsiveDimensions = ResponsiveUtil.getWindowDimensions(tableLayout.getContext());
        }

        switch (style) {
            case ZEBRA_STRIPES:
                headerRow = new LinearLayout(new ContextThemeWrapper(tableLayout.getContext(), R.style.Style_Cura_StyledTableHeader));
                headerRow.setBackgroundResource(R.color.curaTableHeaderBackground);
                break;
            case ZEBRA_STRIPES_WITHOUT_HEADER:
            case LINES_WITHOUT_HEADER:
                headerRow = new LinearLayout(new ContextThemeWrapper(tableLayout.getContext(), R.style.Style_Cura_StyledNoHeader));
                break;
            case HEADER_WITHOUT_LINES:
                headerRow = new LinearLayout(new ContextThemeWrapper(tableLayout.getContext(), R.style.Style_Cura_StyledDividerHeader));
                break;
            case DIVIDER_LINES:
                headerRow = new LinearLayout(new ContextThemeWrapper(tableLayout.getContext(), R.style.Style_Cura_StyledDividerHeader));
                headerRow.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.cura_header_divider));
                break;
            case DIVIDER_LINES_WITH_HEADER:
                headerRow = new LinearLayout(new ContextThemeWrapper(tableLayout.getContext(), R.style.Style_Cura_StyledDividerHeader));
                headerRow.setBackgroundResource(R.color.curaTableHeaderBackground);
                break;
        }

        LinearLayout.LayoutParams headerParams;
        if (TableStyle.LINES_WITHOUT_HEADER == style) {
            // This style still builds a header row, because the column attributes are configured
            // through it, but the header gets zero height so it is not seen.
            headerParams = new LinearLayout.LayoutParams(MATCH_PARENT, 0);
        } else {
            // A headerHeight of 0 means wrap content, and any other value is used as the height in
            // pixels.
            headerParams = headerHeight != 0 ? new LinearLayout.LayoutParams(MATCH_PARENT, headerHeight) : new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        }
        headerRow.setLayoutParams(headerParams);

        // The row and column counters are reset so the striping starts from an even row under the
        // new header.
        rowCount = 0;
        colCount = 0;

        // The column definitions are cleared, so configuring a new header replaces all previous
        // columns rather than appending to them.
        columnAttributesList.clear();
    }

    private void updateIsRowOdd() {
        if (!connectedWithLastRow) {
            // A row connected with the last one keeps the previous row's stripe, so several rows
            // read as one entry. Only the first row of a group decides the parity.
            isRowOdd = (rowCount % 2) != 0;
        }
    }

    private int getRowBackgroundColor() {
        if (isRowOdd) {
            return R.drawable.cura_table_row_background_odd;
        } else {
            return R.drawable.cura_table_row_background_even;
        }
    }

    /**
     * Initializes the infoRow.
     *
     * @param linearLayout           the linear layout to be added as a row
     * @param rowStyles       the RowStyle to be used for this row
     * @param connectedWithLastRow whether this row is connected with the last row, will affect how the padding is
     */
    private void initializeInfoRow(LinearLayout linearLayout, Map<CuraRowStyle, BooleanViewModel> rowStyles, boolean connectedWithLastRow) {
        this.rowStyles = rowStyles;
        this.connectedWithLastRow = connectedWithLastRow;
        infoRow = true;
        tableRow = linearLayout;
    }

    /**
     * Initializes the row of the table.
     *
     * @param rowStyles          the RowStyle to be used for this row
     * @param connectedWithLastRow whether this row is connected with the last row, will affect how the padding is calculated and which background color will be used
     */
    private void initializeRow(Map<CuraRowStyle, BooleanViewModel> rowStyles, boolean connectedWithLastRow) {
        this.rowStyles = rowStyles;
        this.connectedWithLastRow = connectedWithLastRow;
        infoRow = false;
        updateIsRowOdd();

        int backgroundRes = getRowBackgroundColor();

        switch (style) {
            case ZEBRA_STRIPES:
            case ZEBRA_STRIPES_WITHOUT_HEADER:
                tableRow = new LinearLayout(new ContextThemeWrapper(tableLayout.getContext(), R.style.Style_Cura_StyledTableDataRow));
                tableRow.setBackgroundResource(backgroundRes);
                break;
            case DIVIDER_LINES_WITH_HEADER:
            case DIVIDER_LINES:
            case LINES_WITHOUT_HEADER:
            case HEADER_WITHOUT_LINES:
                tableRow = new LinearLayout(tableLayout.getContext());
                break;
        }

        colCount = 0;
    }

    /**
     * Adds the current row to the table
     *
     * @param infoRow     true for info rows, false for normal data rows
     * @param clickModel the click handler for the row
     */
    private void addRow(boolean infoRow, ButtonViewModel clickModel, ItemHighlightViewModel itemHighlightViewModel) {
        // Only rows that start a new group are counted, so connected rows and info rows do not
        // flip the stripe pattern. rowCount is raised after initializeRow has read it, which makes
        // the first data row 0 and even.
        if (!connectedWithLastRow && !infoRow) {
            rowCount++;
        }

        // This reads the field set by initializeRow or initializeInfoRow, not the parameter. Info
        // rows go straight into tableLayout, outside the cell container and any scroll view.
        if (this.infoRow) {
            tableLayout.addView(tableRow);
        } else if (itemHighlightViewModel != null) {
            // A highlighted row is added as its wrapper, but the click handler further down still
            // goes onto the inner tableRow.
            View wrapperLayout = ItemHighlightAdapter.wrapViewInHighlight(tableRow, cellView, itemHighlightViewModel);
            cellView.addView(wrapperLayout);
        } else {
            cellView.addView(tableRow);
        }

        if (clickModel != null) {
            ViewClickAdapter.installViewModel(tableRow, clickModel);
        }
    }

    /**
     * Creates a relative-sized header column with the given properties
     *
     * @param text         the text for the column
     * @param weight       the weight of the column, the higher the weight, the bigger the column is - this is based on the relation to the other columns.
     * @param gravity      the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     */
    private void createRelativeSizedHeaderColumn(String text, float weight, int gravity, int paddingTop, int paddingBottom, int paddingStart) {
        TextView textView = createTextView(text, gravity, paddingTop, paddingBottom, paddingStart);

        ColumnAttributes attributes = new ColumnAttributes();
        attributes.weight = weight;
        attributes.isWidthBased = false;

        columnAttributesList.add(attributes);

        attributes.layoutParams = new LinearLayout.LayoutParams(0, WRAP_CONTENT, attributes.weight);
        textView.setLayoutParams(attributes.layoutParams);
        headerRow.addView(textView);

        fixHeaderColumnVisibility(textView);
    }

    /**
     * Hides the header column if the responsive constraint says it should not be visible
     *
     * @param headerColumn header column, which has already been added
     */
    private void fixHeaderColumnVisibility(View headerColumn) {
        int columnIndex = headerRow.getChildCount() - 1;
        // The index is that of the view just added, so this must run right after
        // headerRow.addView.
        if (!shouldColumnBeVisible(columnIndex)) {
            headerColumn.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the cell, and sets the given view model to gone, if the column at columnCol should not be visible.
     *
     * @param cellView the cell view which is set to be gone due to the responsive constraint
     * @param columnCol  the column index used for the calculation
     * @param spans       the spans of the column
     */
    private void updateCellVisibility(View cellView, int columnCol, int spans, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        // Checks the header column the cell starts at. Callers pass colCount before adding the
        // span.
        int columnIndex = columnCol;
        if (!shouldColumnBeVisible(columnIndex)) {
            if (visibilityAndEnablementViewModel != null) {
                visibilityAndEnablementViewModel.setGone();
            }
            cellView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the cell, and sets the visibility model of the value widget to gone, if the column at columnCol should not be visible.
     *
     * @param cellView the cell view which is set to be gone due to the responsive constraint
     * @param columnCol  the column index used for the calculation
     * @param spans       the spans of the column
     */
    private void updateCellVisibility(View cellView, int columnCol, int spans, ValueWidgetViewModel valueWidgetViewModel) {
        VisibilityAndEnablementViewModel visibilityAndEnablementViewModel = null;
        if (valueWidgetViewModel != null && valueWidgetViewModel.hasVisibilityAndEnablementViewModel()) {
            visibilityAndEnablementViewModel = valueWidgetViewModel.getVisibilityAndEnablementViewModel();
        }
        updateCellVisibility(cellView, columnCol, spans, visibilityAndEnablementViewModel);
    }

    /**
     * States whether or not a header column should be visible based on the responsive constraints
     *
     * @param headerColumnIndex index of the header column (starting at 0)
     * @return true if the column should be visible, else it should be false.
     */
    private boolean shouldColumnBeVisible(int headerColumnIndex) {
        if(responsiveConstraint == null) {
            return true;
        } else {
            // minDpToShow needs one entry for each header column, because a shorter array throws
            // ArrayIndexOutOfBoundsException.
            int minWidthToShow = responsiveConstraint.minDpToShow[headerColumnIndex];
            // The comparison is strict. A window exactly as wide as the threshold hides the
            // column, so with a threshold of 600 and a width of 600 the column is hidden.
            return responsiveDimensions.getWidthDp() > minWidthToShow;
        }
    }

    /**
     * Creates a fixed-sized header column based on the given width. The width-based columns will always have the desired width, and will not be
     * scaled to fit the width.
     *
     * @param text
     *            the text for the column
     * @param width
     *            the fixed width in pixels
     * @param gravity
     *            the gravity of the text, use {@link android.view.Gravity
     *            android.view.Gravity}
     */
    private void createFixedSizedWidthBasedHeaderColumn(String text, int width, int gravity, int textAppearance, int paddingTop, int paddingBottom) {
        // Width-based header text always uses the standard start padding, and a textAppearance of
        // 0 keeps the default appearance.
        TextView textView = createTextView(text, gravity, paddingTop, paddingBottom, R.dimen.curaStyledTableRowCellPaddingStart);
        if (textAppearance != 0) {
            TextViewCompat.setTextAppearance(textView, textAppearance);
        }
        createFixedSizedWidthBasedHeaderColumn(textView, width);
    }

    private void createFixedSizedWidthBasedHeaderColumn(View view, int width) {
        ColumnAttributes attributes = new ColumnAttributes();
        attributes.width = width;
        attributes.isWidthBased = true;

        columnAttributesList.add(attributes);

        attributes.layoutParams = new LinearLayout.LayoutParams(attributes.width, WRAP_CONTENT);
        view.setLayoutParams(attributes.layoutParams);
        headerRow.addView(view);

        fixHeaderColumnVisibility(view);
    }

    /**
     * Creates a fixed-sized header column based on the given width with an icon
     *
     * @param icon        the icon for the column
     * @param clickAction the action executed on click
     * @param widthRes    the width of the column in pixels
     */
    private void createFixedSizedHeaderColumn(IIcon icon, final SimpleAction clickAction, int widthRes) {
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(widthRes, MATCH_PARENT);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(linearLayoutParams);

        IconicsImageView iconicsImage = new IconicsImageViewBuilder(context).setIcon(icon).setColorInt(Color.WHITE).build();

        int dimension = context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableIconSize);

        iconicsImage.setLayoutParams(new LinearLayout.LayoutParams(dimension, dimension));

        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(iconicsImage);

        ColumnAttributes attributes = new ColumnAttributes();
        attributes.width = widthRes;
        attributes.isWidthBased = true;

        columnAttributesList.add(attributes);

        // The icon column fills the header height, so the pressable background covers the whole
        // header cell.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(attributes.width, MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        attributes.layoutParams = layoutParams;
        linearLayout.setLayoutParams(attributes.layoutParams);

        linearLayout.setBackgroundResource(R.drawable.cura_table_header_pressable_background);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAction.execute();
            }
        });

        headerRow.addView(linearLayout);

        fixHeaderColumnVisibility(linearLayout);
    }

    private TextView createTextView(String text, int gravity, int paddingTop, int paddingBottom, int paddingStart) {
        TextView textView = createTextView(gravity, paddingTop, paddingBottom, paddingStart);

        textView.setText(text);

        return textView;
    }

    private TextView createTextView(int gravity, int paddingTop, int paddingBottom, int paddingStart) {
        TextView textView = new TextView(context);
        textView.setFocusable(false);
        textView.setGravity(gravity);

        // A row connected with the last one gets no top padding, so it sits flush under the
        // previous row. The same rule appears everywhere padding is set for a cell.
        textView.setPaddingRelative(context.getResources().getDimensionPixelSize(paddingStart),
                connectedWithLastRow ? 0 : context.getResources().getDimensionPixelSize(paddingTop),
                context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingEnd),
                context.getResources().getDimensionPixelSize(paddingBottom));
        return textView;
    }

    private CuraSpinner createCombobox(int gravity, int paddingTop, int paddingBottom) {
        CuraSpinner spinner = new CuraSpinner(context);

        spinner.setGravity(gravity);

        spinner.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingStart),
                connectedWithLastRow ? 0 : context.getResources().getDimensionPixelSize(paddingTop),
                context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingEnd),
                context.getResources().getDimensionPixelSize(paddingBottom));

        return spinner;
    }

    /**
     * Adds the created header to the table
     */
    private void buildHeader() {
        // The header must have exactly the number of columns announced in createTableHeader. Fewer
        // or more columns throw before anything is added to the table.
        if (columnAttributesList.size() != columnCount) {
            throw new IllegalArgumentException("Not enough columns configured, target: " + columnCount + ", actual columns: " + columnAttributesList.size());
        }

        // The header is added to tableLayout before the cell container, so it always sits above
        // the rows and stays outside the scroll view.
        tableLayout.addView(headerRow);

        // cellView is created once per helper and reused. Removing its old rows and detaching it
        // from its old parent allows buildHeader to run again, because a view with a parent cannot
        // be added a second time.
        cellView.removeAllViews();
        if (cellView.getParent() != null) {
            ((ViewGroup)cellView.getParent()).removeView(cellView);
        }

        // With vertical scrolling only the rows scroll, and the header stays fixed above them.
        if(verticalScroll) {
            ScrollView scrollView = createScrollView();
            scrollView.addView(cellView);
            tableLayout.addView(scrollView);
        } else {
            tableLayout.addView(cellView);
        }
    }

    /**
     * Creates a label widget column for a non-spanning column.
     *
     * @param gravity    the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     * @param viewModel valuewidgetviewmodel
     * @param paddingStart   if different from 0, the dimension resource used as start padding
     * @param textAppearance the text appearance (if 0, no specific value will be set)
     */
    private void createLabelWidgetCol(int gravity, ValueWidgetViewModel viewModel, int paddingStart, int textAppearance) {
        createLabelWidgetCol(gravity, null, 0, 1, null, viewModel, paddingStart, textAppearance);
    }

    /**
     * Applies the right style for the content based on the row styles
     */
    private void applyRowStylesTo(final TextView textView) {
        // Inactive wins over important. A row that is both is shown in the inactive appearance.
        if (isBold()) {
            if (isInactive()) {
                TextViewCompat.setTextAppearance(textView, R.style.Style_Cura_TextViewInactive);
            } else if (isImportant()) {
                TextViewCompat.setTextAppearance(textView, R.style.Style_Cura_TextViewImportant);
            } else {
                TextViewCompat.setTextAppearance(textView, R.style.Style_Cura_TextView);
            }
        } else {
            if (isInactive()) {
                TextViewCompat.setTextAppearance(textView, R.style.Style_Cura_TextViewLightInactive);
            } else if (isImportant()) {
                TextViewCompat.setTextAppearance(textView, R.style.Style_Cura_TextViewLightImportant);
            } else {
                TextViewCompat.setTextAppearance(textView, R.style.Style_Cura_TextViewLight);
            }
        }
        if (noPadding()) {
            // This changes the padding of the whole table, not of this cell. Once a no-padding row
            // is styled, the horizontal padding stays 0 for all later rows.
            tableLayout.setPadding(0, tableLayout.getPaddingTop(), 0, tableLayout.getPaddingBottom());
        }
    }


    /**
     * Creates a label widget column for a spanning column.
     *
     * @param textGravity    the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     * @param viewModel      viewmodel for the column
     * @param spans          the spans of the column
     * @param clickViewModel the clickViewModel which should gets executed on click
     */
    private void createLabelWidgetCol(ValueWidgetViewModel viewModel, int textGravity, ButtonViewModel clickViewModel, final int spans) {
        createLabelWidgetCol(textGravity, clickViewModel, 0, spans, null, viewModel, 0, 0);
    }

    /**
     * Creates a label widget column for a spanning column.
     *
     * @param textGravity      the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     * @param spans            the spans of the column
     */
    private void createLabelWidgetCol(int textGravity, ButtonViewModel clickViewModel, final int textColorDefault, final int spans, Map<CuraCellStyle, BooleanViewModel> cellStyles, ValueWidgetViewModel valueWidgetViewModel) {
        createLabelWidgetCol(textGravity, clickViewModel, textColorDefault, spans, cellStyles, valueWidgetViewModel, 0, 0);
    }

    /**
     * Creates a label widget column for a spanning column.
     *
     * @param textGravity      the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     * @param spans            the spans of the column
     */
    private void createLabelWidgetCol(int textGravity, ButtonViewModel clickViewModel, final int spans, Map<CuraCellStyle, BooleanViewModel> cellStyles, ValueWidgetViewModel valueWidgetViewModel) {
        createLabelWidgetCol(textGravity, clickViewModel, 0, spans, cellStyles, valueWidgetViewModel, 0, 0);
    }

    private void createLabelWidgetCol(int textGravity, ButtonViewModel clickViewModel, final int textColorDefault, final int toColor, BooleanViewModel colorViewModel, final int spans, Map<CuraCellStyle, BooleanViewModel> cellStyles, ValueWidgetViewModel valueWidgetViewModel) {
        createLabelWidgetCol(textGravity, clickViewModel, textColorDefault, toColor, colorViewModel, spans, cellStyles, valueWidgetViewModel, 0, 0);
    }

    /**
     * Creates a label widget column for a spanning column.
     *
     * @param textGravity      the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     * @param textColorDefault if different from 0, the text color of the column
     * @param spans            the spans of the column
     */
    private void createLabelWidgetCol(int textGravity, ButtonViewModel clickViewModel, final int textColorDefault, final int spans, Map<CuraCellStyle, BooleanViewModel> cellStyles, ValueWidgetViewModel valueWidgetViewModel, int paddingStart, int textAppearance) {
        final TextView textView = createTextView(textGravity, R.dimen.curaStyledTableRowPaddingTop, R.dimen.curaStyledTableRowPaddingBottom, R.dimen.curaStyledTableRowCellPaddingStart);
        createLabelWidgetCol(textView, clickViewModel, spans, cellStyles, valueWidgetViewModel, paddingStart, textAppearance);
        setTextColor(textView, textColorDefault);
    }

    private void createLabelWidgetCol(int textGravity, ButtonViewModel clickViewModel, final int textColorDefault, final int toColor, BooleanViewModel colorViewModel, final int spans, Map<CuraCellStyle, BooleanViewModel> cellStyles, ValueWidgetViewModel valueWidgetViewModel, int paddingStart, int textAppearance) {
        final TextView textView = createTextView(textGravity, R.dimen.curaStyledTableRowPaddingTop, R.dimen.curaStyledTableRowPaddingBottom, R.dimen.curaStyledTableRowCellPaddingStart);
        createLabelWidgetCol(textView, clickViewModel, spans, cellStyles, valueWidgetViewModel, paddingStart, textAppearance);
        TextColorChangeAdapter.installViewModel(textView, colorViewModel, toColor, textColorDefault);
    }

    private void createLabelWidgetCol(final TextView textView, ButtonViewModel clickViewModel, final int spans, Map<CuraCellStyle, BooleanViewModel> cellStyles, ValueWidgetViewModel valueWidgetViewModel, int paddingStart, int textAppearance) {
        applyRowStylesTo(textView);

        if(paddingStart != 0) {
            int dimensionPaddingStart = context.getResources().getDimensionPixelSize(paddingStart);
            textView.setPaddingRelative(dimensionPaddingStart, 0, 0, 0);
        }

        if (textAppearance != 0) {
            TextViewCompat.setTextAppearance(textView, textAppearance);
        }

        if (spans == 1) {
            textView.setLayoutParams(getLayoutParamsForNonSpanningColumn());
        } else {
            float weightSum = getWeightSumForSpanningColumn(spans);
            // A spanning cell takes the sum of the covered weights. Its width therefore matches
            // those header columns only when none of them is width-based.
            textView.setLayoutParams(new LinearLayout.LayoutParams(0, WRAP_CONTENT, weightSum));
        }
        tableRow.addView(textView);

        updateCellVisibility(textView, colCount, spans, valueWidgetViewModel);

        TextViewAdapter.installViewModel(textView, valueWidgetViewModel);
        configureBackgroundAndClickHandler(clickViewModel, textView);
        installCellStyle(cellStyles, textView, null);
        // colCount moves forward by the span, so the next cell is laid out against the header
        // column after the covered ones.
        colCount += spans;
    }

    private void createViewCol(View view, final int spans) {

        if (spans == 1) {
            view.setLayoutParams(getLayoutParamsForNonSpanningColumn());
        } else {
            float weightSum = getWeightSumForSpanningColumn(spans);
            view.setLayoutParams(new LinearLayout.LayoutParams(0, WRAP_CONTENT, weightSum));
        }
        tableRow.addView(view);
        updateCellVisibility(view, colCount, spans, (VisibilityAndEnablementViewModel) null);
        configureBackgroundAndClickHandler(null, view);
        colCount += spans;
    }

    /**
     * @param textView  textView
     * @param textColor if textColor is different than 0, the text color will be updated to that color
     */
    public void setTextColor(TextView textView, int textColor) {
        if (textColor != 0) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), textColor));
        }
    }

    /**
     * Reserves the given number of columns for an info line.
     *
     * @param totalSpanCount the total number of spans for the row.
     */
    private void configureInfoMessageCol(final int totalSpanCount) {
        // An info line takes every column without adding views, so later cells in that row would
        // exceed the header.
        colCount += totalSpanCount;
    }

    /**
     * Creates a sub header label column spanning the given number of columns.
     *
     * @param textGravity     the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     * @param totalSpanCount  the spans of the column
     */
    private void createLabelWidgetColForSubHeader(LabelWidgetViewModel infoRowViewModel, int textGravity, int totalSpanCount, InfoRowViewModel.InfoRowHighlight infoRowHighlight) {
        // Only the cell's visibility follows the sub-header model. The info-row background is set
        // on the whole row.
        final TextView textView = createTextView(textGravity, R.dimen.curaStyledTableRowPaddingTop, R.dimen.curaStyledTableRowPaddingBottom, R.dimen.curaStyledTableRowCellPaddingStart);
        TextViewCompat.setTextAppearance(textView, R.style.Style_Cura_CardSubHeading);

        if (totalSpanCount == 1) {
            textView.setLayoutParams(getLayoutParamsForNonSpanningColumn());
        } else {
            float weight = getWeightSumForSpanningColumn(totalSpanCount);
            textView.setLayoutParams(new LinearLayout.LayoutParams(0, WRAP_CONTENT, weight));
        }
        tableRow.addView(textView);

        updateCellVisibility(textView, colCount, totalSpanCount, infoRowViewModel);

        TextViewAdapter.installViewModel(textView, infoRowViewModel);
        configureInfoRowBackground(infoRowHighlight, tableRow);
        colCount += totalSpanCount;
    }

    /**
     * Creates a combobox widget column for a non-spanning column
     *
     * @param viewModel viewmodel for the column
     * @param textGravity    the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     */
    private <T> void createComboboxCell(ComboboxViewModel<T> viewModel, String emptyValueText, int textGravity) {
        createComboboxCell(viewModel, emptyValueText, textGravity, 1);
    }

    /**
     * Creates a combobox widget column.
     *
     * @param viewModel        viewmodel for the column
     * @param textGravity      the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     * @param spans            the spans of the column
     */
    private <T> void createComboboxCell(ComboboxViewModel<T> viewModel, String emptyValueText, int textGravity, int spans) {
        CuraSpinner spinner = createCombobox(textGravity, R.dimen.curaStyledTableRowPaddingTop, R.dimen.curaStyledTableRowPaddingBottom);

        // An inactive row disables the spinner once, at creation. Later changes to the row's
        // inactivity are not applied.
        if (isInactive()) {
            spinner.setEnabled(false);
        }

        if (spans == 1) {
            spinner.setLayoutParams(getLayoutParamsForNonSpanningColumn());
        } else {
            float weightSum = getWeightSumForSpanningColumn(spans);
            spinner.setLayoutParams(new LinearLayout.LayoutParams(0, WRAP_CONTENT, weightSum));
        }

        tableRow.addView(spinner);

        updateCellVisibility(spinner, colCount, spans, viewModel);

        // Baseline alignment is turned off for rows with input widgets, so cells of different
        // heights stay aligned at the top rather than at the text baseline.
        tableRow.setBaselineAligned(false);

        ComboboxAdapter.installViewModel(spinner, viewModel, emptyValueText, R.layout.cura_table_spinner_view);

        colCount += spans;
    }

    /**
     * Creates a combobox view used for embedding in table cells
     *
     * @param paddingTop    the top padding
     * @param paddingBottom the bottom padding
     * @param labelGravity  the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     * @return the created combobox
     */
    private View createFloatingComboboxView(final int paddingTop, final int paddingBottom, final int labelGravity) {
        View view = LayoutInflater.from(context).inflate(R.layout.floating_combobox, tableRow, false);
        ((FloatingLabelView)view.findViewById(R.id.floating_label_view)).setGravity(labelGravity);
        view.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowFloatingEditCellPaddingStart),
                connectedWithLastRow ? 0 : context.getResources().getDimensionPixelSize(paddingTop),
                context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowFloatingEditCellPaddingEnd),
                context.getResources().getDimensionPixelSize(paddingBottom));
        return view;
    }

    /**
     * Creates a floating combobox widget column
     * @param viewModel      viewmodel for the column
     * @param hint           the hint
     * @param emptyValueText the text shown on empty value
     * @param textGravity    the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     */
    private <T> void createFloatingComboboxCell(ComboboxViewModel<T> viewModel,
                                                int hint,
                                                int emptyValueText,
                                                int textGravity,
                                                int spans,
                                                VisibilityAndEnablementViewModel visibilityModelForCell) {

        if (visibilityModelForCell != null) {
            // The cell's own visibility model also controls the combobox view model.
            viewModel.setDependentVisibilityAndEnablementViewModel(visibilityModelForCell);
        }

        View inputLayout = createFloatingComboboxView(R.dimen.curaStyledTableRowPaddingTop, R.dimen.curaStyledTableRowPaddingBottom, textGravity);
        FloatingLabelView spinnerLayout = inputLayout.findViewById(R.id.floating_label_view);
        spinnerLayout.setHint(context.getResources().getString(hint));

        CuraSpinner spinner = (CuraSpinner) spinnerLayout.findViewById(R.id.cura_spinner);

        if (isInactive()) {
            spinner.setEnabled(false);
        }

        if (spans == 1) {
            inputLayout.setLayoutParams(getLayoutParamsForNonSpanningColumn());
        } else {
            float weightSum = getWeightSumForSpanningColumn(spans);
            inputLayout.setLayoutParams(new LinearLayout.LayoutParams(0, WRAP_CONTENT, weightSum));
        }

        tableRow.addView(inputLayout);

        updateCellVisibility(inputLayout, colCount, spans, viewModel);

        tableRow.setBaselineAligned(false);

        ComboboxAdapter.installViewModel(inputLayout, R.id.cura_spinner, viewModel, context.getResources().getString(emptyValueText));

        colCount += spans;
    }

    private <T> void createInfixSearchComponentCell(InfixSearchViewModel<T> viewModel, String hint, int spans, ReadOnlyViewModel readOnlyViewModel) {
        if (readOnlyViewModel != null) {
            // A read-only model drives the enablement of the search field.
            viewModel.setDependentVisibilityAndEnablementViewModel(ReadOnlyAdapter.getEnablementModel(readOnlyViewModel));
        }

        InfixSearchComponent infixSearchComponent = new InfixSearchComponent(getContext());
        infixSearchComponent.setHint(hint);
        infixSearchComponent.setMandatory(viewModel.isValueMandatory());
        // The organization search view model gets the variant with suggestions, and every other
        // model gets the plain installation.
        if (viewModel instanceof AllOrganizationSearchViewModel) {
            InfixSearchComponentAdapter.installViewModelWithSuggestions(infixSearchComponent, (AllOrganizationSearchViewModel) viewModel);
        } else {
            InfixSearchComponentAdapter.installViewModel(infixSearchComponent, viewModel);
        }

        if (isInactive()) {
            infixSearchComponent.setEnabled(false);
        }

        if (spans == 1) {
            infixSearchComponent.setLayoutParams(getLayoutParamsForNonSpanningColumn());
        } else {
            float weightSum = getWeightSumForSpanningColumn(spans);
            infixSearchComponent.setLayoutParams(new LinearLayout.LayoutParams(0, WRAP_CONTENT, weightSum));
        }

        tableRow.addView(infixSearchComponent);

        updateCellVisibility(infixSearchComponent, colCount, spans, viewModel);

        tableRow.setBaselineAligned(false);

        colCount += spans;
    }

    /**
     * Creates a three dot menu cell for a non-spanning column
     * @param itemObservableItems    the list of ObservableItems in the menu
     * @param visibilityAndEnablementViewModel      viewmodel for the column
     * @param textGravity    the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     */
    private void createThreeDotMenuCell(ObservableItems<? extends PopupAction> itemObservableItems, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel, int textGravity, ReadOnlyViewModel readOnlyViewModel) {
        createThreeDotMenuCell(itemObservableItems, visibilityAndEnablementViewModel, textGravity, 1, readOnlyViewModel);
    }

    /**
     * Creates a three dot menu cell for a column
     * @param itemObservableItems    the list of ObservableItems in the menu
     * @param visibilityAndEnablementViewModel      viewmodel for the column
     * @param textGravity    the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     * @param spans          the spans of the column
     */
    private void createThreeDotMenuCell(ObservableItems<? extends PopupAction> itemObservableItems, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel, int textGravity, int spans, ReadOnlyViewModel readOnlyViewModel) {
        IconicsButton iconicsButton = createThreeDotMenuView(R.dimen.curaStyledTableHeaderPaddingTop, R.dimen.curaStyledTableHeaderPaddingBottom, textGravity);

        // The menu is disabled only when the row is inactive and the cell has no enabled
        // visibility model. An enabled model keeps the menu usable in an inactive row.
        if (isInactive() && (visibilityAndEnablementViewModel == null ||!visibilityAndEnablementViewModel.isEnabled())) {
            iconicsButton.setEnabled(false);
        }

        LinearLayout.LayoutParams layoutParams;
        if (spans == 1) {
            layoutParams = getLayoutParamsForNonSpanningColumn();
        } else {
            float weightSum = getWeightSumForSpanningColumn(spans);
            layoutParams = new LinearLayout.LayoutParams(0, WRAP_CONTENT, weightSum);
        }
        // The gravity is set on the layout params, so it positions the button inside its cell as
        // well as its content.
        layoutParams.gravity = textGravity;
        iconicsButton.setLayoutParams(layoutParams);

        PopupMenuAdapter.installViewModelWithAutoVisibility(iconicsButton, itemObservableItems, readOnlyViewModel);

        tableRow.addView(iconicsButton);

        updateCellVisibility(iconicsButton, colCount, spans, visibilityAndEnablementViewModel);

        colCount += spans;
    }

    /**
     * Creates a three dot menu view
     *
     * @param paddingTop    the top padding
     * @param paddingBottom the bottom padding
     * @param labelGravity  the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     * @return the iconic button
     */
    private IconicsButton createThreeDotMenuView(final int paddingTop, final int paddingBottom, final int labelGravity) {
        IconicsButton iconicsButton = (IconicsButton) LayoutInflater.from(context).inflate(R.layout.three_dot_menu, tableRow, false);
        iconicsButton.setGravity(labelGravity);
        iconicsButton.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingStart),
                connectedWithLastRow ? 0 : context.getResources().getDimensionPixelSize(paddingTop),
                context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingEnd),
                context.getResources().getDimensionPixelSize(paddingBottom));
        return iconicsButton;
    }

    /**
     * Creates a floating edittext cell for a specified amount of spans.
     *
     * @param viewModel            view model which will have its value set when the user
     *                                   changes the value of the edittext
     * @param hint                       the hint of the edittext
     * @param labelGravity               the gravity of the floating label
     * @param textColor         if textColor is different than 0, the text color will be updated to that color
     * @param spans                      the spans of the column
     * @param visibilityModelForCell    the visibility and enablement model for the floating edit text cell
     */
    private void createFloatingEditTextCell(ValueWidgetViewModel viewModel,
                                            int hint,
                                            int labelGravity,
                                            ButtonViewModel showInformation,
                                            int inputType, int textColor,
                                            int spans,
                                            VisibilityAndEnablementViewModel visibilityModelForCell) {
        if (visibilityModelForCell != null) {
            viewModel.setDependentVisibilityAndEnablementViewModel(visibilityModelForCell);
        }

        View view = createFloatingEditTextView(R.dimen.curaStyledTableRowPaddingTop, R.dimen.curaStyledTableRowPaddingBottom, labelGravity);
        FloatingLabelView floatingLabelView = view.findViewById(R.id.floating_label_view);
        EditText edittext = floatingLabelView.findViewById(R.id.edit_text);
        // The flags are OR-ed, so the input type from the inflated layout is kept and the caller's
        // flags are added to it.
        edittext.setInputType(edittext.getInputType() | inputType);

        setTextColor(edittext, textColor);
        floatingLabelView.setHint(context.getResources().getString(hint));

        applyRowStylesTo(edittext);

        if (spans == 1) {
            view.setLayoutParams(getLayoutParamsForNonSpanningColumn());
        } else {
            float weightSum = getWeightSumForSpanningColumn(spans);
            view.setLayoutParams(new LinearLayout.LayoutParams(0, WRAP_CONTENT, weightSum));
        }

        tableRow.addView(view);

        updateCellVisibility(view, colCount, spans, viewModel);

        tableRow.setBaselineAligned(false);

        EditTextAdapter.installViewModel(edittext, viewModel);

        // The edit text switches between the editable and the inactive appearance as the row's
        // INACTIVE model changes.
        InactivenessAdapter.installViewModel(edittext, rowStyles.get(CuraRowStyle.INACTIVE), R.style.Style_Cura_EditText, R.style.Style_Cura_TextViewInactive);

        Button button = view.findViewById(R.id.button);
        // Without an information action the button is removed from the layout.
        if (showInformation == null) {
            ((RelativeLayout) view).removeView(button);
        } else {
            ButtonAdapter.installViewModel(button, showInformation);
            // With an information action the text field cannot be focused or clicked, so the
            // button is the only way to interact with the cell.
            edittext.setFocusable(false);
            edittext.setClickable(false);
            edittext.setFocusableInTouchMode(false);
            edittext.setCursorVisible(false);
        }

        colCount += spans;
    }

    private View createFloatingEditTextView(final int paddingTop, final int paddingBottom, final int labelGravity) {
        View view = LayoutInflater.from(context).inflate(R.layout.floating_edit_text, tableRow, false);
        ((FloatingLabelView)view.findViewById(R.id.floating_label_view)).setGravity(labelGravity);
        view.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowFloatingEditCellPaddingStart),
                connectedWithLastRow ? 0 : context.getResources().getDimensionPixelSize(paddingTop),
                context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowFloatingEditCellPaddingEnd),
                context.getResources().getDimensionPixelSize(paddingBottom));
        return view;
    }

    /**
     * Returns the layout parameters for the next column, depending on the column attributes. Sets layout height to wrap content.
     *
     * @return the layout parameters for the next cell.
     */
    private LinearLayout.LayoutParams getLayoutParamsForNonSpanningColumn() {
        return getLayoutParamsForNonSpanningColumn(WRAP_CONTENT);
    }

    /**
     * Returns the layout parameters for the next column, depending on the column attributes.
     *
     * @param height the height of the column.
     *
     * @return the layout parameters for the next cell.
     */
    private LinearLayout.LayoutParams getLayoutParamsForNonSpanningColumn(int height) {
        // Every non-spanning cell takes its size from the header column at colCount. A row may
        // hold no more cells than the header defined, and adding one more throws here.
        if (columnAttributesList.size() <= colCount) {
            throw new IllegalArgumentException("Trying to draw column " + colCount + ", found the following column attributes "
                    + columnAttributesList);
        }
        ColumnAttributes columnAttributes = columnAttributesList.get(colCount);
        if (columnAttributes.isWidthBased) {
            return new LinearLayout.LayoutParams(columnAttributes.width, height);
        }
        // Weight-based cells get width 0 so the LinearLayout shares the free space by weight, just
        // as the header does. That keeps cells lined up under their header columns.
        return new LinearLayout.LayoutParams(0, height, columnAttributes.weight);
    }

    /**
     * Returns the weightsum for a spanning column.
     *
     * @param spans the amount of spans
     * @return the summed weight of the spanned weight-based columns.
     */
    private float getWeightSumForSpanningColumn(final int spans) {
        float totalWeight = 0;
        // Adds up the weights of the columns this cell covers, starting at the current column.
        // Width-based columns count as 0, so a span over weights 1 and 2 plus a fixed column gives
        // 3. A span that runs past the configured columns throws IndexOutOfBoundsException.
        for (int i = colCount; i < colCount + spans; i++) {
            ColumnAttributes columnAttributes = columnAttributesList.get(i);
            float weight = columnAttributes.isWidthBased ? 0 : columnAttributes.weight;
            totalWeight += weight;
        }
        return totalWeight;
    }

    /**
     * Creates and adds an empty cell.
     */
    private void createEmptyCell(Drawable backgroundDrawable) {
        View emptyCell = new View(context);
        emptyCell.setLayoutParams(getLayoutParamsForNonSpanningColumn(MATCH_PARENT));

        // A background drawable that is passed in replaces the highlight set just above.
        if (highlightCell()) {
            emptyCell.setBackground(ContextCompat.getDrawable(context, R.drawable.cura_table_cell_highlighted_green_background));
        }

        if (backgroundDrawable != null) {
            emptyCell.setBackground(backgroundDrawable);
        }

        tableRow.addView(emptyCell);
        updateCellVisibility(emptyCell, colCount, 1, (VisibilityAndEnablementViewModel) null);

        // An empty cell always covers exactly one column.
        colCount++;
    }

    private boolean highlightCell() {
        if (style == TableStyle.ZEBRA_STRIPES) {
            // In zebra tables the highlight is applied only on even rows, and odd rows keep their
            // stripe.
            return highlightedColumns.contains(colCount) && !isRowOdd;
        }
        return highlightedColumns.contains(colCount);
    }

    /**
     * Creates a date widget column for a non-spanning column.
     *
     * @param viewModel viewmodel for the column
     * @param textGravity the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     */
    private void createDateWidgetCol(DateLabelWidgetViewModel viewModel, int textGravity, ButtonViewModel clickViewModel) {
        createDateWidgetCell(viewModel, textGravity, 1, clickViewModel);
    }

    /**
     * Creates a date widget column.
     *
     * @param viewModel viewmodel for the column
     * @param textGravity the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
     * @param spans the spans of the column
     */
    private void createDateWidgetCell(DateLabelWidgetViewModel viewModel, int textGravity, int spans, ButtonViewModel clickViewModel) {
        TextView textView = createTextView(textGravity, R.dimen.curaStyledTableRowPaddingTop, R.dimen.curaStyledTableRowPaddingBottom, R.dimen.curaStyledTableRowCellPaddingStart);
        applyRowStylesTo(textView);

        if (spans == 1) {
            textView.setLayoutParams(getLayoutParamsForNonSpanningColumn());
        } else {
            float weightSum = getWeightSumForSpanningColumn(spans);
            textView.setLayoutParams(new LinearLayout.LayoutParams(0, WRAP_CONTENT, weightSum));
        }
        tableRow.addView(textView);

        updateCellVisibility(textView, colCount, spans, viewModel);

        TextViewAdapter.installViewModel(textView, viewModel);
        configureBackgroundAndClickHandler(clickViewModel, textView);
        colCount += spans;
    }

    /**
     * Creates a label widget cell showing the given view models.
     *
     * @param textColor  if different from 0, the text color of all labels
     * @param viewModels viewModels for the cell
     */
    private void createLabelWidgetCol(Map<CuraCellStyle, BooleanViewModel> cellStyles, int textColor, ValueWidgetViewModel... viewModels) {
        createLabelWidgetCol(cellStyles, textColor, 1, viewModels);
    }

    private void createLabelWidgetCol(List<ValueWidgetViewModel> valueWidgetViewModels, List<Integer> textColor) {
        createLabelWidgetCol(null ,textColor ,1 ,valueWidgetViewModels);
    }

    private void createLabelWidgetCol(List<ValueWidgetViewModel> valueWidgetViewModels, List<Integer> textColor, int spans) {
        createLabelWidgetCol(null ,textColor ,spans ,valueWidgetViewModels);
    }

    /**
     * Creates a label widget cell showing the given view models.
     *
     * @param textColor  if different from 0, the text color of all labels
     * @param span       the spans of the cell
     * @param viewModels viewModels for the cell
     */
    private void createLabelWidgetCol(Map<CuraCellStyle, BooleanViewModel> cellStyles, int textColor, int span, ValueWidgetViewModel... viewModels) {
        // The same color is repeated for each label, so that every view model has a matching color
        // entry.
        List<Integer> colors = new ArrayList<>(viewModels.length);

        for (ValueWidgetViewModel vm : viewModels) {
            colors.add(textColor);
        }

        createLabelWidgetCol(cellStyles, colors, span, Arrays.asList(viewModels));
    }

    private void createLabelWidgetCol(Map<CuraCellStyle, BooleanViewModel> cellStyles, final List<Integer> textColor, final int span, List<ValueWidgetViewModel> viewModels) {
        LinearLayout.LayoutParams layoutParams;
        if (span == 1) {
            layoutParams = getLayoutParamsForNonSpanningColumn();
        } else {
            float weightSum = getWeightSumForSpanningColumn(span);
            layoutParams = new LinearLayout.LayoutParams(0, WRAP_CONTENT, weightSum);
        }

        // A single label is a plain TextView bound to its own visibility. Several labels are
        // stacked in a vertical layout, and the column check for that layout uses no view model.
        if (viewModels.size() == 1) {
            TextView tv = new TextView(context);
            tv.setFocusable(false);

            tv.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingStart),
                    connectedWithLastRow ? 0 : context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingTop),
                    context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingEnd),
                    context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingBottom));

            ValueWidgetViewModel vm = viewModels.get(0);
            Integer color = textColor.get(0);

            applyRowStylesTo(tv);
            TextViewAdapter.installViewModel(tv, vm);
            tv.setLayoutParams(layoutParams);
            setTextColor(tv, color);
            installCellStyle(cellStyles, tv, null);
            tableRow.addView(tv);

            updateCellVisibility(tv, colCount, span, vm);
        } else {
            LinearLayout layout = new LinearLayout(context);

            layout.setLayoutParams(layoutParams);
            layout.setOrientation(LinearLayout.VERTICAL);

            layout.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingStart),
                    connectedWithLastRow ? 0 : context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingTop),
                    context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingEnd),
                    context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingBottom));

            for (int i = 0; i < viewModels.size(); i++) {
                ValueWidgetViewModel vm = viewModels.get(i);
                // textColor needs at least as many entries as there are view models, or this
                // throws IndexOutOfBoundsException.
                Integer color = textColor.get(i);

                TextView tv = new TextView(context);
                tv.setFocusable(false);
                applyRowStylesTo(tv);
                TextViewAdapter.installViewModel(tv, vm);
                tv.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
                setTextColor(tv, color);
                layout.addView(tv);
                installCellStyle(cellStyles, tv, null);
            }
            tableRow.addView(layout);

            updateCellVisibility(layout, colCount, span, (VisibilityAndEnablementViewModel) null);
        }
        colCount += span;
    }

    public void createCustomView(View view, final int span) {
        LinearLayout.LayoutParams layoutParams;
        if (span == 1) {
            layoutParams = getLayoutParamsForNonSpanningColumn();
        } else {
            float weightSum = getWeightSumForSpanningColumn(span);
            layoutParams = new LinearLayout.LayoutParams(0, WRAP_CONTENT, weightSum);
        }

        view.setLayoutParams(layoutParams);
        // Custom views skip the responsive column check, so they are never hidden by the
        // constraint.
        tableRow.addView(view);

        colCount += span;
    }

    private void installCellStyle(Map<CuraCellStyle, BooleanViewModel> cellStyles, TextView textView, Drawable backgroundRes) {
        // Bold takes priority: if both keys are present, the BOLD view model is used.
        if (cellStyles != null && (cellStyles.containsKey(CuraCellStyle.BOLD) || cellStyles.containsKey(CuraCellStyle.HEAVYBOLD))) {
            //If both bold and heavybold are set, the bold view model is used
            CuraCellStyle collectedKey = cellStyles.get(CuraCellStyle.BOLD) != null ? CuraCellStyle.BOLD : CuraCellStyle.HEAVYBOLD;
            BooleanViewModel matchingCuraCellStyle = cellStyles.get(collectedKey);
            // The heavy flag is true only when the chosen model is the HEAVYBOLD one and its value
            // is true at the moment the cell is built.
            BoldnessAdapter.installViewModel(textView, matchingCuraCellStyle, matchingCuraCellStyle == cellStyles.get(CuraCellStyle.HEAVYBOLD) && Boolean.TRUE.equals(matchingCuraCellStyle.getValue()));
        }
        // The blue text color is read once, when the cell is built. A later change to the model
        // does not recolor the cell.
        if (cellStyles != null && cellStyles.containsKey(CuraCellStyle.BLUE) && cellStyles.get(CuraCellStyle.BLUE).isSelected()) {
                textView.setTextColor(getContext().getResources().getColor(R.color.curaColorAccent));
        }

        if (cellStyles != null && cellStyles.containsKey(CuraCellStyle.GREEN)) {
            // GREEN is installed as a live background switch between backgroundRes and the faded
            // green.
            BackgroundColorChangeAdapter.installViewModel(textView, cellStyles.get(CuraCellStyle.GREEN), backgroundRes, R.color.curaOkayGreenFaded);
        }
    }


    /**
     * Creates a label widget cell showing the given view models.
     *
     * @param viewModels viewModels for the cell
     */
    private void createLabelWidgetCol(Map<CuraCellStyle, BooleanViewModel> cellStyles, ValueWidgetViewModel... viewModels) {
        createLabelWidgetCol(cellStyles, 0, viewModels);
    }

    /**
     * Creates an icon widget cell for a non-spanning column.
     */
    private void createIconWidgetCol(IconViewModel viewModel, IconicsIconAdapter.ColoredIconSelector iconSelector, ButtonViewModel clickViewModel, int gravity) {
        LinearLayout.LayoutParams layoutParams = getLayoutParamsForNonSpanningColumn(MATCH_PARENT);

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(layoutParams);

        layout.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingStart),
                connectedWithLastRow ? 0 : context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingTop),
                context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingEnd),
                context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingBottom));

        IconicsImageView iconicsImage = new IconicsImageViewBuilder(context).build();

        int dimension;
        if (iconSelector instanceof IconicsIconAdapter.ColoredIconSelectorSize) {
            IconicsIconAdapter.ColoredIconSelectorSize colorSelectorSize = (IconicsIconAdapter.ColoredIconSelectorSize) iconSelector;
            // The selector's size is a dimension resource, read as whole pixels.
            dimension = context.getResources().getDimensionPixelSize(colorSelectorSize.getSize());
        } else {
            dimension = context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableIconSize);
        }

        iconicsImage.setLayoutParams(new LinearLayout.LayoutParams(dimension, dimension));

        layout.setGravity(gravity);
        layout.addView(iconicsImage);

        IconicsImageViewAdapter.installViewModel(iconicsImage, viewModel, iconSelector);

        IconicsIconAdapter.installClickHandlerOnImage(clickViewModel, iconicsImage);

        if (clickViewModel != null && clickViewModel.hasVisibilityAndEnablementViewModel()) {
            // The image follows the click model's visibility, and the surrounding cell stays in
            // place.
            VisibilityAdapter.installViewModel(iconicsImage, clickViewModel.getVisibilityAndEnablementViewModel());
        }

        configureBackground(clickViewModel, layout, null);

        tableRow.addView(layout);

        updateCellVisibility(layout, colCount, 1, viewModel);

        colCount++;
    }

    /**
     * Creates an icon widget cell for a non-spanning column.
     */
    private void createIconWidgetCol(IIcon icon, int iconTextAppearance, ButtonViewModel clickViewModel, int gravity, int iconSize, int layoutHeight, Drawable backgroundRes, int layoutGravity) {
        createIconWidgetCol(icon, iconTextAppearance, clickViewModel, gravity, iconSize, layoutHeight, 0, backgroundRes, layoutGravity, null);
    }

    /**
     * Creates an icon widget cell for a non-spanning column.
     */
    private View createIconWidgetCol(IIcon icon, int iconTextAppearance, ButtonViewModel clickViewModel, int gravity, int iconSize, int layoutHeight, int iconColor, Drawable backgroundRes, int layoutGravity, VisibilityAndEnablementViewModel vae) {
        // layoutGravity 0 leaves the cell's gravity in the row unset.
        LinearLayout.LayoutParams layoutParams = getLayoutParamsForNonSpanningColumn(layoutHeight);
        layoutParams.gravity = layoutGravity;

        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(layoutParams);

        layout.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingStart),
                connectedWithLastRow ? 0 : context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingTop),
                context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingEnd),
                context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingBottom));

        IconicsImageView iconicsImage = IconicsImageViewAdapter.createIconicsImageView(context, iconSize, icon, iconTextAppearance, iconColor);
        iconicsImage.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, context.getResources().getDimensionPixelSize(iconSize)));
        layout.setGravity(gravity);
        layout.addView(iconicsImage);

        IconicsIconAdapter.installClickHandlerOnImage(clickViewModel, iconicsImage);

        configureBackground(clickViewModel, layout, backgroundRes);

        if (clickViewModel != null && clickViewModel.hasVisibilityAndEnablementViewModel()) {
            VisibilityAdapter.installViewModel(iconicsImage, clickViewModel.getVisibilityAndEnablementViewModel());
        }

        if (vae != null) {
            VisibilityAdapter.installViewModel(iconicsImage, vae);
        }

        tableRow.addView(layout);

        updateCellVisibility(layout, colCount, 1, vae);

        colCount++;
        return iconicsImage;
    }

    /**
     * Creates a squared view with border depending on the flags.
     */
    private void createSquaredView(View view, boolean showRightBorder, boolean showBottomBorder) {

        LinearLayout.LayoutParams layoutParams = getLayoutParamsForNonSpanningColumn(MATCH_PARENT);

        view.setLayoutParams(layoutParams);
        view.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingStart),
                connectedWithLastRow ? 0 : context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingTop),
                context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingEnd),
                context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingBottom));

        Drawable background;

        if (!showRightBorder) {
            background = ContextCompat.getDrawable(context, R.drawable.cura_table_cell_square_border_left);
        } else {
            background = !showBottomBorder ? ContextCompat.getDrawable(context, R.drawable.cura_table_cell_square_border_left_right) : ContextCompat.getDrawable(context, R.drawable.cura_table_cell_square_border_left_right_bottom);
        }

        view.setBackground(background);

        // Squared views are not checked against the responsive constraint either.
        tableRow.addView(view);
        colCount++;
    }

    private void createSquaredWidgetCol(ValueWidgetViewModel viewModel, int gravity, boolean showBottomBorder, boolean showRightBorder, Map<CuraCellStyle, BooleanViewModel> cellStyles, ButtonViewModel clickViewModel, final List<FABAction> fabActions) {
        TextView textView = createTextView(gravity, R.dimen.curaStyledTableRowPaddingTop, R.dimen.curaStyledTableRowPaddingBottom, R.dimen.curaStyledTableRowCellPaddingStart);
        applyRowStylesTo(textView);

        LinearLayout.LayoutParams layoutParams = getLayoutParamsForNonSpanningColumn(MATCH_PARENT);

        textView.setLayoutParams(layoutParams);
        textView.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingStart),
                connectedWithLastRow ? 0 : context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingTop),
                context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingEnd),
                context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingBottom));

        tableRow.addView(textView);

        updateCellVisibility(textView, colCount, 1, viewModel);

        TextViewAdapter.installViewModel(textView, viewModel);

        Drawable normalBackgroundDrawable;

        if (!showRightBorder) {
            normalBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.cura_table_cell_square_border_left);
        } else {
            normalBackgroundDrawable = showBottomBorder ? ContextCompat.getDrawable(context, R.drawable.cura_table_cell_square_border_left_right_bottom) : ContextCompat.getDrawable(context, R.drawable.cura_table_cell_square_border_left_right);
        }
        Drawable drawable = configureBackgroundAndClickHandlerForSquaredWidget(null, textView, normalBackgroundDrawable, cellStyles);
        installCellStyle(cellStyles, textView, drawable);

        colCount++;

        if (clickViewModel != null) {
            ViewClickAdapter.installViewModel(textView, clickViewModel);
        }
        if (fabActions != null) {
            // The popup opens only if fabActions is not null. An empty list still opens a menu
            // with no items.
            textView.setOnClickListener(view -> showFloatingMenu(fabActions, textView));
        }

    }

    /**
     * Shows a floating menu with the given actions
     *
     * @param fabActions the actions to show; only enabled actions are added
     * @param textView the text view button we click to show the menu
     */
    private void showFloatingMenu(List<FABAction> fabActions, TextView textView) {
        PopupMenu popup = new PopupMenu(textView.getContext(), textView);

        Map<String, FABAction> actionMap = new HashMap<>();
        for (FABAction action : fabActions) {
            if (action.isEnabled()) {
                String actionText = action.getText();
                // The menu title also serves as the lookup key. If two enabled actions share a
                // text, the later one replaces the earlier in the map.
                popup.getMenu().add(actionText); //The title is also used as the key to look up the clicked action
                actionMap.put(actionText, action);
            }
        }

        popup.setOnMenuItemClickListener(item -> {
            // A menu item without a title is looked up as an empty string.
            String menuItemId = (item.getTitle() != null) ? item.getTitle().toString() : "";
            FABAction clickedItem = actionMap.get(menuItemId);
            // Only FABCustomAction entries can be run from this menu. Any other enabled action
            // throws when it is clicked.
            if (clickedItem != null && clickedItem instanceof FABCustomAction) {
                FABCustomAction fabCustomAction = (FABCustomAction) clickedItem;
                fabCustomAction.show();
            } else {
                throw new IllegalArgumentException("Unknown FAB action: " + clickedItem);
            }
            return true;
        });
        popup.show();
    }

    private void configureBackgroundAndClickHandler(ButtonViewModel clickViewModel, View cellView) {
        configureBackgroundAndClickHandler(clickViewModel, cellView, null);
    }

    private Drawable configureBackgroundAndClickHandler(ButtonViewModel clickViewModel, View cellView, Drawable alternateNormalBackgroundDrawable) {
        Drawable normalBackgroundDrawable = configureBackground(clickViewModel, cellView, alternateNormalBackgroundDrawable);

        if (clickViewModel != null) {
            ViewClickAdapter.installViewModel(cellView, clickViewModel);

            if (clickViewModel.hasVisibilityAndEnablementViewModel()) {
                VisibilityAdapter.installViewModel(cellView, clickViewModel.getVisibilityAndEnablementViewModel());
            }
        }
        return normalBackgroundDrawable;
    }

    private Drawable configureBackgroundAndClickHandlerForSquaredWidget(ButtonViewModel clickViewModel, View cellView, Drawable normalBackgroundDrawable, Map<CuraCellStyle, BooleanViewModel> cellStyles) {
        normalBackgroundDrawable = configureBackgroundForSquaredWidget(normalBackgroundDrawable, cellStyles, cellView);

        if (clickViewModel != null) {
            ViewClickAdapter.installViewModel(cellView, clickViewModel);
            if (clickViewModel.hasVisibilityAndEnablementViewModel()) {
                VisibilityAdapter.installViewModel(cellView, clickViewModel.getVisibilityAndEnablementViewModel());
            }

        }

        return normalBackgroundDrawable;
    }

    private Drawable configureBackground(ButtonViewModel clickViewModel, View cellView, Drawable alternateDrawable) {
        Drawable normalBackgroundDrawable = alternateDrawable;
        if (normalBackgroundDrawable == null) {
            // The column highlight takes priority over the pressable background, so a highlighted
            // clickable cell gives no pressed feedback from its background.
            if (highlightCell()) {
                normalBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.cura_table_cell_highlighted_green_background);
            } else if (clickViewModel != null) {
                normalBackgroundDrawable = ContextCompat.getDrawable(context, R.drawable.cura_pressable_background);
            }
        } else {
            // When a border drawable is given, the squared-widget path decides the background. The
            // cell styles passed there are null, so only the column highlight can be layered in.
            normalBackgroundDrawable = configureBackgroundForSquaredWidget(alternateDrawable, null, cellView);
        }

        cellView.setBackground(normalBackgroundDrawable);
        return normalBackgroundDrawable;
    }

    private Drawable configureBackgroundForSquaredWidget(Drawable alternateDrawable, Map<CuraCellStyle, BooleanViewModel> cellStyles, View cellView) {
        Drawable normalBackgroundDrawable = alternateDrawable;
        // Green takes precedence over yellow, and yellow over the column highlight. Only one
        // highlight layer is ever added.
        if(cellStyles != null && cellStyles.containsKey(CuraCellStyle.GREEN) && cellStyles.get(CuraCellStyle.GREEN).getValue()) {
            normalBackgroundDrawable = createLayeredBackground(alternateDrawable, R.drawable.cura_table_cell_green_highlight);
        } else if(cellStyles != null && cellStyles.containsKey(CuraCellStyle.YELLOW) && cellStyles.get(CuraCellStyle.YELLOW).getValue()) {
            normalBackgroundDrawable = createLayeredBackground(alternateDrawable, R.drawable.cura_table_cell_yellow_highlight);
        } else if(highlightCell()) {
            normalBackgroundDrawable = createLayeredBackground(alternateDrawable, R.drawable.cura_table_cell_highlighted_for_squared_widget);
        }

        cellView.setBackground(normalBackgroundDrawable);
        return normalBackgroundDrawable;
    }



    private Drawable createLayeredBackground(Drawable alternateDrawable, int highlightDrawableRes) {
        Drawable highlightDrawable = ContextCompat.getDrawable(context, highlightDrawableRes);
        // The highlight is the lower layer, so the square border drawable is painted on top and
        // stays visible.
        Drawable[] layers = {highlightDrawable, alternateDrawable};
        return new LayerDrawable(layers);
    }

    /**
     * Marks the given column as highlighted or not highlighted.
     *
     * @param column the index of the column to highlight, or unhighlight
     * @param isHighlighted the state of whether to highlight the column, or not
     */
    private void setHighlightedColumn(int column, boolean isHighlighted) {
        if (isHighlighted) {
            highlightedColumns.add(column);
        } else {
            // Removing a column that is not highlighted has no effect.
            highlightedColumns.remove(column);
        }
    }

    public void configureInfoRowBackground(InfoRowViewModel.InfoRowHighlight highlight, LinearLayout linearLayout) {
        switch(highlight) {
            case INFO:
                linearLayout.setBackgroundResource(R.drawable.cura_info_line_info_background);
                break;
            case IMPORTANT:
                linearLayout.setBackgroundResource(R.drawable.cura_info_line_important_background);
                break;
            case STANDARD:
                linearLayout.setBackgroundResource(R.drawable.cura_info_line_not_important_background);
                break;
            default:
                // A null highlight throws NullPointerException at the switch, before this case is
                // reached.
                throw new IllegalArgumentException("Unknown state : " + highlight);
        }
    }

    /**
     * The possible styles of the table. This configuration cannot be changed once the helper is instantiated.
     */
    public enum TableStyle {
        /**
         * Styled with a header background and alternating row backgrounds.
         */
        ZEBRA_STRIPES,
        /**
         * Styled with alternate rows, but without a header row.
         */
        ZEBRA_STRIPES_WITHOUT_HEADER,
        /**
         * Styled with divider lines between the rows and in the header.
         */
        DIVIDER_LINES,
        /**
         * Styled with divider lines between the rows and a header with background.
         */
        DIVIDER_LINES_WITH_HEADER,
        /**
         * Styled without header and without row backgrounds.
         */
        LINES_WITHOUT_HEADER,
        /**
         * Styled with header and no border lines.
         */
        HEADER_WITHOUT_LINES,
    }

    /**
     * Holds the attributes of a column. Either it can specify a weight, or it can specify a width based column size.
     */
    private class ColumnAttributes {
        /** If width based, the weight is not used */
        public float weight;
        /** Only used if width based */
        public int width;
        public boolean isWidthBased;
        /**
         * The layout params of the column header, based on weights or width params.
         */
        public LinearLayout.LayoutParams layoutParams;

        @Override
        public String toString() {
            return "ColumnAttributes{" +
                    "weight=" + weight +
                    ", width=" + width +
                    ", isWidthBased=" + isWidthBased +
                    ", layoutParams=" + layoutParams +
                    '}';
        }
    }
    /**
     * Helper, which facilitates an easy use of the {@link CuraTableLayoutHelper}.
     * <p>
     * This object should be used to configure the header of a table, using the builder pattern. The builder keeps track of
     * columns and can throw runtime exceptions, so to make sure that the table helper is configured correctly, always use the
     * {@link #buildHeader()} method, when the table is configured.
     */
    public class TableLayoutHeader {
        public TableLayoutHeader(int columnCount, int headerHeight, ResponsiveConstraint responsiveConstraint) {
            initializeHeader(columnCount, headerHeight, responsiveConstraint);
        }

        /**
         * Sets whether the given column is highlighted
         *
         * @param column the index of the column to set the highlighting of
         * @param isHighlighted whether the column should be highlighted or not
         * @return the of column header helper
         */
        public TableLayoutHeader setHighlightedColumn(int column, boolean isHighlighted) {
            CuraTableLayoutHelper.this.setHighlightedColumn(column, isHighlighted);
            return this;
        }

        /**
         * Creates a fixed-sized header column with the specified text and size and the default gravity.
         *
         * @param textRes the text resource of the column
         * @param widthRes the width dimension resource of the column
         * @return the of column header helper
         */
        public TableLayoutHeader createFixedSizedHeaderColumn(int textRes, int widthRes) {
            return createFixedSizedHeaderColumn(textRes, widthRes, 0);
        }

        /**
         * Creates a header column for a column containing an icon for a given size and for a action.
         *
         * @param icon the icon that will be a column header
         * @param action the action that will be executed on click
         * @param width the width dimension resource of the column
         * @return the of column header helper
         */
        public TableLayoutHeader createFixedSizedHeaderColumn(IIcon icon, final SimpleAction action, final int width) {
            // The width resource is converted to pixels here, because the inner method expects
            // pixels.
            int widthInPx = context.getResources().getDimensionPixelSize(width);
            CuraTableLayoutHelper.this.createFixedSizedHeaderColumn(icon, action, widthInPx);

            return this;
        }

        /**
         * Creates a fixed-sized header column with the specified size and the default gravity.
         *
         * @param text   the text (some already translated text)
         * @param widthRes the width dimension resource of the column
         */
        public TableLayoutHeader createFixedSizedHeaderColumn(String text, int widthRes) {
            return createFixedSizedHeaderColumn(text, widthRes, 0, 0, R.dimen.curaStyledTableHeaderPaddingTop, R.dimen.curaStyledTableHeaderPaddingBottom, false);
        }

        /**
         * Creates a fixed-sized header column with the specified size and gravity
         *
         * @param textRes   the text resource of the column
         * @param widthRes the width dimension resource of the column
         * @param textGravity the gravity of the text
         */
        public TableLayoutHeader createFixedSizedHeaderColumn(int textRes, int widthRes, int textGravity) {
            return createFixedSizedHeaderColumn(context.getResources().getString(textRes), widthRes, textGravity, false);
        }

        /**
         * Creates a fixed-sized header column with the specified size and gravity
         *
         * @param text   the text (some already translated text)
         * @param widthRes the width dimension resource of the column
         * @param textGravity the gravity of the text
         * @param considerTextScale if true, the width is scaled by the font scale
         */
        public TableLayoutHeader createFixedSizedHeaderColumn(String text, final int widthRes, int textGravity, boolean considerTextScale) {
            return createFixedSizedHeaderColumn(text, widthRes, textGravity, 0, R.dimen.curaStyledTableHeaderPaddingTop, R.dimen.curaStyledTableHeaderPaddingBottom, considerTextScale);
        }

        public TableLayoutHeader createFixedSizedHeaderColumn(String text, final int widthRes, int textGravity, int textAppearance, int paddingTop, int paddingBottom, boolean considerTextScale) {
            int resources = context.getResources().getDimensionPixelSize(widthRes);

            if (considerTextScale) {
                float fontScale = context.getResources().getConfiguration().fontScale;
                // The fixed width grows with the user's font scale. For example, 100 px at scale
                // 1.3 becomes 130 px, and the cast drops any fraction.
                float resourcesWithFontScale = resources * fontScale;
                LOGGER.debug("Changing width from {} to {} with scale {}", resources, resourcesWithFontScale, fontScale);
                resources = (int) resourcesWithFontScale;
            }

            CuraTableLayoutHelper.this.createFixedSizedWidthBasedHeaderColumn(text, resources, textGravity, textAppearance, paddingTop, paddingBottom);

            return this;
        }

        /**
         * Creates a fixed-sized header column with the specified size and gravity for a checkbox, taking into account the checkbox
         * paddings
         *
         * @param headerCheckboxViewModel the viewmodel for the header checkbox
         * @param textGravity the gravity of the checkbox
         */
        public TableLayoutHeader createCheckboxHeaderColumn(CheckBoxValueWidgetViewModel headerCheckboxViewModel, int textGravity) {
            final CuraCheckbox checkBox = new CuraCheckbox(context);
            checkBox.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCheckboxCellPaddingStart),
                    context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCheckboxCellPaddingTop),
                    context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCheckboxCellPaddingEnd),
                    context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCheckboxCellPaddingBottom));
            CheckboxAdapter.installViewModel(checkBox , headerCheckboxViewModel);
            checkBox.setGravity(textGravity);
            final int width = context.getResources().getDimensionPixelSize(R.dimen.curaCheckboxHeaderColumnWidth);
            CuraTableLayoutHelper.this.createFixedSizedWidthBasedHeaderColumn(checkBox, width);

            return this;
        }

        /**
         * Creates a fixed-sized header column with the given view. The height is WRAP_CONTENT.
         *
         * @param viewToAdd the view to add
         * @param width  the width dimension resource of the column. Does not have to match the view's width parameter
         */
        public TableLayoutHeader createFixedSizedHeaderColumn(View viewToAdd, final int width) {
            int resources = context.getResources().getDimensionPixelSize(width);
            CuraTableLayoutHelper.this.createFixedSizedWidthBasedHeaderColumn(viewToAdd, resources);
            return this;
        }

        public TableLayoutHeader createFixedSizedHeaderColumnPX(View viewToAdd, final int resources) {
            // Unlike createFixedSizedHeaderColumn, this takes a width already in pixels.
            CuraTableLayoutHelper.this.createFixedSizedWidthBasedHeaderColumn(viewToAdd, resources);
            return this;
        }

        /**
         * Creates a fixed-sized header column with the specified size and gravity
         *
         * @param textRes   the text resource of the column
         * @param width  the width of the column in pixels
         * @param textGravity the gravity of the text
         */
        public TableLayoutHeader createFixedSizedWithBasedHeaderColumn(int textRes, final int width, int textGravity) {
            final String text = context.getResources().getString(textRes);

            // The width is passed through as pixels without reading a resource.
            CuraTableLayoutHelper.this.createFixedSizedWidthBasedHeaderColumn(text, width, textGravity, 0, R.dimen.curaStyledTableHeaderPaddingTop, R.dimen.curaStyledTableHeaderPaddingBottom);

            return this;
        }

        /**
         * Creates a relatively sized header column with the given weight and gravity
         *
         * @param textRes   the text resource of the column
         * @param weight the weight of the column
         * @param textGravity the gravity of the text
         */
        public TableLayoutHeader createRelativeSizedHeaderColumn(int textRes, float weight, int textGravity, int paddingTop, int paddingBottom, int paddingStart) {
            final String text = context.getResources().getString(textRes);
            return this.createRelativeSizedHeaderColumn(text, weight, textGravity, paddingTop, paddingBottom, paddingStart);
        }

        /**
         * Creates a relatively sized header column with the given weight and gravity
         *
         * @param textRes   the text resource of the column
         * @param weight the weight of the column
         * @param textGravity the gravity of the text
         */
        public TableLayoutHeader createRelativeSizedHeaderColumn(int textRes, float weight, int textGravity) {
            final String text = context.getResources().getString(textRes);
            return this.createRelativeSizedHeaderColumn(text, weight, textGravity, R.dimen.curaStyledTableHeaderPaddingTop, R.dimen.curaStyledTableHeaderPaddingBottom, R.dimen.curaStyledTableRowCellPaddingStart);
        }

        /**
         * Creates a weighted header column with the specified text, weight and default gravity.
         *
         * @param textRes   the text resource of the column
         * @param weight the weight of the column. The weights of all columns are summed up, and the width of each column is based on its share of the sum.
         */
        public TableLayoutHeader createRelativeSizedHeaderColumn(int textRes, float weight) {
            return this.createRelativeSizedHeaderColumn(textRes, weight, 0);
        }

        /**
         * Creates a weighted header column with the specified text, weight and gravity.
         *
         * @param text   the text (some already translated text)
         * @param weight the weight of the column. The weights of all columns are summed up, and the width of each column is based on its share of the sum.
         */
        public TableLayoutHeader createRelativeSizedHeaderColumn(String text, float weight, int textGravity, int paddingTop, int paddingBottom, int paddingStart) {
            CuraTableLayoutHelper.this.createRelativeSizedHeaderColumn(text, weight, textGravity, paddingTop, paddingBottom, paddingStart);
            return this;
        }

        /**
         * Creates a weighted header column with the specified text, weight and gravity.
         *
         * @param text   the text (some already translated text)
         * @param weight the weight of the column. The weights of all columns are summed up, and the width of each column is based on its share of the sum.
         */
        public TableLayoutHeader createRelativeSizedHeaderColumn(String text, float weight, int textGravity) {
            return this.createRelativeSizedHeaderColumn(text, weight, textGravity, R.dimen.curaStyledTableHeaderPaddingTop, R.dimen.curaStyledTableHeaderPaddingBottom, R.dimen.curaStyledTableRowCellPaddingStart);
        }

        /**
         * Builds the header by adding it to the table. Must match the column count of the header row.
         */
        public void buildHeader() {
            CuraTableLayoutHelper.this.buildHeader();
        }
    }

    /**
     * Used to configure a row. Remember to make sure that the number of built columns is the same as specified for the header.
     */
    public class TableLayoutRow {

        private TableLayoutRow(Map<CuraRowStyle, BooleanViewModel> rowStyleMap, ButtonViewModel clickViewModel, boolean connectedWithLastRow, final BooleanViewModel backgroundColor, int fromColor, int toColor) {
            this(rowStyleMap, clickViewModel, connectedWithLastRow, backgroundColor, fromColor, toColor, null);
        }

        private TableLayoutRow(Map<CuraRowStyle, BooleanViewModel> rowStyleMap, ButtonViewModel clickViewModel, boolean connectedWithLastRow, final BooleanViewModel backgroundDrawableViewModelState, final int fromBackgroundDrawable, final int toBackgroundDrawable, ItemHighlightViewModel itemHighlightViewModel) {
            // The row is added to the table before its cells exist, and cells are appended to it
            // afterwards. Only one row can be built at a time, because all builders share tableRow
            // and colCount.
            initializeRow(rowStyleMap, connectedWithLastRow);
            addRow(false, clickViewModel, itemHighlightViewModel);

            if (backgroundDrawableViewModelState != null) {
                BackgroundAdapter.installViewModel(CuraTableLayoutHelper.this.tableRow, backgroundDrawableViewModelState, fromBackgroundDrawable, toBackgroundDrawable);
            }
        }

        private TableLayoutRow(LinearLayout linearLayout, ButtonViewModel clickViewModel, boolean connectedWithLastRow, final BooleanViewModel backgroundDrawableViewModelState, final int fromBackgroundDrawable, final int toBackgroundDrawable) {
            // Info rows always use the default style map, so they never count as inactive, bold or
            // important.
            initializeInfoRow(linearLayout, CuraRowStyle.INACTIVE_STYLE, connectedWithLastRow);
            addRow(true, clickViewModel, null);

            if (backgroundDrawableViewModelState != null) {
                // Info rows use the drawable-based background adapter, unlike data rows.
                BackgroundAdapter.installDrawableViewModel(CuraTableLayoutHelper.this.tableRow, backgroundDrawableViewModelState, fromBackgroundDrawable, toBackgroundDrawable);
            }
        }

        /**
         * Creates an empty row with the provided height.
         */
        public void setEmptyRow(View emptyView, int height) {
            // The empty view fills the row's width and does not advance colCount.
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, context.getResources().getDimensionPixelSize(height)));
            tableRow.addView(emptyView);
            updateCellVisibility(emptyView, colCount, 1, (VisibilityAndEnablementViewModel) null);

        }

        public TableLayoutRow createCellWithSpan(ValueWidgetViewModel viewModelForCell, final int spans) {
            createLabelWidgetCol(viewModelForCell, Gravity.TOP, null, spans);
            return this;
        }

        public TableLayoutRow createCellWithSpanForSubHeader(final LabelWidgetViewModel labelWidgeViewModel, final int spans, final InfoRowViewModel.InfoRowHighlight infoRowHighlight) {
            createLabelWidgetColForSubHeader(labelWidgeViewModel, Gravity.TOP, spans, infoRowHighlight);
            return this;
        }

        /**
         * Creates a cell with text and the given cell styles.
         *
         * @param viewModelForCell      the view model for the label
         * @param spans                 the amount of spans. Can create cells that span more than the defined one.
         * @param cellStyles the cellstyles that can be applied to this cell
         * @return the TableLayoutRow to chain the configuration.
         */
        public TableLayoutRow createCellWithSpan(ValueWidgetViewModel viewModelForCell, final int spans, Map<CuraCellStyle, BooleanViewModel> cellStyles) {
            createLabelWidgetCol(Gravity.TOP, null, spans, cellStyles, viewModelForCell);
            return this;
        }

        /**
         * Creates a cell with text that is shown in the error color when the error highlight view model is set.
         *
         * @param valueWidgetViewModel      the view model for the label
         * @param spans                 the amount of spans. Can create cells that span more than the defined one.
         * @return the TableLayoutRow to chain the configuration.
         */
        public TableLayoutRow createCellWithSpan(ValueWidgetViewModel valueWidgetViewModel, BooleanViewModel errorHighlightViewModel, final int spans) {
            TextView textView = createTextView( Gravity.TOP, R.dimen.curaStyledTableRowPaddingTop, R.dimen.curaStyledTableRowPaddingBottom, R.dimen.curaStyledTableRowCellPaddingStart);
            createLabelWidgetCol(textView, null, spans, null, valueWidgetViewModel ,0, 0);
            TextColorChangeAdapter.installViewModel(textView, errorHighlightViewModel, R.color.curaErrorColor, R.color.curaTextColorPrimary);
            return this;
        }

        /**
         * Creates a cell with text whose color is switched by the given color view model.
         *
         * @param viewModelForCell      the view model for the label
         * @param textColorDefault      the default text color
         * @param toColor               the text color the color view model switches to
         * @param colorViewModel        the view model switching the text color
         * @param spans                 the amount of spans. Can create cells that span more than the defined one.
         * @return the TableLayoutRow to chain the configuration.
         */
        public TableLayoutRow createCellWithSpan(ValueWidgetViewModel viewModelForCell, final int textColorDefault, final int toColor, BooleanViewModel colorViewModel , int spans) {
            createLabelWidgetCol(Gravity.TOP, null ,textColorDefault, toColor, colorViewModel, spans, null, viewModelForCell);
            return this;
        }

        /**
         * Adds a view to the row. The view must conform with the layout parameters set on helper. For normal use, add {@link TextView}s.
         *
         * @param view  The view to be added to the row
         * @param spans The number of times the width of the column will be taken. All cells must have 1 or more spans,
         *              otherwise the table will become malformed
         * @return the TableLayoutRow
         */
        public TableLayoutRow createCellWithSpan(View view, final int spans) {
            createViewCol(view, spans);
            return this;
        }

        /**
         * This text cell fills the row's full width rather than fitting one header column.
         */
        public TableLayoutRow createMedicationAdministrationTextCellMatchingTableWidth(String administrationDoseName, int administrationDoseNameStartPadding) {
            TextView textView = new TextView(context);
            textView.setText(administrationDoseName);

            // The start padding is a pixel value, not a resource, and this cell does not advance
            // colCount.
            textView.setPadding(administrationDoseNameStartPadding,
                    context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingTop),
                    context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingEnd),
                    context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingBottom));

            textView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            tableRow.addView(textView);

            return this;
        }

        /**
         * Configures the row as an info line spanning all columns.
         *
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow configureInfoLine() {
            // Reserves all header columns for the info line.
            configureInfoMessageCol(columnCount);
            return this;
        }

        /**
         * Creates a cell with a hint text.
         *
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow createHintTextViewCell(String text) {
            LinearLayout.LayoutParams layoutParams = getLayoutParamsForNonSpanningColumn();
            TextView textView = createTextView(Gravity.CENTER_VERTICAL | Gravity.LEFT, R.dimen.curaStyledTableRowPaddingTop, R.dimen.curaStyledTableRowPaddingBottom, R.dimen.curaStyledTableRowCellPaddingStart);
            textView.setLayoutParams(layoutParams);

            TextViewCompat.setTextAppearance(textView, R.style.Style_Cura_HintTextView);
            TextViewAdapter.installViewModel(textView, new LabelWidgetViewModel(text));
            tableRow.addView(textView);
            // Hint cells advance the column count without a responsive visibility check.
            colCount++;
            return this;
        }

        /**
         * Creates a cell with text.
         *
         * @param label      the view model for the label
         * @param textGravity the gravity of the text
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow createCell(ValueWidgetViewModel label, int textGravity) {
            createLabelWidgetCol(textGravity, label, 0, 0);
            return this;
        }

        /**
         * Creates a cell with text.
         *
         * @param label      the view model for the label
         * @param textGravity the gravity of the text
         * @param paddingStart if different from 0, the dimension resource used as start padding
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow createCell(ValueWidgetViewModel label, int textGravity, int paddingStart) {
            createLabelWidgetCol(textGravity, label, paddingStart, 0);
            return this;
        }

        /**
         * Creates a cell with text.
         *
         * @param label      the view model for the label
         * @param textGravity the gravity of the text
         * @param paddingStart if different from 0, the dimension resource used as start padding
         * @param textAppearance   the text appearance (if 0, no specific value will be set)
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow createCell(ValueWidgetViewModel label, int textGravity, int paddingStart, int textAppearance) {
            createLabelWidgetCol(textGravity, label, paddingStart, textAppearance);
            return this;
        }

        /**
         * Creates a cell showing the given labels; several labels are stacked vertically in the cell.
         *
         * @param labelViewModels    a variable number of labels
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow createCell(ValueWidgetViewModel... labelViewModels) {
            createLabelWidgetCol(null, labelViewModels);
            return this;
        }

        /**
         * Adds a view to the row. The view must conform with the layout parameters set on helper. For normal use, add {@link TextView}s.
         *
         * @param view  The view to be added to the row
         * @param spans The number of times the width of the column will be taken. All cells must have 1 or more spans,
         *              otherwise the table will become malformed
         * @return the TableLayoutRow
         */
        public TableLayoutRow createCustomView(View view, final int spans) {
            CuraTableLayoutHelper.this.createCustomView(view, spans);
            return this;
        }

        /**
         * Creates a cell showing the given labels; several labels are stacked vertically in the cell.
         *
         * @param spans              the number of spans of the cell
         * @param labelViewModels    a variable number of labels
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow createCellWithSpan(final int spans, ValueWidgetViewModel... labelViewModels) {
            createLabelWidgetCol(null, 0, spans, labelViewModels);
            return this;
        }

        /**
         * Creates a cell showing the given labels; several labels are stacked vertically in the cell.
         *
         * @param changeColor    a boolean if the textColor should be updated
         * @param color      the color which will be updated if changeColor is true
         * @param viewModel    a variable number of labels
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow createCellWithAlternateColor(boolean changeColor, int color, ValueWidgetViewModel... viewModel) {
            createLabelWidgetCol(null, !changeColor ? 0 : color, viewModel);
            return this;
        }

        /**
         * Creates a cell showing the given labels, each with its own text color.
         *
         * @param labelViewModels    the labels
         * @param textColor          the text colors, one for each label
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow createCellWithColor(List<ValueWidgetViewModel> labelViewModels, List<Integer> textColor ) {
            createLabelWidgetCol(labelViewModels, textColor);
            return this;
        }

        public TableLayoutRow createCellWithColorAndSpan(List<ValueWidgetViewModel> labelViewModels, List<Integer> textColor, final int spans) {
            createLabelWidgetCol(labelViewModels, textColor, spans);
            return this;
        }

        /**
         * Creates a cell showing the given labels with the given cell styles.
         *
         * @param cellStyles         cellStyles that apply to the labels
         * @param labelViewModels    a variable number of labels
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow createCell(Map<CuraCellStyle, BooleanViewModel> cellStyles, ValueWidgetViewModel... labelViewModels) {
            createLabelWidgetCol(cellStyles, labelViewModels);
            return this;
        }

        /**
         * Adds an empty cell with no text
         *
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow createEmptyCell() {
            CuraTableLayoutHelper.this.createEmptyCell(null);
            return this;
        }

        /**
         * Creates a new editable cell for the layout
         *
         * @param viewModel      view model which will have its value set when the user
         *                         changes the value of the edittext
         * @param hint                    the hint for the input field
         * @param textColor     if textColor is different than 0, the text color will be updated to that color
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow createFloatingEditCell(ValueWidgetViewModel viewModel, int hint, int inputType, int textColor, final VisibilityAndEnablementViewModel visibilityModelForCell) {
            return createFloatingEditCell(viewModel, null, hint, inputType, textColor, visibilityModelForCell);
        }

        /**
         * Creates a new editable cell for the layout
         *
         * @param viewModel      view model which will have its value set when the user
         *                         changes the value of the edittext
         * @param hint                    the hint for the input field
         * @param textColor     if textColor is different than 0, the text color will be updated to that color
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow createFloatingEditCell(ValueWidgetViewModel viewModel,
                                                     ButtonViewModel showInformationViewModel,
                                                     int hint,
                                                     int inputType, int textColor, final VisibilityAndEnablementViewModel visibilityModelForCell) {

            CuraTableLayoutHelper.this.createFloatingEditTextCell(viewModel, hint, Gravity.TOP,
                    showInformationViewModel, inputType, textColor, 1, visibilityModelForCell);
            return this;
        }

        /**
         * Creates a floating combobox cell for the layout
         *
         * @param viewModel the viewmodel for the combobox
         * @param hint   the hint
         * @param emptyValueText   the text shown on empty value
         * @return the TableLayoutRow to chain the configuration
         */
        public <T> TableLayoutRow createFloatingCombobox(ComboboxViewModel<T> viewModel, int hint, int emptyValueText, final VisibilityAndEnablementViewModel controlVisibility) {
            CuraTableLayoutHelper.this.createFloatingComboboxCell(viewModel, hint, emptyValueText, Gravity.TOP, 1, controlVisibility);
            return this;
        }

        /**
         * Creates an icon widget cell bound to the given icon view model.
         *
         * @param viewModel      viewmodel for the column
         * @param textGravity the gravity of the icon in the cell
         * @return the TableLayoutRow
         */
        public TableLayoutRow createCell(IconViewModel viewModel, IconicsIconAdapter.ColoredIconSelector iconSelector, ButtonViewModel clickViewModel, int textGravity) {
            createIconWidgetCol(viewModel, iconSelector, clickViewModel, textGravity);
            return this;
        }

        /**
         * Creates an icon widget cell bound to the given icon view model.
         *
         * @param viewModel      viewmodel for the column
         * @return the TableLayoutRow
         */
        public TableLayoutRow createCell(IconViewModel viewModel, IconicsIconAdapter.ColoredIconSelector iconSelector, ButtonViewModel clickViewModel) {
            createIconWidgetCol(viewModel, iconSelector, clickViewModel, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            return this;
        }

        public <T> TableLayoutRow createInfixSearchCellWithSpan(InfixSearchViewModel viewModel, String hint, final int spans, final ReadOnlyViewModel readOnlyViewModel) {
            createInfixSearchComponentCell(viewModel, hint, spans, readOnlyViewModel);
            return this;
        }

        /**
         * Creates an three dot menu widget cell for the given list of PopUpActions
         * @param itemObservableItems    the list of ObservableItems in the menu
         * @param visibleViewModel the visibility model of the view
         *
         * @return the TableLayoutRow
         */
        public TableLayoutRow createCell(ObservableItems<? extends PopupAction> itemObservableItems, VisibilityAndEnablementViewModel visibleViewModel) {
            createThreeDotMenuCell(itemObservableItems, visibleViewModel, Gravity.END | Gravity.CENTER_VERTICAL, (ReadOnlyViewModel) null);
            return this;
        }

        /**
         * Creates an three dot menu widget cell for the given list of PopUpActions
         * @param itemObservableItems    the list of ObservableItems in the menu
         * @param visibleViewModel the visibility model of the view
         * @param readOnlyViewModel the readonly model of the view
         *
         * @return the TableLayoutRow
         */
        public TableLayoutRow createCell(ObservableItems<? extends PopupAction> itemObservableItems, VisibilityAndEnablementViewModel visibleViewModel, ReadOnlyViewModel readOnlyViewModel) {
            createThreeDotMenuCell(itemObservableItems, visibleViewModel, Gravity.CENTER, readOnlyViewModel);
            return this;
        }

        /**
         * Creates a date widget cell.
         *
         * @param viewModel      viewmodel for the column
         * @param textGravity the gravity of the text
         * @return the TableLayoutRow
         */
        public TableLayoutRow createCell(DateLabelWidgetViewModel viewModel, int textGravity) {
            createDateWidgetCol(viewModel, textGravity, null);
            return this;
        }

        /**
         * Creates a date widget cell with a click handler.
         *
         * @param textGravity the gravity of the text
         * @return the TableLayoutRow
         */
        public TableLayoutRow createCell(DateLabelWidgetViewModel viewModel, int textGravity, ButtonViewModel clickViewModel) {
            createDateWidgetCol(viewModel, textGravity, clickViewModel);
            return this;
        }

        /**
         * Creates an icon widget cell. For this cell, no text is set.
         *
         * @param icon the icon to set on the imageview
         * @param layoutHeight the layout height of the cell
         * @return the TableLayoutRow
         */
        public TableLayoutRow createIconCell(final IIcon icon, int iconTextAppearance, ButtonViewModel clickViewModel, final int layoutHeight, Drawable backgroundRes) {
            createIconWidgetCol(icon, iconTextAppearance, clickViewModel, Gravity.TOP | Gravity.CENTER_HORIZONTAL, R.dimen.curaStyledTableIconSize, layoutHeight, backgroundRes, 0);
            return this;
        }

        /**
         * Creates an icon widget cell for the given visibility viewmodel. For this cell, no text is set.
         *
         * @param icon the icon to set on the imageview
         * @param iconTextAppearance the icon text appearance
         * @param vae the VisibilityAndEnablementViewModel determining the visibility
         * @return the TableLayoutRow
         */
        public TableLayoutRow createIconCell(final IIcon icon, int iconTextAppearance, VisibilityAndEnablementViewModel vae) {
           createIconCell(icon, iconTextAppearance, vae, R.dimen.curaStyledTableIconSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            return this;
        }

        /**
         * Creates an icon widget cell for the given visibility viewmodel. For this cell, no text is set.
         *
         * @param icon the icon to set on the imageview
         * @param iconTextAppearance the icon text appearance
         * @param vae the VisibilityAndEnablementViewModel determining the visibility
         * @return the TableLayoutRow
         */
        public TableLayoutRow createIconCell(final IIcon icon, int iconTextAppearance, VisibilityAndEnablementViewModel vae, final int iconSize, int gravity) {
            // A layout height of -1 is MATCH_PARENT.
            createIconWidgetCol(icon, iconTextAppearance, null, gravity, iconSize, -1, 0, null, 0, vae);
            return this;
        }

        public TableLayoutRow createThreeDotMenu(ObservableItems<? extends PopupAction> itemObservableItems) {
            View iconView = createIconWidgetCol(CommunityMaterial.Icon.cmd_dots_vertical, R.color.curaTextColorPrimary, null, Gravity.TOP | Gravity.CENTER_HORIZONTAL, R.dimen.curaHeadingItemIconSize, -1, 0, null, 0, null);
            PopupMenuAdapter.installViewModelWithAutoHiding(iconView, itemObservableItems);
            return this;
        }

        /**
         * Creates an icon widget cell. For this cell, no text is set.
         *
         * @param icon the icon to set on the imageview
         * @param iconTextAppearance the icon text appearance
         * @param layoutHeight the layout height of the cell
         * @return the TableLayoutRow
         */
        public TableLayoutRow createIconCell(final IIcon icon, int iconTextAppearance, ButtonViewModel clickViewModel, final int layoutHeight, int spans, int iconColor) {
            // spans is not used here, and the icon cell always takes one column.
            createIconWidgetCol(icon, iconTextAppearance, clickViewModel, Gravity.TOP | Gravity.CENTER_HORIZONTAL, R.dimen.curaStyledTableIconSize, layoutHeight, iconColor, null, 0, null);
            return this;
        }

        /**
         * Creates an icon widget cell with optional click handling (only if the click model is not null !). For this cell, no text is set.
         *
         * @param icon the icon to set on the imageview
         * @param pressedIconTextAppearance the icon text appearance
         * @return the TableLayoutRow
         */
        public TableLayoutRow createIconCellOrEmpty(final IIcon icon, int pressedIconTextAppearance, ButtonViewModel clickViewModel) {
            return createIconCellOrEmpty(icon, pressedIconTextAppearance, clickViewModel, Gravity.TOP | Gravity.CENTER_HORIZONTAL, R.dimen.curaStyledTableIconSize, WRAP_CONTENT, null);
        }

        /**
         * @see #createIconCellOrEmpty(IIcon, int, ButtonViewModel, int, int, int, Drawable)
         */
        public TableLayoutRow createIconCellOrEmpty(final IIcon icon, int pressedIconTextAppearance, ButtonViewModel clickViewModel, int gravity, int iconSize) {
            return createIconCellOrEmpty(icon, pressedIconTextAppearance, clickViewModel, gravity, iconSize, WRAP_CONTENT, null);
        }

        /**
         * @see #createIconCellOrEmpty(IIcon, int, ButtonViewModel, int, int, int, Drawable)
         */
        public TableLayoutRow createIconCellOrEmpty(final IIcon icon, int pressedIconTextAppearance, ButtonViewModel clickViewModel, int gravity, int iconSize, int layoutGravity) {
            return createIconCellOrEmpty(icon, pressedIconTextAppearance, clickViewModel, gravity, iconSize, WRAP_CONTENT, null, layoutGravity);
        }

        /**
         * @see #createIconCellOrEmpty(IIcon, int, ButtonViewModel, int, int, int, Drawable)
         */
        public TableLayoutRow createIconCellOrEmpty(final IIcon icon, int pressedIconTextAppearance, ButtonViewModel clickViewModel, int gravity, int iconSize, int layoutHeight, Drawable backgroundRes) {
            return createIconCellOrEmpty(icon, pressedIconTextAppearance, clickViewModel, gravity, iconSize, layoutHeight, backgroundRes, 0);
        }

        /**
         * Creates an icon widget cell with optional click handling (only if the click model is not null !). For this cell, no text is set.
         *
         * @param icon the icon to set on the imageview
         * @param pressedIconTextAppearance the icon text appearance
         * @return the TableLayoutRow
         */
        public TableLayoutRow createIconCellOrEmpty(final IIcon icon, int pressedIconTextAppearance, ButtonViewModel clickViewModel, int gravity, int iconSize, int layoutHeight, Drawable backgroundRes, int layoutGravity) {
            // Without a click model an empty cell takes the column, so the row still has the full
            // number of cells.
            if (clickViewModel == null) {
                CuraTableLayoutHelper.this.createEmptyCell(backgroundRes);
            } else {
                createIconWidgetCol(icon, pressedIconTextAppearance, clickViewModel, gravity, iconSize, layoutHeight, backgroundRes, layoutGravity);
            }
            return this;
        }


        public TableLayoutRow createMedicationAdministrationCell(ValueWidgetViewModel administrationDose, IIcon icon, int cellWidthRes, ButtonViewModel alertButtonViewModel, ButtonViewModel cameraButtonViewModel, boolean isAlertIconVisible, int alertIconWidth) {
            final int iconTextAppearance = R.dimen.curaNormalSizeIcon;
            final int iconColor = R.color.curaTextColorPrimary;

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(cellWidthRes),
                    MATCH_PARENT);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(layoutParams);
            layout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            IconicsImageView alertIcon = IconicsImageViewAdapter.createIconicsImageView(context, iconTextAppearance, CommunityMaterial.Icon.cmd_alert_octagon, R.color.curaImportantRed);
            alertIcon.setLayoutParams(new LinearLayout.LayoutParams(alertIconWidth, context.getResources().getDimensionPixelSize(iconTextAppearance)));
            // INVISIBLE keeps the alert icon's space, so the text lines up whether or not the
            // alert is shown.
            alertIcon.setVisibility(isAlertIconVisible ? View.VISIBLE : View.INVISIBLE);


            TextView textView = new TextView(context);
            textView.setFocusable(false);
            textView.setLayoutParams(new LinearLayoutCompat.LayoutParams(0, WRAP_CONTENT, 1));
            applyRowStylesTo(textView);

            IconicsImageView iconicsImage = IconicsImageViewAdapter.createIconicsImageView(context, iconTextAppearance, icon, iconColor);
            iconicsImage.setLayoutParams(new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(iconTextAppearance), context.getResources().getDimensionPixelSize(iconTextAppearance)));
            iconicsImage.setPaddingRelative(0, 0, context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingEnd), 0);

            layout.addView(alertIcon);
            layout.addView(textView);
            layout.addView(iconicsImage);

            if (cameraButtonViewModel != null) {
                IconicsIconAdapter.installClickHandlerOnImage(cameraButtonViewModel, iconicsImage);

                VisibilityAdapter.installViewModel(iconicsImage, cameraButtonViewModel.getVisibilityAndEnablementViewModel());
            } else {
                // Without a camera model the icon is bound to a model that is always GONE.
                VisibilityAdapter.installViewModel(iconicsImage, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
            }

            tableRow.addView(layout);

            updateCellVisibility(layout, colCount, 1, administrationDose);

            TextViewAdapter.installViewModel(textView, administrationDose);
            colCount++;

            if (alertButtonViewModel != null) {
                ViewClickAdapter.installViewModel(textView, alertButtonViewModel);
            }

            return this;
        }

        public TableLayoutRow createIconCellWithTextOrEmpty(IIcon icon, ValueWidgetViewModel valueWidgetViewModel, int gravity, int iconSize, int color) {
            if (icon == null) {
                // A null icon produces an empty cell, and the value view model is not shown.
                createEmptyCell();
            } else {
                // The layout params are copied, so the container and the text view inside it do
                // not share one params object.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getLayoutParamsForNonSpanningColumn(MATCH_PARENT));

                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setLayoutParams(layoutParams);
                layout.setGravity(gravity);

                TextView textView = new TextView(context);
                textView.setFocusable(false);
                textView.setLayoutParams(getLayoutParamsForNonSpanningColumn());
                applyRowStylesTo(textView);

                IconicsImageView iconicsImage = IconicsImageViewAdapter.createIconicsImageView(context, iconSize, icon, color);
                iconicsImage.setLayoutParams(new LinearLayout.LayoutParams(context.getResources().getDimensionPixelSize(iconSize), context.getResources().getDimensionPixelSize(iconSize)));
                iconicsImage.setPaddingRelative(0, 0, context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingEnd), 0);

                layout.addView(iconicsImage);
                layout.addView(textView);

                tableRow.addView(layout);

                updateCellVisibility(layout, colCount, 1, valueWidgetViewModel);

                TextViewAdapter.installViewModel(textView, valueWidgetViewModel);
                colCount++;

            }
            return this;
        }

        /**
         * Adds a squared view
         *
         * @param viewToAdd the view to be added
         * @param showRightBorder if false, only the left border is drawn
         * @param showBottomBorder if true (and showRightBorder is true), the bottom will have a border line
         * @return the TableLayoutRow
         */
        public TableLayoutRow createSquaredCell(View viewToAdd, boolean showRightBorder, boolean showBottomBorder) {
            createSquaredView(viewToAdd, showRightBorder, showBottomBorder);
            return this;
        }

        /**
         * Creates a cell with a square drawable as background.
         * <p>
         * Additionally highlights the cell if it is in the set of highlighted columns.
         *
         * @param textGravity         the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
         * @param showBottomBorder    if true (and showRightBorder is true), the bottom will have a border line
         * @param showRightBorder     if false, only the left border is drawn
         * @param fabActions          the optional list of FABAction objects to create a pop up menu
         * @return the TableLayoutRow
         */
        public TableLayoutRow createSquaredCell(ValueWidgetViewModel viewModel, int textGravity, boolean showBottomBorder, boolean showRightBorder, Map<CuraCellStyle, BooleanViewModel> cellStyles, ButtonViewModel clickViewModel, List<FABAction> fabActions) {
            createSquaredWidgetCol(viewModel, textGravity, showBottomBorder, showRightBorder, cellStyles, clickViewModel, fabActions);
            return this;
        }

        /**
         * Creates a cell with a square drawable as background.
         * <p>
         * Additionally highlights the cell if it is in the set of highlighted columns.
         *
         * @param textGravity         the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
         * @param showBottomBorder    if true (and showRightBorder is true), the bottom will have a border line
         * @param showRightBorder     if false, only the left border is drawn
         * @param clickViewModel             click view model
         * @return the TableLayoutRow
         */
        public TableLayoutRow createSquaredCell(ValueWidgetViewModel viewModel, int textGravity, boolean showBottomBorder, boolean showRightBorder, Map<CuraCellStyle, BooleanViewModel> cellStyles, ButtonViewModel clickViewModel) {
            createSquaredWidgetCol(viewModel, textGravity, showBottomBorder, showRightBorder, cellStyles, clickViewModel, null);
            return this;
        }

        /**
         * Creates a cell with a square drawable as background and a click handler.
         *
         * @param textGravity         the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
         * @param showBottomBorder    if true (and showRightBorder is true), the bottom will have a border line
         * @param showRightBorder     if false, only the left border is drawn
         * @param clickViewModel             click view model
         * @return the TableLayoutRow
         */
        public TableLayoutRow createSquaredCell(ValueWidgetViewModel viewModel, int textGravity, boolean showBottomBorder, boolean showRightBorder, ButtonViewModel clickViewModel) {
            return createSquaredCell(viewModel, textGravity, showBottomBorder, showRightBorder, null, clickViewModel);
        }

        /**
         * Creates a cell with a square drawable as background.
         * <p>
         * Additionally highlights the cell if it is in the set of highlighted columns.
         *
         * @param textGravity         the gravity of the text, use {@link android.view.Gravity android.view.Gravity}
         * @param showBottomBorder    if true (and showRightBorder is true), the bottom will have a border line
         * @param showRightBorder     if false, only the left border is drawn
         * @return the TableLayoutRow
         */
        public TableLayoutRow createSquaredCell(ValueWidgetViewModel viewModel, int textGravity, boolean showBottomBorder, boolean showRightBorder) {
            return createSquaredCell(viewModel, textGravity, showBottomBorder, showRightBorder, null, null);
        }

        /**
         * Creates a checkbox cell with a checkbox as value widget
         *
         * @param checkBoxValueWidgetViewModel value widget view model for the checkbox
         *
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow createCheckboxCell(CheckBoxValueWidgetViewModel checkBoxValueWidgetViewModel) {
            return createCheckboxCell(checkBoxValueWidgetViewModel, 0);
        }

        /**
         * Creates a checkbox cell with the given text gravity, with a checkbox as value widget
         *
         * @param checkboxValueWidgetViewModel value widget view model for the checkbox
         * @param textGravity        the gravity of the checkbox
         *
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow createCheckboxCell(CheckBoxValueWidgetViewModel checkboxValueWidgetViewModel, int textGravity) {
            final CuraCheckbox curaCheckbox = new CuraCheckbox(context);
            curaCheckbox.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCheckboxCellPaddingStart),
                    context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCheckboxCellPaddingTop),
                    context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCheckboxCellPaddingEnd),
                    context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCheckboxCellPaddingBottom));
            curaCheckbox.setLayoutParams(getLayoutParamsForNonSpanningColumn());
            curaCheckbox.setGravity(textGravity);
            CheckboxAdapter.installViewModel(curaCheckbox, checkboxValueWidgetViewModel);
            tableRow.addView(curaCheckbox);

            updateCellVisibility(curaCheckbox, colCount, 1, checkboxValueWidgetViewModel);
            colCount++;
            return this;
        }

        /**
         * Adds an editable cell for the layout
         *
         * @param viewModel      view model which will have its value set when the user
         *                         changes the value of the edittext
         * @param hintResId          the hint, shown only if the view model is enabled
         * @param textColorDefault if different from 0, the text color
         * @return the TableLayoutRow to chain the configuration
         */
        public TableLayoutRow createEditTextCell(ValueWidgetViewModel viewModel, int hintResId, int inputType, int textColorDefault) {

            EditText editText = new EditText(context);
            editText.setPaddingRelative(context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingStart),
                    connectedWithLastRow ? 0 : context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingTop),
                    context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowCellPaddingEnd),
                    context.getResources().getDimensionPixelSize(R.dimen.curaStyledTableRowPaddingBottom));

            editText.setLayoutParams(getLayoutParamsForNonSpanningColumn());
            editText.setInputType(editText.getInputType() | inputType);

            // The hint is decided once, when the cell is built. It needs a non-null visibility
            // model whenever hintResId is not 0, and it is not updated when the enablement changes
            // later.
            if (hintResId != 0 && viewModel.getVisibilityAndEnablementViewModel().isEnabled()) {
                editText.setHint(hintResId);
            }

            editText.setMinLines(1);
            // Disabling state saving keeps Android from restoring old text into this view, so the
            // text comes only from the view model.
            editText.setSaveEnabled(false);

            float fontSize = context.getResources().getDimension(R.dimen.curaSelectionListTextSize);
            // The dimension is already in pixels, so it is passed with COMPLEX_UNIT_PX so the
            // density is not applied a second time.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

            setTextColor(editText, textColorDefault);

            applyRowStylesTo(editText);
            tableRow.addView(editText);

            updateCellVisibility(editText, colCount, 1, viewModel);

            tableRow.setBaselineAligned(false);
            EditTextAdapter.installViewModel(editText, viewModel);
            InactivenessAdapter.installViewModel(editText, rowStyles.get(CuraRowStyle.INACTIVE), R.style.Style_Cura_EditText, R.style.Style_Cura_TextViewInactive);

            colCount++;
            return this;
        }
    }
}

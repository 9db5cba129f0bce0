/*
 * Builds a table inside a LinearLayout from an ObservableItems collection and rebuilds it
 * completely on any property change of that collection. Each rebuild clears the layout, then asks
 * a PopulateTableProvider for an optional info row, the header, the sub-header and one row for
 * each item it accepts, in that order. The adapter is its own listener on the collection. It
 * registers in its constructor, re-registers on attach and unregisters on detach.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikepenz.iconics.typeface.IIcon;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.CuraTableLayoutHelper;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfoRowViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class TableLayoutListAdapter<M> implements PropertyChangeListener {

    private final LinearLayout layout;
    private final ObservableItems<M> models;
    private final InfoRowViewModel infoRowViewModel;
    private final PopulateTableProvider<M> populateTableProvider;

    /**
     * Variant without an info row.
     */
    public static <T> void installAdapter(View rootView, int layoutRid, ObservableItems<T> models, PopulateTableProvider<T> populateTableProvider) {
        // The cast throws ClassCastException if the id names a view that is not a LinearLayout.
        installAdapter((LinearLayout) rootView.findViewById(layoutRid), models, null, populateTableProvider);
    }

    public static <T> void installAdapter(View rootView, int layoutRid, ObservableItems<T> models, InfoRowViewModel infoRowViewModel, PopulateTableProvider<T> populateTableProvider) {
        installAdapter((LinearLayout) rootView.findViewById(layoutRid), models, infoRowViewModel, populateTableProvider);
    }

    public static <T> void installAdapter(LinearLayout layout, ObservableItems<T> models, PopulateTableProvider<T> populateTableProvider) {
        installAdapter(layout, models, null, populateTableProvider);
    }

    /**
     * The only path that builds the adapter. infoRowViewModel may be null, which omits the info
     * row.
     */
    private static <T> void installAdapter(LinearLayout layout, ObservableItems<T>
            models, InfoRowViewModel infoRowViewModel, PopulateTableProvider<T> populateTableProvider) {
        TableLayoutListAdapter<T> tableLayoutListAdapter = new TableLayoutListAdapter<>(models, infoRowViewModel,
                layout, populateTableProvider);
        tableLayoutListAdapter.createList();
    }

    TableLayoutListAdapter(ObservableItems<M> models, InfoRowViewModel infoRowViewModel, LinearLayout layout, PopulateTableProvider<M>
            populateTableProvider) {
        this.layout = layout;
        this.models = models;
        this.infoRowViewModel = infoRowViewModel;
        this.populateTableProvider = populateTableProvider;
        // Registering here, before any attach, means changes made while the layout is still
        // detached also trigger a rebuild.
        models.addPropertyChangeListener(this);
        layout.addOnAttachStateChangeListener(new TableLayoutAttachStateChangeListener());
    }

    /**
     * The info row is created whenever a model was supplied. Any show or hide logic is left to the
     * provider, as createDefaultInfoRow does with the model's visibility view model.
     */
    private boolean isInfoRowVisible() {
        return infoRowViewModel != null;
    }

    /**
     * Full rebuild: every call removes all views and creates them again, so no row state survives
     * a change.
     */
    void createList() {
        layout.removeAllViews();

        if (isInfoRowVisible()) {
            populateTableProvider.createInfoRow(infoRowViewModel);
        }
        populateTableProvider.createHeader();
        populateTableProvider.createSubHeader();
        // Items appear in the collection's iteration order. Items the provider rejects are left
        // out without leaving a gap.
        for (M model : models) {
            if (populateTableProvider.isRowVisible(model)) {
                populateTableProvider.createRow(model);
            }
        }
    }

    /**
     * Every event, whatever its property name, causes a full rebuild.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        createList();
    }


    private class TableLayoutAttachStateChangeListener implements View.OnAttachStateChangeListener {

        @Override
        public void onViewAttachedToWindow(View v) {
            models.addPropertyChangeListener(TableLayoutListAdapter.this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            models.removePropertyChangeListener(TableLayoutListAdapter.this);
        }
    }


    /**
     * Callbacks that draw the table. Only createHeader and createRow must be implemented; the
     * sub-header and info row do nothing by default.
     */
    public abstract static class PopulateTableProvider<M> {

        /**
         * By default, every item gets a row.
         */
        public boolean isRowVisible(M model) {
            return true;
        }

        public abstract void createHeader();

        public void createSubHeader() {
        }

        public abstract void createRow(M object);

        /**
         * Default draws nothing. Subclasses can override it and call createDefaultInfoRow.
         */
        public void createInfoRow(InfoRowViewModel infoRowViewModel) {
        }

        /**
         * Inflates the info line with attachToRoot false, so the helper's createInfoRow decides
         * where the row goes.
         */
        protected void createDefaultInfoRow(CuraTableLayoutHelper curaTableLayoutHelper, InfoRowViewModel infoRowViewModel, IIcon icon, boolean textAllCaps) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(curaTableLayoutHelper.getContext()).inflate(R.layout
                            .item_info_line,
                    curaTableLayoutHelper.getTableLayout(), false);
            curaTableLayoutHelper.createInfoRow(layout, infoRowViewModel.getClickHandler(),
                    new BooleanViewModel(false),
                    R.drawable.cura_info_line_important_background).configureInfoLine();

            // Binds the text, visibility and icon of the inflated row to the parts of the info row
            // model.
            TextViewAdapter.installViewModel(layout, R.id.info_line_text, infoRowViewModel.getTextViewModel());
            VisibilityAdapter.installViewModel(layout, infoRowViewModel.getVisibilityViewModel());
            IconicsImageViewAdapter.installColoredIcon(layout, R.id.info_line_icon, icon, R.color
                    .curaTextColorPrimary);
            TextView titleTextView = layout.findViewById(R.id.info_line_text);
            // Applied after the text binding, so the caps setting is kept whatever text the model
            // supplies.
            titleTextView.setAllCaps(textAllCaps);
            // Ignores the event's contents and re-reads the current highlight value. The cast
            // assumes the highlight model always holds an InfoRowHighlight.
            PropertyChangeListener infoRowHighlightListener = new PropertyChangeListener() {
                @Override
                public void propertyChange(PropertyChangeEvent evt) {
                    curaTableLayoutHelper.configureInfoRowBackground((InfoRowViewModel.InfoRowHighlight)
                            infoRowViewModel.getHighlightValueViewModel().getValue(), layout);
                }
            };
            layout.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(infoRowViewModel.getHighlightValueViewModel(),
                    infoRowHighlightListener));
            // The listener only reacts to later changes, so the current highlight is applied here
            // once at creation.
            curaTableLayoutHelper.configureInfoRowBackground((InfoRowViewModel.InfoRowHighlight)
                    infoRowViewModel.getHighlightValueViewModel().getValue(), layout);
        }


    }
}

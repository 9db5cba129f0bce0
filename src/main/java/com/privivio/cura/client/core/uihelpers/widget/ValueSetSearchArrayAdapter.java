/*
 * Feeds an auto-complete dropdown with value set items from a search view model. The adapter keeps
 * a sorted copy of the model's values, refreshed when the model's observable values fire a change.
 * Its filter matches the typed text against that copy, sorts the hits and caps them at the model's
 * maximum. When the cap is reached it adds a non-selectable warning row. Rows show each wrapper's
 * display text.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.valueset.ValueSetSearchViewModel;
import com.privivio.cura.client.component.valueset.ValueSetSearchViewModel.ValueSetItemWrapper;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ValueSetSearchArrayAdapter<VS extends Enum<VS> & CuraInlineValueSet> extends ArrayAdapter<ValueSetItemWrapper<VS>> implements PropertyChangeListener {

    private final int textFieldId;
    private final int maxResultsToShow;
    private final ValueSetSearchViewModel<VS> viewModel;
    private final List<ValueSetItemWrapper<VS>> values;
    private static final int SEARCH_THRESHOLD = 1;
    private ValueSetItemWrapper<VS> selection;
    /**
     * Field initializers run after the super constructor, so getContext already returns the
     * context here; the wrapper carries a null value and the warning message as its display text.
     */
    private final ValueSetItemWrapper<VS> tooManyResultsWarning = new ValueSetItemWrapper<>(null, getContext().getString(R.string.more_items_match_search_criteria_message), Collections.singletonList(""));

    public ValueSetSearchArrayAdapter(Context context, int resource, int textViewResourceId, ValueSetSearchViewModel<VS> viewModel) {
        super(context, resource, textViewResourceId);
        this.textFieldId = textViewResourceId;
        // Read once here; the cap used by isEnabled and the filter is fixed for the adapter's
        // lifetime.
        this.maxResultsToShow = viewModel.getMaxResultsToShow();

        this.viewModel = viewModel;
        this.values = new ArrayList<>();
        setValues();
        viewModel.getObservableValues().addPropertyChangeListener(this);
    }

    @Override
    public boolean isEnabled(int position) {
        // Positions at or past the cap are disabled; with a cap of 5 and a capped list, index 5 is
        // the warning row and cannot be picked.
        return (position < maxResultsToShow);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        TextView textView = view.findViewById(textFieldId);

        ValueSetItemWrapper<VS> valueSetItemWrapper = getItem(position);

        // Replaces the text ArrayAdapter bound from toString with the wrapper's display text.
        textView.setText(valueSetItemWrapper.getDisplayText());

        return view;
    }

    public ValueSetItemWrapper<VS> getSelected() {
        return this.selection;
    }

    private Filter valueSetFilter = new Filter() {

        @Override
        public String convertResultToString(Object resultValue) {
            ValueSetItemWrapper<VS> wrapper = (ValueSetItemWrapper<VS>)resultValue;

            // This string is what the input field receives when a result is chosen.
            return wrapper.getDisplayText();
        }


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            List<ValueSetItemWrapper<VS>> results = new ArrayList<>();
            // A null or empty constraint leaves values null and count 0, which publishResults
            // turns into an empty list.
            if (constraint != null && constraint.length() > 0) {
                int matches = 0;
                int limit = maxResultsToShow;
                // The query is lowercased and split on single spaces; matchesSearchString decides
                // how the parts must match.
                final String[] searchStringParts = constraint.toString().toLowerCase().split(" ");
                for (ValueSetItemWrapper<VS> currentEntry: values) {
                    if (currentEntry.matchesSearchString(searchStringParts)) {
                        results.add(currentEntry);
                        matches++;
                    }
                }
                Collections.sort(results);
                // With a cap of 5, 8 hits keep the first 5 in sorted order and add the warning;
                // exactly 5 hits also get the warning row.
                if (matches >= maxResultsToShow) {
                    // Copied into a new ArrayList because subList is a view of results and the
                    // warning is appended next.
                    results = new ArrayList<>(results.subList(0, limit));
                    results.add(tooManyResultsWarning);
                }
                filterResults.values = results;
                filterResults.count = results.size();
            }
            return filterResults;
        }

        protected void publishResults(CharSequence constraint, FilterResults results) {
            @SuppressWarnings("unchecked")
            List<ValueSetItemWrapper<VS>> filteredList = (List<ValueSetItemWrapper<VS>>)results.values;
           // Clearing first lets an empty result empty the dropdown; addAll only runs with hits
           // because values is null otherwise.
           clear();
           if(results.count>0) {
               addAll(filteredList);
            }
           notifyDataSetChanged();
        }
    };

   @Override
   public Filter getFilter() {
      return valueSetFilter;
   }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Reloads the backing list; the next filter pass searches the new values.
        setValues();
        notifyDataSetChanged();
    }

    private void setValues() {
        List<ValueSetItemWrapper<VS>> valueList = viewModel.getValueList();

        // Sorts the list returned by the view model before copying it into values, so the base
        // list follows the wrappers' natural order.
        Collections.sort(valueList);
        this.values.clear();
        this.values.addAll(valueList);
    }

    public int getThresholdForSearch() {
        return SEARCH_THRESHOLD;
    }
}

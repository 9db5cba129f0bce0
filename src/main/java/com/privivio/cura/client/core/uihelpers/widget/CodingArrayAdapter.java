/*
 * Backs an autocomplete text field with suggestions drawn from a fixed list of codings. The filter
 * lowercases the typed text, splits it on spaces and keeps the codings whose display text contains
 * every part, up to a maximum count plus one overflow message row. Non-empty results replace both
 * the suggestion list that isEnabled consults and the adapter's own items. Each row, and each
 * chosen value, is shown as the coding's display text.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.util.CodingUtil;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for autocomplete over a fixed list of codings; every filter run builds a new
 * suggestion list, which replaces the shown one when published.
 */
public class CodingArrayAdapter extends ArrayAdapter<Coding> {

    /**
     * Matches beyond this count are not listed; the twenty-first match adds one message row
     * instead and stops the scan.
     */
    private static final int MAX_NUMBER_OF_MATCHING_ITEMS = 20;
    private int textFieldId;
    private List<Coding> codingsAll;
    /**
     * Replaced, not mutated, by each published filter result; isEnabled reads it to decide which
     * rows can be picked.
     */
    private List<Coding> codingsSuggestions;
    private int layoutResourceId;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * When set, a search with no matches yields a single message row instead of an empty result.
     */
    private boolean showNoHits;

    public CodingArrayAdapter(Context context, int layoutResourceId, int textFieldId, List<Coding> codingsAll) {
        this(context, layoutResourceId, textFieldId, codingsAll, false);
    }

    public CodingArrayAdapter(Context context, int layoutResourceId, int textFieldId, List<Coding> codingsAll,
                         boolean showNoHits) {
        super(context, layoutResourceId, textFieldId);

        this.showNoHits = showNoHits;
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.textFieldId = textFieldId;
        this.layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.codingsAll = codingsAll;
        this.codingsSuggestions = new ArrayList<>();
    }

    @Override
    public boolean isEnabled(int position) {
        // A row is enabled only when a suggestion exists at that position and its coding carries a
        // code.
        return !codingsSuggestions.isEmpty() &&
                position < codingsSuggestions.size() &&
                codingsSuggestions.get(position).getCode() != null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row layout, and the row's text is then overwritten
        // with the coding's display text.
        View view = super.getView(position, convertView, parent);
        TextView t = (TextView)view.findViewById(textFieldId);
        t.setText(CodingUtil.getDisplayText(getItem(position)));
        return view;
    }

    @Override
    public android.widget.Filter getFilter() {
        return diagnosisFilter;
    }

    private Filter diagnosisFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            Coding coding = (Coding)resultValue;
            return CodingUtil.getDisplayText(coding);
        }

        private boolean isMatchingString(Coding c, String[] queryStrings) {
            // Example: the query parts heart and fail both occur in the lowercased text heart
            // failure, so it matches; one missing part rejects the coding.
            String candidate = CodingUtil.getDisplayText(c).toLowerCase();
            for(String s: queryStrings) {
                if (!candidate.contains(s)) return false;
            }
            return true;
        }
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if(constraint != null) {
                List<Coding> codingsSuggestions = new ArrayList<>();
                // Splitting on single spaces means two adjacent spaces produce an empty part,
                // which every candidate contains.
                String[] searchParts = constraint.toString().toLowerCase().split(" ");
                int counter = 0;
                for (Coding c: codingsAll) {
                    if (isMatchingString(c, searchParts)) {
                        if (counter == MAX_NUMBER_OF_MATCHING_ITEMS) {
                            codingsSuggestions.add(new Coding()
                                    .setDisplay(context.getString(R.string.more_items_match_search_criteria_message)));
                            break;
                        } else {
                            codingsSuggestions.add(c);
                            counter += 1;
                        }
                    }
                }

                if (showNoHits && codingsSuggestions.isEmpty()) {
                    codingsSuggestions.add(new Coding()
                            .setDisplay(context.getString(R.string.more_items_match_search_criteria_no_hits)));
                }

                FilterResults filterResults = new FilterResults();
                // The result is the list built by this run, which no later filter run changes.
                filterResults.values = codingsSuggestions;
                filterResults.count = codingsSuggestions.size();
                return filterResults;
            }
            else {
                // A null constraint gives a count of zero, which publishResults ignores, so the
                // previous suggestions stay shown.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            List<Coding> filterList = (List<Coding>)filterResults.values;
            // Empty results are not published, leaving the last non-empty suggestion list in
            // place.
            if (filterResults.count > 0) {
                codingsSuggestions = filterList;
                clear();
                addAll(filterList);
                notifyDataSetChanged();
            }
        }
    };
}

/*
 * Builds and renders the dropdown rows of an autocomplete search field, backed by an
 * InfixSearchViewModel. The inner filter runs the search off the UI thread. It puts the view
 * model's suggested items first, then a delimiter row if any suggestions matched, then the search
 * hits. Hits come either from an in-memory list (InfixListSearchViewModel) or from the view
 * model's doSearch, capped at 50 with a trailing "too many items" row. publishResults swaps the
 * adapter's content and notifies once. getView uses the two view types so that a recycled row is
 * only reused for a row of the same layout.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.utils.IconicsConvertersKt;
import com.mikepenz.iconics.view.IconicsImageView;
import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.organizations.InfixListSearchViewModel;
import com.privivio.cura.client.component.organizations.SuggestionsInfixSearchViewModel;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ExternalOrganizationSearchViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.CharUtils;
import org.apache.commons.lang3.StringUtils;

public class InfixSearchArrayAdapter<T> extends ArrayAdapter<InfixSearchViewModel.InfixSearchItem<T>>{

    /**
     * Cap on hits shown unless the view model shows everything on an empty filter; doSearch is
     * asked for one more than this so an overflow can be detected.
     */
    private static final int MAX_NUMBER_OF_MATCHING_ITEMS = 50;

    /**
     * View type ids returned by getItemViewType and stored as each row's tag so getView can tell
     * whether a recycled row fits.
     */
    private static final int REGULAR_LIST_ITEM = 0;
    private static final int DELIMITER_ITEM = 1;

    /**
     * Single filter instance, so every getFilter call shares its adapter state.
     */
    private final Filter filter = new CustomFilter();

    private final Context context;

    private final int textFieldId;

    private final int iconFieldId;
    private final int layoutResourceId;


    /**
     * May be null, in which case every regular row hides its icon.
     */
    private final IconicsIconAdapter.ColoredIconSelector<T> iconProvier;

    private final InfixSearchViewModel<T> infixSearchViewModel;
    private final CuraLogger curaLogger;
    private final DialogService dialogService;

    /**
     * The logger and dialog service come from the service locator rather than from the caller, so
     * they are fixed for the adapter's lifetime.
     */
    public InfixSearchArrayAdapter(Context context, int layoutResource, int textFieldId, int iconFieldId,
                                   InfixSearchViewModel<T> infixSearchViewModel,
                                   IconicsIconAdapter.ColoredIconSelector<T> iconProvier) {
        super(context, layoutResource, textFieldId);
        this.context = context;
        this.textFieldId = textFieldId;
        this.iconFieldId = iconFieldId;
        this.layoutResourceId = layoutResource;

        this.infixSearchViewModel = infixSearchViewModel;
        this.iconProvier = iconProvier;
        this.curaLogger = CoreServiceLocator.get().getCuraLogger();
        this.dialogService = CoreServiceLocator.get().getDialogService();
    }

    /**
     * Delimiter and too-many rows are placeholders, so they cannot be clicked or selected; only
     * real search items reach the item-click listener.
     */
    @Override
    public boolean isEnabled(int position) {
        InfixSearchViewModel.InfixSearchItem<T> myItem = getItem(position);
        if (myItem instanceof DelimiterSearchItem || myItem instanceof TooManyItemsResult) {
            return false;
        }
        return true;
    }

    /**
     * TooManyItemsResult falls through to the regular type: it uses the normal row layout and only
     * its text differs.
     */
    @Override
    public int getItemViewType(int position) {
        InfixSearchViewModel.InfixSearchItem<T> baseItemWrapper = getItem(position);
        if (baseItemWrapper instanceof DelimiterSearchItem) {
            return DELIMITER_ITEM;
        }

        return REGULAR_LIST_ITEM;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InfixSearchViewModel.InfixSearchItem<T> baseItemWrapper = getItem(position);

        int itemViewType = getItemViewType(position);
        // A recycled row is reused only if its tag (set just below) matches the needed view type;
        // otherwise a fresh row is inflated for that type.
        if (convertView == null || ((int) convertView.getTag()) != itemViewType) {
            convertView = inflateView(position, parent, baseItemWrapper);
            convertView.setTag(itemViewType);
        }
        setupView(position, convertView, baseItemWrapper);

        return convertView;
    }

    /**
     * Regular rows use the layout passed to the constructor, while delimiters use a fixed layout
     * from the library resources.
     */
    private View inflateView(int position, ViewGroup parent, InfixSearchViewModel.InfixSearchItem<T> baseItemWrapper) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View convertView;
        int itemViewType = getItemViewType(position);

        switch (itemViewType) {
            case REGULAR_LIST_ITEM:
                convertView = inflater.inflate(layoutResourceId, parent, false);
                break;

            case DELIMITER_ITEM:
                convertView = inflater.inflate(R.layout.infix_search_delimiter, parent, false);
                break;
            default:
                throw new IllegalStateException("Unsupported item view type: " + getItemViewType(position) + " for item: " + baseItemWrapper);
        }
        return convertView;
    }

    /**
     * Fills a row already inflated for its view type; the regular layout must contain both the
     * text and the icon view ids given to the constructor.
     */
    private void setupView(int position, View convertView, InfixSearchViewModel.InfixSearchItem<T> baseItemWrapper) {
        int itemViewType = getItemViewType(position);

        switch (itemViewType) {
            case REGULAR_LIST_ITEM:
                TextView textView = convertView.findViewById(textFieldId);
                IconicsImageView iconicsImageView = convertView.findViewById(iconFieldId);
                renderRegularListItem(baseItemWrapper, textView, iconicsImageView);
                break;
            case DELIMITER_ITEM:
                // No content for delimiter
                break;
            default:
                throw new IllegalStateException("Unsupported item view type: " + getItemViewType(position) + " for item: " + baseItemWrapper);
        }
    }

    /**
     * Too-many rows show their message; other rows show the view model's search text for the
     * value. Every branch sets the icon's visibility because rows are recycled, and a reused row
     * could otherwise keep the icon of an earlier item.
     */
    private void renderRegularListItem(InfixSearchViewModel.InfixSearchItem<T> baseItemWrapper, TextView textView, IconicsImageView iconicsImageView) {
        if(baseItemWrapper instanceof TooManyItemsResult) {
            textView.setText(
                    baseItemWrapper.getDisplayText());
        } else {
            textView.setText(
                    infixSearchViewModel.getSearchTextForItem(baseItemWrapper.getValue()));
            if (iconProvier != null) {
                IIcon iconImage = iconProvier.getIconImage(baseItemWrapper.getValue());
                if (iconImage != null) {
                    iconicsImageView.setVisibility(View.VISIBLE);
                    iconicsImageView.getIcon()
                            .setIcon(iconImage);
                    // getIconColor returns a color resource id, not a color value, hence
                    // setColorRes.
                    IconicsConvertersKt.setColorRes(iconicsImageView.getIcon(), iconProvier.getIconColor(baseItemWrapper.getValue()));

                } else {
                    iconicsImageView.setVisibility(View.GONE);
                }
            } else {
                iconicsImageView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Forwarded by the touch listener in InfixSearchComponentAdapter on finger lift.
     */
    public void onTouch() {
        infixSearchViewModel.onTouch();
    }


    /**
     * Filter which return an array of results, containing suggestions and delimiters
     */
    private class CustomFilter extends Filter {
        public CustomFilter() {
            // Calls the enclosing ArrayAdapter, so clear and addAll in publishResults do not each
            // notify; publishResults notifies once at the end instead.
            setNotifyOnChange(false);
        }

        @Override
        public String convertResultToString(Object resultValue) {
            if (resultValue instanceof TooManyItemsResult) {
                return ((TooManyItemsResult)resultValue).getDisplayText();
            } else if (resultValue instanceof InfixSearchViewModel.InfixSearchItem) {
                return ((InfixSearchViewModel.InfixSearchItem)resultValue).getDisplayText();
            }

            throw new IllegalStateException("Unknown resultValue: " + resultValue);
        }

        /**
         *
         *
         * @param subjectText the text in which we try to find some words
         * @param searchTokens an array of words
         *
         * @return true if subjectText contains all of the words in searchTokens
         */
        private boolean isMatchingString(String subjectText, String[] searchTokens) {
            // Matching is case-sensitive, so callers lowercase both sides. Example: tokens
            // ["anna", "berg"] match "berg anna clinic" but not "anna clinic". Empty tokens from
            // doubled spaces always match, because contains("") is true.
            for (String searchToken : searchTokens) {
                if (!subjectText.contains(searchToken)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Runs on the filter's worker thread. A ServiceException is reported through the dialog
         * service and yields empty results (null values, zero count), which publishResults turns
         * into an empty list.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            try {
                return filterSearch(constraint);
            } catch (ServiceException e) {
                dialogService.showErrorWhenOnUIThreadWithoutFinishingActivity(e);
                return new FilterResults();
            }
        }

        /**
         * Suggestions are gathered first so they head every result list. The constraint then picks
         * one of three paths: empty text, in-memory list search, or a view-model search.
         */
        private FilterResults filterSearch(CharSequence constraint) throws ServiceException {
            FilterResults filterResults = new FilterResults();

            boolean showAllWhenFilterIsEmpty = infixSearchViewModel.isShowAllWhenFilterIsEmpty();

            List<InfixSearchViewModel.InfixSearchItem> filteredSuggestions = new ArrayList<>();
            if(infixSearchViewModel instanceof SuggestionsInfixSearchViewModel) {
                SuggestionsInfixSearchViewModel<T> suggestionsInfixSearchViewModel = (SuggestionsInfixSearchViewModel) infixSearchViewModel;
                if(suggestionsInfixSearchViewModel.hasSuggestedItems()) {
                    filteredSuggestions.addAll(suggestionsInfixSearchViewModel.getSuggestedItems());
                }
            }

            // Null or whitespace-only text counts as empty, as happens when the touch listener
            // filters with null.
            if (constraint == null || constraint.toString().trim().length() <= 0) {
                // Show-all lists return matching suggestions, a delimiter, then every list item
                // not already shown as a suggestion, with no cap.
                if (showAllWhenFilterIsEmpty && infixSearchViewModel instanceof InfixListSearchViewModel) {
                    List<InfixSearchViewModel.InfixSearchItem> results = new ArrayList<>();
                    results.addAll(getFilteredSuggestions(filteredSuggestions, null));

                    List<InfixSearchViewModel.InfixSearchItem<T>> searchItems = ((InfixListSearchViewModel) infixSearchViewModel).getSearchItems();

                    for (InfixSearchViewModel.InfixSearchItem<T> searchItem : searchItems) {
                        if (!isPrefilledSuggestion(searchItem)){
                            results.add(searchItem);
                        }
                    }

                    filterResults.values = results;
                    filterResults.count = results.size();
                } else {
                    // Without show-all, an empty query is only allowed when suggestions exist.
                    // This exception is not a ServiceException, so performFiltering does not catch
                    // it.
                    if (filteredSuggestions.isEmpty()) {
                        throw new IllegalArgumentException("Not able to filter without text and no limit");
                    }

                    List<InfixSearchViewModel.InfixSearchItem> suggestions = getFilteredSuggestions(filteredSuggestions, null);
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                }
            } else {
                List<InfixSearchViewModel.InfixSearchItem> results = new ArrayList<>();

                if (infixSearchViewModel instanceof InfixListSearchViewModel) {
                    // List search lowercases with the default locale and trims; items are
                    // lowercased the same way before matching.
                    String searchString = formatSearchStringForListSearch(constraint.toString());
                    results.addAll(getFilteredSuggestions(filteredSuggestions, searchString));
                    // Each space-separated word must appear somewhere in the item's search text,
                    // in any order.
                    String[] searchWords = searchString.split(" ");
                    List<InfixSearchViewModel.InfixSearchItem<T>> listSearchItems = ((InfixListSearchViewModel) infixSearchViewModel).getSearchItems();

                    // matchingItems counts only non-suggestion hits. When a 51st hit is found
                    // without show-all, the too-many row is appended and the scan stops. Example:
                    // 60 matches give 50 items plus one too-many row.
                    int matchingItems = 0;
                    for (InfixSearchViewModel.InfixSearchItem<T> item : listSearchItems) {
                        String searchString2Check = infixSearchViewModel.getSearchTextForItem(item.getValue());
                        if (isMatchingString(searchString2Check.toLowerCase(), searchWords)) {
                            if (matchingItems == MAX_NUMBER_OF_MATCHING_ITEMS && !showAllWhenFilterIsEmpty) {
                                results.add(new TooManyItemsResult(context));
                                break;
                            }
                            if (!isPrefilledSuggestion(item)) {
                                matchingItems++;
                                results.add(item);
                            }
                        }
                    }
                } else {
                    // Performance is measured only for ExternalOrganizationSearchViewModel; for
                    // other models the token is null and ending it does nothing.
                    PerfToken token = startSorPerformanceLog();

                    // Only ASCII letters are lowercased here; the result is passed both to
                    // suggestion matching and to doSearch.
                    String constraintStr = formatSearchString(constraint.toString());
                    results.addAll(getFilteredSuggestions(filteredSuggestions, constraintStr));
                    List<InfixSearchViewModel.InfixSearchItem<T>> items = new ArrayList<>();
                    try {
                        // Asking for 51 lets the code below detect that more than 50 exist without
                        // fetching everything.
                        items = infixSearchViewModel.doSearch(constraintStr,
                                MAX_NUMBER_OF_MATCHING_ITEMS + 1);
                    } catch (RuntimeException e) {
                        curaLogger.logError("Could not execute search: '" + constraintStr + "'",
                                e);
                        throw e;
                    }

                    for (InfixSearchViewModel.InfixSearchItem<T> item : items) {
                        if (!isPrefilledSuggestion(item)) {
                            results.add(item);
                        }
                    }
                    // When 51 items came back, the last result is dropped and replaced by the
                    // too-many row. Example: 51 non-suggestion items give 50 items plus the
                    // too-many row.
                    if (items.size() > MAX_NUMBER_OF_MATCHING_ITEMS && !showAllWhenFilterIsEmpty) {
                        results.remove(results.size() - 1);
                        results.add(new TooManyItemsResult(context));
                    }
                    endSorPerformanceLog(token);
                }

                filterResults.values = results;
                filterResults.count = results.size();
            }
            return filterResults;
        }

        private String formatSearchStringForListSearch(String searchString) {
            return searchString.toLowerCase().trim();
        }

        /**
         * Example: "ÅSE " becomes "Åse", because Å is non-ASCII and left as typed, then the result
         * is trimmed.
         */
        private String formatSearchString(String searchString) {
            StringBuilder sb = new StringBuilder();
            char[] chars = searchString.toCharArray();
            for (char c : chars) {
                if(CharUtils.isAscii(c)) {
                    sb.append(Character.toLowerCase(c));
                } else {
                    sb.append(c);
                }
            }
            return sb.toString().trim();
        }

        /**
         * With a non-blank constraint, keeps only the suggestions whose containsTypedValue accepts
         * it; otherwise keeps all of them. The delimiter is added only when something was kept, so
         * a delimiter never appears alone or first.
         */
        private List<InfixSearchViewModel.InfixSearchItem> getFilteredSuggestions(List<InfixSearchViewModel.InfixSearchItem> filteredSuggestions, String constraint) {
            List<InfixSearchViewModel.InfixSearchItem> searchResults = new ArrayList<>();
            if(StringUtils.isNotBlank(constraint)) {
                for (InfixSearchViewModel.InfixSearchItem<T> filteredSuggestion : filteredSuggestions) {
                    if(filteredSuggestion.containsTypedValue(constraint)) {
                        searchResults.add(filteredSuggestion);
                    }
                }
            } else {
                searchResults.addAll(filteredSuggestions);
            }
            if(!searchResults.isEmpty()) {
                searchResults.add(new DelimiterSearchItem());
            }
            return searchResults;
        }


        /**
         * Keeps an item from showing twice, once as a suggestion and again in the main hits;
         * always false for view models without suggestions.
         */
        private boolean isPrefilledSuggestion(InfixSearchViewModel.InfixSearchItem<T> filteredSuggestion) {
            return infixSearchViewModel instanceof SuggestionsInfixSearchViewModel &&
                    ((SuggestionsInfixSearchViewModel)infixSearchViewModel).isSuggestion(filteredSuggestion.getValue());
        }

        /**
         * Accepts null so callers need not know whether measurement was started.
         */
        private void endSorPerformanceLog(PerfToken token) {
            if (token != null) {
                token.setSuccess();
                curaLogger.endPerfMeasurement(token);
            }
        }

        private PerfToken startSorPerformanceLog() {
            if (infixSearchViewModel instanceof ExternalOrganizationSearchViewModel) {
                return curaLogger.beginPerfMeasurement(
                        new CuraPerformanceLogger.PerfTokenBuilder(CuraPerfKey.SOR_LOCATION_NUMBERS)
                                .auditLog(true)
                );
            } else {
                return null;
            }
        }

        /**
         * Runs on the UI thread. Values are null after a ServiceException, leaving the list
         * cleared; the finally block notifies even if addAll throws, so the view never keeps stale
         * rows unnotified.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            @SuppressWarnings("unchecked")
            final List<InfixSearchViewModel.InfixSearchItem<T>> searchItems = (List<InfixSearchViewModel.InfixSearchItem<T>>) results.values;

            try {
                clear();
                if (searchItems != null) {
                    addAll(searchItems);
                }
            } finally {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Display text comes from a string resource. The class is package-visible so
     * InfixSearchComponentAdapter can recognize this row and ignore its selection.
     */
    static final class TooManyItemsResult extends InfixSearchViewModel.InfixSearchItem<Void> {
        public TooManyItemsResult(Context context) {
            super(context.getString(R.string.more_items_match_search_criteria_message));
        }
    }

    /**
     * Has null display text; it is drawn with the delimiter layout, which receives no content.
     */
    private static final class DelimiterSearchItem extends InfixSearchViewModel.InfixSearchItem<Void> {

        public DelimiterSearchItem() {
            super(null);
        }
    }
}

/*
 * Keeps a browser's list rows and rebuilds the visible list from a search text. The full list and
 * the suggested list are the sources. filterItems clears the visible list, appends the matching
 * suggested rows and then the matching rows from the full list, and lets overridable hooks show a
 * headline for each group. It then drops the parent's selection if the selected row is no longer
 * visible. The parent view model must be set before filtering, since filterItems reads its
 * selection and its search-result switcher.
 */
package com.privivio.cura.client.component.browser;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;

import java.util.ArrayList;
import java.util.List;

/// Item list

public abstract class BrowserListViewModel<T extends BrowserListItemViewModel> {

    protected final ResourceManager resourceManager;
    protected final DialogService dialogService;
    protected final AsyncExecutor asyncExecutor;
    private BrowserViewModel<?, T> parentViewModel;

    /**
     * Source rows; filterItems reads this list but never changes it, so subclasses are the ones
     * that fill it.
     */
    protected final List<T> allBrowserListItemViewModels;
    protected ObservableArrayList<T> browserListItemViewModels;
    protected List<T> suggestedBrowserListItemViewModel;
    /**
     * Rows whose headline an override has shown; clearHeadlines hides them and empties this list,
     * and nothing in this class adds to it.
     */
    protected final List<T> headlinedItems;

    private String headlineSuggestedTextResource;
    private String headlineTextResource;
    protected String suggestedConditionText = "";
    protected String appliedFilter;

    public BrowserListViewModel(BrowserViewModel<?, T> parentViewModel, ResourceManager resourceManager,
                                DialogService dialogService, AsyncExecutor asyncExecutor) {
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.parentViewModel = parentViewModel;
        allBrowserListItemViewModels = new ArrayList<T>();
        browserListItemViewModels = new ObservableArrayList<T>();
        suggestedBrowserListItemViewModel = new ObservableArrayList<>();
        headlinedItems = new ArrayList<T>();
        appliedFilter = "";
    }

    public BrowserViewModel<?, T> getParentViewModel() {
        return parentViewModel;
    }

    public void setParentViewModel(BrowserViewModel<?, T> parentViewModel) {
        this.parentViewModel = parentViewModel;
    }

    public ObservableArrayList<T> getItems() {
        return browserListItemViewModels;
    }

    public boolean isEmpty() {
        return getItems().size() == 0;
    }

    /**
     * Walks the list in order and stops early once the count reaches maxNumberOfMatchingItems when
     * that value is positive; with a cap of 3 and 10 matching rows, the first 3 are returned.
     */
    private List<T> findMatchingItemsByFilter(String filterLowerCase, List<T> browserListItemViewModels) {
        List<T> matchingItems = new ArrayList<>();
        int numberOfMatchingItems = 0;
        for (T itemVM : browserListItemViewModels) {
            if (isItemMatchingFilter(itemVM, filterLowerCase)) {
                matchingItems.add(itemVM);
                numberOfMatchingItems++;
                if (maxNumberOfMatchingItems() > 0 && numberOfMatchingItems == maxNumberOfMatchingItems()) {
                    break;
                }
            }
        }

        return matchingItems;
    }

    /**
     * Zero means no cap; the cap applies to each source list separately, so a cap of 3 can still
     * show 6 rows.
     */
    protected int maxNumberOfMatchingItems() {
        return 0;
    }

    /**
     * Lower-cases the row's text and checks it for the already lower-cased filter as a substring,
     * so an empty filter matches every row.
     */
    protected boolean isItemMatchingFilter(T itemVM, String filterLowerCase) {
        return itemVM.getStringToMatch().toLowerCase().contains(filterLowerCase);
    }

    public void filterItems(String searchText) {
        clearHeadlines();
        browserListItemViewModels.clear();

        // Suggested rows are filtered first, so they come before the other rows in the visible
        // list.
        makeSuggestionHeadlineVisible(filterItemsInList(searchText, suggestedBrowserListItemViewModel));
        makeAllItemsHeadlineVisible(filterItemsInList(searchText, allBrowserListItemViewModels));

        // Only a selection that fell out of the visible list is cleared, and its details are reset
        // when the parent shows details.
        if (parentViewModel.getSelectedListItem() != null && !browserListItemViewModels.contains(parentViewModel.getSelectedListItem())) {
            parentViewModel.getSelectedListItem().getIsSelectedViewModel().setValue(false);

            if (parentViewModel instanceof BrowserWithDetailsViewModel) {
                ((BrowserWithDetailsViewModel)parentViewModel).resetItemInDetails();
            }
            parentViewModel.setSelectedListItem(null);
        }

        if (parentViewModel.getSearchResultsSwitcherViewModel() != null) {
            // Runs after both groups are appended, so the switcher gets true exactly when nothing
            // matched.
            parentViewModel.getSearchResultsSwitcherViewModel().setBooleanValue(isEmpty());
        }

        appliedFilter = searchText;
    }

    private List<T> filterItemsInList(String searchText, List<T> itemsList) {
        List<T> filteredItems = findMatchingItemsByFilter(searchText.toLowerCase(), itemsList);
        browserListItemViewModels.addAll(filteredItems);

        return filteredItems;
    }

    protected void makeAllItemsHeadlineVisible(List<T> filteredBrowserListItemViewModels) {
        makeHeadlineVisible(filteredBrowserListItemViewModels, resourceManager.getResource(headlineTextResource), CatalogIconState.ALL_ITEMS);
    }

    protected void makeSuggestionHeadlineVisible(List<T> filteredBrowserListItemViewModels) {
        makeHeadlineVisible(filteredBrowserListItemViewModels, resourceManager.getResource(headlineSuggestedTextResource, suggestedConditionText), CatalogIconState.SUGGESTED);
    }

    /**
     * Does nothing here; subclasses override it to show the headline text and icon for a group.
     */
    protected void makeHeadlineVisible(List<T> filteredBrowserListItemViewModels, String headlineText, CatalogIconState catalogIconState) {
    }

    public void clearHeadlines() {
        for (T headlinedItem : headlinedItems) {
            headlinedItem.getHeadlineVisibilityViewModel().setGone();
        }

        headlinedItems.clear();
    }

    protected void initializeHeadlineTexts(String allProcedureTemplatesHeadline, String suggestedProcedureTemplatesHeadline) {
        this.headlineTextResource = allProcedureTemplatesHeadline;
        this.headlineSuggestedTextResource = suggestedProcedureTemplatesHeadline;
    }

    public enum CatalogIconState {
        SUGGESTED,
        ALL_ITEMS;
    }
}

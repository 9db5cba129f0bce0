/*
 * Abstract base for a browse screen that shows a list, a search field and a selected item, with
 * subclasses choosing the list and item view-model types. The constructor leaves listViewModel and
 * searchViewModel null, so subclasses assign them. Subclasses also decide, through
 * validateSelection and createSelectedItemValidated, whether and how the selection becomes a new
 * item. SearchPropertyChangeListener ties list and search together: once registered for search
 * changes, it re-filters the list from the current search string.
 */
package com.privivio.cura.client.component.browser;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.ViewSwitcherViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public abstract class BrowserViewModel<L extends BrowserListViewModel, LI extends BrowserListItemViewModel> {

    /**
     * Not set here; subclasses must assign this and searchViewModel before the getters or
     * SearchPropertyChangeListener are used, as the listener dereferences both.
     */
    protected L listViewModel;
    protected BrowserSearchViewModel searchViewModel;
    protected final NavigationService navigationService;
    protected final DialogService dialogService;
    protected final AsyncExecutor asyncExecutor;

    protected NavigationNameValue originNavigation;

    /**
     * Starts as null and changes only through setSelectedListItem; createSelectedItem leaves
     * checking it to validateSelection.
     */
    protected LI selectedListItem;
    protected final ViewSwitcherViewModel searchResultsSwitcherViewModel;

    private NavigationNameValue nextNavigationNameValue;

    private NavigationParameter nextNavigationParameter;

    protected BrowserViewModel(NavigationService navigationService, ResourceManager resourceManager,
                               DialogService dialogService, AsyncExecutor asyncExecutor) {

        this.navigationService = navigationService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;

        selectedListItem = null;
        searchResultsSwitcherViewModel = new ViewSwitcherViewModel();

    }

    public L getListViewModel() {
        return listViewModel;
    }

    public BrowserSearchViewModel getSearchViewModel() {
        return searchViewModel;
    }

    public ViewSwitcherViewModel getSearchResultsSwitcherViewModel() {
        return searchResultsSwitcherViewModel;
    }


    public LI getSelectedListItem() {
        return selectedListItem;
    }

    public void setSelectedListItem(LI item) {
        this.selectedListItem = item;
    }

    /**
     * Template step: it returns without doing anything when validateSelection returns false, and
     * otherwise runs createSelectedItemValidated.
     */
    public void createSelectedItem() {

        if (!validateSelection()) {
            return;
        }

        createSelectedItemValidated();

    }

    protected void createCustomItem() {
    }

    protected abstract boolean validateSelection();

    protected abstract void createSelectedItemValidated();

    public NavigationNameValue getOriginNavigation(){
        return originNavigation;
    }


    /**
     * Inner class, so it reads the enclosing view model's searchViewModel and list view model. It
     * ignores the event's own values and fetches the current search string instead.
     */
    public class SearchPropertyChangeListener implements PropertyChangeListener {

        /**
         * Zero means no threshold, so every change filters the list.
         */
        int minCharacters = 0;

        public SearchPropertyChangeListener() {
        }

        public SearchPropertyChangeListener(int minCharacters) {
            this.minCharacters = minCharacters;
        }

        @Override
        public void propertyChange(PropertyChangeEvent event) {

            String searchString = searchViewModel.getSearchStringVWVM().getValue();

            // Example with minCharacters 3: "ab" clears the list items, while "abc" filters by
            // "abc".
            if (minCharacters != 0) {
                if (searchString.length() >= minCharacters) {
                    getListViewModel().filterItems(searchString);
                } else {
                    getListViewModel().getItems().clear();
                }
            } else {
                getListViewModel().filterItems(searchString);
            }
        }

    }

}

/*
 * Extends the browser base with a details panel view model of type D, which subclasses assign.
 * resetItemInDetails lets callers clear the panel's item, and does nothing while no details view
 * model has been set.
 */
package com.privivio.cura.client.component.browser;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;

public abstract class BrowserWithDetailsViewModel<L extends BrowserListViewModel, LI extends BrowserListItemViewModel, D extends BrowserDetailsViewModel> extends BrowserViewModel<L, LI> {

    protected D detailsViewModel;


    protected BrowserWithDetailsViewModel(NavigationService navigationService, ResourceManager resourceManager, DialogService dialogService, AsyncExecutor asyncExecutor) {
        super(navigationService, resourceManager, dialogService, asyncExecutor);
    }

    public D getDetailsViewModel() {
        return detailsViewModel;
    }

    public void resetItemInDetails() {
        // Guards against subclasses that have not assigned detailsViewModel yet.
        if (detailsViewModel != null) {
            detailsViewModel.resetItem();
        }
    }
}

/*
 * Holds the observation browser's state for saving and restoring. The base browser model keeps the
 * filter text and list position, and this class adds the list view model's instance state and the
 * navigation parameter.
 */
package com.privivio.cura.client.component.observations.observationbrowser;

import com.privivio.cura.client.component.browser.BrowserPersistanceModel;
import com.privivio.cura.client.core.navigation.NavigationParameter;

public class ObservationBrowserPersistanceModel extends BrowserPersistanceModel {
    private final ObservationsBrowserListViewModel.InstanceState listInstanceState;
    private final NavigationParameter navigationParameter;

    public ObservationBrowserPersistanceModel(String filterText, int listPosition, NavigationParameter navigationParameter, ObservationsBrowserListViewModel.InstanceState listInstanceState) {
        // The third base-model value is always null here, and the list contents are carried by
        // listInstanceState.
        super(filterText, listPosition, null);
        this.listInstanceState = listInstanceState;
        this.navigationParameter = navigationParameter;
    }

    public ObservationsBrowserListViewModel.InstanceState getListInstanceState() {
        return listInstanceState;
    }
    public NavigationParameter getNavigationParameter() {
        return navigationParameter;
    }
}

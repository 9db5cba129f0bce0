/*
 * Holds the search text, a selected item position and the origin navigation as an immutable
 * Serializable snapshot, so they can be written out with Java serialization; subclasses add their
 * own fields.
 */
package com.privivio.cura.client.component.browser;

import com.privivio.cura.client.core.navigation.NavigationNameValue;

import java.io.Serializable;

public abstract class BrowserPersistanceModel implements Serializable {

    private final String searchBarText;
    private final int selectedItemPosition;
    private final NavigationNameValue originNavigation;

    public BrowserPersistanceModel(String searchBarText, int selectedItemPosition, NavigationNameValue originNavigation) {
        this.searchBarText = searchBarText;
        this.selectedItemPosition = selectedItemPosition;
        this.originNavigation = originNavigation;
    }

    public String getSearchBarText() { return searchBarText; }

    public int getSelectedItemPosition() { return selectedItemPosition; }

    public NavigationNameValue getOriginNavigation() {
        return originNavigation;
    }

}

/*
 * Carries the two listeners a menu icon hands to AbstractOfflineIssueIconViewModel, which attaches
 * them to its visibility and severity models.
 */
package com.privivio.cura.client.core.util.offline;

import java.beans.PropertyChangeListener;

public class OfflineIconPropertyChangeListeners {

    /**
     * Attached to the icon visibility model; fires when the icon should appear or disappear.
     */
    private PropertyChangeListener menuItemVisibilityAndEnablementModelPropertyChangeListener;
    /**
     * Attached to the severity model, which becomes visible only when unsynchronized data has a
     * blocking error.
     */
    private PropertyChangeListener menuItemColorPropertyChangeListener;

    public OfflineIconPropertyChangeListeners(PropertyChangeListener menuItemVisibilityAndEnablementModelPropertyChangeListener,
                                              PropertyChangeListener menuItemColorPropertyChangeListener) {

        this.menuItemVisibilityAndEnablementModelPropertyChangeListener = menuItemVisibilityAndEnablementModelPropertyChangeListener;
        this.menuItemColorPropertyChangeListener = menuItemColorPropertyChangeListener;
    }

    public PropertyChangeListener getMenuItemColorPropertyChangeListener() {
        return menuItemColorPropertyChangeListener;
    }

    public PropertyChangeListener getMenuItemVisibilityAndEnablementModelPropertyChangeListener() {
        return menuItemVisibilityAndEnablementModelPropertyChangeListener;
    }


}

/*
 * Carries a request to scroll into view as a SCROLL_TO_VIEW property change with no values,
 * leaving each listener to decide what scrolling means.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.util.viewmodel.SupportsPropertyChangeListener;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Signals that a component wants to scroll into view.
 * The containing component can decide what it means for him to be in view.
 * 
 *
 */
public class ScrollToViewNotifier implements SupportsPropertyChangeListener {

    public static final String SCROLL_TO_VIEW = "SCROLL_TO_VIEW";

    private PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

    public void scrollToView() {
        // Old and new values are both null, and PropertyChangeSupport only suppresses events for
        // equal non-null values, so every call reaches the listeners.
        propertyChange.firePropertyChange(SCROLL_TO_VIEW, null, null);
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        // Skips a listener already present by equals, avoiding duplicate notifications for one
        // request.
        PropertyChangeListener[] listeners = propertyChange.getPropertyChangeListeners();
        for (PropertyChangeListener listener : listeners) {
            if (listener.equals(propertyChangeListener)) {
                return;
            }
        }
        propertyChange.addPropertyChangeListener(propertyChangeListener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        propertyChange.removePropertyChangeListener(propertyChangeListener);
    }
}

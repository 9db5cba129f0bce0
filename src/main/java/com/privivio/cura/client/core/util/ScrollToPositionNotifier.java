/*
 * Holds a scroll position and notifies registered listeners through a SCROLL_TO_POSITION property
 * change whenever it is set to a different value; the no-argument constructor starts at 0.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.util.viewmodel.SupportsPropertyChangeListener;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class ScrollToPositionNotifier implements SupportsPropertyChangeListener {

    public static final String SCROLL_TO_POSITION = "SCROLL_TO_POSITION";

    private PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

    private int scrollPosition;

    public ScrollToPositionNotifier(int initialScrollPosition) {
        this.scrollPosition = initialScrollPosition;
    }

    public ScrollToPositionNotifier() {
        this(0);
    }

    public void setScrollPosition(int scrollPosition) {
        int previousPosition = this.scrollPosition;
        this.scrollPosition = scrollPosition;
        // PropertyChangeSupport skips the event when old and new values are equal and non-null, so
        // setting 3 and then 3 again notifies no one, although the field is still written.
        propertyChange.firePropertyChange(SCROLL_TO_POSITION, previousPosition, scrollPosition);
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        // Ignores a listener already registered by equals, so adding the same one twice still
        // yields a single event per change.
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

/*
 * Base for cards whose visibility follows whether their data list has items. The constructor
 * subscribes to the list's observable items. Every "ItemsChangedEvent" makes dataChanged fire
 * SHOULD_SHOW_CHANGED, carrying !data.isEmpty(), to listeners added through
 * addShouldShowPropertyChangeListener.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.util.ObservableArrayList;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Objects;

public abstract class HideableCardViewModel<T> implements PropertyChangeListener {

    public static final String SHOULD_SHOW_CHANGED = "SHOULD_SHOW_CHANGED";
    protected boolean shouldShow;
    protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    protected ObservableArrayList<T> data;

    public HideableCardViewModel() {
        data = new ObservableArrayList<>();
        data.getObservableItems().addPropertyChangeListener(this);
    }

    protected void dataChanged() {
        // The old value is null, so PropertyChangeSupport delivers the event every time, even when
        // emptiness did not change; an empty list sends false.
        propertyChangeSupport.firePropertyChange(SHOULD_SHOW_CHANGED, null, !data.isEmpty());
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Other property names from the list are ignored.
        if (Objects.equals(evt.getPropertyName(), "ItemsChangedEvent")) {
            dataChanged();
        }
    }


    public void addShouldShowPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        propertyChangeSupport.addPropertyChangeListener(propertyChangeListener);
    }

    public void removeShouldShowPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        propertyChangeSupport.removePropertyChangeListener(propertyChangeListener);
    }
}

/*
 * Contract for objects that let java.beans PropertyChangeListener instances be added and removed.
 */
package com.privivio.cura.client.core.util.viewmodel;

import java.beans.PropertyChangeListener;

public interface SupportsPropertyChangeListener
{
    void addPropertyChangeListener(PropertyChangeListener propertyChangeListener);
    void removePropertyChangeListener(PropertyChangeListener propertyChangeListener);
}

package com.privivio.cura.client.core.util.viewmodel;

/**
 * A value changed callback for {@link ValueViewModel ViewModels}.
 *
 * @param <T> the ViewModels value type.
 */
public interface ValueViewModelChangeListener<T> {

    /**
     * This method is invoked once a {@link ValueViewModel ViewModels} value has changed.
     * @param oldValue the old value.
     * @param newValue the new value.
     */
    void valueChanged(T oldValue, T newValue);
}

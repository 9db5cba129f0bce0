package com.privivio.cura.client.core.util.viewmodel;

import java.io.Serializable;

/**
 *
 * Value View model for objects without display text.
 *
 * @param <X> The type of the object
 */
public final class ObjectValueViewModel<X extends Serializable> extends ValueViewModel<X> {

    @Override
    public String getDisplayText() {
        // This model has no text form, so both display text accessors always throw.
        throw new IllegalArgumentException("Cannot display");
    }

    @Override
    public void setDisplayText(String value) {
        throw new IllegalArgumentException("Cannot display");
    }
}

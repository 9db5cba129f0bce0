package com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel;

/**
 * A blank state to be used when your state aware view model needs no state but your view is not to be recreated for each use
 */
public enum BlankState {
    /**
     * This single value gives a non-null state, which the null check in getSaveState requires.
     */
    INSTANCE
}

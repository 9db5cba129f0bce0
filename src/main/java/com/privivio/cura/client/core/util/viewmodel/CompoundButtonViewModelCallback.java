package com.privivio.cura.client.core.util.viewmodel;

/**
 * Listener callback for changes in the models selected state
 */
public interface CompoundButtonViewModelCallback {


    /**
     * Invoked when the {@link CompoundButtonViewModel} has been changed
     *
     * @param isChecked new checkbox state
     */
    void onChanged(boolean isChecked);
}

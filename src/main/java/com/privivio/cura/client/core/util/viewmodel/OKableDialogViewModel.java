package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

/**
 * Marks a view model to control an ok-able dialog. This means that you
 * just can close the dialog.
 *
 */
public interface OKableDialogViewModel {

    /**
     * The button used to close the dialog.
     */
    public ButtonViewModel getActionButtonModel();

    public ReadOnlyViewModel getReadOnlyViewModel();

}

/*
 * Click handler for a button view model, with no arguments and no result.
 */
package com.privivio.cura.client.core.util.viewmodel;

public interface ButtonViewModelCallback {
    void onClick();
}

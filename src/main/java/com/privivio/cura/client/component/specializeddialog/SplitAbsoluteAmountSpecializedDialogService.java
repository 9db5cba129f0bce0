/*
 * Declares one operation that opens the dialog for splitting an absolute amount, configured by a
 * navigation parameter.
 */
package com.privivio.cura.client.component.specializeddialog;

import com.privivio.cura.client.core.navigation.NavigationParameter;

public interface SplitAbsoluteAmountSpecializedDialogService {
    void showDialog(NavigationParameter dto);
}

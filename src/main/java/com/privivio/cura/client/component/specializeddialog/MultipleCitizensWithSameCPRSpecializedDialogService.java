package com.privivio.cura.client.component.specializeddialog;

import com.privivio.cura.client.core.navigation.NavigationParameter;

/**
 * Service interface for multiple citizens with same CPR dialog.
 */
public interface MultipleCitizensWithSameCPRSpecializedDialogService {
  /**
   * Show the dialog.
   *
   * @param data navigation parameter
   */
  void showDialog(NavigationParameter data);
}

package com.privivio.cura.client.component.request;

import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;

/**
 * Lets the decision page ask the user to select activities from a list of codings, then receive
 * the chosen codings through the confirm action.
 */
public interface RequestDecisionDialogService {


  /**
   * Display a dialog for when a user have to select non-granted activities
   */
  void showNonGrantedActivitiesDialog(List<Coding<Object>> listOfSelectedGrantedActivities, ConfirmActionWithValue<List<Coding>> action);
}

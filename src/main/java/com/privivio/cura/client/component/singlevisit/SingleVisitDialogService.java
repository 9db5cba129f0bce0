/*
 * Contract for dialogs that let the user pick activity codings from a full list, optionally with
 * some already selected, and pass the chosen list to a confirm action.
 */
package com.privivio.cura.client.component.singlevisit;

import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.List;

public interface SingleVisitDialogService {

    void showActivitiesDialog(List<Coding<Object>> list, ConfirmActionWithValue<List<Coding>> action);

    void showActivitiesDialogWithSelected(List<Coding<Object>> allActivities, List<Coding> selectedActivities, ConfirmActionWithValue<List<Coding>> action);
}

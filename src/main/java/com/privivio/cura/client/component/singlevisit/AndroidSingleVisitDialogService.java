/*
 * Shows a dialog where the user picks activity codings. It builds a scrollable column of check
 * boxes at runtime, one per coding in allActivities. A box starts checked when a selected coding
 * has the same code and display text. A map keyed by code tracks what is chosen, and each toggle
 * updates it and the enabled state of the OK button. OK passes the chosen codings to the confirm
 * action only when at least one is chosen; Close just dismisses. The dialog is kept in a field so
 * the check listeners can reach its OK button.
 */
package com.privivio.cura.client.component.singlevisit;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AndroidSingleVisitDialogService implements SingleVisitDialogService{

    /**
     * Last dialog built; the check listeners read this field when clicked, so they act on
     * whichever dialog was created most recently.
     */
    private AlertDialog alertDialog;

    @Inject
    public AndroidSingleVisitDialogService() {
    }

    @Override
    public void showActivitiesDialog(List<Coding<Object>> allActivities, ConfirmActionWithValue<List<Coding>> confirmAction) {

        // An empty selection, so every box starts unchecked.
        showActivitiesDialogWithSelected(allActivities, Collections.emptyList(), confirmAction);
    }

    @Override
    public void showActivitiesDialogWithSelected(List<Coding<Object>> allActivities, List<Coding> selectedActivities, ConfirmActionWithValue<List<Coding>> confirmAction) {
        // Keyed by code, so two selected codings with the same code, say "A", leave only the last
        // one in the map.
        Map<String, Coding> selected = new HashMap<>();

        for(Coding coding: selectedActivities){
            selected.put(coding.getCode(), coding);
        }


        Context context = ActivityBase.getCurrentActivity();
        ScrollView sv = new ScrollView(context);
        LinearLayout activitiesView = new LinearLayout(context);
        activitiesView.setOrientation(LinearLayout.VERTICAL);
        for (Coding<Object> coding : allActivities) {

            // Both code and display text must match for the box to start checked.
            boolean checked = containsCoding(selectedActivities, coding);

            LinearLayout checkBoxLayout = new LinearLayout(context);
            checkBoxLayout.setOrientation(LinearLayout.VERTICAL);
            checkBoxLayout.setPadding(context.getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaRequestDecisionDialogRowPadding),
                    context.getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaRequestDecisionDialogRowPaddingTop),
                    context.getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaRequestDecisionDialogRowPadding),
                    context.getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaRequestDecisionDialogRowPadding));

            CheckBox checkBox = new CheckBox(context);
            LinearLayout.LayoutParams checkBoxLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            checkBoxLayoutParams.setMargins( context.getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaRequestDecisionDialogLeftMargin),
                    context.getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaRequestDecisionDialogMargin),
                    context.getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaRequestDecisionDialogMargin),
                    context.getResources().getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaRequestDecisionDialogMargin));
            checkBox.setLayoutParams(checkBoxLayoutParams);
            checkBox.setText(coding.getDisplay());
            // The tag carries the coding so the shared listener logic can recover it from the
            // clicked view.
            checkBox.setTag(coding);
            // The state is set before the listener is attached, so the initial check does not
            // change the map or the button.
            checkBox.setChecked(checked);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Toggles map membership by code without reading isChecked. Example: with nothing
                // preselected, checking box A adds A and enables OK; unchecking it removes A, the
                // map empties and OK is disabled.
                if (!selected.containsKey(((Coding) buttonView.getTag()).getCode())) {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                    selected.put(((Coding) buttonView.getTag()).getCode(), ((Coding) buttonView.getTag()));
                } else {
                    selected.remove(((Coding) buttonView.getTag()).getCode());
                }

                if (selected.isEmpty())
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
            });

            checkBoxLayout.addView(checkBox);
            activitiesView.addView(checkBoxLayout);
        }
        sv.addView(activitiesView);
        // The dialog is assigned after every listener is created; listeners only touch it when
        // clicked, which is after show.
        alertDialog = new AlertDialog.Builder(ActivityBase.getCurrentActivity())
                .setPositiveButton(context.getResources().getString(android.R.string.ok), (dialog, which) -> {
                    // AlertDialog buttons start enabled, so OK can be pressed before anything is
                    // checked; this guard keeps the confirm action from running with an empty
                    // list.
                    if (selected.size() > 0){
                        // A new list is passed, in HashMap order, which need not match the order
                        // of allActivities.
                        confirmAction.execute(new ArrayList<>(selected.values()));
                    }
                })
                .setNegativeButton(context.getResources().getString(R.string.button_close), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setView(sv)
                .create();
        alertDialog.setTitle(context.getResources().getString(com.privivio.cura.client.androidcomponents.R.string.title_activity_activities));
        alertDialog.show();
    }

    /**
     * Linear scan returning true at the first entry whose code and display both equal the
     * coding's.
     */
    private boolean containsCoding(List<Coding> selectedActivities, Coding coding) {
        boolean checked = false;

        for (Coding selectedActivity : selectedActivities) {
            if (selectedActivity.getCode().equals(coding.getCode()) && selectedActivity.getDisplay().equals(coding.getDisplay())) {
                checked = true;
                break;
            }
        }
        return checked;
    }
}

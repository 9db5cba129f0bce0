/*
 * Builds and shows a scrollable multi-select dialog of activity codings, with one checkbox per
 * coding sorted by display text, and passes the checked codings to a callback when OK is pressed.
 * A map keyed by coding code tracks the current selection and also decides whether the OK button
 * is enabled. The dialog itself is kept in a field so the checkbox listeners can reach its
 * buttons.
 */
package com.privivio.cura.client.component.request;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the request decision dialogs
 */
public class AndroidRequestDecisionDialogService implements RequestDecisionDialogService {

    /**
     * Holds the dialog from the latest call. Checkbox listeners read it when boxes are toggled,
     * which can only happen after it has been assigned and shown, and each new call replaces it.
     */
    private AlertDialog alertDialog;
    private final ResourceManager resourceManager;

    @Inject
    public AndroidRequestDecisionDialogService(ResourceManager resourceManager){
        this.resourceManager = resourceManager;
    }

    /**
     * Opens a dialog to choose among the non-granted activities
     * @param activities - the activities that has been filtered
     * @param confirmActionWithValue - the action that runs after choosing an activity, and clicking OK
     */
    @Override
    public void showNonGrantedActivitiesDialog(List<Coding<Object>> activities, final ConfirmActionWithValue<List<Coding>> confirmActionWithValue) {
        // Selected codings keyed by their code, shared by the checkbox listeners and the OK
        // handler.
        final HashMap<String, Coding> ids = new HashMap<>();
        // The views and the dialog belong to whichever activity ActivityBase reports as current at
        // call time.
        final Context context = ActivityBase.getCurrentActivity();

        ScrollView scrollView = new ScrollView(context);
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        // Sorts the caller's list in place by display text, so the caller sees the new order after
        // the call.
        Collections.sort(activities, new AlphabeticComparator<Coding>() {
            @Override
            protected String getCompareText(Coding obj) {
                return obj.getDisplay(); }
        });
        for(Coding<Object> activity : activities){
            LinearLayout l = new LinearLayout(context);
            l.setOrientation(LinearLayout.VERTICAL);
            l.setPadding(context.getResources().getDimensionPixelSize(R.dimen.curaRequestDecisionDialogRowPadding), context.getResources().getDimensionPixelSize(R.dimen.curaRequestDecisionDialogRowPaddingTop), context.getResources().getDimensionPixelSize(R.dimen.curaRequestDecisionDialogRowPadding), context.getResources().getDimensionPixelSize(R.dimen.curaRequestDecisionDialogRowPadding));

            CheckBox cb = new CheckBox(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(context.getResources().getDimensionPixelSize(R.dimen.curaRequestDecisionDialogLeftMargin), context.getResources().getDimensionPixelSize(R.dimen.curaRequestDecisionDialogMargin), context.getResources().getDimensionPixelSize(R.dimen.curaRequestDecisionDialogMargin), context.getResources().getDimensionPixelSize(R.dimen.curaRequestDecisionDialogMargin)); //left, top, right, bottom;

            cb.setLayoutParams(layoutParams);
            cb.setText(activity.getDisplay());
            // The coding is stored as the checkbox tag so the shared listener can recover which
            // coding was toggled.
            cb.setTag(activity);
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Coding tag = (Coding)buttonView.getTag();

                    // Toggles membership by code: checking an unselected coding adds it and
                    // enables OK, otherwise it is removed. For example, checking A and then B
                    // gives two entries; unchecking both empties the map, and the check below
                    // disables OK again.
                    if(!ids.containsKey(tag.getCode())) {
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                        ids.put(tag.getCode(), (Coding) buttonView.getTag());
                    } else {
                        ids.remove(tag.getCode());
                    }
                    if(ids.size() == 0){
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                    }
                }
            });
            l.addView(cb);
            layout.addView(l);
        }
        scrollView.addView(layout);

        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityBase.getCurrentActivity())
            .setPositiveButton(context.getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // With nothing selected the callback is skipped and the dialog simply closes.
                    if (ids.size() > 0) {
                        // Copies the map values, so the list order follows HashMap iteration
                        // rather than the order the boxes were checked or the sorted order.
                        ArrayList<Coding> codingArrayList = new ArrayList<>(ids.values());

                        confirmActionWithValue.execute(codingArrayList);
                    }
                }
            })
            .setNegativeButton(context.getResources().getString(R.string.button_close), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .setView(scrollView);
        alertDialog = builder.create();
        // The title is set on the built dialog rather than on the builder, and it comes from the
        // components module's string resources.
        alertDialog.setTitle(context.getResources().getString(com.privivio.cura.client.androidcomponents.R.string.title_activity_activities));
        alertDialog.show();
    }
}

/*
 * Shows a dialog with the pill counts for one date, split into whole, half and quarter pills. The
 * title and the count lines are text from ResourceManager, and the layout is inflated from the
 * current activity. Each of the three count lines is filled by configureIconAndContent with its
 * own string key and unit icon. The dialog is created first, so its context can style the icons,
 * and it is shown only after the title and view are set.
 */
package com.privivio.cura.client.component.medication.medicationdispensation;

import android.content.res.Resources;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensationPillCountDayModel;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.iconics.IconicsDrawableBuilder;

import javax.inject.Inject;

public class AndroidMedicationDialogService implements MedicationDialogService {
    private final ResourceManager resourceManager;

    @Inject
    public AndroidMedicationDialogService(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    @Override
    public void showDetailedDispensationCount(String date, DispensationPillCountDayModel.PillCountDetails details) {
        // The date is passed as a format argument into the title resource.
        String closeText = resourceManager.getResource("close_imperative");
        String title = resourceManager.getResource("medication_detailed_dispense_info_title", date);
        // The dialog and its inflater come from whichever activity is current when this is called.
        CommonActivityBase activity = ActivityBase.getCurrentActivity();

        // A null listener on the negative button means the button only dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setNegativeButton(closeText, null)
                .create();

        // The view is inflated with no parent; it is attached later through setView.
        View view = activity.getLayoutInflater().inflate(R.layout.medication_detailed_dispensation, null, false);
        Resources resources = activity.getResources();
        int basePadding = resources.getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaDialogPadding);
        // Bottom padding is 0, so only the top and sides get the dialog padding.
        view.setPaddingRelative(basePadding, basePadding, basePadding, 0);

//      WHOLE PILLS TEXTVIEW
        TextView wholePillsTextView = view.findViewById(R.id.medication_detailed_dispensation_whole_pills);
        configureIconAndContent(details.whole, alertDialog, resources, wholePillsTextView,
                "medication_detailed_dispense_info_number_of_whole", CuraFont.Icon.Cura_font_Unit_whole);

//      HALF PILLS TEXTVIEW
        TextView halfPillsTextView = view.findViewById(R.id.medication_detailed_dispensation_half_pills);
        configureIconAndContent(details.half, alertDialog, resources, halfPillsTextView,
                "medication_detailed_dispense_info_number_of_half", CuraFont.Icon.Cura_font_Unit_half);

//      QUARTER PILLS TEXTVIEW
        TextView quarterPillsTextView = view.findViewById(R.id.medication_detailed_dispensation_quarter_pills);
        configureIconAndContent(details.quarter, alertDialog, resources, quarterPillsTextView,
                "medication_detailed_dispense_info_number_of_quart", CuraFont.Icon.Cura_font_Unit_quarter);

        alertDialog.setTitle(title);
        alertDialog.setView(view);

        // getWindow is read after create(), so the dialog window already exists here.
        Window window = alertDialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        alertDialog.show();
    }

    /**
     * Puts the unit icon in the left drawable slot of the text view, sized and coloured from
     * resources, and sets the text to the string resource formatted with dosageNum. For example, a
     * whole count of 3 fills the whole-pills line from
     * "medication_detailed_dispense_info_number_of_whole" with argument 3.
     */
    private void configureIconAndContent(int dosageNum, AlertDialog alertDialog, Resources resources, TextView textView, String stringId,
            CuraFont.Icon iconicsFont) {
        textView.setCompoundDrawables(
                new IconicsDrawableBuilder(alertDialog.getContext(), iconicsFont)
                        .sizeRes(R.dimen.dispense_medication_dosage_instruction_icon_size)
                        .colorRes(com.privivio.cura.client.androidcore.R.color.curaColorAccent)
                        .build(), null, null, null
        );

        textView.setCompoundDrawablePadding(resources.getDimensionPixelSize(com.privivio.cura.client.androidcore.R.dimen.curaAutocompleteTextSearchIconPadding));

        textView.setText(resourceManager.getResource(stringId, dosageNum));
    }
}

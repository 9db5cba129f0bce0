/*
 * Connects a YesNoUnknownViewModel to the radio_yes, radio_no and radio_unknown buttons of a
 * layout through RadioButtonAdapter. The second overload first sets the three label texts from
 * string resource ids.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import android.view.View;
import android.widget.TextView;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;

/**
 * The YesNoUnknownAdapter. Binds a YesNoUnknownViewModel to the radio buttons of a view and optionally sets their labels
 */
public class YesNoUnknownAdapter {

    /**
     * The layout must contain all three radio ids; each button is bound to its matching
     * BooleanViewModel.
     */
    public static void installYesNoUnknownViewModel(View layout, YesNoUnknownViewModel model) {
        RadioButtonAdapter.installViewModel(layout, R.id.radio_yes, model.getYesModel());
        RadioButtonAdapter.installViewModel(layout, R.id.radio_no, model.getNoModel());
        RadioButtonAdapter.installViewModel(layout, R.id.radio_unknown, model.getUnknownModel());
    }

    /**
     * Label arguments are string resource ids passed to TextView.setText(int). If a label id is
     * missing from the layout, findViewById returns null and setText throws.
     */
    public static void installYesNoUnknownViewModel(View layout, YesNoUnknownViewModel model, int yesLabel, int noLabel, int unknownLabel) {
        TextView yesLabelView = layout.findViewById(R.id.label_yes);
        yesLabelView.setText(yesLabel);
        TextView noLabelView = layout.findViewById(R.id.label_no);
        noLabelView.setText(noLabel);
        TextView unLabelView = layout.findViewById(R.id.label_unknown);
        unLabelView.setText(unknownLabel);

        // Labels are set before binding, and this call reuses the three-argument overload for the
        // radio work.
        installYesNoUnknownViewModel(layout, model);
    }
}

/*
 * Binds a RiskBehaviourAssessmentIndicatorViewModel to an inflated indicator view. The whole
 * container's visibility comes from the model, and the colour bar and content background are
 * driven by its two colour enums. The label text shows the assessed colour word in bold, the text
 * has a fixed colour, and a click runs the model's navigation. installViewModel is static and
 * keeps no state; every view it touches is looked up by id inside mainContainer.
 */
package com.privivio.cura.client.component.riskbehaviour;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.riskbehaviour.assessment.RiskBehaviourAssessmentIndicatorViewModel;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.BackgroundColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.SpannableTextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.riskbehaviour.RiskBehaviourAssessmentHelper;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.kotlin.valuesets.RiskBehaviourColorValueSet;

/**
 * Helper class for installing and updating view model in what should be a view showing a risk behaviour
 * assessment.
 */
public class RiskBehaviourAssessmentIndicatorAdaptor {

    /**
     * mainContainer must contain the color bar, content and text views by these ids, and context
     * is used only for the text colour.
     */
    public static void installViewModel(View mainContainer, Context context, RiskBehaviourAssessmentIndicatorViewModel model) {
        VisibilityAdapter.installViewModel(mainContainer, model.getVisibilityAndEnablementViewModel());
        // RiskBehaviourAssessmentHelper maps the same colour enum to a bar colour here and to a
        // background colour below.
        BackgroundColorChangeAdapter.installViewModel(
                mainContainer.findViewById(R.id.risk_behaviour_assessment_color_bar),
                model.getColorBarColorViewModel(),
                RiskBehaviourAssessmentHelper::getColorBarColor);

        BackgroundColorChangeAdapter.installViewModel(
                mainContainer.findViewById(R.id.risk_behaviour_assessment_content),
                model.getBackgroundColorViewModel(),
                RiskBehaviourAssessmentHelper::getBackgroundColor);

        // The builder copies the model's value and makes the first occurrence of the colour text
        // bold; the context argument it receives is not used. Example: the value "Marked as Red on
        // ..." with colour text "Red" gives a bold span from index 10 to 13.
        SpannableTextViewAdapter.installViewModel(mainContainer, R.id.risk_behaviour_assessment_text, (context1) -> {
            String value = model.getValue();
            SpannableStringBuilder labelTextBuilder = new SpannableStringBuilder(value);


            RiskBehaviourColorValueSet assessmentColor = model.getPrimaryAssessedColor();
            // With no assessed colour the value is shown unstyled; getColorText would throw on a
            // null colour, so it is only called inside this check.
            if (assessmentColor != null) {
                String color = model.getColorText();
                int assessedColorStartIndex = value.indexOf(color);
                // indexOf gives -1 when the colour word does not occur in the value, and then no
                // span is set.
                if (assessedColorStartIndex >= 0) {
                    // The end index is exclusive, so start plus length covers exactly the colour
                    // word.
                    int assessedColorStopIndex = assessedColorStartIndex + color.length();
                    labelTextBuilder.setSpan(
                            new StyleSpan(Typeface.BOLD),
                            assessedColorStartIndex,
                            assessedColorStopIndex, 0);
                }
            }

            return labelTextBuilder;
        }, new LabelWidgetViewModel[]{model});

        ((TextView) mainContainer.findViewById(R.id.risk_behaviour_assessment_text)).setTextColor(ContextCompat.getColor(context, R.color.triageButtonTextColor));

        // Clicks on the container go to the model's navigation button, whose callback is the
        // model's own onClick.
        ViewClickAdapter.installViewModel(mainContainer, model.getNavigationModel());
    }
}

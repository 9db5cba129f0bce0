/*
 * Binds an ImpactEvaluationViewModel to a view hierarchy with two icons (no impact and impact) and
 * an optional text field. Each public entry point installs state-driven icon glyphs first, then
 * color adapters, then the text binding, and finishes by clearing the icons' color filters. The
 * editable path differs from the read-only one in two ways: it uses the toggle variant of the
 * color adapter, and it adds a focus-removing listener on both icons. View ids come from the
 * androidcomponents resources, while colors come from the androidcore resources.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.evaluation;

import android.view.View;
import android.widget.TextView;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.clinicalimpression.HealthEvaluationIconicsHelper;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation.ImpactEvaluationViewModel;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.uihelpers.FocusRemovingAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsSelectionAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class ImpactEvaluationAdapter {

    /**
     * Selection colors differ per icon: a selected no-impact icon uses green, a selected impact
     * icon uses red, and both use the same faded color when deselected.
     */
    private static final int selectedNoImpactColor = R.color.curaOkayGreen;
    private static final int selectedImpactColor = R.color.curaImportantRed;
    private static final int deselectedColor = R.color.curaFadedTextColor;

    /**
     * Editable binding: icons get the toggle color adapter, and the focus listener is registered
     * for both icon ids.
     */
    public static void installImpactViewModel(View rootView, ImpactEvaluationViewModel impactViewModel) {
        installIconModels(rootView, impactViewModel);
        IconicsSelectionAdapter.installColorAdapterWithToggle(rootView, com.privivio.cura.client.androidcomponents.R.id.self_no_impact_icon, impactViewModel.getNoImpactViewModel(), selectedNoImpactColor, deselectedColor);
        IconicsSelectionAdapter.installColorAdapterWithToggle(rootView, com.privivio.cura.client.androidcomponents.R.id.self_impact_icon, impactViewModel.getImpactViewModel(), selectedImpactColor, deselectedColor);

        addSelfImpactTextFields(rootView, impactViewModel);

        // Registered only on this path, so the read-only binding leaves focus handling on the
        // icons untouched.
        FocusRemovingAdapter.installListener(rootView, com.privivio.cura.client.androidcomponents.R.id.self_no_impact_icon, com.privivio.cura.client.androidcomponents.R.id.self_impact_icon);
        EnablementAdapter.clearColorFilter(rootView, com.privivio.cura.client.androidcomponents.R.id.self_no_impact_icon, com.privivio.cura.client.androidcomponents.R.id.self_impact_icon);
    }

    public static void installReadOnlyImpactViewModel(View rootView, ImpactEvaluationViewModel impactViewModel) {
        installIconModels(rootView, impactViewModel);
        IconicsSelectionAdapter.installColorAdapter(rootView, com.privivio.cura.client.androidcomponents.R.id.self_no_impact_icon, impactViewModel.getNoImpactViewModel(), selectedNoImpactColor, deselectedColor);
        IconicsSelectionAdapter.installColorAdapter(rootView, com.privivio.cura.client.androidcomponents.R.id.self_impact_icon, impactViewModel.getImpactViewModel(), selectedImpactColor, deselectedColor);

        addSelfImpactTextFields(rootView, impactViewModel);

        EnablementAdapter.clearColorFilter(rootView, com.privivio.cura.client.androidcomponents.R.id.self_no_impact_icon, com.privivio.cura.client.androidcomponents.R.id.self_impact_icon);
    }

    /**
     * Each icon switches between its On and Off glyph through a SelectionStateIconSelector driven
     * by its own state model. This is separate from the selection view models that the color
     * adapters read.
     */
    private static void installIconModels(View rootView, ImpactEvaluationViewModel selfEvaluationViewModel) {
        IconicsImageViewAdapter.installViewModel(rootView, com.privivio.cura.client.androidcomponents.R.id.self_no_impact_icon, selfEvaluationViewModel.getNoImpactStateModel(),
                new HealthEvaluationIconicsHelper.SelectionStateIconSelector(CuraFont.Icon.Cura_font_NoLimitations_On, CuraFont.Icon.Cura_font_NoLimitations_Off));
        IconicsImageViewAdapter.installViewModel(rootView, com.privivio.cura.client.androidcomponents.R.id.self_impact_icon, selfEvaluationViewModel.getImpactStateModel(),
                new HealthEvaluationIconicsHelper.SelectionStateIconSelector(CuraFont.Icon.Cura_font_Limitations_On, CuraFont.Icon.Cura_font_Limitations_Off));
    }

    /**
     * findViewById returns null when the layout has no self_impact_text view; the text binding is
     * then skipped instead of failing. When the view is found, its text follows the impact state
     * text. Its color is driven by the impact selection model with the green and red colors as
     * arguments; the faded deselected color is not passed here.
     */
    private static void addSelfImpactTextFields(View rootView, ImpactEvaluationViewModel selfEvaluationViewModel) {
        TextView evaluationTextField = (TextView) rootView.findViewById(com.privivio.cura.client.androidcomponents.R.id.self_impact_text);
        if (evaluationTextField != null) {
            TextViewAdapter.installViewModel(evaluationTextField, selfEvaluationViewModel.getImpactStateText());
            TextColorChangeAdapter.installViewModel(evaluationTextField, selfEvaluationViewModel.getImpactViewModel(), selectedNoImpactColor, selectedImpactColor);
        }
    }

}

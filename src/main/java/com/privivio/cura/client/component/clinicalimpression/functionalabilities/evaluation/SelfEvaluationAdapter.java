/*
 * Binds a SelfEvaluationViewModel to a header icon, four answer icons (no help, some help, much
 * help, not applicable) and an optional text field. Both public entry points share the icon setup
 * and text binding. The editable one attaches toggle color adapters and a focus-removing listener,
 * while the read-only one attaches plain color adapters. Both end by clearing the color filter on
 * the four answer icons. All four answers use the same accent and faded color pair, and only the
 * not-applicable icon changes glyph with state.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.evaluation;

import android.view.View;
import android.widget.TextView;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.clinicalimpression.HealthEvaluationIconicsHelper;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation.SelfEvaluationViewModel;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.EnablementAdapter;
import com.privivio.cura.client.core.uihelpers.FocusRemovingAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsSelectionAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class SelfEvaluationAdapter {

    /**
     * Unlike the impact adapter, a single accent color marks whichever answer is selected, and the
     * faded color marks the others.
     */
    private static final int selectedColor = R.color.curaColorAccent;
    private static final int deselectedColor = R.color.curaFadedTextColor;

    /**
     * Each answer icon is paired with its own selection view model: no help with getNoIssues, some
     * help with getPartiallyCapable, much help with getNotCapable, and not applicable with
     * getNotApplicable. Swapping any pair would color the wrong icon.
     */
    public static void installSelfEvaluationViewModel(View rootView, SelfEvaluationViewModel selfEvaluationViewModel) {
        installIconModels(rootView, selfEvaluationViewModel);
        IconicsSelectionAdapter.installColorAdapterWithToggle(rootView, com.privivio.cura.client.androidcomponents.R.id.self_no_help_icon, selfEvaluationViewModel.getNoIssues(), selectedColor, deselectedColor);
        IconicsSelectionAdapter.installColorAdapterWithToggle(rootView, com.privivio.cura.client.androidcomponents.R.id.self_some_help_icon, selfEvaluationViewModel.getPartiallyCapable(), selectedColor, deselectedColor);
        IconicsSelectionAdapter.installColorAdapterWithToggle(rootView, com.privivio.cura.client.androidcomponents.R.id.self_much_help_icon, selfEvaluationViewModel.getNotCapable(), selectedColor, deselectedColor);
        IconicsSelectionAdapter.installColorAdapterWithToggle(rootView, com.privivio.cura.client.androidcomponents.R.id.self_not_applicable_icon, selfEvaluationViewModel.getNotApplicable(), selectedColor, deselectedColor);

        addSelfEvaluationTextFields(rootView, selfEvaluationViewModel);

        // Only the four answer icons get the listener; the header self_assessment_icon is left out
        // here and in the color-filter clearing below.
        FocusRemovingAdapter.installListener(rootView, com.privivio.cura.client.androidcomponents.R.id.self_no_help_icon, com.privivio.cura.client.androidcomponents.R.id.self_some_help_icon, com.privivio.cura.client.androidcomponents.R.id.self_much_help_icon, com.privivio.cura.client.androidcomponents.R.id.self_not_applicable_icon);
        EnablementAdapter.clearColorFilter(rootView, com.privivio.cura.client.androidcomponents.R.id.self_no_help_icon, com.privivio.cura.client.androidcomponents.R.id.self_some_help_icon, com.privivio.cura.client.androidcomponents.R.id.self_much_help_icon, com.privivio.cura.client.androidcomponents.R.id.self_not_applicable_icon);
    }

    /**
     * Same bindings in the same order as the editable variant, but without toggling and without
     * the focus listener.
     */
    public static void installReadOnlySelfEvaluationViewModel(View rootView, SelfEvaluationViewModel selfEvaluationViewModel) {
        installIconModels(rootView, selfEvaluationViewModel);
        IconicsSelectionAdapter.installColorAdapter(rootView, com.privivio.cura.client.androidcomponents.R.id.self_no_help_icon, selfEvaluationViewModel.getNoIssues(), selectedColor, deselectedColor);
        IconicsSelectionAdapter.installColorAdapter(rootView, com.privivio.cura.client.androidcomponents.R.id.self_some_help_icon, selfEvaluationViewModel.getPartiallyCapable(), selectedColor, deselectedColor);
        IconicsSelectionAdapter.installColorAdapter(rootView, com.privivio.cura.client.androidcomponents.R.id.self_much_help_icon, selfEvaluationViewModel.getNotCapable(), selectedColor, deselectedColor);
        IconicsSelectionAdapter.installColorAdapter(rootView, com.privivio.cura.client.androidcomponents.R.id.self_not_applicable_icon, selfEvaluationViewModel.getNotApplicable(), selectedColor, deselectedColor);

        addSelfEvaluationTextFields(rootView, selfEvaluationViewModel);

        EnablementAdapter.clearColorFilter(rootView, com.privivio.cura.client.androidcomponents.R.id.self_no_help_icon, com.privivio.cura.client.androidcomponents.R.id.self_some_help_icon, com.privivio.cura.client.androidcomponents.R.id.self_much_help_icon, com.privivio.cura.client.androidcomponents.R.id.self_not_applicable_icon);
    }

    /**
     * The header icon gets a fixed glyph colored with curaColorPrimary. The three help icons get
     * fixed glyphs, so their selection shows only through the color adapters. The not-applicable
     * icon instead switches between Minus_On and Minus_Off through its state model.
     */
    private static void installIconModels(View rootView, SelfEvaluationViewModel selfEvaluationViewModel) {
        IconicsImageViewAdapter.installColoredIcon(rootView, com.privivio.cura.client.androidcomponents.R.id.self_assessment_icon, CuraFont.Icon.Cura_font_Citizen, com.privivio.cura.client.androidcore.R.color.curaColorPrimary);
        IconicsImageViewAdapter.installIcon(rootView, com.privivio.cura.client.androidcomponents.R.id.self_no_help_icon, CuraFont.Icon.Cura_font_NoHelp);
        IconicsImageViewAdapter.installIcon(rootView, com.privivio.cura.client.androidcomponents.R.id.self_some_help_icon, CuraFont.Icon.Cura_font_SomeHelp);
        IconicsImageViewAdapter.installIcon(rootView, com.privivio.cura.client.androidcomponents.R.id.self_much_help_icon, CuraFont.Icon.Cura_font_MuchHelp);
        IconicsImageViewAdapter.installViewModel(rootView, com.privivio.cura.client.androidcomponents.R.id.self_not_applicable_icon, selfEvaluationViewModel.getNotApplicableStateModel(),
                new HealthEvaluationIconicsHelper.SelectionStateIconSelector(CuraFont.Icon.Cura_font_Minus_On, CuraFont.Icon.Cura_font_Minus_Off));
    }

    /**
     * The text view is optional; if the layout has no self_evaluation_text, nothing is bound. When
     * it is found, the state text is bound together with the accent color in one call, rather than
     * through a separate color adapter as in the impact adapter.
     */
    private static void addSelfEvaluationTextFields(View rootView, SelfEvaluationViewModel selfEvaluationViewModel) {
        TextView evaluationTextField = (TextView) rootView.findViewById(com.privivio.cura.client.androidcomponents.R.id.self_evaluation_text);
        if (evaluationTextField != null) {
            TextViewAdapter.installViewModel(evaluationTextField, selfEvaluationViewModel.getSelfEvaluationStateText(), selectedColor);
        }
    }

}

/*
 * Produces a LinearLayoutListAdapter item factory for FFB condition subthemes. Each time the
 * factory runs, it inflates a row from the given layout and binds the subtheme name. It then shows
 * the scoring as read-only with the grading icon when the item has one, and hides the severity
 * evaluation area when it does not.
 */
package com.privivio.cura.client.component.assessmentconditions.helpers;

import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.assessmentconditions.cards.ffb.FFBConditionsSubthemeCardViewModel;
import com.privivio.cura.client.component.scoringevaluation.ScoringEvaluationAdapter;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

/**
 * Helper used for binding subtheme data model to subtheme view
 */
public class FFBSubthemesHelper {

    /**
     * The returned lambda captures layoutId, so a single call yields a factory that every list
     * item can reuse.
     */
    public static LinearLayoutListAdapter.CreateListItemViewAction<FFBConditionsSubthemeCardViewModel> createSubtheme(int layoutId) {
        return (parent, inflater, vm) -> {
            // Passing false for attachToRoot leaves the new view unattached; parent only provides
            // layout parameters, and the list adapter adds the returned view itself.
            final View view = inflater.inflate(layoutId, parent, false);
            TextViewAdapter.installViewModel(view, R.id.subtheme_text, vm.nameViewModel);
            // A null scoringViewModel means the subtheme has no score. Instead of leaving the
            // severity layout empty but visible, its visibility is set to gone.
            if (vm.scoringViewModel != null) {
                ScoringEvaluationAdapter.installReadOnlyScoringEvaluationViewModel(view, vm.scoringViewModel, CuraFont.Icon.Cura_font_Grading);
            } else {
                VisibilityAdapter.installViewModel(view, R.id.severity_evaluation_view_layout, VisibilityAndEnablementViewModel.createGone());
            }

            return view;
        };
    }

}

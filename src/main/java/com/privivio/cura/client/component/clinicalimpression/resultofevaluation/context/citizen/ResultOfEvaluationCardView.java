/*
 * Inflates and binds the citizen-context card row for a result of evaluation, tying each widget to
 * the matching object of ResultOfEvaluationCardItemViewModel. Taps on the whole row and on the
 * expandable summary go to the same kind of listener. That listener calls onTouchHeader on the
 * card's view model, which opens the result-of-evaluation page.
 */
package com.privivio.cura.client.component.clinicalimpression.resultofevaluation.context.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.ExpandableTextView;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;

public class ResultOfEvaluationCardView extends AbstractCitizenContextCardListView<ResultOfEvaluationCardViewModel, ResultOfEvaluationCardItemViewModel> {
    public ResultOfEvaluationCardView(Context context) {
        super(context);
    }

    public ResultOfEvaluationCardView(Context context, ResultOfEvaluationCardViewModel viewModel) {
        super(context, viewModel, R.string.header_result_of_evaluation);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, ResultOfEvaluationCardItemViewModel itemViewModel) {
        View itemView = inflater.inflate(R.layout.card_result_of_evaluation_citizen_overview, parent, false);

        // Each call to getHeaderClickListener creates a new listener, so the row and the summary
        // text get separate but equivalent listeners.
        itemView.setOnClickListener(getHeaderClickListener());

        TextViewAdapter.installViewModel(itemView, R.id.result_of_evaluation_pathway_type,
                itemViewModel.getPathwayTypeTextViewModel());

        //.. Visibility:
        VisibilityAdapter.installViewModel(itemView, R.id.result_of_evaluation_pathway_type_title, itemViewModel.getPathwayVisibility());
        VisibilityAdapter.installViewModel(itemView, R.id.result_of_evaluation_pathway_type, itemViewModel.getPathwayVisibility());

        TextViewAdapter.installViewModel(itemView, R.id.result_of_evaluation_expandable_summary,
                itemViewModel.getExpandableSummaryTextViewModel());
        // The cast requires the layout element with this id to be an ExpandableTextView, otherwise
        // it throws ClassCastException. Setting the listener on the text as well makes taps on the
        // summary navigate too.
        ExpandableTextView expandableTextView = (ExpandableTextView) itemView.findViewById(R.id.result_of_evaluation_expandable_summary);
        expandableTextView.setOnTextClickListener(getHeaderClickListener());
        return itemView;
    }

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // viewModel is the field inherited from the base list view.
                viewModel.onTouchHeader();
            }
        };
    }
}

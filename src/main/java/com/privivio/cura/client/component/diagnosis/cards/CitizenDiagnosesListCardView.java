/*
 * Card that lists a citizen's diagnoses, leaving list handling to
 * AbstractCitizenContextCardListView. Header clicks forward to the card view model.
 * CitizenDiagnosisViewHelper builds each row from one CitizenDiagnosisViewModel.
 */
package com.privivio.cura.client.component.diagnosis.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.component.diagnosis.card.CitizenDiagnosesCardViewModel;
import com.privivio.cura.client.component.diagnosis.card.CitizenDiagnosisViewModel;

/**
 * Card view showing a list of a citizen's diagnoses, providing means to operate on these diagnoses.
 */
public class CitizenDiagnosesListCardView extends AbstractCitizenContextCardListView<CitizenDiagnosesCardViewModel, CitizenDiagnosisViewModel>
{
    /**
     * Passes no view model or title resource to the base class.
     */
    public CitizenDiagnosesListCardView(Context context)
    {
        super(context);
    }

    public CitizenDiagnosesListCardView(Context context, CitizenDiagnosesCardViewModel viewModel)
    {
        super(context, viewModel, R.string.title_citizen_diagnoses_card);
    }


    @Override
    protected View.OnClickListener getHeaderClickListener()
    {
        // The lambda reads viewModel when the header is clicked, not when the listener is created.
        return view -> viewModel.onTouchHeader();
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater layoutInflater, CitizenDiagnosisViewModel viewModel)
    {
        return CitizenDiagnosisViewHelper.createForViewModel(parent, layoutInflater, viewModel);
    }

}

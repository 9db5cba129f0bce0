/*
 * Shows the citizen's observation graphs as a card under a fixed header. Each item view model
 * becomes one inflated layout, and that layout's graph container is bound to the item's list of
 * graph view models.
 */
package com.privivio.cura.client.component.observations.cards.citizen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.card.AbstractCitizenContextCardListView;
import com.privivio.cura.client.core.uihelpers.widget.TimeLineGraphAdapter;

/**
 * Generic card that shows a list of graphs related to the dynamic observations.
 */
public class DynamicObservationCitizenGraphCard extends AbstractCitizenContextCardListView<DynamicObservationCitizenGraphCardViewModel, DynamicObservationCitizenGraphCardItemViewModel> {

    public DynamicObservationCitizenGraphCard(Context context) {
        super(context);
    }

    public DynamicObservationCitizenGraphCard(Context context, DynamicObservationCitizenGraphCardViewModel dynamicObservationCitizenGraphCardViewModel) {
        // Unlike the observation list card, this header string is fixed and does not depend on the
        // view model type.
        super(context, dynamicObservationCitizenGraphCardViewModel, R.string.dynamic_observations_graph_header);
    }

    @Override
    protected View createItemView(ViewGroup parent, LayoutInflater inflater, DynamicObservationCitizenGraphCardItemViewModel viewModel) {
        // One graph-block layout is inflated per item; the matching card view model supplies a
        // single item, so one block holds all graphs.
        View view = inflater.inflate(R.layout.card_dynamic_observations_citizen_graph, parent, false);
        TimeLineGraphAdapter.installViewModels(view, R.id.dynamic_observations_graphs, viewModel.getGraphViewModels());
        return view;
    }
}

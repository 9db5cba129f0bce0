/*
 * Holds the graph view models for one graph card item, wrapping each Graph in a
 * GraphValueViewModel and exposing the result as observable items.
 */
package com.privivio.cura.client.component.observations.cards.citizen;

import com.privivio.cura.client.core.graph.Graph;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.GraphValueViewModel;

import java.util.ArrayList;
import java.util.List;

public class DynamicObservationCitizenGraphCardItemViewModel {

    private final ObservableArrayList<GraphValueViewModel> graphValueViewModels = new ObservableArrayList<>();

    public DynamicObservationCitizenGraphCardItemViewModel(List<Graph> graphs) {
        // Presized to the input count; an empty list yields an item with no graphs, and a null
        // list fails with a NullPointerException at size().
        List<GraphValueViewModel> viewModels = new ArrayList<>(graphs.size());
        for (Graph graph : graphs) {
            viewModels.add(new GraphValueViewModel(graph));
        }
        // The observable list is filled in a single replaceAll call, made after every wrapper has
        // been built.
        graphValueViewModels.replaceAll(viewModels);
    }

    public ObservableItems<GraphValueViewModel> getGraphViewModels() {
        return graphValueViewModels.getObservableItems();
    }
}

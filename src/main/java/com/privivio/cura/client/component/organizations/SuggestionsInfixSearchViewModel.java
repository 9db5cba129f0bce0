/*
 * Lets an infix search report suggested items separately from its full list and check whether a
 * given item is one of them.
 */
package com.privivio.cura.client.component.organizations;

import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;

import java.util.List;

public interface SuggestionsInfixSearchViewModel<T> {
    boolean hasSuggestedItems();
    List<InfixSearchViewModel.InfixSearchItem<T>> getSuggestedItems();
    boolean isSuggestion(final T searchItem);
}

/*
 * Provides an infix search over a fixed list of codings. doSearch keeps every coding whose display
 * text contains the typed text, ignoring case, and wraps each match in a search item labelled with
 * that display text. It returns the matches sorted by that text. setInfixResult puts a chosen
 * coding, or null, into the inherited value view model.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestCodingSearchViewModel extends InfixSearchViewModel<Coding> {

	/**
	 * The full list searched by every doSearch call; it is kept as given and never filtered or
	 * copied here.
	 */
	private List<Coding> allCodings;

	public RequestCodingSearchViewModel(VisibilityAndEnablementViewModel enablementModel, List<Coding> allCodings) {
		super(enablementModel);
		this.allCodings = allCodings;
	}

	@Override
	public void setInfixResult(Coding coding) {
		// A null coding and an empty coding both clear the value, so no display text is read from
		// either.
		if ( coding == null || coding.isEmpty()) {
			valueViewModel.setValue(null);
		}
		else {
			valueViewModel.setValue(coding, coding.getDisplay());
		}

	}

	@Override
	public String getSearchTextForItem(Coding coding) {
		return coding.getDisplay();
	}

	@Override
	public List<com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel.InfixSearchItem<Coding>> doSearch(
			String freeText, int searchLength) {
		List<InfixSearchItem<Coding>> filteredItems = new ArrayList<>();
		for (Coding coding : allCodings) {
			// Both sides are lower-cased, so typing "ab" matches a display of "Tablet". An empty
			// free text matches every coding, because any string contains the empty string.
			if ( coding.getDisplay().toLowerCase().contains(freeText.toLowerCase()) ) {
				InfixSearchItem<Coding> searchItem = new InfixSearchItem<Coding>(coding.getDisplay());
				searchItem.setValue(coding);
				filteredItems.add(searchItem);
			}
		}
		sortItems(filteredItems);

		return filteredItems;
	}

	private void sortItems(List<InfixSearchItem<Coding>> foundItems) {

		// Sorts the list in place by each item's display text, using the ordering that
		// AlphabeticComparator applies to the text returned below.
		Collections.sort(foundItems, new AlphabeticComparator<InfixSearchItem<Coding>>() {

			@Override
			protected String getCompareText(InfixSearchItem<Coding> item) {
				return item.getDisplayText();
			}
		});


	}

}

/*
 * Infix search over a fixed in-memory list of values instead of a service query; `doSearch` is not
 * supported. `initialize` copies the values and builds one search item per value, labelled by the
 * subclass's `getDisplayTextForItem` and sorted alphabetically. Selecting a value looks it up
 * among those items. When nothing matches, a new item is appended, so a value outside the list
 * still gets an item.
 */
package com.privivio.cura.client.component.organizations;

import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.InfixSearchViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public abstract class InfixListSearchViewModel<T> extends InfixSearchViewModel<T> {

	private List<T> objects;
	private List<InfixSearchItem<T>> searchItems;

	public InfixListSearchViewModel() {
		super();
	}

	public InfixListSearchViewModel(VisibilityAndEnablementViewModel viewModel) {
		super(viewModel);
	}

	/**
	 * Must run first: until then `searchItems` is null, so a non-null `setInfixResult` and the
	 * exact-match lookups fail with `NullPointerException`.
	 */
	public void initialize(Collection<T> objectCollection) {
		// `objects` is a copy of the input. Items appended later by `setInfixResult` go into
		// `searchItems` only, never into `objects`.
		objects = new ArrayList<>(objectCollection);
		searchItems = new ArrayList<>();
		for (T object : objectCollection) {
			addSearchItem(object);
		}
		sortSearchItems(searchItems);
	}

	private InfixSearchItem<T> addSearchItem(T object) {
		InfixSearchItem<T> searchItem = new InfixSearchItem<>(getDisplayTextForItem(object));
		searchItem.setValue(object);
		searchItems.add(searchItem);
		return searchItem;
	}

	@Override
	public void setInfixResult(T object) {
		if (object == null) {
			valueViewModel.setValue(null, null);
		} else {
			// When an equal item exists, its stored value and display text are used rather than
			// the passed object.
			for (InfixSearchItem<T> item : searchItems) {
				if (isSearchItemEqual(object, item.getValue())) {
					valueViewModel.setValue(item.getValue(), item.getDisplayText());
					break;
				}
			}

			// No match leaves the previous value (or null) in place, so this check triggers an
			// append. The appended item goes at the end of the list and is not re-sorted.
			if (!isSearchItemEqual(object, valueViewModel.getValue())) {
				InfixSearchItem<T> item = addSearchItem(object);
				valueViewModel.setValue(item.getValue(), item.getDisplayText());
			}
		}
	}

	public abstract String getDisplayTextForItem(T indication);

	public List<InfixSearchItem<T>> getSearchItems() {
		return searchItems;
	}

	public List<T> getItems() {
		return objects;
	}

	/**
	 * Returns the first item, in sorted order, whose text matches the typed value, or null when
	 * none does.
	 */
	public InfixSearchItem<T> getSearchItemIfThereIsAnExactMatch(String textValue) {
		for (InfixSearchItem<T> item : searchItems) {
			if (item.matchesTypedValue(textValue)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Returns true only when an exact match was found and selected; otherwise the current value is
	 * left as it was.
	 */
	public boolean setValueIfExactMatch(String textValue) {
		InfixSearchItem<T> exactMatch = getSearchItemIfThereIsAnExactMatch(textValue);
		if (exactMatch != null) {
			setInfixResult(exactMatch.getValue());
			return true;
		}
		return false;
	}

	@Override
	public String getSearchTextForItem(T object) {
		return getDisplayTextForItem(object);
	}

	@Override
	public List<InfixSearchItem<T>> doSearch(String searchText, int maxResultSize) {
		throw new UnsupportedOperationException("Do search is only implemented by non list search view models");
	}

	/**
	 * Sets the value directly, without looking it up in or adding it to the search items, unlike
	 * `setInfixResult`.
	 */
	public void setInitialInfixResult(T object) {
		if (object == null) {
			getValueViewModel().setValue(null, null);
		} else {
			getValueViewModel().setValue(object, getDisplayTextForItem(object));
		}

	}

	/**
	 * Orders items by display text with `AlphabeticComparator`; it is protected, so subclasses can
	 * change the order.
	 */
	protected void sortSearchItems(List<InfixSearchItem<T>> searchItems) {
		Collections.sort(searchItems, new AlphabeticComparator<InfixSearchItem<T>>() {

			@Override
			protected String getCompareText(InfixSearchItem<T> searchItem) {
				return searchItem.getDisplayText();
			}
		});

	}
}

/*
 * Adapts infix list search to Coding items. An item is shown by its display text, and two items
 * count as equal when their codes are equal.
 */
package com.privivio.cura.client.component.citizeninfo;

import com.privivio.cura.client.component.organizations.InfixListSearchViewModel;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.Objects;

/**
 * A view model for searching municipalities using infix search.
 *
 */
public class MunicipalitySearchViewModel extends InfixListSearchViewModel<Coding> {
	@Override
	public String getDisplayTextForItem(Coding item) {
		return item.getDisplay();
	}

	@Override
	public boolean isSearchItemEqual(Coding item1, Coding item2) {
		// A null item is treated as having a null code. Two nulls are therefore equal, and a null
		// item equals a Coding whose code is null.
		return Objects.equals(item1 != null ? item1.getCode(): null, item2 != null ? item2.getCode() : null);
	}
}

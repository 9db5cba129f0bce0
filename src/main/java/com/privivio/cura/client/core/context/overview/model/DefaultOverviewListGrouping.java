/*
 * Two default ways to group an overview list, each tied to the ListSorterModel sorter type used
 * for it: item type or date.
 */
package com.privivio.cura.client.core.context.overview.model;

import com.privivio.cura.client.core.util.viewmodel.ListSorterModel;

public enum DefaultOverviewListGrouping {
	BY_TYPE(ListSorterModel.ListSorterType.ITEM_TYPE),
	BY_DATE_INTERVAL(ListSorterModel.ListSorterType.DATE);

	public final ListSorterModel.ListSorterType listSorterType;

	DefaultOverviewListGrouping(ListSorterModel.ListSorterType listSorterType) {
		this.listSorterType = listSorterType;
	}
}

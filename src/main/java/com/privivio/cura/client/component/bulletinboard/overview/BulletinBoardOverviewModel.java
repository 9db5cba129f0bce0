/*
 * Holds one batch of bulletin rows and whether more items exist. create builds it through chained
 * setters that return this.
 */
package com.privivio.cura.client.component.bulletinboard.overview;

import java.io.Serializable;
import java.util.List;

public class BulletinBoardOverviewModel implements Serializable {
	private List<BulletinBoardItemViewModel> items;
	private boolean hasMoreItems;

	public BulletinBoardOverviewModel setItems(List<BulletinBoardItemViewModel> items) {
		this.items = items;
		return this;
	}

	/**
	 * Package-private, so only the overview package can set or read the has-more flag;
	 * BulletinBoardOverview sets it after merging a loaded week.
	 */
	BulletinBoardOverviewModel setHasMoreItems(boolean hasMoreItems) {
		this.hasMoreItems = hasMoreItems;
		return this;
	}

	public List<BulletinBoardItemViewModel> getItems() {
		return items;
	}

	boolean getHasMoreItems() {
		return hasMoreItems;
	}

	public static BulletinBoardOverviewModel create(List<BulletinBoardItemViewModel> items, boolean hasMoreItems) {
		return new BulletinBoardOverviewModel().setItems(items).setHasMoreItems(hasMoreItems);
	}
}

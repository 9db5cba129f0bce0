/*
 * Immutable, serializable holder of three item counts for an overview card plus an optional
 * highlight type, where a null highlight means none was given.
 */
package com.privivio.cura.client.core.context.cards;

import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;

import java.io.Serializable;

/**
 * Captures important, informative and non important items count
 */
public class CardOverviewItemModel implements Serializable {
	private final int importantItems;
	private final int informativeItems;
	private final int nonImportantItemsTotal;

	// If set, this optional custom highlight should be used instead of regular highlight based on the importantItems counter
	private final ItemHighlightType customHighlight;

	public CardOverviewItemModel(int importantItems, int informativeItems, int nonImportantItemsTotal) {
		// Passes a null highlight, so objects built with this constructor always report false from
		// hasCustomHighlight.
		this(importantItems, informativeItems, nonImportantItemsTotal,null);
	}

	public CardOverviewItemModel(int importantItems, int informativeItems, int nonImportantItemsTotal, ItemHighlightType customHighlight) {
		this.importantItems = importantItems;
		this.informativeItems = informativeItems;
		this.nonImportantItemsTotal = nonImportantItemsTotal;
		this.customHighlight = customHighlight;
	}

	public int getImportantItems() {
		return importantItems;
	}

	public int getInformativeItems() {
		return informativeItems;
	}

	public int getNonImportantItemsTotal() {
		return nonImportantItemsTotal;
	}

	public boolean hasCustomHighlight() {
		// This null check is the only test of the optional highlight; getCustomHighlight returns
		// null whenever this is false.
		return customHighlight != null;
	}

	public ItemHighlightType getCustomHighlight() {
		return customHighlight;
	}
}

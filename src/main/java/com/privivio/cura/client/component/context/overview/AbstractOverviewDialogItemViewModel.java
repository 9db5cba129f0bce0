/*
 * Base for overview dialog rows, recording once at construction whether the row is a group header
 * or an element.
 */
package com.privivio.cura.client.component.context.overview;

public class AbstractOverviewDialogItemViewModel {
	
	public enum OverviewItemType {
		GROUP,
		ELEMENT;
	}

	private final OverviewItemType itemType;

	public OverviewItemType getItemType() {
		return itemType;
	}

	protected AbstractOverviewDialogItemViewModel(OverviewItemType itemType) {
		this.itemType = itemType;
	}
	
	
	
}

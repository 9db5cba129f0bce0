/*
 * A titled group of overview elements that carries a group type, used to order groups, and an icon
 * type. It sums important and other item counts across its elements and keeps the element list
 * sorted. The list is the caller's own and is sorted and extended in place.
 */
package com.privivio.cura.client.core.context.overview.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public final class OverviewDialogGroupModel<GT extends Enum, IT extends Enum, EIM extends OverviewDialogElementItemModel>
	implements Serializable, Comparable<OverviewDialogGroupModel> {

	private final String headerText;

	//Defines which icon to use.
	private final IT iconType;

	//Defines how to group items.
	private final GT groupType;

	//Elements to group.
	private final List<OverviewDialogElementModel<EIM>> elements;

	private int importantItems;

	private int otherItems;

	public OverviewDialogGroupModel(String groupName, GT groupType, IT iconType, List<OverviewDialogElementModel<EIM>> elements) {
		this.headerText = groupName;
		this.groupType = groupType;
		this.iconType = iconType;
		// Stores the caller's list without copying, so the sort here and addMoreElements change
		// that list in place, and it must be mutable.
		this.elements = elements;

		//Set count and highlight.
		setCountAndHighlight();

		Collections.sort(elements);
	}

	private void setCountAndHighlight() {
		importantItems = 0;
		otherItems = 0;
		for (OverviewDialogElementModel<EIM> element : elements) {
			importantItems += element.getImportantCount();
			otherItems += element.getOtherCount();
		}
	}


	/**
	 * Appends and re-sorts but leaves the counts unchanged; call updateCount afterwards to bring
	 * the totals up to date.
	 */
	public void addMoreElements(List<OverviewDialogElementModel<EIM>> moreElements) {
		elements.addAll(moreElements);

		Collections.sort(elements);
	}

	public List<OverviewDialogElementModel<EIM>> getElements() {
		return elements;
	}

	public void updateCount() {
		setCountAndHighlight();
	}

	public String getHeaderText() {
		return headerText;
	}

	public int getImportantItems() {
		return importantItems;
	}

	public int getOtherItems() {
		return otherItems;
	}

	public GT getGroupType() {
		return groupType;
	}

	public IT getIconType() {
		return iconType;
	}

	@Override
	public int compareTo(OverviewDialogGroupModel o) {
		// Groups sort by the declaration order of their group type's enum constants.
		return this.groupType.compareTo(o.groupType);
	}
}

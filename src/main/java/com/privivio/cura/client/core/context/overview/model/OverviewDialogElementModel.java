/*
 * Wraps a set of element items into one sortable overview entry. The constructor copies the set
 * into a list, tallies important and other items, merges the highlight flags and picks one custom
 * highlight, checks whether any item wants custom navigation, then sorts the items and takes the
 * citizen, admission flag and comparison date from the first one. Because items sort latest first,
 * those values come from the latest item. Entries order by that date, latest first, then by the
 * citizen's official display name.
 */
package com.privivio.cura.client.core.context.overview.model;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class OverviewDialogElementModel<EIM extends OverviewDialogElementItemModel> implements Serializable, Comparable<OverviewDialogElementModel> {

	private final boolean useCustomNavigation;

	private ItemHighlightType customHighlight;
	private boolean hasCustomHighlight;

	/**
	 * Orders citizens alphabetically by official display name; within this class it serves only as
	 * the date tie-breaker in compareTo.
	 */
	private static class OverviewElementCitizenNameComparator extends AlphabeticComparator<Citizen> {
		@Override
		protected String getCompareText(Citizen itemNeverNull) {
			return itemNeverNull.getOfficialNameDisplay();
		}
	}

	private static final OverviewElementCitizenNameComparator citizenNameComparator;

	static {
		citizenNameComparator = new OverviewElementCitizenNameComparator();
	}

	private final List<EIM> elementItems;

	private final Citizen citizen;


	private final CitizenAdmissionFlagModel admissionFlagModel;

	private final Date comparisonDate;

	//Whether some of the item groups of the element should be highlighted
	private boolean highlightAsImportant;
	private boolean highlightAsInformative;

	private int importantCount = 0;
	private int otherCount = 0;

	public OverviewDialogElementModel(Set<EIM> elementItems) {
		// Copying into a new list leaves the caller's set untouched when the list is sorted below.
		this.elementItems = new ArrayList<>(elementItems);

		//Set count and highlight.
		setCountAndHighlight(elementItems);

		//Check for custom navigation
		this.useCustomNavigation = calculateCustomNavigation();

		// Uses the items' own compareTo, so index 0 becomes the item with the latest comparison
		// date.
		Collections.sort(this.elementItems);

		// An empty set makes get(0) throw IndexOutOfBoundsException, so at least one item is
		// required.
		EIM item = this.elementItems.get(0);

		this.citizen = item.getCitizen();
		this.admissionFlagModel = item.getAdmissionFlagModel();
		this.comparisonDate = item.getComparisonDate();
	}

	/**
	 * Each item counts once, either as important or as other; e.g. three items of which one is
	 * important give importantCount 1 and otherCount 2.
	 */
	private void setCountAndHighlight(Set<EIM> elementItems) {
		Set<ItemHighlightType> customHighlights = new HashSet<>();
		for (EIM item : elementItems) {
			if (item.highlightAsImportant()) {
				highlightAsImportant = true;
				importantCount++;
			} else {
				otherCount++;
				// Only non-important items can set the informative flag, and |= keeps it true once
				// any of them asks for it.
				highlightAsInformative |= item.highlightAsInformative();
			}
			if (item.hasCustomHighlight()) {
				customHighlights.add(item.getCustomHighlight());
			}
		}
		customHighlight = getCustomHighlight(customHighlights);
		hasCustomHighlight = customHighlight !=null;
	}


	/**
	 * Returns the smallest of the distinct collected highlights by the type's natural ordering, or
	 * null when no item supplied a custom highlight.
	 */
	private ItemHighlightType getCustomHighlight(Set<ItemHighlightType> customHighlights) {
		if (!customHighlights.isEmpty()) {
			List<ItemHighlightType> sortList = new ArrayList<>(customHighlights);
			Collections.sort(sortList);
			return sortList.get(0); //Get the highest priority (first in list)
		}
		return null;
	}

	/**
	 * Returns true at the first item that requests custom navigation; it runs before sorting,
	 * which cannot change the answer.
	 */
	private boolean calculateCustomNavigation() {
		for (EIM elementItem : elementItems) {
			if (elementItem.useCustomNavigation()) {
				return true;
			}
		}
		return false;
	}

	public final Citizen getCitizen() {
		return citizen;
	}

	public final CitizenAdmissionFlagModel getAdmissionFlagModel() {
		return admissionFlagModel;
	}

	public final boolean isHighlightAsInformative() {
		return highlightAsInformative;
	}

	public final boolean isHighlightAsImportant() {
		return highlightAsImportant;
	}

	/**
	 * Returns the internal sorted list itself, so a caller's changes alter the items without
	 * updating counts, highlights or the citizen taken from the first item.
	 */
	public final List<EIM> getElementItems() {
		return elementItems;
	}

	public final Date getComparisonDate() {
		return comparisonDate;
	}

	public final int getOtherCount() {
		return otherCount;
	}

	public final int getImportantCount() {
		return importantCount;
	}

	@Override
	public int compareTo(OverviewDialogElementModel o) {
		// Latest first
		int comp = DateUtil.compareToNullsFirst(o.comparisonDate, this.comparisonDate);

		if (comp == 0) {
			// Equal dates fall back to the citizens' official display names, so elements for
			// different citizens at the same moment still get an order.
			comp = citizenNameComparator.compare(this.citizen, o.citizen);
		}

		return comp;
	}

	public boolean hasCustomHighlight(){
		return hasCustomHighlight;
	}

	public ItemHighlightType getCustomHighlight(){
		return customHighlight;
	}

	public boolean useCustomNavigation() {
		return this.useCustomNavigation;
	}
}

/*
 * Orders managing organization items, internal and external alike, by their label text through the
 * AlphabeticComparator base.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.client.core.util.AlphabeticComparator;

/**
 * Compares two {@link FMKManagingOrganizationItemViewModel} by comparing the text in its {@link FMKManagingOrganizationItemViewModel#getOrganizationLabelViewModel()}
 */

public class FMKManagingOrganizationItemComparator extends AlphabeticComparator<FMKManagingOrganizationItemViewModel> {
	@Override
	protected String getCompareText(FMKManagingOrganizationItemViewModel fmkManagingOrganizationItemViewModel) {
		// Reads the label text that the item's init stored.
		return fmkManagingOrganizationItemViewModel.getOrganizationLabelViewModel().getValue();
	}
}

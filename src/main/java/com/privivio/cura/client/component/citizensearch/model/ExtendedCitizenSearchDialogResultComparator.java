/*
 * Orders extended search result rows first by their affiliation register, then by displayed name,
 * using a collator for the default locale.
 */
package com.privivio.cura.client.component.citizensearch.model;

import java.text.Collator;
import java.util.Comparator;

public class ExtendedCitizenSearchDialogResultComparator implements Comparator<ExtendedCitizenSearchDialogResultItemViewModel> {
	private final Collator collator = Collator.getInstance();
	
	public ExtendedCitizenSearchDialogResultComparator() {
		// SECONDARY strength makes names that differ only in letter case compare equal, while
		// differences in accents still count.
		collator.setStrength(Collator.SECONDARY);
	}
	
	@Override
	public int compare(ExtendedCitizenSearchDialogResultItemViewModel o1, ExtendedCitizenSearchDialogResultItemViewModel o2) {
		// Enum compareTo follows declaration order, so the register's constant order decides the
		// grouping before names are considered.
		int comparison = o1.getAffiliationModel().compareTo(o2.getAffiliationModel());
		if (comparison != 0) {
			return comparison;
		}
		
		return collator.compare(o1.getName().getValue(), o2.getName().getValue());
	}

}

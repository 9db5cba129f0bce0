/*
 * Abstract, serializable base for one item under an overview element, holding a comparison date,
 * the citizen and the citizen's admission flag model. Its natural ordering puts later dates first
 * and breaks date ties by the citizen id part. Subclasses decide the important and informative
 * highlights and may override the custom highlight and navigation defaults, which report none.
 */
package com.privivio.cura.client.core.context.overview.model;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.io.Serializable;
import java.util.Date;

public abstract class OverviewDialogElementItemModel<EIM extends OverviewDialogElementItemModel> implements Serializable, Comparable<EIM> {

	protected final Date comparisonDate;
	private final Citizen citizen;
	private final CitizenAdmissionFlagModel admissionFlagModel;

	public OverviewDialogElementItemModel(Date comparisonDate, Citizen citizen, CitizenAdmissionFlagModel admissionFlagModel) {
		this.comparisonDate = comparisonDate;
		this.citizen = citizen;
		this.admissionFlagModel = admissionFlagModel;
	}

	@Override
	public int compareTo(EIM o) {

		// Latest first
		int comp = DateUtil.compareToNullsFirst(o.comparisonDate, this.comparisonDate);

		// compareToNullsFirst receives the other item's date first, which reverses the order; e.g.
		// this item dated day 2 against one dated day 1 gives a negative result, so this item
		// sorts earlier.
		if (comp == 0) {
			if (this.getCitizen() != null && o.getCitizen() != null) {
				// Makes sure we don't get equals element from different persons
				return this.getCitizen().getIdPart().compareTo(o.getCitizen().getIdPart());
			}
		}

		// When dates tie but either citizen is null, zero comes back and the two items compare as
		// equal.
		return comp;
	}

	public Citizen getCitizen() {
		return citizen;
	}

	public Date getComparisonDate() {
		return comparisonDate;
	}

	public CitizenAdmissionFlagModel getAdmissionFlagModel() {
		return admissionFlagModel;
	}

	/**
	 * hasCustomHighlight should stay false exactly when this returns null, because
	 * OverviewDialogElementModel reads the highlight only after hasCustomHighlight returns true.
	 */
	public ItemHighlightType getCustomHighlight() {
		return null;
	}

	public boolean hasCustomHighlight() {
		return false;
	}
	public abstract boolean highlightAsImportant();

	public abstract boolean highlightAsInformative();

	public boolean useCustomNavigation() {
		return false;
	}
}

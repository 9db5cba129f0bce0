/*
 * Serializable snapshot of an overview's state: the chosen grouping, the list items and the
 * citizens' admission flags, all held in public mutable fields.
 */
package com.privivio.cura.client.core.context.overview.model;

import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.io.Serializable;
import java.util.List;

public class OverviewStateModel<Data> implements Serializable {

	public DefaultOverviewListGrouping listGroupMapping;
	public List<Data> listItems;
	public List<CitizenAdmissionFlagModel> citizenAdmissionFlags;

	/**
	 * @param listItems               WARNING Note this is not a deep copy.
	 */
	public OverviewStateModel(DefaultOverviewListGrouping listGroupMapping, List<Data> listItems, List<CitizenAdmissionFlagModel> citizenAdmissionFlags) {
		this.listGroupMapping = listGroupMapping;
		// Keeps the caller's list reference, so later changes to that list show up in this state.
		this.listItems = listItems;
		this.citizenAdmissionFlags = citizenAdmissionFlags;
	}
}

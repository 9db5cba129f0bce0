/*
 * Immutable pair of a citizen and that citizen's general practitioner organization, passed from
 * the card view model to the item view model.
 */
package com.privivio.cura.client.component.citizeninfo;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;

import java.io.Serializable;

public final class CitizenGPDataModel implements Serializable {
	private final CuraExternalOrganization generalPractitioner;
	private final CuraCitizen citizen;

	/**
	 * Package-private, so only citizeninfo classes build it; the practitioner may be null, and the
	 * item view model checks for that.
	 */
	CitizenGPDataModel(CuraExternalOrganization generalPractitioner, CuraCitizen citizen) {
		super();
		this.generalPractitioner = generalPractitioner;
		this.citizen = citizen;
	}

	public CuraExternalOrganization getGeneralPractitioner() {
		return generalPractitioner;
	}

	public CuraCitizen getCitizen() {
		return citizen;
	}
}

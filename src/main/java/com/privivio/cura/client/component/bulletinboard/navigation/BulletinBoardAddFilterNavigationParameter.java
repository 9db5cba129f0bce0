/*
 * Carries the organization filter between the bulletin list and the filter screen: the
 * organizations the user chose, a flag for choosing every organization, and the full list that
 * flag stands for. BulletinBoardOverview fills it in openFilterScreen, and loadDataForReadOnly
 * reads it whenever the overview is opened with it.
 */
package com.privivio.cura.client.component.bulletinboard.navigation;

import com.privivio.cura.client.core.domain.common.ReferenceDTOMapper;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;

public class BulletinBoardAddFilterNavigationParameter extends CreateNavigationParameter {

	List<Reference<CuraOrganization>> chosenOrganizations;
	/**
	 * Public and read directly; when true, the overview fetches notices for
	 * getAllPossibleOrganizations but keeps the chosen list as its filter selection.
	 */
	public boolean allOrganizations = false;
	List<Reference<CuraOrganization>> allPossibleOrganizations;

	public List<Reference<CuraOrganization>> getChosenOrganizations() {
		return chosenOrganizations;
	}

	public void setChosenOrganizations(List<Reference<CuraOrganization>> chosenOrganizations) {
		Iterables.map(chosenOrganizations, r -> ReferenceDTOMapper.map(ReferenceDTOMapper.map(r)));
		this.chosenOrganizations = chosenOrganizations;
	}

	public List<Reference<CuraOrganization>> getAllPossibleOrganizations() {
		return allPossibleOrganizations;
	}

	public void setAllPossibleOrganizations(List<Reference<CuraOrganization>> allPossibleOrganizations) {
		Iterables.map(chosenOrganizations, r -> ReferenceDTOMapper.map(ReferenceDTOMapper.map(r)));
		this.allPossibleOrganizations = allPossibleOrganizations;
	}


}

/*
 * Serializable contract for overview dialog data whose one requirement is a reference to the
 * citizen resource it concerns.
 */
package com.privivio.cura.client.core.context.overview.model;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

public interface OverviewDialogDataModel extends Serializable {
	Reference<CuraCitizen> getCitizenReference();
}

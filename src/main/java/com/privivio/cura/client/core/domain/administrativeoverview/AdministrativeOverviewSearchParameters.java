/*
 * Search input for the overview: at least one organization or practitioner id is needed, and a
 * positive pageSize switches from maxCount to paging by page.
 */
package com.privivio.cura.client.core.domain.administrativeoverview;

import java.util.ArrayList;
import java.util.List;

public class AdministrativeOverviewSearchParameters
{
	public List<String> organizationIds = new ArrayList<>();
	public List<String> practitionerIds = new ArrayList<>();
	public boolean citizenAdmitted;
	public AdministrativeOverviewDischargedPeriodEnum dischargedPeriodEnum; // Required for a search when citizenAdmitted is false.
	public int maxCount = 0;
	public int page = 0;
	public int pageSize = 0;
}

/*
 * Filter input for the overview search: empty id or code lists add no criterion, while both dates
 * bound the search window.
 */
package com.privivio.cura.client.core.domain.groupsessionoverview;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GroupSessionOverviewParameters {
	public List<String> organizationIds = new ArrayList<>();
	public List<String> practitionerIds = new ArrayList<>();
	public List<String> groupSessionConfigurationCodes = new ArrayList<>();
	public Date startValue;
	public Date endValue;
}

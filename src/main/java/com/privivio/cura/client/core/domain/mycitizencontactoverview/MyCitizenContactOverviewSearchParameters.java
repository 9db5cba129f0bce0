/*
 * Mutable filter and paging values for the citizen contact overview search. The lists start empty
 * and the counts start at zero, and nothing here validates them.
 */
package com.privivio.cura.client.core.domain.mycitizencontactoverview;

import java.util.ArrayList;
import java.util.List;

public class MyCitizenContactOverviewSearchParameters {
	public List<String> organizationIds = new ArrayList<>();
	public List<String> practitionerIds = new ArrayList<>();
	public boolean citizenAdmitted;
	public boolean noContacts;
	public int maxCount = 0;
	public int page = 0;
	public int pageSize = 0;
}

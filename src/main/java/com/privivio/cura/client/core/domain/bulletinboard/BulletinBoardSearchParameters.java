/*
 * Filters for a bulletin board search: an all-organizations flag, selected organization ids (an
 * empty list at construction), and a date range.
 */
package com.privivio.cura.client.core.domain.bulletinboard;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BulletinBoardSearchParameters {
	public boolean				allOrganizationsSelected;
    public List<String>			organizationIds = new ArrayList<>();
	public Date					startDate;
	public Date					endDate;
}

/*
 * Holds a synchronization date and the issues from the last operation outcomes.
 */
package com.privivio.cura.client.core.domain.masterdata;

import java.util.Date;
import java.util.List;

public class CitizenFSKFlagDTO
{
	public Date lastSynchronizationDate;
	public List<IssueDTO> issues;
}

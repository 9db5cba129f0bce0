/*
 * Builds a CitizenFSKFlagDTO from a synchronized flag, turning each last operation outcome into an
 * IssueDTO.
 */
package com.privivio.cura.client.core.domain.masterdata;

import com.privivio.cura.services.api.resources.wrapper.CitizenFskSynchronizedFlag;
import com.privivio.cura.services.api.resources.wrapper.common.LastOperationOutcome;

import java.util.ArrayList;

public class CitizenFSKFlagMapper
{
	public static CitizenFSKFlagDTO map(CitizenFskSynchronizedFlag citizenFskSynchronizedFlag)
	{
		CitizenFSKFlagDTO citizenFSKFlagDTO = new CitizenFSKFlagDTO();
		citizenFSKFlagDTO.lastSynchronizationDate = citizenFskSynchronizedFlag.getLastSynchronization();
		// Always a new list, so it is empty rather than null when the flag has no outcomes.
		citizenFSKFlagDTO.issues = new ArrayList<>();
		for (LastOperationOutcome op : citizenFskSynchronizedFlag.getLastOperationOutcomes())
		{
			IssueDTO issueDTO = new IssueDTO();
			// Type and text are copied unchanged, in outcome order.
			issueDTO.type = op.getIssueType();
			issueDTO.message = op.getIssueText();
			citizenFSKFlagDTO.issues.add(issueDTO);
		}
		return citizenFSKFlagDTO;
	}
}

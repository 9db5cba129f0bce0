/*
 * Case overview table: its rows plus search criteria, a full-result flag and page size.
 */
package com.privivio.cura.client.core.domain.request.dto.useroverview.caseoverview;

import com.privivio.cura.client.core.dto.TableDTO;

public class CaseOverviewDTO extends TableDTO<CaseOverviewRowDTO> {
	public CaseOverviewSearchDTO search;

	public boolean showingEverything = true;
	public Integer pageSize = 200;

}

/*
 * Holds one page of overview rows, with the page number and whether more pages remain.
 */
package com.privivio.cura.client.core.domain.useofforce.overview;

import com.privivio.cura.client.core.dto.TableDTO;

public class UseOfForceOverviewDTO extends TableDTO<UseOfForceOverviewRowDTO> {
    public Integer page;
    public boolean showingEverything = true;
}

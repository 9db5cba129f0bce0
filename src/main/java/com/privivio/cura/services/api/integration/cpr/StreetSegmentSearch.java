package com.privivio.cura.services.api.integration.cpr;

/**
 * A street segment that the search for citizens for preventive homecare is limited to.
 */
public class StreetSegmentSearch {
}

package com.privivio.cura.client.curacore.logging.perf;

import java.util.regex.Pattern;

/**
 * This is package-private because only CuraPerfKey uses the pattern, when its constants are built.
 */
class CuraSlaPattern {

	//This expression will match IDs on this pattern: T{no}U{no}-{1,2,3...}
	static final Pattern SLA_MEASUREMENT_ID_REGEX_PATTERN = Pattern.compile("T\\d\\dU\\d\\d-\\d+");
}

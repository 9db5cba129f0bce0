/*
 * Fields shared by every assessment item: type, the area holding that type, display header,
 * version and timestamp.
 */
package com.privivio.cura.client.core.domain.generalassessment;

import com.privivio.cura.client.core.domain.common.TimestampDTO;

import java.io.Serializable;

public abstract class GeneralAssessmentItem implements Serializable {
	public long version;
	public GeneralAssessmentArea area;
	public GeneralAssessmentItemType type;
	public String header;
	public TimestampDTO timestamp;
}

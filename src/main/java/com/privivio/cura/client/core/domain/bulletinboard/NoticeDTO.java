/*
 * One bulletin board notice on the client: its creator, target organizations, display period, text
 * and flags. Notices are ordered by start date, then by last update time, then by id.
 */
package com.privivio.cura.client.core.domain.bulletinboard;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.PractitionerDTO;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class NoticeDTO implements Serializable, Comparable<NoticeDTO> {
	public FHIRId id;
	public PractitionerDTO creator;
	public List<ReferenceDTO> organization;
	public Date startDate;
	public Date endDate;
	public String title;
	public String message;
	public boolean postsInSubOrganizations;
	public boolean active;
	public boolean important;
	//helper
	public boolean isOwn;
	public Date lastUpdated;
	public ClientTimestampsDTO timestampDTO;
	
	/**
	 * Sorts by startDate ascending. On a tie, if both notices have lastUpdated, the earlier one
	 * comes first and id part decides any remaining tie. If both lack it, id part decides. If only
	 * one lacks it, that one comes first. Example: equal start dates, this.lastUpdated null and
	 * other's set gives -1.
	 */
	@Override
	public int compareTo(NoticeDTO other) {
		int startDateCompare = this.startDate.compareTo(other.startDate);
		if(startDateCompare != 0) { return startDateCompare; }
		
		if(this.lastUpdated != null && other.lastUpdated != null) {
			int lastUpdatedCompare = this.lastUpdated.compareTo(other.lastUpdated);
			if(lastUpdatedCompare != 0) { return lastUpdatedCompare; }
			return this.id.getIdPart().compareTo(other.id.getIdPart()); 
		}
		if(this.lastUpdated == null && other.lastUpdated == null) {
			return this.id.getIdPart().compareTo(other.id.getIdPart());
		}
		if(this.lastUpdated == null) return -1; else return 1;
	}
}

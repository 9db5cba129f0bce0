/*
 * Holds the display state of one group session. Identity, name, location, capacity, schedule and
 * the fixed-time and prolong flags are set once by the constructor. Practitioners, provider,
 * dates, occurrence and participant counts and the booked flag are filled in afterwards through
 * setters. The nested comparator orders sessions by name, then by next date, then by id, so
 * sessions with equal names and dates still get a fixed order.
 */
package com.privivio.cura.client.core.domain.groupsession;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeScheduleDef;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;

public class GroupSessionModel implements Serializable {

    private final IdDt id;
    private final String name;
    private final String location;
    private final int maxParticipants;
    private final CuraTimeScheduleDef timeSchedule;
    private final boolean isTimeFixed;
    private boolean isProlongPossibility;

    private List<String> practitionerNames;
    private String providedBy;
    private ResourceReferenceDt providedById;
    private Date endDate;
    /**
     * Null means no upcoming date is set; both hasNoNextAppointmentButIsProlongable and the
     * comparator treat null specially.
     */
    private Date nextDate;
    private int numberOfOccurrences;

    private boolean hasBookedAppointments;
    private int numberOfParticipants;

    public GroupSessionModel(IdDt id, String name, String location, int maxParticipants, CuraTimeScheduleDef timeSchedule, boolean isTimeFixed, boolean isProlongPossibility) {
        this.id = id;
        this.name = name;
        this.location = location;
        this.maxParticipants = maxParticipants;
        this.timeSchedule = timeSchedule;
        this.isTimeFixed = isTimeFixed;
        this.isProlongPossibility = isProlongPossibility;
    }

	public int getNumberOfParticipants() {
		return numberOfParticipants;
	}

	public void setNumberOfParticipants(int numberOfParticipants) {
		this.numberOfParticipants = numberOfParticipants;
	}

	public IdDt getId(){
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getPractitionerNames() {
        return practitionerNames;
    }
    
    public void setPractitionerNames(List<String> practitionerNames) {
        this.practitionerNames = practitionerNames;
    }

    public String getLocation() {
        return location;
    }

    public int getMaxParticipants() {
        return maxParticipants;
    }

    public String getProvidedBy() {
        return providedBy;
    }

    public void setProvidedBy(String providedBy) {
        this.providedBy = providedBy;
    }

    public int getNumberOfOccurrences() {
        return numberOfOccurrences;
    }

    public void setNumberOfOccurrences(int numberOfOccurrences) {
        this.numberOfOccurrences = numberOfOccurrences;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getNextDate() {
        return nextDate;
    }

    public void setNextDate(Date nextDate) {
        this.nextDate = nextDate;
    }

    public CuraTimeScheduleDef getTimeSchedule() {
        return timeSchedule;
    }

    public boolean isTimeFixed() {
        return isTimeFixed;
    }

    public boolean isProlongPossibility() {
        return isProlongPossibility;
    }

    /**
     * True only when nextDate is still null and the session was built with the prolong flag set;
     * once any next date is set this returns false whatever the flag says.
     */
    public boolean hasNoNextAppointmentButIsProlongable(){
        return nextDate == null && isProlongPossibility;
    }

    public boolean hasBookedAppointments() {
        return hasBookedAppointments;
    }

    public void setHasBookedAppointments(boolean hasBookedAppointments) {
        this.hasBookedAppointments = hasBookedAppointments;
    }

    public ResourceReferenceDt getProvidedById() {
        return providedById;
    }

    public void setProvidedById(ResourceReferenceDt providedById) {
        this.providedById = providedById;
    }

    /**
     * Sort order for booking lists: the inherited compare works on the text that getCompareText
     * supplies, and the overriding compare adds two tiebreaks after it.
     */
    public static class GroupSessionBookingComparator extends AlphabeticComparator<GroupSessionModel> {
        @Override
        protected String getCompareText(GroupSessionModel itemNeverNull) {
            // Supplies the session name as the text for the inherited alphabetic comparison,
            // reading the field directly.
            return itemNeverNull.name;
        }

        @Override
        public int compare(GroupSessionModel groupSession1, GroupSessionModel groupSession2) {
            int superCompareResult = super.compare(groupSession1, groupSession2);
            if (superCompareResult != 0) {
                return superCompareResult;
            }
            // ObjectUtils.compare puts a null date before any non-null date, so among sessions
            // with the same name, one without a next date sorts first; two nulls compare equal and
            // fall through to the id.
            int compareNextDate = ObjectUtils.compare(groupSession1.getNextDate(), groupSession2.getNextDate());
            if (compareNextDate != 0) {
                return compareNextDate;
            }
            // The last tiebreak is plain string order on the id part, so id "10" sorts before "9";
            // getId() and its id part must be non-null here.
            return groupSession1.getId().getIdPart().compareTo(groupSession2.getId().getIdPart());
        }
    }
}

/*
 * Wraps a CuraTentativeAppointmentDt for a proposed appointment: its id, start and end instants, a
 * list of order durations, a location reference and a responsible-organisation reference. Dates
 * are stored as InstantDt and durations as IntegerDt, so each getter converts back to Date or
 * Integer and each setter builds new primitives. Setters return this for chaining. The order
 * durations are plain Integers with no wrapper class, and null entries are kept as null in both
 * directions. The two references are read through new Reference wrappers and written by storing
 * their base datatype.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.InstantDt;
import ca.uhn.fhir.model.primitive.IntegerDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraTentativeAppointmentDt;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CuraTentativeAppointment extends DtWrapper<CuraTentativeAppointmentDt>
{
	public static final String FIELD_END 						= "end";
	public static final String FIELD_LOCATION 					= "location";
	public static final String FIELD_ORDERDURATION 				= "orderDuration";
	public static final String FIELD_RESPONSIBLEORGANISATION 	= "responsibleOrganisation";
	public static final String FIELD_START 						= "start";
	public static final String FIELD_TENTATIVEAPPOINTMENTID 	= "tentativeAppointmentId";

	public CuraTentativeAppointment()
	{
		this(null);
	}

	/**
	 * A null element is replaced by a new empty CuraTentativeAppointmentDt before it reaches the
	 * superclass.
	 */
	public CuraTentativeAppointment(CuraTentativeAppointmentDt dt)
	{
		super(dt == null ? new CuraTentativeAppointmentDt() : dt);
	}
	
	@Override
	public List<String> getFieldValuesForSearchParam(String name) {
		return fhir.getFieldValuesForSearchParam(name);
	}
	
    public String getTentativeAppointmentId() {
		return fhir._getTentativeAppointmentId().getValue();
    }
 
    public CuraTentativeAppointment setTentativeAppointmentId(String theTentativeAppointmentId) {
		fhir._setTentativeAppointmentId(theTentativeAppointmentId == null ? null : new StringDt(theTentativeAppointmentId));
	    return this;
    }
    public Date getStart() {
		return fhir._getStart().getValue();
    }
 
    /**
     * Wraps the Date in a new InstantDt, and null clears the start. Start and end are set
     * independently of each other.
     */
    public CuraTentativeAppointment setStart(Date theStart) {
		fhir._setStart(theStart == null ? null : new InstantDt(theStart));
	    return this;
    }
    public Date getEnd() {
		return fhir._getEnd().getValue();
    }
 
    public CuraTentativeAppointment setEnd(Date theEnd) {
		fhir._setEnd(theEnd == null ? null : new InstantDt(theEnd));
	    return this;
    }

	/**
	 * Copies each IntegerDt value into a new list in order, keeping null entries as null, and
	 * returns it unmodifiable. Edits must go through setOrderDurations or addOrderDuration.
	 */
	public List<Integer> getOrderDurations() {
		List<IntegerDt> original = fhir._getOrderDuration();
		List<Integer> altered = new ArrayList<Integer>();
		for (IntegerDt itemDt : original) {
			altered.add(itemDt == null ? null : itemDt.getValue());
		}
		return Collections.unmodifiableList(altered);
	}
	
	/**
	 * Null clears the list. Otherwise each Integer becomes a new IntegerDt in a fresh list that
	 * replaces the element's list. For example, [30, null, 15] is stored as three entries, with
	 * the middle one null.
	 */
	public CuraTentativeAppointment setOrderDurations(List<Integer> theOrderDuration) {
		if (theOrderDuration == null) {
			fhir._setOrderDuration(null);
		} else {
			List<IntegerDt> newList = new ArrayList<IntegerDt>();
			for (Integer item : theOrderDuration) {
				newList.add(item == null ? null : new IntegerDt(Integer.valueOf(item)));
			}
			fhir._setOrderDuration(newList);
		}
		return this;
	}
	
	/**
	 * Appends to the element's own list. A null argument appends a null entry, not an empty
	 * IntegerDt.
	 */
	public CuraTentativeAppointment addOrderDuration(Integer theOrderDuration) {
		fhir._getOrderDuration().add(theOrderDuration == null ? null : new IntegerDt(Integer.valueOf(theOrderDuration)));
		return this;
	}

    /**
     * Builds a new Reference wrapper around the element's location reference on each call.
     */
    public Reference<CuraLocation> getLocation() {
		return new Reference<CuraLocation>(fhir._getLocation());
    }
 
    public CuraTentativeAppointment setLocation(Reference<CuraLocation> theLocation) {
		fhir._setLocation(theLocation == null ? null : theLocation.getBaseDt());
	    return this;
    }
    public Reference<CuraOrganization> getResponsibleOrganisation() {
		return new Reference<CuraOrganization>(fhir._getResponsibleOrganisation());
    }
 
    /**
     * Stores the reference's base datatype, and null clears it.
     */
    public CuraTentativeAppointment setResponsibleOrganisation(Reference<CuraOrganization> theResponsibleOrganisation) {
		fhir._setResponsibleOrganisation(theResponsibleOrganisation == null ? null : theResponsibleOrganisation.getBaseDt());
	    return this;
    }
}

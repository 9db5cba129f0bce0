/*
 * Navigation parameter for closing a pathway that carries the pathway's start date alongside the
 * id and navigation value that EditNavigationParameter holds.
 */
package com.privivio.cura.client.component.activities.activityoverview.closeactivity;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

import java.util.Date;

public class ClosePathwayNavigationParameter extends EditNavigationParameter {
	 /**
	  * The date is stored without a null check or a copy, so the getter returns the very Date
	  * object passed in.
	  */
	 private final Date startDate;
	 
	 public ClosePathwayNavigationParameter(IdDt id, Date startDate, NavigationNameValue navigationNameValue) 
	 {
		 super(id, navigationNameValue);
		 this.startDate = startDate;
	 }

	/**
	 * @return the startDate
	 */
	public Date getPathwayStartDate() 
	{
		return startDate;
	} 
}

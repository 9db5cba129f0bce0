/*
 * A marker type shared by activity booking list items; it declares no members.
 */
package com.privivio.cura.client.component.activitiesbooking;

public interface ActivityBookingItemViewModel {
	
}

/*
 * Carries what the appointments screen needs when it is opened: the granted procedure request id,
 * the group session and the number of grants remaining. The fragment reads all three fields and
 * passes them to the view model's setData.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.groupsession.GroupSessionModel;
import com.privivio.cura.client.core.navigation.NavigationParameter;

public class GroupSessionBookingAppointmentsNavigationParameter implements NavigationParameter {
	final IdDt grantedProcedureRequestId;
	final GroupSessionModel groupSession;
	final int remainingGrants;

	public GroupSessionBookingAppointmentsNavigationParameter(final IdDt grantedProcedureRequestId, final GroupSessionModel groupSession, final int remainingGrants) {
		this.grantedProcedureRequestId = grantedProcedureRequestId;
		this.groupSession = groupSession;
		this.remainingGrants = remainingGrants;
	}
}

/*
 * Serializable snapshot of the appointments screen. It holds the row models with their checked
 * flags, the group session, the granted request id, the total granted and remaining grant counts,
 * whether multi-selection is active, and the read-only state. All fields are final, so each save
 * builds a new snapshot rather than updating an old one.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.groupsession.GroupSessionModel;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;

import java.io.Serializable;
import java.util.List;

class GroupSessionBookingAppointmentsState implements Serializable {
	final List<GroupSessionBookingAppointmentItemModel> appointments;
	final GroupSessionModel groupSessionModel;
	final IdDt grantedProcedureRequestId;
	final int totalGrantedAmount;
	final int remainingGrants;
	final boolean isMultiSelecting;
	final ReadOnlyViewModel.ReadOnlyState readOnlyState;

	public GroupSessionBookingAppointmentsState(List<GroupSessionBookingAppointmentItemModel> appointments,
			GroupSessionModel groupSessionModel, IdDt grantedProcedureRequestId, int totalGrantedAmount,
			int remainingGrants, boolean isMultiSelecting, ReadOnlyViewModel.ReadOnlyState readOnlyState) {
		// The list reference is stored as passed, not copied, so later changes by the caller also
		// show in the snapshot.
		this.appointments = appointments;
		this.groupSessionModel = groupSessionModel;
		this.grantedProcedureRequestId = grantedProcedureRequestId;
		this.totalGrantedAmount = totalGrantedAmount;
		this.remainingGrants = remainingGrants;
		this.isMultiSelecting = isMultiSelecting;
		this.readOnlyState = readOnlyState;
	}
}

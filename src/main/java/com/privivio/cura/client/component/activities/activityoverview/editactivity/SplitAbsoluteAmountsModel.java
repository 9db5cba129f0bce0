/*
 * Serializable holder for splitting an absolute amount between a predecessor activity and a new
 * one. The amount type, dates, duration and rate level are fixed at construction. The two amounts
 * have setters so the user's edits can be stored. The predecessor's appointments are not a
 * constructor argument and stay null until setPredessorAppointments is called.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class SplitAbsoluteAmountsModel implements Serializable {

	private final AmountTypeValueSet amountType;
	/**
	 * Integer wrappers can be null, so code that unboxes them must handle null.
	 */
	private Integer newAmount;
	private Integer predecessorAmount;
	private final Integer predecessorDuration;
	private final Date newStartDate;
	private final Date newEndDate;
	private final Date predecessorStartDate;
	private final Date predecessorEndDate;
	private final String predecessorRateLevel;
	/**
	 * Null until set; the setter stores the caller's list itself.
	 */
	private List<AbstractAppointment> predessorAppointments;

	public SplitAbsoluteAmountsModel(AmountTypeValueSet amountType, Integer newAmount, Integer predecessorAmount, Integer predecessorDuration, Date newStartDate, Date newEndDate, Date predecessorStartDate, Date predecessorEndDate, String predecessorRateLevel) {
		this.amountType = amountType;
		this.newAmount = newAmount;
		this.predecessorAmount = predecessorAmount;
		this.predecessorDuration = predecessorDuration;
		this.newStartDate = newStartDate;
		this.newEndDate = newEndDate;
		this.predecessorStartDate = predecessorStartDate;
		this.predecessorEndDate = predecessorEndDate;
		this.predecessorRateLevel = predecessorRateLevel;
	}

	public AmountTypeValueSet getAmountType() {
		return amountType;
	}

	public Integer getNewAmount() {
		return newAmount;
	}

	public void setNewAmount(Integer newAmount) {
		this.newAmount = newAmount;
	}

	public Integer getPredecessorAmount() {
		return predecessorAmount;
	}

	public void setPredecessorAmount(Integer predecessorAmount) {
		this.predecessorAmount = predecessorAmount;
	}

	public Integer getPredecessorDuration() {
		return predecessorDuration;
	}

	public Date getNewStartDate() {
		return newStartDate;
	}

	public Date getNewEndDate() {
		return newEndDate;
	}

	public Date getPredecessorStartDate() {
		return predecessorStartDate;
	}

	public Date getPredecessorEndDate() {
		return predecessorEndDate;
	}

	public List<AbstractAppointment> getPredessorAppointments() {
		return predessorAppointments;
	}

	public void setPredessorAppointments(List<AbstractAppointment> predessorAppointments) {
		this.predessorAppointments = predessorAppointments;
	}

	public String getPredecessorRateLevel() {
		return predecessorRateLevel;
	}


}

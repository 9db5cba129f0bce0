/*
 * Adapts a task DTO to ISimpleTaskModel without extending AbstractSimpleTaskModel. Most getters
 * read the DTO on every call and convert the result: the id to IdDt, the date to java.util.Date,
 * and the highlight to booleans. The icon and type become sort keys through their enum ordinals,
 * and the type also maps to an overview type. Only the citizen is wrapped once, in the
 * constructor.
 */
package com.privivio.cura.client.component.task.items.models;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.tasks.TaskOverviewTaskType;
import com.privivio.cura.client.core.service.fhir.KotlinHelper;
import com.privivio.cura.kotlin.libraries.extensions.DateTimeExtensions_jvmKt;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.ISimpleTaskDTO;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.TaskHighlight;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.Date;

public class SimpleTaskModel implements ISimpleTaskModel {
	
	public final ISimpleTaskDTO task;
	private final Citizen citizen;

	public SimpleTaskModel(ISimpleTaskDTO taskDTO, CuraCitizen citizen) {
		this.task = taskDTO;
		// A null CuraCitizen gives a null citizen, and getCitizenReference then returns null too.
		this.citizen = citizen != null ? new Citizen(citizen) : null;
	}

	@Override
	public IdDt getTaskId() {
		// Converts the DTO id on every call rather than caching it.
		return KotlinHelper.convertToIdDt(task.getId());
	}

	@Override
	public Date getComparisonDate() {
		// The DTO's date is converted to a java.util.Date on each call and serves as the
		// comparison date.
		return DateTimeExtensions_jvmKt.toDate(task.getDate());
	}

	@Override
	public Citizen getCitizen() {
		return citizen;
	}

	@Override
	public Reference<CuraCitizen> getCitizenReference() {
		return citizen != null ? citizen.getReference() : null;
	}

	@Override
	public boolean isHighlightAsImportant() {
		return task.getHighlight().equals(TaskHighlight.IMPORTANT);
	}

	@Override
	public boolean isHighlightAsInformative() {
		return task.getHighlight().equals(TaskHighlight.INFORMATIVE);
	}

	/**
	 * Sorts by the icon's enum ordinal, so reordering the enum's constants changes the sort order.
	 */
	public int getIconSortOrder() {
		return task.getIcon().ordinal();
	}

	/**
	 * Uses the type's enum ordinal as the sort key. It depends on declaration order just as the
	 * icon sort does.
	 */
	public int getTypeSortOrder() {
		return task.getType().ordinal();
	}

	@Override
	public TaskOverviewTaskType getTaskOverviewTaskType() {
		// The DTO type's code string is resolved to a TaskType through the value set binder, which
		// is then mapped to its overview type.
		return TaskOverviewTaskType.getOverviewTypeFromModelType(TaskType.VALUESET_BINDER.fromCodeString(task.getType().getCode()));
	}

}

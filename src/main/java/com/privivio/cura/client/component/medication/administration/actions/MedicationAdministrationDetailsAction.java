/*
 * Menu action that shows the details of a recorded administration by passing its record, executor,
 * timestamp service and dialog service to MedicationAdministrationUtil.showDetails. The item model
 * builds it only for IN_PROGRESS or COMPLETED records, so the administration it receives is
 * non-null.
 */
package com.privivio.cura.client.component.medication.administration.actions;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABCustomAction;

public class MedicationAdministrationDetailsAction extends FABCustomAction
{
	private final AsyncExecutor asyncExecutor;
	private final ResourceManager resourceManager;
	private final MedicationAdministration medicationAdministration;
	private final TimestampService timestampService;
	private final DialogService dialogService;

	public MedicationAdministrationDetailsAction(ResourceManager resourceManager, AsyncExecutor asyncExecutor,
			final MedicationAdministration medicationAdministration, TimestampService timestampService, DialogService dialogService)
	{
		// The menu label is resolved from a resource key once, at construction.
		super(resourceManager.getResource("medication_administration_menu_item_details"));
		this.asyncExecutor = asyncExecutor;
		this.resourceManager = resourceManager;
		this.medicationAdministration = medicationAdministration;
		this.timestampService = timestampService;
		this.dialogService = dialogService;
	}

	@Override
	public void show()
	{
		// All loading and dialog display happen inside showDetails; this action only supplies the
		// stored record and services.
		MedicationAdministrationUtil.showDetails(resourceManager, asyncExecutor, medicationAdministration, timestampService, dialogService);
	}

}

/*
 * Menu action that prints for a recorded administration by passing the executor, dialog service,
 * label printer, print service, user context and administration id to
 * MedicationAdministrationUtil.print. It keeps only the record's id, not the record itself.
 */
package com.privivio.cura.client.component.medication.administration.actions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABCustomAction;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;

public class MedicationAdministrationPrintAction extends FABCustomAction
{

	private final AsyncExecutor asyncExecutor;
	private final DialogService dialogService;
	private final LabelPrinterService labelPrinterService;
	private final ILegacyMedicationPrintServiceAPI medicationPrintService;
	private final UserContext userContext;
	/**
	 * The item model passes the id of a non-null administration, because it builds this action
	 * only for IN_PROGRESS or COMPLETED records.
	 */
	private final IdDt administrationId;

	public MedicationAdministrationPrintAction(ResourceManager manager, AsyncExecutor asyncExecutor, DialogService dialogService,
			LabelPrinterService labelPrinterService, ILegacyMedicationPrintServiceAPI medicationPrintService, final UserContext userContext,
			IdDt administrationId)

	{
		super(manager.getResource("medication_administration_menu_item_print"));
		this.asyncExecutor = asyncExecutor;
		this.dialogService = dialogService;
		this.labelPrinterService = labelPrinterService;
		this.medicationPrintService = medicationPrintService;
		this.userContext = userContext;
		this.administrationId = administrationId;
	}

	@Override
	public void show()
	{
		// Printing and any dialogs it shows happen inside the util method; this action adds no
		// steps of its own.
		MedicationAdministrationUtil.print(asyncExecutor, dialogService, labelPrinterService, medicationPrintService, userContext, administrationId);
	}
}

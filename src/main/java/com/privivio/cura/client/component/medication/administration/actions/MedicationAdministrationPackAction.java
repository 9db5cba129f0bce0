/*
 * Menu action that packs a scheduled dose. show() loads the order's effectuations from medication
 * stock on the executor with the dialog busy lock, then opens the effectuation selection dialog
 * with the planned time and dosage stored at construction. Unlike the administer action, it has no
 * branch for an existing administration, and the item model creates it only when the status is
 * neither IN_PROGRESS nor COMPLETED.
 */
package com.privivio.cura.client.component.medication.administration.actions;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABCustomAction;

import java.util.Date;
import java.util.List;

public class MedicationAdministrationPackAction extends FABCustomAction
{
	private final AsyncExecutor asyncExecutor;
	private final DialogService dialogService;
	private final MedicationDispenseService medicationDispenseService;
	private final SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;

	/**
	 * The order, planned time and dose are fixed at construction; dosage is the widget value at
	 * that moment and may be null.
	 */
	private final IdDt medicationOrderId;
	private final Date plannedTime;
	private final Double dosage;

	public MedicationAdministrationPackAction(ResourceManager manager, AsyncExecutor asyncExecutor, DialogService dialogService,
			MedicationDispenseService medicationDispenseService, SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService,
			IdDt medicationOrderId, Date plannedTime, Double dosage)
	{
		super(manager.getResource("medication_administration_menu_item_pack"));
		this.asyncExecutor = asyncExecutor;
		this.dialogService = dialogService;
		this.medicationDispenseService = medicationDispenseService;
		this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
		this.medicationOrderId = medicationOrderId;
		this.plannedTime = plannedTime;
		this.dosage = dosage;
	}

	@Override
	public void show()
	{
		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<MedicationEffectuation>>(dialogService.busyLock())
		{

			@Override
			public List<MedicationEffectuation> runBackground() throws ServiceException
			{
				// Passes true here, whereas the administer action passes false for the same
				// order's stock lookup.
				return medicationDispenseService.getMedicationEffectuationsFromMedicationStock(medicationOrderId, true);
			}

			@Override
			public void onSuccess(List<MedicationEffectuation> result)
			{

				// The result list goes to the dialog unchanged, with no check for an empty list;
				// the flags match the administer action's list branch.
				selectEffectuationForDispenseDialogService.showDialog(
						new SelectEffectuationForDispenseDialogModel(result, medicationOrderId, false, false, true), plannedTime, dosage);
			}
		});
	}

}

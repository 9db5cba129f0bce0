/*
 * Menu action that starts administering a scheduled dose. show() runs a background step that
 * either skips the lookup for an in-progress administration or loads the order's effectuations
 * from medication stock. onSuccess then opens one of two dialogs based on that result: null leads
 * to the packed item dialog for the existing administration, and a list leads to the effectuation
 * selection dialog with the planned time and dosage captured at construction.
 */
package com.privivio.cura.client.component.medication.administration.actions;

import ca.uhn.fhir.model.dstu2.valueset.MedicationAdministrationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.medication.administration.MedicationAdministrationAdministerPackedItemDialogNavigationParameter;
import com.privivio.cura.client.component.medication.administration.MedicationAdministrationAdministerPackedItemDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABCustomAction;

import java.util.Date;
import java.util.List;

public class MedicationAdministrationAdministerAction extends FABCustomAction
{

	private final ResourceManager resourceManager;
	private final AsyncExecutor asyncExecutor;
	private final DialogService dialogService;
	private final MedicationDispenseService medicationDispenseService;
	private final SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;
	private final MedicationAdministrationAdministerPackedItemDialogService medicationAdministrationAdministerPackedItemDialogService;
	/**
	 * These four values are fixed when the item model builds the action. Dosage may be null, and
	 * medicationAdministration is null when the dose has no record yet.
	 */
	private final IdDt medicationOrderId;
	private final Date plannedTime;
	private final Double dosage;
	private final MedicationAdministration medicationAdministration;

	public MedicationAdministrationAdministerAction(ResourceManager resourceManager, AsyncExecutor asyncExecutor,
			DialogService dialogService, MedicationDispenseService medicationDispenseService,
			SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService,
			MedicationAdministrationAdministerPackedItemDialogService medicationAdministrationAdministerPackedItemDialogService,
			IdDt medicationOrderId, Date plannedTime, Double dosage, MedicationAdministration medicationAdministration)
	{
		// The menu label comes from a resource key, not from the dose data.
		super(resourceManager.getResource("medication_administration_menu_item_administer"));
		this.resourceManager = resourceManager;
		this.asyncExecutor = asyncExecutor;
		this.dialogService = dialogService;
		this.medicationDispenseService = medicationDispenseService;
		this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
		this.medicationAdministrationAdministerPackedItemDialogService = medicationAdministrationAdministerPackedItemDialogService;
		this.medicationOrderId = medicationOrderId;
		this.plannedTime = plannedTime;
		this.dosage = dosage;
		this.medicationAdministration = medicationAdministration;
	}

	@Override
	public void show()
	{

		asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<MedicationEffectuation>>(dialogService.busyLock())
		{

			@Override
			public List<MedicationEffectuation> runBackground() throws ServiceException
			{
				// An in-progress administration needs no stock lookup; null makes onSuccess show the packed item dialog
				if (medicationAdministration != null && medicationAdministration.getStatus() == MedicationAdministrationStatusEnum.IN_PROGRESS)
				{
					return null;
				}
				// The false flag here mirrors the true flag that the pack action passes for the
				// same order's stock lookup.
				return medicationDispenseService.getMedicationEffectuationsFromMedicationStock(medicationOrderId, false);
			}

			@Override
			public void onSuccess(List<MedicationEffectuation> result)
			{

				if (result == null)
				{
					// Builds the packed item dialog from the existing in-progress administration:
					// its dosage string, the record itself and the planned time.
					final MedicationAdministrationAdministerPackedItemDialogNavigationParameter parameter = new MedicationAdministrationAdministerPackedItemDialogNavigationParameter(
							MedicationAdministrationUtil.getAdministrationDosageString(medicationAdministration, resourceManager, false),
							medicationAdministration, plannedTime);

					medicationAdministrationAdministerPackedItemDialogService.showDialog(parameter);
				}
				else
				{
					// The last flag is true, as in the pack action, while the item model's own
					// selection tap passes false there.
					selectEffectuationForDispenseDialogService.showDialog(
							new SelectEffectuationForDispenseDialogModel(result, medicationOrderId, false, false, true), plannedTime, dosage);
				}
			}
		});
	}

}

/*
 * Backs one scheduled dose cell in a medication administration view. It holds the dose widget, the
 * planned time and an optional administration record, and uses the record's status to decide which
 * cell actions and which tap handler the cell offers. The constructor reads the status once and
 * builds the pack, administer, print and details actions up front, leaving each one null when it
 * does not apply; getActionsForCell later drops the nulls. Tapping the cell goes through
 * configureClickhandler, which picks a message about the recorded administration or the
 * effectuation selection dialog. Both tap handlers run their service call on the AsyncExecutor
 * with the dialog service's busy lock and open a dialog on success.
 */
package com.privivio.cura.client.component.medication.administration;

import ca.uhn.fhir.model.dstu2.valueset.MedicationAdministrationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.medication.administration.actions.MedicationAdministrationAdministerAction;
import com.privivio.cura.client.component.medication.administration.actions.MedicationAdministrationDetailsAction;
import com.privivio.cura.client.component.medication.administration.actions.MedicationAdministrationPackAction;
import com.privivio.cura.client.component.medication.administration.actions.MedicationAdministrationPrintAction;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogModel;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.SelectEffectuationForDispenseDialogService;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FABAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DoubleValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationPrintServiceAPI;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ScheduledMedicationAdministrationItemModel
{
	/**
	 * The dose widget. Its value is copied into the pack and administer actions once, at
	 * construction, but the tap handlers read it again each time they are clicked.
	 */
	private final DoubleValueWidgetViewModel dosageViewModel;
	private final Date plannedTime;
	private final DialogService dialogService;
	private final MedicationDispenseService medicationDispenseService;
	private final IdDt orderId;
	private final MedicationAdministrationAdministerPackedItemDialogService medicationAdministrationAdministerPackedItemDialogService;
	private final LabelPrinterService labelPrinterService;
	private final MedicationAdministration medicationAdministration;
	private final boolean showEffectuationIcon;
	private final AsyncExecutor asyncExecutor;
	private final ResourceManager resourceManager;
	private final SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService;
	/**
	 * Status of the given administration record, or null when there is none; it drives which
	 * actions exist and which tap handler is chosen.
	 */
	private final MedicationAdministrationStatusEnum status;
	private final TimestampService timestampService;
	private final UserContext userContext;
	private final ILegacyMedicationPrintServiceAPI medicationPrintService;
	private final MedicationAdministrationPackAction medicationAdministrationPackAction;
	private final MedicationAdministrationAdministerAction medicationAdministrationAdministerAction;
	private final MedicationAdministrationPrintAction medicationAdministrationPrintAction;
	private final MedicationAdministrationDetailsAction medicationAdministrationDetailsAction;
	private final ButtonViewModel buttonViewModelShowMessage;
	private final ButtonViewModel selectEffectuationsClickHandler;

	public ScheduledMedicationAdministrationItemModel(final DoubleValueWidgetViewModel dosageViewModel, final Date plannedTime,
			final AsyncExecutor asyncExecutor, final DialogService dialogService, final IdDt orderId,
			final ResourceManager resourceManager, final SelectEffectuationForDispenseDialogService selectEffectuationForDispenseDialogService,
			final MedicationDispenseService medicationDispenseService,
			final MedicationAdministrationAdministerPackedItemDialogService medicationAdministrationAdministerPackedItemDialogService,
			final boolean showDosageNotice, final boolean showEffectuationIcon, final MedicationAdministration medicationAdministration,
			final TimestampService timestampService, final LabelPrinterService labelPrinterService, final UserContext userContext,
			final ILegacyMedicationPrintServiceAPI medicationPrintService)
	{
		this.dosageViewModel = dosageViewModel;
		this.plannedTime = plannedTime;
		this.dialogService = dialogService;
		this.medicationDispenseService = medicationDispenseService;
		this.orderId = orderId;
		this.medicationAdministrationAdministerPackedItemDialogService = medicationAdministrationAdministerPackedItemDialogService;
		this.labelPrinterService = labelPrinterService;
		this.medicationAdministration = medicationAdministration;
		this.showEffectuationIcon = showEffectuationIcon;
		this.asyncExecutor = asyncExecutor;
		this.resourceManager = resourceManager;
		this.selectEffectuationForDispenseDialogService = selectEffectuationForDispenseDialogService;
		// Must be assigned before the create calls below, since every factory branches on status;
		// a null record gives a null status, which the factories treat as a dose not yet started.
		status = medicationAdministration != null ? medicationAdministration.getStatus() : null;
		this.timestampService = timestampService;
		this.userContext = userContext;
		this.medicationPrintService = medicationPrintService;
		// The actions are built once, from fields already assigned above: print needs userContext
		// and medicationPrintService, and details needs timestampService, so these calls must stay
		// after those assignments. Result by status: none gives pack and administer, IN_PROGRESS
		// gives administer, print and details, COMPLETED gives print and details, and any other
		// status gives pack and administer.
		medicationAdministrationPackAction = createMedicationAdministrationPackAction();
		medicationAdministrationAdministerAction = createMedicationAdministrationAdministerAction();
		medicationAdministrationPrintAction = createMedicationAdministrationPrintAction();
		medicationAdministrationDetailsAction = createMedicationAdministrationDetailsAction();

		buttonViewModelShowMessage = new ButtonViewModel(new ShowAdministrationMessageButtonViewModel());
		selectEffectuationsClickHandler = new ButtonViewModel(new SelectEffectuationsButtonViewModel());
	}

	/**
	 * Administer is offered for every status except COMPLETED, including IN_PROGRESS, where the
	 * action opens the packed item dialog instead of looking up stock.
	 */
	private MedicationAdministrationAdministerAction createMedicationAdministrationAdministerAction()
	{
		if (status == MedicationAdministrationStatusEnum.COMPLETED)
		{
			return null;
		}
		// The dosage passed here is the widget value at this moment and may be null, as
		// configureClickhandler allows.
		return new MedicationAdministrationAdministerAction(resourceManager, asyncExecutor, dialogService,
				medicationDispenseService, selectEffectuationForDispenseDialogService, medicationAdministrationAdministerPackedItemDialogService,
				orderId, plannedTime, dosageViewModel.getValue(), medicationAdministration);
	}

	/**
	 * Packing is offered only before the administration has started: no status, or any status
	 * other than IN_PROGRESS and COMPLETED.
	 */
	private MedicationAdministrationPackAction createMedicationAdministrationPackAction()
	{
		if (status == MedicationAdministrationStatusEnum.IN_PROGRESS || status == MedicationAdministrationStatusEnum.COMPLETED)
		{
			return null;
		}
		return new MedicationAdministrationPackAction(resourceManager, asyncExecutor, dialogService, medicationDispenseService,
				selectEffectuationForDispenseDialogService, orderId, plannedTime, dosageViewModel.getValue());
	}

	/**
	 * Details and print need an existing record, which a non-null status implies because status is
	 * read from that record.
	 */
	private MedicationAdministrationDetailsAction createMedicationAdministrationDetailsAction()
	{
		if (status == MedicationAdministrationStatusEnum.IN_PROGRESS || status == MedicationAdministrationStatusEnum.COMPLETED)
		{
			return new MedicationAdministrationDetailsAction(resourceManager, asyncExecutor, medicationAdministration, timestampService,
					dialogService);
		}
		return null;
	}

	private MedicationAdministrationPrintAction createMedicationAdministrationPrintAction()
	{
		if (status == MedicationAdministrationStatusEnum.IN_PROGRESS || status == MedicationAdministrationStatusEnum.COMPLETED)
		{
			// A matching status implies medicationAdministration is non-null, so getId is called
			// on an existing record.
			return new MedicationAdministrationPrintAction(resourceManager, asyncExecutor, dialogService, labelPrinterService,
					medicationPrintService, userContext, medicationAdministration.getId());
		}
		return null;
	}

	public DoubleValueWidgetViewModel getDosageViewModel()
	{
		return dosageViewModel;
	}

	public boolean getShowEffectuationIcon()
	{
		return showEffectuationIcon;
	}

	public ButtonViewModel getButtonViewModelShowMessage()
	{
		return buttonViewModelShowMessage;
	}

	public MedicationAdministrationStatusEnum getStatus()
	{
		return status;
	}

	public ButtonViewModel getSelectEffectuationsDialog()
	{
		return selectEffectuationsClickHandler;
	}

	public MedicationAdministration getMedicationAdministration()
	{
		return medicationAdministration;
	}

	/**
	 * Chooses the cell's tap handler from the current dose value and status, and returns null (no
	 * handler) when the dose widget is empty. Example: dose 2.0 with status COMPLETED gives the
	 * message button, and dose 2.0 with no record gives the effectuation selection button.
	 */
	public ButtonViewModel configureClickhandler()
	{
		if (dosageViewModel.getValue() == null)
		{
			return null;
		}
		else if (dosageViewModel.getValue() != null && getStatus() != null)
		{
			return getButtonViewModelShowMessage();
		}
		else if (dosageViewModel.getValue() != null && getStatus() == null)
		{
			return getSelectEffectuationsDialog();
		}
		return null;
	}

	/**
	 * Tap handler for a dose that already has an administration record. It relies on
	 * medicationAdministration being non-null, which configureClickhandler ensures by choosing it
	 * only when status is set.
	 */
	class ShowAdministrationMessageButtonViewModel implements ButtonViewModelCallback
	{

		public ShowAdministrationMessageButtonViewModel()
		{
		}

		@Override
		public void onClick()
		{
			asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<TimestampDTO>(dialogService.busyLock())
			{
				@Override
				public TimestampDTO runBackground() throws ServiceException
				{
					// The timestamp comes from a service call that may throw ServiceException, so
					// it is the task's background step; the message is built only after it
					// returns.
					return timestampService.getClientUpdatedTimestampFor(medicationAdministration.getResourceWrapper());
				}

				@Override
				public void onSuccess(TimestampDTO result)
				{
					// The message body is the dosage string and the formatted timestamp on two
					// lines, filled into the already-made message resource; the title and button
					// text also come from resources.
					dialogService.showInformation(
							resourceManager.getResource("medication_administration_already_made_message",
									MedicationAdministrationUtil.getAdministrationDosageString(medicationAdministration, resourceManager, false)
											+ "\n" + TimestampWidgetViewModel.getTimestampString(resourceManager, result)),
							resourceManager.getResource("medication_administration_already_made_title"),
							resourceManager.getResource("ok_button"));
				}

			});
		}

	}

	/**
	 * Tap handler for a dose with no administration record, letting the user pick an effectuation
	 * to dispense against.
	 */
	private class SelectEffectuationsButtonViewModel implements ButtonViewModelCallback
	{
		public SelectEffectuationsButtonViewModel()
		{
		}

		@Override
		public void onClick()
		{
			asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<List<MedicationEffectuation>>(dialogService.busyLock())
			{
				@Override
				public List<MedicationEffectuation> runBackground() throws ServiceException
				{
					// Lists only active effectuations of the dispensed order, with the flag false.
					return medicationDispenseService.findActiveEffectuationsForDispensedOrder(orderId, false);
				}

				@Override
				public void onSuccess(List<MedicationEffectuation> result)
				{
					// The dosage is read from the widget at click time, so edits made after the
					// cell model was built are used here. All three flags are false, while both
					// the pack and administer actions pass true as the last one.
					selectEffectuationForDispenseDialogService
							.showDialog(new SelectEffectuationForDispenseDialogModel(result, orderId, false, false, false), plannedTime,
									dosageViewModel.getValue());
				}
			});
		}
	}

	/**
	 * Unboxes the recorded dose. It throws NullPointerException when the record or its
	 * administered dosage is null, so call it only when getStatus() is non-null.
	 */
	public double getAdministeredDosage()
	{
		return medicationAdministration.getAdministeredDosage().doubleValue();
	}

	/**
	 * Keeps a fixed order of pack, administer, print, details and removes nulls. Example:
	 * IN_PROGRESS yields [administer, print, details]. A new list is built on each call.
	 */
	public List<FABAction> getActionsForCell()
	{
		return Stream.of(medicationAdministrationPackAction, medicationAdministrationAdministerAction, medicationAdministrationPrintAction,
				medicationAdministrationDetailsAction).filter(o -> Objects.nonNull(o)).collect(Collectors.toList());
	}

	public Date getPlannedTime()
	{
		return plannedTime;
	}
}

package com.privivio.cura.client.core.service.fhir.medication;

import com.privivio.cura.client.core.domain.medication.DayScheduleModel;
import com.privivio.cura.client.core.domain.medication.DoseAndTimeModel;
import com.privivio.cura.client.core.domain.medication.MedicationOrderTranslator;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPauseUtil.OrderPauseModel;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseStructuredValueSets;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderFixedTimeUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.DosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionAsNeeded;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionScheduled;
import com.privivio.cura.client.core.service.fhir.model.FMKDosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.PeriodModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.StructuredScheduleDay;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.NumberUtil;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.configuration.medication.VKAConfiguration;
import com.privivio.cura.services.api.configuration.medication.VKADrug;
import com.privivio.cura.services.api.resources.wrapper.common.CuraControlDates;
import com.privivio.cura.services.api.resources.wrapper.common.CuraIntDosageTime;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.apache.commons.lang3.tuple.Pair;

public class MedicationDosageUtil {

	private static final DecimalFormat viewDecimalFormat = NumberUtil.getViewDecimalFormat();

	private final ResourceManager resourceManager;

	private final MedicationOrderValueSetHelper valueSetHelper;

	private final MedicationOrderFixedTimeUtil medicationOrderFixedTimeUtil = new MedicationOrderFixedTimeUtil();
	/**
	 * SimpleDateFormat is not thread safe, so each thread keeps its own instance.
	 */
	private static ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("dd-MM-yyyy", Locale.US);
		}

	};

	/**
	 * Parses the date-only text combined with a dose time, so the day and the time must match
	 * these two patterns.
	 */
	private static ThreadLocal<SimpleDateFormat> timeFormat = new ThreadLocal<SimpleDateFormat>() {
		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US);
		}
	};

	@Inject
	public MedicationDosageUtil(final ResourceManager resourceManager) {
		this.resourceManager = resourceManager;
		this.valueSetHelper = new MedicationOrderValueSetHelper(resourceManager);
	}

	/**
	 * Gets the dosage text of each dosage instruction active in the interval, one
	 * instruction per line, including the period of the instruction. If the order
	 * is dosed according to the dosage instruction, only the complex dosage text is
	 * returned.
	 * 
	 * @param medicationOrder to display dosage lines for
	 * @return the textual description of the orders dosage
	 */
	public String getTextForDosageInstructionsInInterval(MedicationOrder medicationOrder, Date fhirDateStart,
			Date fhirDateEnd) {
		List<DosageInstruction> dosageInstructionsActiveInInterval = getDosageInstructionsActiveInInterval(
				medicationOrder, fhirDateStart, fhirDateEnd);
		StringBuilder sb = new StringBuilder();
		// The active instructions are looked up first, but a complex-dosage order returns only the
		// complex text.
		if (medicationOrder.isDosageAccordingToDosisInstruction()) {
			return getMedicationComplexDosage();
		} else {
			for (DosageInstruction dosageInstruction : dosageInstructionsActiveInInterval) {
				if (sb.length() > 0) {
					sb.append('\n');
				}
				sb.append(getTextForDosageInstruction(dosageInstruction, medicationOrder, true, true));
			}
			return sb.toString();
		}
	}

	public List<DosageInstruction> getDosageInstructionsActiveInInterval(MedicationOrder medicationOrder,
			Date fhirDateStart, Date fhirDateEnd) {
		return getDosageInstructionsNonNullDates(medicationOrder, fhirDateStart, fhirDateEnd);
	}

	/**
	 * Gets the first dosage warning of the scheduled dosage instructions active
	 * from the given date until the end of the treatment.
	 * 
	 * @param medicationOrder
	 * @param today           date for todays treatment
	 * @return the warning, or null if there is none
	 */
	public String getDosageWarningForApp(MedicationOrder medicationOrder, Date today) {
		PeriodModel periodModel = new PeriodModel(today, medicationOrder.getDateEnded());

		List<DosageInstruction> dosageInstructionsActiveInInterval = getDosageInstructionsActiveInInterval(
				medicationOrder, periodModel.getStart(), periodModel.getEnd());

		for (DosageInstruction dosageInstruction : dosageInstructionsActiveInInterval) {
			if (dosageInstruction instanceof DosageInstructionScheduled) {
				String dosageWarning = getDosageWarning(dosageInstruction, medicationOrder);
				if (dosageWarning != null) {
					return dosageWarning;
				}
			}
		}
		return null;
	}

	/**
	 * It is used to format the AK Treatment for the app.
	 * 
	 * @param medicationOrder
	 * @param vkaConfiguration
	 * @param today            date for todays treatment
	 * @return string
	 */
	public String getTextForAkDosageInstructionsForApp(MedicationOrder medicationOrder,
			VKAConfiguration vkaConfiguration, Date today) {
		PeriodModel periodModel = new PeriodModel(today, medicationOrder.getDateEnded());
		List<DosageInstruction> dosageInstructionsActiveInInterval = getDosageInstructionsActiveInInterval(
				medicationOrder, periodModel.getStart(), periodModel.getEnd());

		StringBuilder sb = new StringBuilder();
		Date endOfPreviousPeriod = null;

		for (int i = 0, N = dosageInstructionsActiveInInterval.size(); i < N; i++) {
			DosageInstruction dosageInstruction = dosageInstructionsActiveInInterval.get(i);

			// A gap of more than one day between consecutive periods is shown as an empty interval
			// from the day after the previous end to the day before the next start.
			if (endOfPreviousPeriod != null
					&& DateUtil.daysBetween(endOfPreviousPeriod, dosageInstruction.getPeriod().getStart()) > 1) {
				String fromDate = DateUtil.DATE_ONLY.format(DateUtil.addDays(endOfPreviousPeriod, 1));
				String toDate = DateUtil.DATE_ONLY
						.format(DateUtil.addDays(dosageInstruction.getPeriod().getStart(), -1));
				sb.append("\n\n");
				sb.append(resourceManager.getResource("dosage_empty_period_interval", fromDate, toDate));
			}

			if (i > 0) {
				sb.append("\n\n");
			}

			if (dosageInstruction instanceof DosageInstructionScheduled) {
				DosageInstructionScheduled dosageInstructionScheduled = (DosageInstructionScheduled) dosageInstruction;
				if (isVkaDosageInstruction(medicationOrder, dosageInstructionScheduled, vkaConfiguration)) {
					sb.append(formatVkaHeaderForApp(dosageInstructionScheduled));
					if (isRepeatingEveryWeek(dosageInstructionScheduled)) {
						List<List<String>> instructionsList = getAKTreatmentInstructions(dosageInstruction,
								medicationOrder, vkaConfiguration);
						formatRepeatingScheduleForApp(instructionsList, sb);
					} else {
						List<String> lines = getTextForDosageInstructionForWeb(dosageInstruction, medicationOrder,
								periodModel.getTimeInterval(), vkaConfiguration);
						// Skips the first line (the period, already shown in the header) and the
						// last line.
						for (int j = 1, M = lines.size() - 1; j < M; j++) {
							sb.append("\n");
							sb.append(lines.get(j));
						}
					}
				} else {
					sb.append(getDosagePeriod(dosageInstruction.getPeriod()));
					sb.append("\n");
					sb.append(getDoseStringForScheduled(medicationOrder, dosageInstructionScheduled, false,
							vkaConfiguration));
				}
			}

			// Periods are compared in list order, so this relies on instructions sorted by start.
			endOfPreviousPeriod = dosageInstruction.getPeriod().getEnd();
		}

		return sb.toString();
	}

	/**
	 * It is used to format the repeating schedule of the AK Treatment for the app,
	 * one line per day, with the day name followed by a colon and the remaining
	 * items.
	 * 
	 * @param instructionsList
	 * @param sb
	 */
	private void formatRepeatingScheduleForApp(List<List<String>> instructionsList, StringBuilder sb) {
		for (List<String> items : instructionsList) {
			sb.append("\n");
			for (int i = 0; i < items.size(); i++) {
				String item = items.get(i);
				if (i == 0) {
					sb.append(item + ": ");
				} else {
					sb.append(item + " ");
				}
			}
		}
	}

	/**
	 * It is used to format the header text of the AK Treatment for the app: the
	 * period, the giving time and, if relevant, the weekly repetition.
	 * 
	 * @param dosageInstruction
	 * @return string
	 */
	private String formatVkaHeaderForApp(DosageInstructionScheduled dosageInstruction) {
		StringBuilder sb = new StringBuilder();
		FastDateFormat dateFormat = DateUtil.DATE_ONLY;
		Date endVkaDate = dosageInstruction.getDosageInstructionEndDate();
		String dateStartString = dateFormat.format(dosageInstruction.getDosageInstructionStartDate());
		String dateEndString = endVkaDate == null
				? resourceManager.getResource("medication_integration_order_no_start_date")
				: dateFormat.format(endVkaDate);
		sb.append(resourceManager.getResource("medication_order_dosage_start_end", dateStartString, dateEndString));
		sb.append("\n");
		sb.append(resourceManager.getResource("medication_order_vka_dosage_instruction_giving_time") + ": "
				+ dosageInstruction.getAllScheduledTimes().get(0));
		if (isRepeatingEveryWeek(dosageInstruction)
				&& !isDateInCurrentWeek(dosageInstruction.getDosageInstructionEndDate())) {
			sb.append("\n");
			sb.append(resourceManager.getResource("medication_order_vka_dosage_instruction_repeat"));
		}
		return sb.toString();
	}

	public boolean isDateInCurrentWeek(Date date) {
		if (date == null) {
			return false;
		}
		// Week and year come from the default Calendar locale and zone, and the year is compared
		// as a calendar year.
		Calendar currentCalendar = Calendar.getInstance();
		int currentWeek = currentCalendar.get(Calendar.WEEK_OF_YEAR);
		int currentYear = currentCalendar.get(Calendar.YEAR);
		Calendar inputCalendar = Calendar.getInstance();
		inputCalendar.setTime(date);
		int inputWeek = inputCalendar.get(Calendar.WEEK_OF_YEAR);
		int inputYear = inputCalendar.get(Calendar.YEAR);
		return currentWeek == inputWeek && currentYear == inputYear;
	}

	/**
	 * Gets the textual description of a dosage instruction for display in the web.
	 * 
	 * @param dosageInstruction DosageInstruction to generate text for.
	 * @param medicationOrder   MedicationOrder
	 * @param timeInterval      TimeInterval
	 * @param vkaConfiguration  VKAConfiguration
	 * @return textual description for the web
	 */
	public List<String> getTextForDosageInstructionForWeb(DosageInstruction dosageInstruction,
			MedicationOrder medicationOrder, TimeInterval timeInterval, VKAConfiguration vkaConfiguration) {

		OrderPauseModel pauses = MedicationPauseUtil.getPausesInInterval(timeInterval, medicationOrder);

		// An entirely paused interval yields no lines at all, not even the period.
		if (pauses.isEntirePeriodPaused(timeInterval)) {
			return Collections.emptyList();
		} else {
			List<String> dosageInstructions = new ArrayList<>();
			dosageInstructions.add(getDosagePeriod(dosageInstruction.getPeriod()));
			addStringForDosageInstructionTypesAsList(dosageInstruction, medicationOrder, true, dosageInstructions,
					vkaConfiguration);
			return dosageInstructions;
		}
	}

	/**
	 * 
	 * Will return the complex dosage text if the medication order is of complex
	 * type. It will return nothing if the medication order is not of complex type.
	 * 
	 * @param medicationOrder that has the dosage instruction
	 * @return complex text when relevant
	 */
	public String getDosageInstructionComplexStatus(MedicationOrder medicationOrder) {
		if (medicationOrder.isDosageAccordingToDosisInstruction()) {
			return getMedicationComplexDosage();
		} else {
			return "";
		}
	}

	/**
	 * Will give paused for a time interval in the dosage instruction if the
	 * medication order has a pause in that time interval. It will return nothing if
	 * it isn't paused in that period.
	 * 
	 * @param timeInterval    for period the pause is in
	 * @param medicationOrder that has the dosage instruction
	 * @return pause when relevant
	 */
	public String getDosageInstructionPauseStatus(MedicationOrder medicationOrder, TimeInterval timeInterval) {
		OrderPauseModel pauses = MedicationPauseUtil.getPausesInInterval(timeInterval, medicationOrder);
		if (pauses.isEntirePeriodPaused(timeInterval)) {
			return getTextForPausedMedicationOrder();
		} else if (pauses.hasOverlapWithPeriod(timeInterval)) {
			StringBuilder sb = new StringBuilder();
			sb.append(getMedicationDispensePauses()).append(" ")
					.append(pauses.getPauseDisplayString(resourceManager, timeInterval));
			return sb.toString();
		} else {
			return "";
		}

	}

	/**
	 * Generates a text representation of the dosage instructions in the given
	 * medicationOrder applicable within the given interval, all formatted in a
	 * single string
	 * 
	 * @param medicationOrder medication order to extract dosage instructions from
	 * @param timeInterval    given interval
	 * @return formatted string
	 */
	public String getTextForDosageInstructionsForEmergencyReport(MedicationOrder medicationOrder,
			TimeInterval timeInterval) {
		String ret = getTextForDosageInstructionsAndPausesInIntervalInternal(medicationOrder, timeInterval, false,
				null);
		if (ret.isEmpty()) {
			ret = getTextForNoActiveDosage();
		}

		return ret;
	}

	/**
	 * Generates a text representation of the dosage instructions in a given
	 * medicationOrder applicable within a given interval, all formatted in a single
	 * string
	 * 
	 * @param medicationOrder medication order to extract dosage instructions from
	 * @param timeInterval    given interval
	 * @param vkaConfiguration
	 * @return formatted string contain days and day dosages
	 */
	public String getTextForDosageInstructionsForRecordAccess(MedicationOrder medicationOrder, TimeInterval timeInterval,
			VKAConfiguration vkaConfiguration) {

		String ret = getTextForDosageInstructionsAndPausesInIntervalInternal(medicationOrder, timeInterval, true,
				vkaConfiguration);
		if (ret.isEmpty()) {
			ret = getTextForNoActiveDosage();
		}
		return ret;
	}

	/**
	 * Generates a text representation of the dosage instructions in the given
	 * medicationOrder applicable within the given interval, all formatted in a
	 * single string
	 * 
	 * @param medicationOrder medication order to extract dosage instructions from
	 * @param timeInterval    given interval
	 * @return formatted string
	 */
	public String getTextForDosageInstructionsAndPausesInInterval(MedicationOrder medicationOrder,
			TimeInterval timeInterval) {
		return getTextForDosageInstructionsAndPausesInIntervalInternal(medicationOrder, timeInterval, false, null);
	}

	/**
	 * Generates a text representation of the dosage instructions in the given
	 * medicationOrder applicable within the given interval, all formatted in a
	 * single string
	 * 
	 * @param medicationOrder medication order to extract dosage instructions from
	 * @param timeInterval    given interval
	 * @param includeSchema   if true, prints day schema
	 * @return formatted string
	 */
	private String getTextForDosageInstructionsAndPausesInIntervalInternal(MedicationOrder medicationOrder,
			TimeInterval timeInterval, boolean includeSchema, VKAConfiguration vkaConfiguration) {

		final OrderPauseModel pauses = MedicationPauseUtil.getPausesInInterval(timeInterval, medicationOrder);

		if (pauses.isEntirePeriodPaused(timeInterval)) {
			return getTextForPausedMedicationOrder();
		} else {
			StringBuilder sb = new StringBuilder();

			if (medicationOrder.isDosageAccordingToDosisInstruction()) {
				sb.append(getMedicationComplexDosage());
			}

			List<DosageInstruction> dosageInstructions = getDosageInstructionsActiveInInterval(medicationOrder,
					timeInterval.getStart(), timeInterval.getEnd());

			// The future-dosage notice is shown only when nothing is active in the interval.
			if (dosageInstructions.isEmpty() && medicationOrder.hasFutureDosageInstruction(timeInterval.getEnd())) {
				if (sb.length() > 0) {
					sb.append(System.lineSeparator());
				}

				sb.append(getTextForActiveDosageInFuture());

			}

			for (DosageInstruction dosageInstruction : dosageInstructions) {
				TimeInterval period = dosageInstruction.getPeriod();

				// If the dosage instruction is completely within interval to be paused
				if (pauses.isEntirePeriodPaused(period)) {
					continue;
				}

				// With a complex dosage the instruction text is added only when the schema is
				// requested, since the complex text is already shown.
				if (!medicationOrder.isDosageAccordingToDosisInstruction() || includeSchema) {
					if (sb.length() > 0) {
						sb.append(System.lineSeparator());
					}

					sb.append(getTextForDosageInstructionIncludingStrength(dosageInstruction, medicationOrder, true,
							true, includeSchema, vkaConfiguration));
				}

				if (pauses.hasOverlapWithPeriod(period)) {
					if (sb.length() > 0) {
						sb.append(System.lineSeparator());
					}
					sb.append(getMedicationDispensePauses()).append(" ")
							.append(pauses.getPauseDisplayString(resourceManager, period));
				}
			}

			return sb.toString();
		}
	}

	/**
	 * @param timeInterval    interval to get the planned dosages for
	 * @param medicationOrder order to get the planned dosages of
	 * @return Map<Date, DoseAndTimeModel> map of planned dosage times
	 */
	public Map<Date, DoseAndTimeModel> getPlannedDosageTimesForAdministrationHistory(TimeInterval timeInterval,
			MedicationOrder medicationOrder) {

		Map<Date, DoseAndTimeModel> ret = new HashMap<>();
		try {
			OrderPauseModel pauses = MedicationPauseUtil.getPausesInInterval(timeInterval, medicationOrder);
			if (pauses.isEntirePeriodPaused(timeInterval)) {
				return Collections.emptyMap();
			} else {
				for (StructuredScheduleDay scheduledDay : medicationOrderFixedTimeUtil
						.calculateSchedule(medicationOrder, timeInterval.getStart(), timeInterval.getEnd()).getDays()) {
					for (DoseAndTimeModel dose : scheduledDay.getDosages()) {

						// Null and zero doses are left out of the planned times.
						if (dose.getQuantity() != null && dose.getQuantity() != 0) {
							// The date is formatted first and then re-parsed with the time, giving
							// the local date and time of the dose; a time not in HH:mm fails with
							// ParseException.
							Date formatedTime = timeFormat.get()
									.parse(dateFormat.get().format(scheduledDay.getDate()) + " " + dose.getTime());
							// Doses at the same date and time overwrite each other; the last one
							// wins.
							ret.put(formatedTime, dose);
						}
					}
				}
			}
		} catch (ParseException e) {
			throw new IllegalArgumentException("Time cannot be parsed", e);
		}

		return ret;
	}

	/**
	 * Gets the pause status of the given medication if paused during interval
	 * 
	 * @param medicationOrder that has the dosage instructions
	 * @param timeInterval    for period the pause is in
	 * @return pause when relevant
	 */
	public String getTextForPausesInInterval(MedicationOrder medicationOrder, TimeInterval timeInterval) {
		OrderPauseModel pauses = MedicationPauseUtil.getPausesInInterval(timeInterval, medicationOrder);

		StringBuilder sb = new StringBuilder();
		if (pauses.hasOverlapWithPeriod(timeInterval)) {
			sb.append(getMedicationDispensePauses()).append(" ")
					.append(pauses.getPauseDisplayString(resourceManager, timeInterval));
		}
		return sb.toString();
	}

	/**
	 * Gets the pause statuses for the medication in interval
	 * 
	 * @param medicationOrder of order to get pauses for
	 * @param timeInterval    to get pause for
	 * @return text representation of the pause if any
	 */
	public List<String> getTextForPausesInIntervalAsList(MedicationOrder medicationOrder, TimeInterval timeInterval) {
		OrderPauseModel pauses = MedicationPauseUtil.getPausesInInterval(timeInterval, medicationOrder);

		List<String> pausesText = new ArrayList<>();
		if (pauses.hasOverlapWithPeriod(timeInterval)) {
			StringBuilder sb = new StringBuilder();
			sb.append(getMedicationDispensePauses()).append(" ")
					.append(pauses.getPauseDisplayString(resourceManager, timeInterval));
			pausesText.add(sb.toString());
		}
		return pausesText;
	}

	public String getTextForDiscontinued(PeriodModel orderInterval, Date dateEnded) {
		if (dateEnded != null) {
			// Shows discontinued only when the order interval reaches or passes the end date.
			if (!orderInterval.getEnd().before(dateEnded)) {
				return resourceManager.getResource("medication_dispense_discontinued",
						DateUtil.DATE_AND_TIME.format(dateEnded));
			}
		}
		return "";
	}

	public static String getTextForDiscontinuedOnMedicationCards(ResourceManager resourceManager, Date dateEnded) {
		if (dateEnded != null) {
			return resourceManager.getResource("medication_order_is_discontinued",
					DateUtil.DATE_AND_TIME.format(dateEnded));
		}
		return "";
	}

	private List<DosageInstruction> getDosageInstructionsNonNullDates(MedicationOrder medicationOrder, Date fromDate,
			Date toDate) {
		// Null bounds become the minimum and maximum dates, so an open end matches all
		// instructions from that side.
		return medicationOrder.getDosageInstructionsOverlappingInterval(fromDate == null ? DateUtil.minDate() : fromDate,
				toDate == null ? DateUtil.maxDate() : toDate);
	}

	public String getTextForCurrentDosageInstruction(MedicationOrder medicationOrder) {
		Date now = new Date();

		if (MedicationPauseUtil.isPausedOnDate(now, medicationOrder)) {
			return getTextForPausedMedicationOrder();
		}

		try {
			DosageInstruction currentDosageInstruction = medicationOrder.getCurrentDosageInstruction(now);

			if (currentDosageInstruction != null) {
				return getTextForDosageInstruction(currentDosageInstruction, medicationOrder, false, false);
			} else if (medicationOrder.hasFutureDosageInstruction(now)) {
				return getTextForActiveDosageInFuture();
			} else {
				return getTextForNoActiveDosage();
			}
		} catch (IllegalArgumentException e) {
			// Adds the order id to the message so the failing order can be identified.
			throw new IllegalArgumentException(
					"IllegalArgumentException caught for medicationOrder : " + medicationOrder.getId(), e);
		}
	}

	public Pair<String, String> getTextForCurrentDosageInstructionIncludingFuture(MedicationOrder medicationOrder) {
		Date now = new Date();
		// A null current instruction gives an empty description, because showEmptyMessageIfNull is
		// false.
		String description = getTextForDosageInstruction(medicationOrder.getCurrentDosageInstruction(now),
				medicationOrder, true, false);

		String message = null;
		// The message key chooses between future only, current plus future, and past only; current
		// without future gives no message.
		if (medicationOrder.hasFutureDosageInstruction(now)) {
			// There is something in the future
			if (StringUtils.isBlank(description)) {
				// Description is blank
				message = resourceManager.getResource("medication_integration_order_no_active_dosage_future");
			} else {
				// Description is not blank; could be either now or future
				message = resourceManager.getResource("medication_integration_order_dosage_multiple_exists");
			}
		} else {
			if (StringUtils.isBlank(description)) {
				message = resourceManager.getResource("medication_integration_order_no_active_dosage_past");
			}
		}

		return Pair.of(message, description);
	}

	public String getDosagePeriod(TimeInterval period) {
		String periodStart;
		if (period.getStart() != null) {
			periodStart = DateUtil.DATE_ONLY.format(period.getStart());
		} else {
			periodStart = resourceManager.getResource("medication_integration_order_no_start_date");
		}

		if (period.getEnd() != null) {
			return resourceManager.getResource("medication_order_dosage_start_end", periodStart,
					DateUtil.DATE_ONLY.format(period.getEnd()));
		} else {
			// An open end reuses the no-start-date text as its placeholder.
			String periodEnd = resourceManager.getResource("medication_integration_order_no_start_date");
			return resourceManager.getResource("medication_order_dosage_start_end", periodStart, periodEnd);
		}
	}

	public String getTextForDosageInstructionWithPause(MedicationOrder medicationOrder,
			DosageInstruction dosageInstruction, MedicationOrderDosageUnitValueSet doseUnit) {

		StringBuilder builder = new StringBuilder();
		builder.append(getTextForDosageInstruction(dosageInstruction, medicationOrder, true, true));

		if (dosageInstruction != null) {
			TimeInterval dosagePeriod = dosageInstruction.getPeriod();
			OrderPauseModel pauses = MedicationPauseUtil.getPausesInInterval(dosagePeriod, medicationOrder);
			if (pauses.hasOverlapWithPeriod(dosagePeriod)) {
				builder.append('\n');
				builder.append(getMedicationDispensePauses()).append(" ")
						.append(pauses.getPauseDisplayString(resourceManager, dosagePeriod));
			}
		}

		return builder.toString();
	}

	public String getTextForDosageInstruction(DosageInstruction dosageInstruction, MedicationOrder medicationOrder,
			boolean showPeriod, boolean showEmptyMessageIfNull) {
		return getTextForDosageInstructionIncludingStrength(dosageInstruction, medicationOrder, showPeriod,
				showEmptyMessageIfNull, false, null);
	}

	/**
	 * Format the AK treatment header.
	 * 
	 * @param dosageInstruction
	 * @param medicationOrder
	 * @param vkaConfiguration
	 * @return list of header values
	 */
	public List<String> getAKTreatmentHeader(DosageInstruction dosageInstruction, MedicationOrder medicationOrder,
			VKAConfiguration vkaConfiguration) {
		List<String> headerValues = new ArrayList<>();

		if (dosageInstruction instanceof DosageInstructionScheduled) {
			DosageInstructionScheduled dosageInstructionScheduled = (DosageInstructionScheduled) dosageInstruction;
			if (isVkaDosageInstruction(medicationOrder, dosageInstructionScheduled, vkaConfiguration)) {
				if (isRepeatingEveryWeek(dosageInstructionScheduled)) {
					headerValues.add(resourceManager.getResource("medication_order_day"));
					headerValues.addAll(dosageInstructionScheduled.getAllScheduledTimes());
				}
			}
		}
		return headerValues;
	}

	/**
	 * Format the AK treatment content (instructions).
	 * 
	 * @param dosageInstruction
	 * @param medicationOrder
	 * @param vkaConfiguration
	 * @return one list of values per day
	 */
	public List<List<String>> getAKTreatmentInstructions(DosageInstruction dosageInstruction,
			MedicationOrder medicationOrder, VKAConfiguration vkaConfiguration) {
		List<List<String>> instructionsList = new ArrayList<>();

		if (dosageInstruction instanceof DosageInstructionScheduled) {
			DosageInstructionScheduled dosageInstructionScheduled = (DosageInstructionScheduled) dosageInstruction;
			if (isVkaDosageInstruction(medicationOrder, dosageInstructionScheduled, vkaConfiguration)) {
				if (isRepeatingEveryWeek(dosageInstructionScheduled)) {
					Map<Integer, List<String>> instructionsMap = new HashMap<>();
					MedicationOrderDosageUnitValueSet doseUnit = medicationOrder.getDoseUnit();
					Date startDate = dosageInstructionScheduled.getDosageInstructionStartDate();

					for (DayScheduleModel dayScheduleModel : dosageInstructionScheduled.getScheduledDays()) {
						addInstructionToMap(instructionsMap, dayScheduleModel,
								dosageInstructionScheduled.getAllScheduledTimes(), startDate, dayScheduleModel.getDay(),
								doseUnit);
					}

					addUnscheduledDaysToTreatment(instructionsMap, dosageInstructionScheduled, doseUnit);

					computeListToDisplayAKValues(instructionsMap, instructionsList);
				}
			}
		}
		return instructionsList;
	}

	/**
	 * Gets the dosage date warning for the given dosage instruction, if any.
	 * 
	 * @param dosageInstruction
	 * @param medicationOrder
	 * @return the warning, or null if there is none
	 */
	public String getDosageWarning(DosageInstruction dosageInstruction, MedicationOrder medicationOrder) {
		Date finalizeDate;
		Date periodFinalizeDate;

		if (dosageInstruction instanceof DosageInstructionAsNeeded) {
			DosageInstructionAsNeeded dosageInstructionAsNeeded = (DosageInstructionAsNeeded) dosageInstruction;
			List<DosageInstructionAsNeeded> dosageAsNeededInstructions = medicationOrder.getAsNeededDosageInstructions();
			finalizeDate = dosageInstructionAsNeeded.getPeriod().getEnd();
			// The last instruction in the order's own list is the reference; this throws if the
			// list is empty.
			DosageInstructionAsNeeded lastDosageInstruction = dosageAsNeededInstructions
					.get(dosageAsNeededInstructions.size() - 1);
			periodFinalizeDate = lastDosageInstruction.getPeriod().getStart();
		} else {
			DosageInstructionScheduled dosageInstructionScheduled = (DosageInstructionScheduled) dosageInstruction;
			List<DosageInstructionScheduled> dosageInstructionsScheduled = medicationOrder
					.getScheduledDosageInstructions();
			finalizeDate = dosageInstructionScheduled.getPeriod().getEnd();
			DosageInstructionScheduled lastDosageInstruction = dosageInstructionsScheduled
					.get(dosageInstructionsScheduled.size() - 1);
			periodFinalizeDate = lastDosageInstruction.getDosageInstructionStartDate();
		}

		return getDosageWarningMessage(finalizeDate, medicationOrder.getDateEnded(), periodFinalizeDate);
	}

	/**
	 * Warning message when the dosage ends before the treatment does, and not
	 * before the start of the last dosage instruction.
	 * 
	 * @param finalizeDate
	 * @param treatmentEndDate
	 * @param periodEndDate
	 * @return the warning, or null if there is none
	 */
	private String getDosageWarningMessage(Date finalizeDate, Date treatmentEndDate, Date periodEndDate) {
		if (finalizeDate != null) {
			if (treatmentEndDate != null) {
				// Warns only when the instruction ends on or after the start of the last
				// instruction and before the treatment ends; a null end or treatment end gives no
				// warning.
				if (!finalizeDate.before(periodEndDate)) {
					if (finalizeDate.before(treatmentEndDate)) {
						return resourceManager.getResource("medication_order_dosage_date_warning");
					}
				}
			}
		}
		return null;
	}

	/**
	 * Get data to the required place for the report. Generate the report to which
	 * day and date the planned controlling is set.
	 * 
	 * @param curaControlDates
	 * @return String
	 */
	public String getControlDatesForReportGenerator(CuraControlDates curaControlDates) {
		StringBuilder sb = new StringBuilder();
		for (String value : getControlDatesForReporting(curaControlDates)) {
			if (!value.isEmpty()) {
				sb.append(value);
				sb.append("\n");
			}
		}
		return sb.toString();
	}

	public void formatInstructionForLastWeekDosage(DosageInstruction dosageInstruction) {
		if (dosageInstruction instanceof DosageInstructionScheduled) {
			DosageInstructionScheduled dosageInstructionScheduled = (DosageInstructionScheduled) dosageInstruction;
			if (isLastWeekOfDosage(dosageInstructionScheduled)) {
				if (dosageInstruction.getLongDosageText() != null) {
					String delimeter = resourceManager.getResource("medication_order_schedule_repetition_header_text");
					if (dosageInstruction.getLongDosageText().contains(delimeter)) {
						// Arrays.asList is fixed size but allows set, so the first segment gets a
						// colon and the segments are joined without the delimiter.
						List<String> lines = Arrays.asList(dosageInstruction.getLongDosageText().split(delimeter));
						lines.set(0, lines.get(0) + ":");
						StringBuilder longDoseTextBuilder = new StringBuilder();
						for (String line : lines) {
							longDoseTextBuilder.append(line);
						}
						dosageInstruction.setLongDosageText(longDoseTextBuilder.toString());
					}
				}
			}
		}
	}

	private String getTextForDosageInstructionIncludingStrength(DosageInstruction dosageInstruction,
			MedicationOrder medicationOrder, boolean showPeriod, boolean showEmptyMessageIfNull,
			boolean includeScheduleForFixedTimeRegimen, VKAConfiguration vkaConfiguration) {
		if (dosageInstruction != null) {
			StringBuilder sb = new StringBuilder();

			addStringForDosageInstructionTypes(dosageInstruction, medicationOrder, includeScheduleForFixedTimeRegimen,
					sb, vkaConfiguration, showPeriod);

			return sb.toString();
		} else if (showEmptyMessageIfNull) {
			return getTextForNoActiveDosage();
		} else {
			return "";
		}
	}

	private String getStringForDosagePeriod(DosageInstruction dosageInstruction, boolean showPeriod) {
		return showPeriod ? getDosagePeriod(dosageInstruction.getPeriod()) + "\n" : "";
	}

	private void addStringForDosageInstructionTypes(DosageInstruction dosageInstruction,
			MedicationOrder medicationOrder, boolean includeScheduleForFixedTimeRegimen, StringBuilder sb,
			VKAConfiguration vkaConfiguration, boolean showPeriod) {
		sb.append(getStringForDosagePeriod(dosageInstruction, showPeriod));

		if (dosageInstruction instanceof DosageInstructionAsNeeded) {

			DosageInstructionAsNeeded dosageInstructionAsNeeded = (DosageInstructionAsNeeded) dosageInstruction;
			MedicationOrderDosageUnitValueSet doseUnit = medicationOrder.getDoseUnit();
			sb.append(getDoseStringForAsNeeded(doseUnit, dosageInstructionAsNeeded));
		} else {
			DosageInstructionScheduled dosageInstructionScheduled = (DosageInstructionScheduled) dosageInstruction;
			sb.append(getDoseStringForScheduled(medicationOrder, dosageInstructionScheduled,
					includeScheduleForFixedTimeRegimen, vkaConfiguration));
		}
	}

	private void addStringForDosageInstructionTypesAsList(DosageInstruction dosageInstruction,
			MedicationOrder medicationOrder, boolean includeScheduleForFixedTimeRegimen,
			List<String> dosageInstructions, VKAConfiguration vkaConfiguration) {

		if (dosageInstruction instanceof DosageInstructionAsNeeded) {

			DosageInstructionAsNeeded dosageInstructionAsNeeded = (DosageInstructionAsNeeded) dosageInstruction;
			MedicationOrderDosageUnitValueSet doseUnit = medicationOrder.getDoseUnit();
			dosageInstructions.add(getDoseStringForAsNeeded(doseUnit, dosageInstructionAsNeeded));
		} else {
			DosageInstructionScheduled dosageInstructionScheduled = (DosageInstructionScheduled) dosageInstruction;
			boolean isVkaDosageInstruction = isVkaDosageInstruction(medicationOrder, dosageInstructionScheduled,
					vkaConfiguration);
			boolean isComplexDosageAdministration = medicationOrder.isDosageAccordingToDosisInstruction();
			dosageInstructions.addAll(getDoseStringForScheduledAsList(medicationOrder.getDoseUnit(),
					dosageInstructionScheduled, isComplexDosageAdministration, includeScheduleForFixedTimeRegimen,
					isVkaDosageInstruction));
		}
	}

	private String getTextForPausedMedicationOrder() {
		return resourceManager.getResource("medication_order_is_paused");
	}

	private String getMedicationDispensePauses() {
		return resourceManager.getResource("medication_dispense_pauses");
	}

	public String getTextForNoActiveDosage() {
		return resourceManager.getResource("medication_order_no_active_dosage");
	}

	public String getTextForActiveDosageInFuture() {
		return resourceManager.getResource("medication_order_active_dosage_in_future");
	}

	private String getMedicationComplexDosage() {
		return resourceManager.getResource("medication_admnistration_complex_dosage");
	}

	private String getMedicationOrderBySchedule() {
		return resourceManager.getResource("medication_order_scheduled");
	}

	/**
	 * Gets the dose lines of a scheduled dosage instruction. Complex dosages and
	 * multi-day schedules without schema are replaced by a single text.
	 * 
	 * @param doseUnit
	 * @param dosageInstructionScheduled
	 * @param isDosageAccordingToDosisInstruction
	 * @param includeScheduleForFixedTimeRegimen
	 * @param isVkaDosageInstruction
	 * @return list of dose lines
	 */
	private List<String> getDoseStringForScheduledAsList(MedicationOrderDosageUnitValueSet doseUnit,
			DosageInstructionScheduled dosageInstructionScheduled, boolean isDosageAccordingToDosisInstruction,
			boolean includeScheduleForFixedTimeRegimen, boolean isVkaDosageInstruction) {

		if (isDosageAccordingToDosisInstruction && !includeScheduleForFixedTimeRegimen) {
			return Collections.singletonList(getMedicationComplexDosage());
		} else if (dosageInstructionScheduled.isSingleDaySchedule()) {

			if (isVkaDosageInstruction) {
				return getFullScheduleForSingleDayScheduled(doseUnit, dosageInstructionScheduled, true);
			} else {
				return Collections.singletonList(getSingleDayScheduleString(doseUnit, dosageInstructionScheduled));
			}

		} else if (includeScheduleForFixedTimeRegimen) {
			return getDayScheduleStrings(doseUnit, dosageInstructionScheduled, isVkaDosageInstruction);
		} else {
			return Collections.singletonList(getMedicationOrderBySchedule());
		}
	}

	private String getDoseStringForScheduled(MedicationOrder medicationOrder,
			DosageInstructionScheduled dosageInstructionScheduled, boolean includeScheduleForFixedTimeRegimen,
			VKAConfiguration vkaConfiguration) {

		if (medicationOrder.isDosageAccordingToDosisInstruction() && !includeScheduleForFixedTimeRegimen) {
			return getMedicationComplexDosage();
		} else if (dosageInstructionScheduled.isSingleDaySchedule()) {
			final String scheduleString;
			if (isVkaDosageInstruction(medicationOrder, dosageInstructionScheduled, vkaConfiguration)) {
				// View all the days for vka dosage instruction
				List<String> recordedDoseScheduleList = getFullScheduleForSingleDayScheduled(
						medicationOrder.getDoseUnit(), dosageInstructionScheduled, true);
				// VKA single-day schedules list every day, including zero-dose days.
				scheduleString = StringUtils.join(recordedDoseScheduleList, '\n');
			} else {
				scheduleString = getSingleDayScheduleString(medicationOrder.getDoseUnit(), dosageInstructionScheduled);
			}
			String repetitionString = getRepetitionString(dosageInstructionScheduled.getRepetitionLength());
			if (StringUtils.isNotBlank(repetitionString)) {
				return scheduleString + "\n" + repetitionString;
			} else {
				return scheduleString;
			}
		} else if (includeScheduleForFixedTimeRegimen) {
			return StringUtils.join(
					getDayScheduleForReporting(medicationOrder, dosageInstructionScheduled, vkaConfiguration), '\n');
		} else {
			return getMedicationOrderBySchedule();
		}
	}

	private List<String> getDayScheduleForReporting(MedicationOrder medicationOrder,
			DosageInstructionScheduled dosageInstructionScheduled, VKAConfiguration vkaConfiguration) {
		List<String> retList = new ArrayList<>();

		// get content for ak vko generate report
		retList.addAll(getDayScheduleStrings(medicationOrder.getDoseUnit(), dosageInstructionScheduled,
				isVkaDosageInstruction(medicationOrder, dosageInstructionScheduled, vkaConfiguration)));

		// set header
		List<String> header = getAKTreatmentHeader(dosageInstructionScheduled, medicationOrder, vkaConfiguration);
		if (!header.isEmpty()) {
			retList.add("");
			retList.add(StringUtils.join(header, '\t'));
		}

		// add instructions to content
		List<List<String>> instructionsList = getAKTreatmentInstructions(dosageInstructionScheduled, medicationOrder,
				vkaConfiguration);
		if (!instructionsList.isEmpty()) {
			retList.addAll(translateInstructionsToStringList(instructionsList));
		}

		// get content for warning message
		String warnings = getDosageWarning(dosageInstructionScheduled, medicationOrder);
		if (warnings != null && !warnings.isEmpty()) {
			retList.add(warnings);
		}

		// get content for the Control date generate report
		retList.addAll(getControlDatesForReporting(medicationOrder.getControlDates()));

		return retList;
	}

	/**
	 * Builds the control date lines for reports.
	 * 
	 * @param cureControlsDates
	 * @return list of control date lines, empty if no control has been performed
	 */
	private List<String> getControlDatesForReporting(CuraControlDates cureControlsDates) {
		List<String> controlDatesGeneratedReport = new ArrayList<>();
		// Control dates are listed only once a control has been performed; the planned date is
		// derived from it.
		if (cureControlsDates.getPerformedControlDate() != null) {
			controlDatesGeneratedReport.add("");
			controlDatesGeneratedReport.add(resourceManager.getResource("medication_order_table_ctrl_dates"));
			// performed control date
			controlDatesGeneratedReport
					.add(MedicationControlDatesUtil.getPerformedDate(cureControlsDates.getPerformedControlDate(),
							resourceManager));
			// planned control date
			controlDatesGeneratedReport
					.add(MedicationControlDatesUtil.getPlannedDate(cureControlsDates.getPerformedControlDate(),
							cureControlsDates.getPlannedControlDate(), resourceManager));
		}
		return controlDatesGeneratedReport;
	}

	/**
	 * Get the daily schedule details in a list of strings
	 * 
	 * @param doseUnit
	 * @param dosageInstructionScheduled
	 * @param isVkaDosageInstruction
	 * @return
	 */
	private List<String> getDayScheduleStrings(MedicationOrderDosageUnitValueSet doseUnit,
			DosageInstructionScheduled dosageInstructionScheduled, boolean isVkaDosageInstruction) {
		List<DayScheduleModel> scheduledDays = dosageInstructionScheduled.getScheduledDays();
		List<String> lines = new ArrayList<>(scheduledDays.size());

		if (isWeeklyAkTreatment(dosageInstructionScheduled, isVkaDosageInstruction)) {
			// Inside the last week the repetition notice is dropped, because the schedule will not
			// repeat again.
			if (!isLastWeekOfDosage(dosageInstructionScheduled)) {
				lines.add(resourceManager.getResource("medication_order_schedule_repetition_week"));
			}
		} else {
			Date startDate = dosageInstructionScheduled.getDosageInstructionStartDate();
			// Starting at 0 means a first scheduled day greater than 1 also gets leading free
			// days, since day 1 then differs from previousDay + 1.
			int previousDay = 0;

			for (DayScheduleModel dayScheduledModel : dosageInstructionScheduled.getScheduledDays()) {

				// One distinct dose across all times prints as a single dose with a time list;
				// more than one distinct dose prints a dose per time.
				Set<Double> uniqueDoses = new HashSet<>(dayScheduledModel.getAllDosages());
				int currentDay = dayScheduledModel.getDay();

				// Fills the gap between two scheduled days with zero-dose lines, so a VKA schedule
				// lists every calendar day; this relies on scheduled days being in ascending day
				// order.
				if (isVkaDosageInstruction && previousDay != currentDay - 1) {
					lines.addAll(addMedicationFreeDaysToSchedule(previousDay + 1, currentDay, doseUnit, startDate,
							isVkaDosageInstruction));
				}

				String scheduledDate = getDayScheduleInstructionFormat(startDate, dayScheduledModel.getDay(),
						isVkaDosageInstruction);

				String lineString = scheduledDate;
				// An empty dose set also takes the per-time path, because getOnlyElement below
				// needs exactly one element.
				if (uniqueDoses.size() != 1) {
					lineString += getDosageStringForComplexDaySchedule(doseUnit,
							dayScheduledModel.getListOfScheduledDosages());
				} else {
					lineString += getDosageStringForDaySchedule(doseUnit, uniqueDoses, dayScheduledModel.getAllTimes(),
							!isVkaDosageInstruction);
				}
				lines.add(lineString);
				previousDay = currentDay;
			}

			// If the vka treatment does not fill all the days of the treatment
			if (isVkaDosageInstruction && dosageInstructionScheduled.getDosageInstructionEndDate() != null) {
				// Whole days between the instruction start and end; TimeUnit.convert truncates, so
				// a span of 6 days and 23 hours counts as 6.
				int difference = (int) TimeUnit.DAYS.convert(
						dosageInstructionScheduled.getDosageInstructionEndDate().getTime() - startDate.getTime(),
						TimeUnit.MILLISECONDS);
				// Day numbers start at 1 and the end date is inclusive, so the last day index is
				// difference + 1; for start 1 Jan and end 7 Jan, difference is 6 and days up to 7
				// must be listed.
				if (previousDay < difference + 1) {
					// The end bound is exclusive in addMedicationFreeDaysToSchedule, hence
					// difference + 2 to include the final day.
					lines.addAll(addMedicationFreeDaysToSchedule(previousDay + 1, difference + 2, doseUnit, startDate,
							isVkaDosageInstruction));
				}
			}
			lines.add(getRepetitionString(dosageInstructionScheduled.getRepetitionLength()));
		}
		return lines;
	}

	private List<String> getFullScheduleForSingleDayScheduled(MedicationOrderDosageUnitValueSet doseUnit,
			DosageInstructionScheduled dosageInstructionScheduled, boolean isVkaDosageInstruction) {
		List<String> retList = new ArrayList<>();

		DayScheduleModel singleDayScheduleModel = dosageInstructionScheduled.getSingleDayScheduleModel();
		Set<Double> uniqueDoses = new HashSet<>(singleDayScheduleModel.getAllDosages());

		// If the start of vka treatment does not start on day 1
		int startDay = dosageInstructionScheduled.getScheduledDays().get(0).getDay();
		if (startDay != 1) {
			retList.addAll(addMedicationFreeDaysToSchedule(1, startDay, doseUnit,
					dosageInstructionScheduled.getDosageInstructionStartDate(), isVkaDosageInstruction));
		}
		String scheduledDate = getDayScheduleInstructionFormat(dosageInstructionScheduled.getDosageInstructionStartDate(),
				startDay, isVkaDosageInstruction);

		String lineString = scheduledDate;
		if (uniqueDoses.size() != 1) {
			lineString += getDosageStringForComplexDaySchedule(doseUnit, singleDayScheduleModel.getListOfScheduledDosages());
		} else {
			lineString += getDosageStringForDaySchedule(doseUnit, uniqueDoses, singleDayScheduleModel.getAllTimes(),
					!isVkaDosageInstruction);
		}
		retList.add(lineString);

		// If the vka treatment end date is different from the last day
		if (dosageInstructionScheduled.getDosageInstructionEndDate() != null) {
			// Same truncated whole-day difference as in getDayScheduleStrings; the end date is
			// counted inclusively via the + 1 and + 2 bounds below.
			int treatmentEndDifference = (int) TimeUnit.DAYS
					.convert(dosageInstructionScheduled.getDosageInstructionEndDate().getTime()
							- dosageInstructionScheduled.getDosageInstructionStartDate().getTime(), TimeUnit.MILLISECONDS);
			if (startDay < treatmentEndDifference + 1) {
				retList.addAll(addMedicationFreeDaysToSchedule(startDay + 1, treatmentEndDifference + 2, doseUnit,
						dosageInstructionScheduled.getDosageInstructionStartDate(), isVkaDosageInstruction));
			}
		}
		return retList;
	}

	private List<String> addMedicationFreeDaysToSchedule(int startDay, int endDay, MedicationOrderDosageUnitValueSet doseUnit,
			Date startDate, boolean isVkaDosageInstruction) {
		List<String> retList = new ArrayList<>();
		// Lists days startDay through endDay - 1; the end bound is exclusive, and an empty range
		// yields an empty list.
		while (startDay <= endDay - 1) {
			// Free days always show a zero dose with the plural unit, because the unit lookup gets
			// a null day model.
			retList.add(getDayScheduleInstructionFormat(startDate, startDay, isVkaDosageInstruction) + "0 "
					+ getDosageUnit(null, doseUnit));
			startDay++;
		}
		return retList;
	}

	private String getSingleDayScheduleString(MedicationOrderDosageUnitValueSet doseUnit,
			DosageInstructionScheduled dosageInstructionScheduled) {
		DayScheduleModel singleDayScheduleModel = dosageInstructionScheduled.getSingleDayScheduleModel();

		Set<Double> uniqueDoses = new HashSet<>(singleDayScheduleModel.getAllDosages());
		if (uniqueDoses.size() != 1) {
			return getDosageStringForComplexDaySchedule(doseUnit, singleDayScheduleModel.getListOfScheduledDosages());
		} else {
			return getDosageStringForDaySchedule(doseUnit, uniqueDoses, singleDayScheduleModel.getAllTimes(), true);
		}
	}

	private String getRepetitionString(Integer repetitionLength) {
		String retVal = "";
		// No text for a one-day repetition; an unknown length (null) is shown as "?", and lengths
		// above 1 are shown by number.
		if (repetitionLength == null || repetitionLength > 1) {
			retVal = resourceManager.getResource("medication_order_schedule_repetition",
					(repetitionLength == null ? "?" : repetitionLength));
		}
		return retVal;
	}

	private String getDosageStringForDaySchedule(MedicationOrderDosageUnitValueSet doseUnit, Set<Double> uniqueDoses,
			List<String> allTimes, boolean needsTimeAtEnd) {
		// The caller guarantees exactly one distinct dose here.
		Double onlyElement = Iterables.getOnlyElement(uniqueDoses);
		String doseValueString = getDoseValueString(onlyElement, doseUnit);
		if (!needsTimeAtEnd) {
			return doseValueString;
		} else {
			return resourceManager.getResource("medication_order_daily_format", doseValueString, getTimeString(allTimes));
		}
	}

	private String getDosageStringForComplexDaySchedule(MedicationOrderDosageUnitValueSet doseUnit,
			List<DoseAndTimeModel> doseAndTimeList) {
		StringBuilder builder = new StringBuilder();
		for (Iterator<DoseAndTimeModel> it = doseAndTimeList.iterator(); it.hasNext();) {
			DoseAndTimeModel doseAndTimeModel = it.next();
			String doseString = getDoseValueString(doseAndTimeModel.getQuantity(), doseUnit);
			String timeString = getTimeString(Collections.singletonList(doseAndTimeModel.getTime()));
			builder.append(resourceManager.getResource("medication_order_daily_format", doseString, timeString));
			if (it.hasNext()) {
				builder.append(", ");
			}
		}
		return builder.toString();
	}

	private String getDoseStringForAsNeeded(MedicationOrderDosageUnitValueSet doseUnit,
			DosageInstructionAsNeeded dosageInstructionAsNeeded) {
		String retString = resourceManager.getResource("medication_order_as_needed_format",
				getDoseValueString(dosageInstructionAsNeeded.getDoseValue(), doseUnit));

		if (dosageInstructionAsNeeded.getBetweenMinutesValue() != null) {
			// Minutes between doses shown as hours, e.g. 90 minutes becomes 1.5.
			double hoursBetween = (double) dosageInstructionAsNeeded.getBetweenMinutesValue() / 60;
			String hoursBetweenString = viewDecimalFormat.format(hoursBetween);
			retString += "\n" + resourceManager.getResource("medication_order_as_needed_pnmin", hoursBetweenString);
		}

		if (dosageInstructionAsNeeded.getMaxPrDayValue() != null) {
			String maxPerDayString = viewDecimalFormat.format(dosageInstructionAsNeeded.getMaxPrDayValue());
			retString += "\n" + resourceManager.getResource("medication_order_as_needed_maxday", maxPerDayString);
		}
		return retString;
	}

	private String getTimeString(List<String> allTimes) {
		String retString = resourceManager.getResource("medication_order_time_at") + " ";
		for (Iterator<String> it = allTimes.iterator(); it.hasNext();) {
			String next = it.next();
			retString += next;
			if (it.hasNext()) {
				retString += ", ";
			}
		}
		return retString;
	}

	private String getDoseValueString(Double doseValue, MedicationOrderDosageUnitValueSet doseUnit) {
		String doseString;
		if (doseValue == null) {
			doseString = "?";
		} else if (doseValue == -1) {
			doseString = "X";
		} else {
			doseString = viewDecimalFormat.format(doseValue);
		}
		// Only doses above 1 take the plural unit, so 1 and 0.5 stay singular; a null dose counts
		// as singular.
		boolean pluralDose = doseValue != null && doseValue > 1;

		return resourceManager.getResource("medication_order_dose_format", doseString,
				getDosePresentation(doseUnit, pluralDose));
	}

	public String getDosePresentation(MedicationOrderDosageUnitValueSet doseUnit, boolean pluralDose) {
		return valueSetHelper.getPresentationPlural(doseUnit, pluralDose);
	}

	public static String format(String... words) {
		StringBuilder sb = new StringBuilder();
		for (String word : words) {
			// Blank or null words are skipped, so no empty entries or double separators appear.
			if (StringUtils.trimToNull(word) != null) {
				if (sb.length() != 0) {
					sb.append(", ");
				}
				sb.append(word);
			}
		}
		return sb.toString();
	}

	/**
	 * Calculates the list of orders that have been dispensed within the requested
	 * period and where the order contains structured dispensation information.
	 * 
	 * @param dispensePeriod model holding all dispensed orders within the period.
	 * @return list of structured dispenses within the period.
	 * @throws ServiceException
	 */
	public List<MedicationOrderWithDispenses> getStructuredDispensedOrders(MedicationDispensePeriod dispensePeriod)
			throws ServiceException {
		List<MedicationOrderWithDispenses> structuredDispenses = new ArrayList<MedicationOrderWithDispenses>();
		for (MedicationOrderWithDispenses orderDispenses : dispensePeriod.getOrdersWithDispenses()) {
			// The medications must both be structured dispense and structured ordered
			if (orderDispenses.isStructured() && orderDispenses.getMedicationOrder().isScheduled()) {
				structuredDispenses.add(orderDispenses);
			}
		}
		return structuredDispenses;
	}

	public String getDateDaySchedule(Date startPeriodSpecificDayDate, int dayIndex) {
		String returnDate = null;

		// A null start date gives null, not an empty string.
		if (startPeriodSpecificDayDate != null) {
			Instant instant = startPeriodSpecificDayDate.toInstant();
			LocalDateTime localDate = instant.atZone(ZoneId.systemDefault()).toLocalDateTime();
			// Adds calendar days in the system time zone, so a daylight-saving change does not
			// move the displayed date.
			LocalDateTime newDate = localDate.plusDays(dayIndex);
			DateTimeFormatter dtf = DateTimeFormatter.ofPattern("dd.MM.yyyy");
			returnDate = newDate.format(dtf);
		}

		return returnDate;
	}

	public boolean isAKTreatment(FMKMedicationOrder medicationOrder, VKAConfiguration vkaConfiguration) {
		Boolean boolAKTreatment = false;

		if (medicationOrder == null) {
			return boolAKTreatment;
		}

		String selectedCode = medicationOrder.getATC();

		boolAKTreatment = isIncludedByVkaConfiguration(vkaConfiguration, selectedCode);

		return boolAKTreatment;
	}

	public boolean isVkaDosageInstruction(FMKMedicationOrder medicationOrder,
			FMKDosageInstruction.FMKStructuredDosageInstruction dosageInstruction, VKAConfiguration vkaConfiguration) {
		// A missing interval length counts as 0, which is treated like a weekly (7) interval.
		int intervalLength = getInt(dosageInstruction.getIntervalLength(), 0);
		boolean daysOfWeek = intervalLength == 7 || intervalLength == 0;

		return isAKTreatment(medicationOrder, vkaConfiguration) && daysOfWeek
				&& hasOnlyOneDosageEachDay(dosageInstruction.getDosageTimes());
	}

	/**
	 * Checks that each day has only one dosage time.
	 * 
	 * @param dosageAndTimes a list with the CuraIntDosageTime
	 * @return true if no day has more than one dosage time
	 */
	private boolean hasOnlyOneDosageEachDay(List<CuraIntDosageTime> dosageAndTimes) {
		Map<Integer, List<CuraIntDosageTime>> collect = new HashMap<Integer, List<CuraIntDosageTime>>();
		for (CuraIntDosageTime med : dosageAndTimes) {

			// Dosage times without a day number are grouped under day 1.
			collect.computeIfAbsent(getInt(med.getDayNumber(), 1), integer -> new ArrayList<>()).add(med);
		}
		// True for an empty list, since allMatch holds on no values.
		return collect.values().stream().allMatch(daysMeds -> daysMeds.size() == 1);
	}

	/**
	 * Verify if the value is null, and returns the default value
	 * 
	 * @param value        a integer value
	 * @param defaultValue a default value
	 * @return integer
	 */
	private int getInt(Integer value, final int defaultValue) {
		if (value != null) {
			return value;
		}
		return defaultValue;
	}

	public boolean isAKTreatment(MedicationOrder medicationOrder, VKAConfiguration vkaConfiguration) {
		Boolean isAKTreatment = false;
		// A null configuration never counts as an AK treatment here, unlike the FMK overload,
		// which passes the configuration on without a null check.
		if (medicationOrder != null && vkaConfiguration != null) {
			String selectedCode = medicationOrder.getMedicationModel().getAtc();
			// The order must also be externally ordered, scheduled and not dosed by the complex
			// dosage instruction.
			isAKTreatment = isIncludedByVkaConfiguration(vkaConfiguration, selectedCode)
					&& medicationOrder.isExternallyOrdered() && medicationOrder.isScheduled()
					&& !medicationOrder.isDosageAccordingToDosisInstruction();
		}
		return isAKTreatment;
	}

	public boolean isVkaDosageInstruction(MedicationOrder medicationOrder,
			DosageInstructionScheduled dosageInstructionScheduled, VKAConfiguration vkaConfiguration) {

		// Only weekly repetition or no repetition qualifies, and each scheduled day must have
		// exactly one time.
		return isAKTreatment(medicationOrder, vkaConfiguration)
				&& medicationOrder.containsDosageInstruction(dosageInstructionScheduled)
				&& (getInt(dosageInstructionScheduled.getRepetitionLength(), 0) == 7
						|| !dosageInstructionScheduled.isRepeating())
				&& dosageInstructionScheduled.getScheduledDays().stream()
						.allMatch(model -> model.getAllTimes().size() == 1);
	}

	private boolean isIncludedByVkaConfiguration(VKAConfiguration vkaConfiguration, String atc) {
		List<String> vkaDrugs = getVKACodes(vkaConfiguration);
		// A null ATC code is never included.
		return atc != null && vkaDrugs.contains(atc);
	}

	public String getTextForCurrentComplexDosageInstruction(MedicationOrder medicationOrder) {
		final String complexInstruction;
		if (!medicationOrder.isActive()) {
			complexInstruction = MedicationDosageUtil.getTextForDiscontinuedOnMedicationCards(resourceManager,
					medicationOrder.getDateEnded());
		} else if (MedicationPauseUtil.isPausedOnDate(new Date(), medicationOrder)) {
			complexInstruction = getTextForPausedMedicationOrder();
		} else {
			if (medicationOrder.isDosageAccordingToDosisInstruction()) {
				complexInstruction = getMedicationComplexDosage();
			} else {
				complexInstruction = getTextForCurrentDosageInstruction(medicationOrder);
			}
		}
		return complexInstruction;
	}

	public String generateMedicationAdministrationCaptionLine(MedicationOrder medicationOrder,
			boolean isMedicineAdministrationAuthorized) {
		MedicationModel medicationModel = medicationOrder.getMedicationModel();
		// A new helper is built here instead of reusing the field; both use the same resource
		// manager.
		MedicationOrderValueSetHelper valueSetHelper = new MedicationOrderValueSetHelper(resourceManager);
		StringBuilder sb = new StringBuilder();

		sb.append(medicationModel.getDrug()).append(", ").append(medicationModel.getStrengthQuantity().getDisplayText())
				.append(", ").append(valueSetHelper.getPresentation(medicationOrder.getRoute(), false)).append("\n\n");

		String dosageUnit = valueSetHelper.getPresentation(medicationOrder.getDoseUnit(), false);
		if (MedicationDispenseStructuredValueSets.STRUCTURED_DISPENSATION_DOSAGE_UNITS
				.contains(medicationOrder.getDoseUnit())) {
			sb.append(resourceManager.getResource("medication_order_administrated_structured", dosageUnit));
		} else {
			sb.append(resourceManager.getResource("medication_order_administrated_non_structured", dosageUnit));
		}

		if (isMedicineAdministrationAuthorized
				&& medicationOrder.isAdministratedBy(MedicationOrderAdministratedByValueSet.HELPER)) {

			sb.append("\n")
					.append(MedicationOrderTranslator.getTranslatedStringWithPrefix(resourceManager,
							medicationOrder.getAdministratedBy()));
		}

		return sb.toString();
	}

	/**
	 * This method generates the prefix of a schedule line: the day name and date
	 * for VKA instructions, otherwise the repetition day number.
	 *
	 * @param startDate              start date of the schedule
	 * @param dayIndex               index of the day in the schedule, starting at 1
	 * @param isVkaDosageInstruction
	 * @return the prefix of the schedule line
	 */
	private String getDayScheduleInstructionFormat(Date startDate, int dayIndex, boolean isVkaDosageInstruction) {

		if (isVkaDosageInstruction) {
			// dayIndex starts at 1 but the date offset starts at 0, so day 1 shows the start date
			// itself.
			return getDayName(startDate, dayIndex) + " " + getDateDaySchedule(startDate, dayIndex - 1) + ": ";
		} else {
			return resourceManager.getResource("medication_order_schedule_repetition_day", dayIndex) + " - ";
		}
	}

	/**
	 * Checks the repetition length of the instruction
	 * 
	 * @param dosageInstructionScheduled
	 * @return true if the instruction repeats every 7 days
	 */
	public boolean isRepeatingEveryWeek(DosageInstructionScheduled dosageInstructionScheduled) {

		return dosageInstructionScheduled.getRepetitionLength() != null
				&& dosageInstructionScheduled.getRepetitionLength() == 7;
	}

	/**
	 * Checks whether the instruction is a VKA dosage instruction repeating every
	 * week.
	 * 
	 * @param dosageInstructionScheduled
	 * @param isVkaDosageInstruction
	 * @return
	 */
	private boolean isWeeklyAkTreatment(DosageInstructionScheduled dosageInstructionScheduled,
			boolean isVkaDosageInstruction) {
		return isVkaDosageInstruction && isRepeatingEveryWeek(dosageInstructionScheduled);
	}

	private List<String> getVKACodes(VKAConfiguration vkaConfiguration) {
		List<String> vkaCodes = new ArrayList<String>();

		for (VKADrug vka : vkaConfiguration.getVkaDrugs()) {
			vkaCodes.add(vka.getAtcCode());
		}

		return vkaCodes;
	}

	/**
	 * Adds the entries of the map, keyed by day of week, to the list with Sunday
	 * (key 1) last.
	 * 
	 * @param instructionsMap
	 * @param instructionsList
	 */
	private void computeListToDisplayAKValues(Map<Integer, List<String>> instructionsMap,
			List<List<String>> instructionsList) {
		// Walks keys 2..size only, so Monday onwards precedes Sunday (key 1); it assumes the map
		// holds consecutive weekday keys, so with fewer than seven entries the higher weekdays are
		// skipped even when present.
		for (int i = 2; i <= instructionsMap.size(); i++) {
			if (instructionsMap.get(i) != null) {
				instructionsList.add(instructionsMap.get(i));
			}
		}

		// Sunday (Calendar key 1) is appended last so the chart reads Monday to Sunday.
		if (instructionsMap.get(1) != null) {
			instructionsList.add(instructionsMap.get(1));
		}
	}

	/**
	 * This method adds an entry to the instructionsMap for every day of the
	 * repetition that has no scheduled dosage. Unscheduled days get a dose of 0 at
	 * each scheduled time.
	 * 
	 * @param instructionsMap
	 * @param dosageInstructionScheduled
	 * @param doseUnit
	 */
	private void addUnscheduledDaysToTreatment(Map<Integer, List<String>> instructionsMap,
			DosageInstructionScheduled dosageInstructionScheduled, MedicationOrderDosageUnitValueSet doseUnit) {
		List<Integer> scheduledDaysIndex = getScheduledDaysIndex(dosageInstructionScheduled.getScheduledDays());

		// Loops over every day of the repetition, so getRepetitionLength must be non-null here;
		// callers only reach this with a length of 7.
		for (int dayIndex = 1; dayIndex <= dosageInstructionScheduled.getRepetitionLength(); dayIndex++) {
			if (!scheduledDaysIndex.contains(dayIndex)) {
				List<String> scheduledTimes = dosageInstructionScheduled.getAllScheduledTimes();
				Date startDate = dosageInstructionScheduled.getDosageInstructionStartDate();
				addInstructionToMap(instructionsMap, null, scheduledTimes, startDate, dayIndex, doseUnit);
			}
		}
	}

	private List<Integer> getScheduledDaysIndex(List<DayScheduleModel> dayScheduleModelList) {
		List<Integer> indexList = new ArrayList<>();
		for (DayScheduleModel dayScheduleModel : dayScheduleModelList) {
			indexList.add(dayScheduleModel.getDay());
		}
		return indexList;
	}

	/**
	 * This method creates a list of type String containing all items that will be
	 * displayed in the treatment, and puts it in the map under the day of week.
	 * The method can be used for both scheduled and unscheduled days.
	 * 
	 * @param instructionsMap
	 * @param dayScheduleModel
	 * @param scheduledTimes
	 * @param startDate
	 * @param dayIndex
	 * @param dosageUnit
	 * 
	 */
	private void addInstructionToMap(Map<Integer, List<String>> instructionsMap, DayScheduleModel dayScheduleModel,
			List<String> scheduledTimes, Date startDate, int dayIndex, MedicationOrderDosageUnitValueSet dosageUnit) {
		List<String> medicineInstructionsList = new ArrayList<>();
		// Map keys are Calendar weekdays, 1 = Sunday to 7 = Saturday, so a later day on the same
		// weekday overwrites an earlier one.
		int dayOfWeek = getDayOfWeekIndex(startDate, dayIndex);

		// Adds day name
		medicineInstructionsList.add(getDayName(startDate, dayIndex));
		// Adds the dose for each scheduled time
		medicineInstructionsList.addAll(getScheduledDosageTimes(scheduledTimes, dayScheduleModel));
		// Adds the dosage unit
		String unit = getDosageUnit(dayScheduleModel, dosageUnit);
		medicineInstructionsList.add(unit);

		instructionsMap.put(dayOfWeek, medicineInstructionsList);
	}

	private String getDosageUnit(DayScheduleModel dayScheduleModel, MedicationOrderDosageUnitValueSet dosageUnit) {
		if (dayScheduleModel == null) {
			// For unscheduled days
			return valueSetHelper.getPresentationPlural(dosageUnit, true);
		} else {
			boolean isPluralDosage = isPluralDosage(dayScheduleModel);
			return valueSetHelper.getPresentationPlural(dosageUnit, isPluralDosage);
		}
	}

	private boolean isPluralDosage(DayScheduleModel dayScheduleModel) {
		List<Double> allDosages = dayScheduleModel.getAllDosages();
		// Plural when the day has several doses or its single dose is above 1; this fails if the
		// day has no doses.
		return allDosages.size() > 1 || allDosages.get(0) > 1;
	}

	private boolean isLastWeekOfDosage(DosageInstructionScheduled dosageInstructionScheduled) {
		Date endPeriodDate = dosageInstructionScheduled.getDosageInstructionEndDate();
		if (endPeriodDate == null) {
			return false;
		}
		Date nowDate = new Date();

		// if now is after the startPeriodDate and period is not end
		Date startPeriodDate = getIndexedDate(endPeriodDate, -7);
		return startPeriodDate.before(nowDate) && endPeriodDate.after(nowDate);
	}

	/**
	 * Gets the dose for each scheduled time as a string, or "0" when the day has
	 * no dose at that time.
	 * 
	 * @param scheduledTimes
	 * @param dayScheduleModel
	 * @return
	 */
	private List<String> getScheduledDosageTimes(List<String> scheduledTimes, DayScheduleModel dayScheduleModel) {
		List<String> dayDosages = new ArrayList<>();

		for (String time : scheduledTimes) {
			// Times with no dose entry, or with a null quantity, and all times on unscheduled days
			// (null model) show "0".
			if (dayScheduleModel != null && dayScheduleModel.getDosageForTime(time) != null
					&& dayScheduleModel.getDosageForTime(time).getQuantity() != null) {
				float dosage = dayScheduleModel.getDosageForTime(time).getQuantity().floatValue();
				// A whole-number float drops its fraction, e.g. 2.0 becomes "2"; other values keep
				// the float text, e.g. 2.3 stays "2.3".
				if (dosage % 1 == 0) {
					// Drops the .0 of the value on the string e.g 2.0 -> 2
					dayDosages.add(String.valueOf((int) dosage));
				} else {
					// Adds the dosage on a string e.g 2.3 -> 2.3
					dayDosages.add(String.valueOf(dosage));
				}
			} else {
				// the time has no value for the dosage
				dayDosages.add("0");
			}
		}
		return dayDosages;
	}

	/**
	 * Gets the day name to display on the medicine treatment chart from an instance
	 * of date and a day index.
	 * 
	 * @param fromDate
	 * @param dayIndex
	 * @return the day name
	 */
	public String getDayName(Date fromDate, int dayIndex) {
		Date date = getIndexedDate(fromDate, dayIndex - 1);
		// The English day name forms the resource key, e.g. "monday" gives
		// medication_order_monday, so it must not follow the default locale.
		String dayOfTheWeek = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(date);

		dayOfTheWeek = resourceManager.getResource("medication_order_" + dayOfTheWeek.toLowerCase());
		return dayOfTheWeek;
	}

	private Date getIndexedDate(Date date, int index) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DATE, index);
		return c.getTime();
	}

	/**
	 * Gets the Calendar day of week (1 = Sunday to 7 = Saturday) of the given day
	 * of the schedule.
	 * 
	 * @param fromDate
	 * @param dayIndex day of the schedule, starting at 1
	 * @return the day number e.g 1,2,3,4,5,6,7
	 */
	private int getDayOfWeekIndex(Date fromDate, int dayIndex) {
		Calendar c = Calendar.getInstance();
		c.setTime(fromDate);
		c.add(Calendar.DATE, dayIndex - 1);
		int dateWeekday = c.get(Calendar.DAY_OF_WEEK);

		return dateWeekday;
	}

	/**
	 * Iterate through every item on the list of instructions and concatenate them
	 * with a tab indentation for each row of the list.
	 * 
	 * @param instructionsList
	 * @return
	 */
	private List<String> translateInstructionsToStringList(List<List<String>> instructionsList) {
		List<String> tempIns = new ArrayList<>();
		for (List<String> list : instructionsList) {
			tempIns.add(StringUtils.join(list, '\t'));
		}

		return tempIns;
	}

}

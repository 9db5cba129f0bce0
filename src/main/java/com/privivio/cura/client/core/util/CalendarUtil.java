/*
 * Turns appointments and care home tasks into CalendarEvent lists for a calendar view, and builds
 * the HTML tooltip text shown for internal, external and tentative appointments. The event
 * builders resolve participant references through FHIRResourceHelper, choose an event type, and
 * work out start and end times. The tooltip builders append bold, localized labels from the
 * ResourceManager to one StringBuilder, adding a section only when its data is present. The long
 * getAppointmentDetails overloads all forward to the thirteen-argument version, which calls the
 * private helpers for status, participant filtering, colouring and addresses. Every member is
 * static, and the class holds no shared mutable state.
 */
package com.privivio.cura.client.core.util;

import ca.uhn.fhir.model.dstu2.valueset.AppointmentStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum;
import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;

import com.privivio.cura.client.core.calendar.CalendarEvent;
import com.privivio.cura.client.core.calendar.CalendarEventType;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.appointment.AbstractAppointment;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.communication.SimpleTextCommunicationType;
import com.privivio.cura.client.core.domain.delivery.Encounter;
import com.privivio.cura.client.core.domain.letter.LetterCalendarUtilData;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.model.timestamp.TimestampUserFormatter;
import com.privivio.cura.client.core.util.externalappointments.ExternalAppointmentParticipantUtil;
import com.privivio.cura.services.api.realvaluesets.AppointmentCancelationReason;
import com.privivio.cura.services.api.realvaluesets.EncounterDeviationReason;
import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDevice;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointmentLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointmentOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalAppointmentPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTextCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.Translation;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;
import com.privivio.cura.services.api.valuesets.AppointmentTypeValueSet;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

public class CalendarUtil {

	// minimum length of a care home task event, in minutes
	private static final int DEFAULT_EVENT_LENGTH = 30;

	/**
	 * Collects the citizens behind the appointment's subject participants, skipping participants
	 * with an empty actor and references that resolve to null, so the result can be shorter than
	 * the participant list and can be empty.
	 */
	public static List<CuraCitizen> getCitizensAssignedToAppointment(AbstractAppointment appointment) {
		List<CuraCitizen> citizens = new ArrayList<>();

		// Subject participants are read from the underlying resource, while practitioners below
		// are read through the wrapper's getUserParticipants.
		for (CuraAppointment.SubjectParticipant subjectParticipant : appointment.getResource().getSubjectParticipants()) {

			if (!subjectParticipant.getActor().isEmpty()) {
				CuraCitizen citizenFromParticipant = FHIRResourceHelper.getResourceFromReference(subjectParticipant.getActor());
				if (citizenFromParticipant != null) {
					citizens.add(citizenFromParticipant);
				}
			}

		}

		return citizens;
	}

	/**
	 * Same resolution as for citizens, applied to the user participants: empty actors and
	 * unresolved references are dropped.
	 */
	public static List<CuraPractitioner> getPractitionersAssignedToAppointment(AbstractAppointment appointment) {
		List<CuraPractitioner> practitioners = new ArrayList<>();

		for (CuraAppointment.UserParticipant userParticipant : appointment.getUserParticipants()) {

			if (!userParticipant.getActor().isEmpty()) {
				CuraPractitioner practitionerFromParticipant = FHIRResourceHelper.getResourceFromReference(userParticipant.getActor());
				if (practitionerFromParticipant != null) {
					practitioners.add(practitionerFromParticipant);
				}
			}

		}

		return practitioners;
	}

	/**
	 * Builds one CalendarEvent per appointment, in input order, and stops with an
	 * IllegalArgumentException on the first appointment whose mapped event type is not in the
	 * supported case list.
	 */
	public static List<CalendarEvent> getEventsFromUserAppointments(
		List<AbstractAppointment> allAppointments,
		CitizenContext citizenContext,
		boolean useOverlayEventType,
		ResourceManager resourceManager
	) {
		List<CalendarEvent> events = new ArrayList<>(allAppointments.size());

		for (AbstractAppointment appointment : allAppointments) {
			// The mapped type is computed first, but a true useOverlayEventType replaces it, so
			// every appointment then goes through the OVERLAY branch whatever its own type.
			CalendarEventType calendarType = CalendarEventType.mapAppointmentTypeToCalendarEventType(appointment.getType());
			if (useOverlayEventType) {
				calendarType = CalendarEventType.OVERLAY;
			}

			// The resolved citizens are used twice: to build the header text and as the
			// participant list stored on the event.
			List<CuraCitizen> fhirCitizen = getCitizensAssignedToAppointment(appointment);

			String description = "";
			switch (calendarType) {
				case SINGLE_APPOINTMENT:
				case CITIZEN_PRIVATE_APPOINTMENT:
				case GROUP_SESSION:
				case PLANNED_APPOINTMENT:
				case BOOKING_APPOINTMENT:
				case USER_APPOINTMENT:
				case OVERLAY:
					// The header text depends on the citizen context and the number of citizens,
					// as worked out in getCalendarAppointmentText.
					description = getCalendarAppointmentText(appointment, citizenContext, fhirCitizen, resourceManager);
					// getLongDescription is called with null, and the location is the
					// appointment's own location string.
					events.add(new CalendarEvent(appointment.getStart(), appointment.getEnd(), description, appointment.getLocationAsString(), calendarType, appointment.getId(), appointment.getLongDescription(null), fhirCitizen));
					break;
				// Any type outside the listed cases aborts the whole conversion, not only the
				// current appointment.
				default:
					throw new IllegalArgumentException("Unsupported event : " + calendarType);
			}
		}

		return events;
	}

	/**
	 * Converts care home tasks into events, leaving out tasks flagged as every-day tasks, and
	 * works out a time window for each remaining task from its performed date, actual start and
	 * duration.
	 */
	public static List<CalendarEvent> getEventsFromCareHomeTasks(List<CuraCareHomeTask> allCareHomeTasks, ResourceManager resourceManager) {
		List<CalendarEvent> events = new ArrayList<>(allCareHomeTasks.size());

		for (CuraCareHomeTask task : allCareHomeTasks) {
			// Only an explicit TRUE skips the task, so a null flag counts as not every-day.
			if (task.getEveryDayTask() != null && task.getEveryDayTask()) {
				continue;
			}

			CalendarEventType eventType = getCareHomeTaskEventType(task);
			String title = getTaskHeaderText(task, resourceManager);
			CuraCitizen citizen = getCitizenFromCareHomeTask(task);

			// A performed date marks a task as done at a known time, and that date then becomes
			// the event's end.
			boolean realStartTime = task.getPerformedDate() != null;
			Date startDate;
			Date endDate = task.getPerformedDate();
			// Acute tasks not yet performed are placed at an aligned "now" with the default
			// length, and they get the last constructor flag set.
			if (!realStartTime && task.getKind() == CareHomeTaskKind.ACUTE) {
				startDate = DateUtil.createAlignedDate(new Date());
				endDate = DateUtil.addMinutes(startDate, DEFAULT_EVENT_LENGTH);
			} else if (realStartTime) {
				// Counts back from the performed date by the duration, with a floor of
				// DEFAULT_EVENT_LENGTH; for example, a 10-minute duration starts 30 minutes
				// before, a 45-minute one starts 45 minutes before, and a null duration counts as
				// 30.
				startDate = DateUtils.addMinutes(endDate, (Math.max(Optional.ofNullable(task.getDuration()).orElse(DEFAULT_EVENT_LENGTH), DEFAULT_EVENT_LENGTH) * -1));
			} else {
				// Non-acute tasks with no performed date use the actual start when there is one
				// and end after the floored duration, otherwise they fall back to an aligned "now"
				// plus the default length.
				if (task.getActualStartDate() != null) {
					startDate = task.getActualStartDate();
					endDate = DateUtil.addMinutes(task.getActualStartDate(), (Math.max(Optional.ofNullable(task.getDuration()).orElse(DEFAULT_EVENT_LENGTH), DEFAULT_EVENT_LENGTH)));
				} else {
					startDate = DateUtil.createAlignedDate(new Date());
					endDate = DateUtil.addMinutes(startDate, DEFAULT_EVENT_LENGTH);
				}
			}

			// The ninth argument marks cancelled tasks and the tenth repeats the
			// acute-and-not-performed test, so the event can tell apart a placement computed from
			// the current time.
			events.add(new CalendarEvent(
				startDate,
				endDate,
				title,
				null,
				eventType,
				task.getId(),
				task.getComment(),
				Collections.singletonList(citizen),
				task.getTaskStatus() == CareHomeTaskStatus.CANCELLED,
				!realStartTime && task.getKind() == CareHomeTaskKind.ACUTE
			));
		}

		return events;
	}

	/**
	 * Renders the HTML tooltip for an external appointment: title, type, state, period, guided and
	 * repeating notes, primary performer, appointment location and responsible location, each in
	 * its own bold-labelled section.
	 */
	public static String getExternalAppointmentEventHtmlDisplayText(CuraExternalAppointment appointment, ResourceManager resourceManager) {

		StringBuilder appointmentDetails = new StringBuilder();

		// The description is HTML-escaped and wrapped to lines under 50 characters, each line
		// starting with a break.
		appointmentDetails.append("<b>").append(resourceManager.getResource("calendar_appointment_details_title")).append(" </b>");
		splitStringUnder50CharactersAndPlaceOnDIfferentLines2(appointmentDetails, StringEscapeUtils.escapeHtml4(appointment.getDescription()));

		String type = resourceManager.getResource("external_appointment");
		appointmentDetails.append("<b><br>").append(resourceManager.getResource("calendar_appointment_details_type")).append(" </b>").append(type);

		appointmentDetails.append("<b><br>").append(resourceManager.getResource("calendar_appointment_details_state")).append(" </b>");
		// Only CANCELLED has its own label, and every other status, null included, is shown with
		// the booking label.
		AppointmentStatusEnum status = appointment.getStatus();
		if (status == AppointmentStatusEnum.CANCELLED) {
			appointmentDetails.append(resourceManager.getResource("calendar_appointment_status_cancelled"));
		} else {
			appointmentDetails.append(resourceManager.getResource("calendar_appointment_status_booking"));
		}

		appointmentDetails.append("<b><br>").append(resourceManager.getResource("calendar_appointment_details_start_end_date")).append(" </b>")
			.append(DateUtil.getTodayPeriodString(appointment.getStart(), appointment.getEnd()));

		// One extra line break comes before the guided and repeating notes when at least one of
		// them will be printed, and null flags count as false.
		if (Boolean.TRUE.equals(appointment.getGuided()) || Boolean.TRUE.equals(appointment.getRepeating())) {
			appointmentDetails.append("<br>");
		}

		// The guided interval text, when present, replaces the generic guiding label and is
		// wrapped like the description.
		if (Boolean.TRUE.equals(appointment.getGuided())) {
			if (appointment.getGuidedIntervalText() != null) {
				splitStringUnder50CharactersAndPlaceOnDIfferentLines2(appointmentDetails, appointment.getGuidedIntervalText());
			} else {
				appointmentDetails.append("<b><br>").append(resourceManager.getResource("calendar_external_appointments_guiding")).append(" </b>");
			}
		}

		if (Boolean.TRUE.equals(appointment.getRepeating())) {
			appointmentDetails.append("<b><br>").append(resourceManager.getResource("calendar_external_appointments_repeating")).append(" </b>");
		}

		// The performer heading is always written, even when neither the organization nor the
		// location below resolves.
		appointmentDetails.append("<b><br><br>").append(resourceManager.getResource("calendar_appointment_details_assigned_performer")).append(" </b>");

		// Organization data takes precedence over location data for both address and phones, and
		// the location is used only as a fallback.
		CuraExternalAppointmentOrganization organization = ExternalAppointmentParticipantUtil.getPrimaryPerformerOrganization(appointment);
		CuraExternalAppointmentLocation location = ExternalAppointmentParticipantUtil.getPrimaryPerformerLocation(appointment);

		if (organization != null || location != null) {
			if (organization != null) {
				if (organization.getName() != null) {
					appointmentDetails.append("<br>").append(organization.getName());
				}
			}

			// The organization's first address is used only when it has lines, city and postal
			// code; otherwise the location address is tried and is wrapped, where the organization
			// address is not.
			if (organization != null && organization.getAddresses() != null && !organization.getAddresses().isEmpty() &&
				checkAddressFieldsNotNull(organization.getAddresses().get(0))) {
				appointmentDetails.append("<br>").append(AddressUtil.getAddressString(organization.getAddresses().get(0)));
			} else if (location != null && location.getAddress() != null && checkAddressFieldsNotNull(location.getAddress())) {
				splitStringUnder50CharactersAndPlaceOnDIfferentLines2(appointmentDetails, AddressUtil.getAddressString(location.getAddress()));
			}

			// Phones come from the organization when it has any telecoms, otherwise from the
			// location, never from both.
			if (organization != null && organization.getTelecoms() != null && !organization.getTelecoms().isEmpty()) {
				appointmentDetails.append(getContactPoints(organization.getTelecoms(), resourceManager));
			} else if (location != null && location.getTelecoms() != null && !location.getTelecoms().isEmpty()) {
				appointmentDetails.append(getContactPoints(location.getTelecoms(), resourceManager));
			}
		}

		// The place where the appointment happens gets its own section, separate from the
		// performer, with name and a wrapped, complete address.
		CuraExternalAppointmentLocation locationOfTheAppointment = ExternalAppointmentParticipantUtil.getAppointmentLocation(appointment);

		if (locationOfTheAppointment != null) {
			appointmentDetails.append("<b><br><br>").append(resourceManager.getResource("calendar_appointment_details_locations")).append(" </b>");
			appointmentDetails.append("<br>").append(locationOfTheAppointment.getName());
			if (locationOfTheAppointment.getAddress() != null && checkAddressFieldsNotNull(locationOfTheAppointment.getAddress())) {
				splitStringUnder50CharactersAndPlaceOnDIfferentLines2(appointmentDetails, AddressUtil.getAddressString(locationOfTheAppointment.getAddress()));
			}
		}

		// The responsible party is shown only when it resolves to a location, and its practitioner
		// and managing organization are looked up through that location.
		CuraExternalAppointmentLocation responsibleLocation = appointment.getResponsible().getResource(CuraExternalAppointmentLocation.class);

		if (responsibleLocation != null) {
			// A missing practitioner leaves the responsible heading in place with no name under
			// it.
			CuraExternalAppointmentPractitioner practitioner = responsibleLocation.getAssignedPractitioner().getResource(CuraExternalAppointmentPractitioner.class);
			appointmentDetails.append("<b><br><br>").append(resourceManager.getResource("calendar_appointment_details_responsible")).append(" </b>");
			if (practitioner != null) {
				appointmentDetails.append("<br>").append(practitioner.getName().getGiven()).append(" ").append(practitioner.getName().getFamily());
			}
			// The managing organization's name is added only when the reference resolves and the
			// name is not null.
			CuraExternalAppointmentOrganization referencedOrganization = responsibleLocation.getManagingOrganization().getResource(CuraExternalAppointmentOrganization.class);
			String organizationName = referencedOrganization != null ? referencedOrganization.getName() : null;

			if (organizationName != null) {
				appointmentDetails.append("<br>").append(organizationName);
			}

			// Unlike the sections above, the responsible location's address is printed without
			// checking lines, city and postal code.
			if (responsibleLocation.getAddress() != null) {
				appointmentDetails.append("<br>").append(AddressUtil.getAddressString(responsibleLocation.getAddress()));
			}

			// Non-null telecoms are passed on, and getContactPoints keeps only the phone entries.
			if (responsibleLocation.getTelecoms() != null) {
				appointmentDetails.append(getContactPoints(responsibleLocation.getTelecoms(), resourceManager));
			}
		}

		return appointmentDetails.toString();
	}

	/**
	 * An address counts as printable only when lines, city and postal code are all non-null;
	 * callers leave the address out otherwise.
	 */
	private static boolean checkAddressFieldsNotNull(CuraAddress curaAddress) {
		return curaAddress.getLines() != null && curaAddress.getCity() != null && curaAddress.getPostalCode() != null;
	}

	/**
	 * Returns one "<br>label: value" fragment for each PHONE contact point, in list order; other
	 * systems such as email are dropped, and an empty string comes back when there are no phones.
	 */
	public static String getContactPoints(List<CuraContactPoint> contactPoints, ResourceManager resourceManager) {
		StringBuilder contactPointsList = new StringBuilder();
		contactPoints
			.stream()
			.filter(p -> p.getSystem() == ContactPointSystemEnum.PHONE)
			.forEach(p -> contactPointsList.append("<br>").append(resourceManager.getResource("calendar_external_appointments_phone")).append(": ").append(p.getValue()));

		return contactPointsList.toString();
	}

	/**
	 * Wraps text of more than 60 characters into two lines: the first is packed greedily with
	 * whole words while it stays under 60 characters, and all remaining words go on a second line
	 * whatever its length.
	 */
	public static void splitStringUnder60CharactersAndPlaceOnDIfferentLines(StringBuilder appointmentHtml, String guidedIntervalText) {
		// check length
		if (guidedIntervalText.length() > 60) {
			// split it into words
			String[] textSplitToWords = guidedIntervalText.split(" ");

			// initialize non-breaking line builder
			StringBuilder nonBreakingLineBuilder = new StringBuilder();

			// initialize counter
			int counter = 0;

			// while next word does not make the string too long for the line
			while (nonBreakingLineBuilder.toString().length() + textSplitToWords[counter].length() < 60) {

				// add the word to the line
				nonBreakingLineBuilder.append(textSplitToWords[counter]);
				// The trailing space counts toward the length test, so each added word uses its
				// own length plus one.
				nonBreakingLineBuilder.append(" ");

				// increase counter
				counter++;
			}

			// add line break and string
			appointmentHtml.append("<br>").append(nonBreakingLineBuilder);

			// clear non-breaking line string
			nonBreakingLineBuilder.delete(0, nonBreakingLineBuilder.length() - 1);

			// for the remainder of words
			for (int i = counter; i < textSplitToWords.length; i++) {

				// add the word to the line
				nonBreakingLineBuilder.append(textSplitToWords[i]);
				// Words after the first line are joined with no further length check.
				nonBreakingLineBuilder.append(" ");
			}

			// add line break and string
			appointmentHtml.append("<br>").append(nonBreakingLineBuilder);
		} else {
			// Text of 60 characters or fewer is appended as a single line after a break.
			appointmentHtml.append("<br>").append(guidedIntervalText);
		}
	}

	/**
	 * Wraps text of more than 50 characters into lines that stay under 50 characters, each
	 * starting with a break, and text of 50 or fewer characters goes out as one line.
	 */
	public static void splitStringUnder50CharactersAndPlaceOnDIfferentLines2(StringBuilder appointmentHtml, String textForSplit) {
		// check length
		if (textForSplit.length() > 50) {
			// split it into words
			String[] textSplitToWords = textForSplit.split(" ");

			// initialize non-breaking line builder
			StringBuilder nonBreakingLineBuilder = new StringBuilder();

			// A text with no spaces cannot be broken at words, so it is cut into fixed
			// 50-character pieces instead.
			if (textSplitToWords.length == 1) {
				StringBuilder finalNonBreakingLineBuilder = nonBreakingLineBuilder;

				// For example, a 120-character word gives pieces of 50, 50 and 20 characters, each
				// on its own line.
				splitStringAtNCharacters(textForSplit, 50)
					.stream()
					.forEach(line -> finalNonBreakingLineBuilder.append("<br>").append(line));

				appointmentHtml.append(nonBreakingLineBuilder);

				return;
			}

			// initialize counter
			int counter = 0;

			// while we haven't reached the end of the words list
			while (counter < textSplitToWords.length) {
				// lineStart records where this line began, so the check below can tell when no
				// word fitted.
				int lineStart = counter;
				// Greedy packing: a word is added while the current builder length plus the word's
				// length is below 50, and the counter bound stops the loop at the last word.
				while (counter < textSplitToWords.length && nonBreakingLineBuilder.toString().length() + textSplitToWords[counter].length() < 50) {

					// add the word to the line
					nonBreakingLineBuilder.append(textSplitToWords[counter]);
					nonBreakingLineBuilder.append(" ");

					// increase counter
					counter++;
				}

				// a word too long for any line gets a line of its own
				if (counter == lineStart) {
					// Without this forced step the outer loop would never advance past a word of
					// 50 or more characters and would loop forever.
					nonBreakingLineBuilder.append(textSplitToWords[counter]);
					nonBreakingLineBuilder.append(" ");
					counter++;
				}

				// add line break and string
				appointmentHtml.append("<br>").append(nonBreakingLineBuilder);

				// clear non-breaking line string
				nonBreakingLineBuilder.delete(0, nonBreakingLineBuilder.length() - 1);
			}
		} else {
			// Short text goes out unchanged as one line.
			appointmentHtml.append("<br>").append(textForSplit);
		}
	}

	/**
	 * The lookbehind on \G splits after every n characters, so all pieces have n characters except
	 * the last; the dot does not match line terminators.
	 */
	private static List<String> splitStringAtNCharacters(String str, int n) {
		return Arrays.asList(str.split("(?<=\\G.{" + n + "})"));
	}

	/**
	 * Shortest form: no citizen reference, encounter, communication, letter data or filters, so
	 * every resolved citizen is listed and the appointment's own comment is shown.
	 */
	public static String getAppointmentDetails(
		AbstractAppointment appointment,
		TimestampDTO timestampDTO,
		ResourceManager resourceManager
	) {
		return getAppointmentDetails(
			appointment,
			null,
			timestampDTO,
			resourceManager,
			null,
			null,
			null,
			appointment.getComment(),
			null,
			null,
			null,
			null,
			Optional.empty()
		);
	}

	/**
	 * Adds the SMS request, letter data and page citizen id to the short form, with participant
	 * filtering still off.
	 */
	public static String getAppointmentDetails(
		AbstractAppointment appointment,
		TimestampDTO timestampDTO,
		ResourceManager resourceManager,
		CuraSimpleTextCommunicationRequest simpleTextCommunicationRequest,
		LetterCalendarUtilData letterCalendarUtilData,
		FHIRId citizenIdForPageWhereTooltipIsShown
	) {
		return getAppointmentDetails(
			appointment,
			null,
			timestampDTO,
			resourceManager,
			null,
			simpleTextCommunicationRequest,
			letterCalendarUtilData,
			appointment.getComment(),
			citizenIdForPageWhereTooltipIsShown,
			null,
			null,
			null,
			Optional.empty()
		);
	}

	/**
	 * Adds the encounter and the organization and practitioner filters; the logged-in citizen
	 * reference is still passed as null.
	 */
	public static String getAppointmentDetails(
		AbstractAppointment appointment,
		Encounter encounter,
		TimestampDTO timestampDTO,
		ResourceManager resourceManager,
		CuraSimpleTextCommunicationRequest simpleTextCommunicationRequest,
		LetterCalendarUtilData letterCalendarUtilData,
		FHIRId citizenIdForPageWhereTooltipIsShown,
		List<Reference<CuraOrganization>> organizations,
		Reference<CuraPractitioner> practitioner,
		Map<String, List<Reference<CuraOrganization>>> citizenFilter,
		Optional<String> activityName
	) {
		return getAppointmentDetails(
			appointment,
			null,
			timestampDTO,
			resourceManager,
			encounter,
			simpleTextCommunicationRequest,
			letterCalendarUtilData,
			appointment.getComment(),
			citizenIdForPageWhereTooltipIsShown,
			organizations,
			practitioner,
			citizenFilter,
			activityName
		);
	}

	/**
	 * Builds the full appointment tooltip in a fixed order: title and type, state, letter, cancel
	 * and deviation reasons, notes, translation, transport, dates, citizens, employees, location,
	 * devices, meeting form, last change and SMS.
	 */
	public static String getAppointmentDetails(
		AbstractAppointment appointment,
		Reference<CuraCitizen> loggedInCitizenReference,
		TimestampDTO timestampDTO,
		ResourceManager resourceManager,
		Encounter encounter,
		CuraSimpleTextCommunicationRequest simpleTextCommunicationRequest,
		LetterCalendarUtilData letterCalendarUtilData,
		String comment,
		FHIRId citizenIdForPageWhereTooltipIsShown,
		List<Reference<CuraOrganization>> organizations,
		Reference<CuraPractitioner> practitioner,
		Map<String, List<Reference<CuraOrganization>>> citizenFilter,
		Optional<String> activityName
	) {
		// The type chosen here decides the title form, the date section and whether citizen
		// addresses are printed further down.
		StringBuilder appointmentDetails = new StringBuilder();
		AppointmentTypeValueSet type = appointment.getType();

		appointmentDetails.append("<b>").append(resourceManager.getResource("calendar_appointment_details_title")).append(" </b>");
		// Acute and extra appointments take their title from the type's localized code and have no
		// separate type line.
		if (type == AppointmentTypeValueSet.ACUTE_APPOINTMENT || type == AppointmentTypeValueSet.EXTRA_APPOINTMENT) {
			appointmentDetails.append(resourceManager.getResource(type.getCode()));
		} else if (type == AppointmentTypeValueSet.CITIZEN_TASK_APPOINTMENT) {
			// Citizen task appointments show the activity name when one is given, otherwise the
			// type's localized code.
			appointmentDetails.append(activityName.orElse(resourceManager.getResource(type.getCode())));
		} else {
			appointmentDetails.append(StringEscapeUtils.escapeHtml4(appointment.getDescription()));
			appointmentDetails.append("<b><br>").append(resourceManager.getResource("calendar_appointment_details_type")).append(" </b>").append(resourceManager.getResource(type.getCode()));
		}
		// getStatus can swap the generic state label for a per-citizen declined or attendance
		// label.
		appointmentDetails.append("<b><br>").append(resourceManager.getResource("calendar_appointment_details_state")).append(" </b>").append(getStatus(loggedInCitizenReference, appointment, encounter, resourceManager));
		String naAnswer = "no";

		// The letter section is left out for citizen-private appointments and whenever no letter
		// data is passed.
		if (letterCalendarUtilData != null && appointment.getType() != AppointmentTypeValueSet.CITIZEN_PRIVATE_APPOINTMENT) {
			String letterInfoRequestedOn = "";

			// Only a completed request gets the date formatted with Danish day and month names,
			// such as "tor, 5 jan 2023 14:30:00"; other statuses get an empty suffix.
			if (letterCalendarUtilData.status == CommunicationRequestStatusEnum.COMPLETED) {
				letterInfoRequestedOn =
					new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss", new Locale("da", "DK"))
						.format(letterCalendarUtilData.requestedOn);
			}

			// An empty letter record shows "no"; otherwise it shows "yes", the localized request
			// status in brackets, the stripped status details and the completion date.
			appointmentDetails
				.append("<b><br>")
				.append(resourceManager.getResource("calendar_appointment_details_letter"))
				.append(" </b>")
				.append(
					letterCalendarUtilData.isEmpty ? resourceManager.getResource(naAnswer) :
							resourceManager.getResource("yes") +
							" (" + resourceManager.getResource("communication_request_enum." + getLetterStatus(letterCalendarUtilData.status)) + ") " +
							StringUtils.stripToEmpty(letterCalendarUtilData.statusDetails) + letterInfoRequestedOn
				);
		}

		// The appointment-level cancel reason is shown by its coding display, followed by the
		// participant-level reason when that exists too.
		Coding cancelReason = appointment.getCancelReason();
		if (cancelReason != null && !cancelReason.isEmpty()) {
			appointmentDetails.append("<b><br>").append(resourceManager.getResource("calendar_appointment_details_cancel_reason")).append(" </b>").append(cancelReason.getDisplay());
		}

		// With a null citizen reference this asks the appointment for a participant reason without
		// a particular citizen, and it shows only when the returned coding is non-empty.
		Coding<AppointmentCancelationReason> participantCancellationReason = appointment.getParticipantCancelReason(loggedInCitizenReference);

		if (participantCancellationReason != null && !participantCancellationReason.isEmpty())
			appointmentDetails
				.append("<b><br>")
				.append(resourceManager.getResource("calendar_appointment_details_citizen_cancel_reason"))
				.append(" </b>")
				.append(participantCancellationReason.getDisplay());

		// The deviation reason exists only on an encounter, so the overloads without one never
		// show it.
		if (encounter != null) {
			Coding<EncounterDeviationReason> deviationReason = encounter.getDeviationReason();
			if (deviationReason != null && !deviationReason.isEmpty()) {
				appointmentDetails
					.append("<b><br>")
					.append(resourceManager.getResource("calendar_appointment_details_encounter_deviation_reason"))
					.append(" </b>")
					.append(deviationReason.getDisplay());
			}
		}

		// The comment is HTML-escaped before it is appended, and so is the citizen comment below.
		if (comment != null && !StringUtils.isEmpty(comment)) {
			appointmentDetails
				.append("<b><br>")
				.append(resourceManager.getResource("calendar_appointment_details_notes"))
				.append(" </b>")
				.append(StringEscapeUtils.escapeHtml4(comment));
		}

		// The citizen comment is looked up per participant through the same reference as the
		// status and reasons.
		String citizenComment = appointment.getParticipantComment(loggedInCitizenReference);

		if (citizenComment != null && !StringUtils.isEmpty(citizenComment)) {
			appointmentDetails
				.append("<b><br>")
				.append(resourceManager.getResource("calendar_appointment_details_citizen_comment"))
				.append(" </b>")
				.append(StringEscapeUtils.escapeHtml4(citizenComment));
		}

		// The translation line needs an approved translation with a known arranged flag, and then
		// shows yes or no for the arrangement.
		Translation translation = appointment.getSubjectParticipantTranslation(loggedInCitizenReference);
		if (shouldTranslationBeShown(translation)) {
			appointmentDetails
				.append("<b><br>")
				.append(resourceManager.getResource("calendar_appointment_details_translation_arrangements"))
				.append(" </b>")
				.append(translation.getTranslationArranged() ? resourceManager.getResource("yes") : resourceManager.getResource("no"));
		}

		// Only the first subject participant's grant is checked, so in group appointments the
		// transport line reflects that participant alone.
		Reference<CuraGrantedProcedureRequest> grant = null;
		if (appointment.getSubjectParticipants().size() > 0) {
			grant = appointment.getSubjectParticipants().get(0).getGrant();
		}

		// Nothing is shown when there is no grant or the reference is empty.
		if (grant == null || grant.isEmpty()) {
			//do nothing
		} else {
			CuraGrantedProcedureRequest procedureRequest = grant.getResource(CuraGrantedProcedureRequest.class);
			// The transport line appears only when the granted request has an explicit TRUE
			// transportation right.
			if (procedureRequest != null && Boolean.TRUE.equals(procedureRequest.getTransportationRight())) {
				String answer = "no";
				// "yes" needs an encounter with driving arrangements, so calls without an
				// encounter always show "no".
				if (encounter != null) {
					if (encounter.getDrivingArrangements()) {
						answer = "yes";
					}
				}
				appointmentDetails
					.append("<b><br>")
					.append(resourceManager.getResource("calendar_appointment_details_transportation_ordered"))
					.append(" </b>")
					.append(resourceManager.getResource(answer));
			}
		}

		// Acute and extra appointments show a single date instead of a period.
		if (type == AppointmentTypeValueSet.ACUTE_APPOINTMENT || type == AppointmentTypeValueSet.EXTRA_APPOINTMENT) {
			// An unfulfilled extra appointment shows its planned start date; a fulfilled acute or
			// extra one shows the time of its end as delivery; an unfulfilled acute one shows
			// neither.
			if (type == AppointmentTypeValueSet.EXTRA_APPOINTMENT && appointment.getStatus() != AppointmentStatusEnum.FULFILLED) {
				appointmentDetails.append("<b><br>").append(resourceManager.getResource("calendar_appointment_details_planned")).append(" </b>").append(
					DateUtil.getDisplayDateString(appointment.getStart(), DateUtil.DATE_ONLY));
			} else if (appointment.getStatus() == AppointmentStatusEnum.FULFILLED) {
				appointmentDetails.append("<b><br>").append(resourceManager.getResource("calendar_appointment_details_delivered")).append(" </b>").append(
					DateUtil.getDisplayDateString(appointment.getEnd(), DateUtil.TIME_ONLY));
			}
		} else {
			// Other types show the participant's own start and end when set, falling back to the
			// appointment's times one bound at a time.
			Date participantStart = appointment.getParticipantStart(loggedInCitizenReference) == null ? appointment.getStart() : appointment.getParticipantStart(loggedInCitizenReference);
			Date participantEnd = appointment.getParticipantEnd(loggedInCitizenReference) == null ? appointment.getEnd() : appointment.getParticipantEnd(loggedInCitizenReference);
			appointmentDetails.append("<b><br>").append(resourceManager.getResource("calendar_appointment_details_start_end_date")).append(" </b>").append(
				DateUtil.getTodayPeriodString(participantStart, participantEnd));
		}

		// The full citizen list drives the listing and the hidden count, while the filtered map
		// decides who is visible.
		List<CuraCitizen> participants = getCitizensAssignedToAppointment(appointment);

		// The map is keyed by citizen id part, and that key is what the visibility check and
		// countNotVisibleParticipants use.
		Map<String, CuraCitizen> filteredParticipants = filterParticipantsByOrganizations(organizations, citizenFilter, participants, appointment, practitioner);

		// The heading appears whenever any citizen resolved, even if every one of them is later
		// skipped.
		if (!participants.isEmpty()) {
			appointmentDetails.append("<b><br><br>").append(resourceManager.getResource("calendar_appointment_details_assigned_citizens")).append(" </b>");
			for (CuraCitizen citizen : participants) {
				Citizen citizenWrapper = Citizen.wrap(citizen);

				// A citizen is skipped only when there is a cancel reason and the status is
				// DECLINED; declined without a reason is still listed.
				Coding declineReason = appointment.getParticipantCancelReason(citizenWrapper.getReference());

				if (declineReason != null && !declineReason.isEmpty()) {
					if (appointment.getParticipantStatus(citizenWrapper.getReference()) == ParticipationStatusEnum.DECLINED) {
						continue;
					}
				}

				// Citizens outside the organization filter are left out here and counted in the
				// hidden total below.
				if (!filteredParticipants.containsKey(citizen.getId().getIdPart())) {
					continue;
				}

				appointmentDetails
					.append("<br>")
					.append(citizenWrapper.getOfficialNameDisplay());

				// The identifier in brackets is coloured: deceased first, then citizens with a
				// replacement id, otherwise black.
				Color tagColor;
				if (citizenWrapper.isDeceased()) {
					tagColor = Color.CURA_IMPORTANT_RED;
				} else if (citizenWrapper.hasReplacementId()) {
					tagColor = Color.CURA_COLOR_ACCENT;
				} else {
					tagColor = Color.BLACK;
				}

				appendHtmlColoredText(appointmentDetails, tagColor.getHexString());

				// Opens a coloured span around the formatted identifier, and the closing tag
				// follows on the next append.
				appointmentDetails.append(" (").append(getFormattedCitizenIdentifier(citizenWrapper.getIdentifier().getValue())).append(")");

				appointmentDetails.append("</span>");

				// Group sessions, extra, acute and citizen-private appointments list names only;
				// other types also get the citizen's current address.
				if (Arrays.asList(
					AppointmentTypeValueSet.GROUP_SESSION,
					AppointmentTypeValueSet.EXTRA_APPOINTMENT,
					AppointmentTypeValueSet.ACUTE_APPOINTMENT,
					AppointmentTypeValueSet.CITIZEN_PRIVATE_APPOINTMENT
				).contains(type)) {
					continue;
				}

				appendCitizenAddress(appointmentDetails, citizen);
			}
		}

		// For example, three citizens of whom one is visible, one hidden and declined, and one
		// hidden and not declined give a count of one.
		int notVisibleAppointmentParticipant = countNotVisibleParticipants(participants, filteredParticipants, appointment);

		if (notVisibleAppointmentParticipant > 0) {
			appointmentDetails
				.append("<br>")
				.append(resourceManager
					.getResource("calendar_appointment_details_not_visible_citizens", notVisibleAppointmentParticipant));
		}

		// Each resolved practitioner is shown with the name-and-status text from the Practitioner
		// wrapper.
		List<CuraPractitioner> userParticipants = getPractitionersAssignedToAppointment(appointment);

		if (!userParticipants.isEmpty()) {
			appointmentDetails.append("<b><br><br>").append(resourceManager.getResource("calendar_appointment_details_assigned_employee")).append(" </b>");
			for (CuraPractitioner participant : userParticipants) {
				Practitioner practitioner1 = new Practitioner(participant);
				appointmentDetails
					.append("<br>")
					.append(practitioner1.getNameWithStatus(resourceManager));
			}
		}

		// The location section is left out when the location string is null or empty.
		String locationAsString = appointment.getLocationAsString();

		if (!StringUtils.isEmpty(locationAsString)) {
			appointmentDetails
				.append("<b><br><br>")
				.append(resourceManager.getResource("calendar_appointment_details_locations"))
				.append(" </b>")
				.append("<br>")
				.append(locationAsString);
		}

		// Devices come from the device participants, resolved the same way as citizens and
		// practitioners.
		List<CuraDevice> devices = getAppointmentDevices(appointment);

		if (!devices.isEmpty()) {
			appointmentDetails
				.append("<b><br><br>")
				.append(resourceManager.getResource("calendar_appointment_details_devices"))
				.append(" </b>");

			for (CuraDevice device : devices) {
				appointmentDetails.append("<br>").append(device.getName());
			}
		}

		// A meeting form other than NORMAL adds a line whose resource key ends with the form's
		// code.
		if (appointment.getMeetingForm() != AppointmentMeetingForm.NORMAL) {
			appointmentDetails.append("<b><br><br>").append(resourceManager.getResource("calendar_appointment_meetingform")).append(" </b>");
			appointmentDetails
				.append("<br>")
				.append(resourceManager.getResource("calendar_appointment_meetingform_" + appointment.getMeetingForm().getCode()));
		}

		// The last-change line, with user and date-time, is left out for group sessions and when
		// no timestamp is given.
		if (timestampDTO != null && AppointmentTypeValueSet.GROUP_SESSION != appointment.getType()) {
			appointmentDetails
				.append("<b><br><br>")
				.append(resourceManager.getResource("calendar_appointment_details_changed_by"))
				.append(" </b>")
				.append("<br>")
				.append(TimestampUserFormatter.getShortUserFormat(
					timestampDTO,
					resourceManager
				))
				.append(" (")
				.append(DateUtil.getDisplayDateString(timestampDTO.time, DateUtil.DATE_AND_TIME))
				.append(")");
		}

		// The SMS section describes the request's type and its scheduled time through
		// SimpleTextCommunicationType.
		if (simpleTextCommunicationRequest != null) {
			appointmentDetails
				.append("<b><br><br>")
				.append(resourceManager.getResource("calendar_appointment_details_sms"))
				.append(" </b>")
				.append("<br>")
				.append(SimpleTextCommunicationType.getSimpleTextCommunicationRequestType(
					resourceManager,
					simpleTextCommunicationRequest.getType(),
					simpleTextCommunicationRequest.getScheduled()
				));
		}

		return appointmentDetails.toString();
	}

	/**
	 * Counts citizens missing from the filtered map whose participation is not DECLINED, so the
	 * tooltip can report how many hidden citizens still take part.
	 */
	private static int countNotVisibleParticipants(List<CuraCitizen> participants, Map<String, CuraCitizen> filteredParticipants, AbstractAppointment appointment) {
		int counter = 0;
		for (CuraCitizen participant : participants) {
			if (!filteredParticipants.containsKey(participant.getId().getIdPart())) {
				// This test ignores the cancel reason, unlike the listing loop, so every declined
				// hidden citizen is left out of the count.
				if (appointment.getParticipantStatus(participant.getReference()) != ParticipationStatusEnum.DECLINED) {
					counter++;
				}
			}
		}

		return counter;
	}

	/**
	 * Tooltip for a tentative appointment that is not yet stored: an escaped description, a fixed
	 * tentative type label, the period and an optional unescaped location.
	 */
	public static String getTentativeAppointmentDetails(String description, Date start, Date end, String location, ResourceManager resourceManager) {
		StringBuilder appointmentDetails = new StringBuilder();

		appointmentDetails.append("<b>");

		appointmentDetails.append(resourceManager.getResource("calendar_appointment_details_title")).append(" </b>").append(StringEscapeUtils.escapeHtml4(description));

		// The type is fixed, and its resource key comes from the calendar event type, not from an
		// appointment type code.
		CalendarEventType type = CalendarEventType.TENTATIVE_APPOINTMENT;

		appointmentDetails.append("<b><br>").append(resourceManager.getResource("calendar_appointment_details_type"));
		appointmentDetails.append(" </b>").append(resourceManager.getResource(type.getResource()));

		appointmentDetails.append("<b><br>").append(resourceManager.getResource("calendar_appointment_details_start_end_date")).append(" </b>").append(
			DateUtil.getTodayPeriodString(start, end));

		// A null location leaves out the section, but an empty string still writes an empty one.
		if (location != null) {
			appointmentDetails.append("<b><br>").append(resourceManager.getResource("calendar_appointment_details_locations")).append(" </b>").append(location);
		}

		return appointmentDetails.toString();
	}

	/**
	 * The enum constant's name becomes the suffix of the letter status resource key.
	 */
	private static String getLetterStatus(CommunicationRequestStatusEnum status) {
		if (status != null) {
			return status.name();
		}
		return null;
	}

	/**
	 * Requires an explicit TRUE approval and a non-null arranged flag, so reading
	 * getTranslationArranged in the caller cannot unbox null.
	 */
	private static boolean shouldTranslationBeShown(Translation translation) {
		return translation != null && translation.getTranslationApproved() != null && translation.getTranslationApproved() && translation.getTranslationArranged() != null;
	}

	/**
	 * Starts from the appointment's overall state and replaces it with a per-citizen label only
	 * for ORDERED appointments.
	 */
	private static String getStatus(Reference<CuraCitizen> citizenReference, AbstractAppointment appointment, Encounter encounter, ResourceManager resourceManager) {
		AbstractAppointment.State state = appointment.getState();

		// Other states, such as a cancelled appointment, are shown as they are, whatever the
		// participant's own status.
		if (state == AbstractAppointment.State.ORDERED) {
			ParticipationStatusEnum participantStatus = appointment.getParticipantStatus(citizenReference);

			if (participantStatus != null) {
				// A missing participant status falls through to the state label.
				switch (participantStatus) {
					case DECLINED:
						state = AbstractAppointment.State.CANCELLED;
						return resourceManager.getResource(state.getResource());

					// An accepted participant shows SHOW or NO_SHOW from the encounter when
					// recorded; any other attendance, or no encounter, falls through to the
					// ORDERED label.
					case ACCEPTED:
						if (encounter != null) {
							AttendanceStatusType attendanceStatus = encounter.getAttendanceStatus();
							if (attendanceStatus == AttendanceStatusType.SHOW || attendanceStatus == AttendanceStatusType.NO_SHOW) {
								return resourceManager.getResource(attendanceStatus.getCode());
							}
						}
				}
			}

		}

		// The shared fallback for every case not handled above: the localized label of the overall
		// state.
		return resourceManager.getResource(state.getResource());
	}

	/**
	 * Maps the three task kinds to event types, and any other kind throws IllegalStateException,
	 * which ends the whole conversion in getEventsFromCareHomeTasks.
	 */
	private static CalendarEventType getCareHomeTaskEventType(CuraCareHomeTask task) {
		switch (task.getKind()) {
			case ACUTE:
				return CalendarEventType.ACUTE_VISIT;
			case EXTRA:
				return CalendarEventType.EXTRA_VISIT;
			case CARE_HOME:
				return CalendarEventType.CARE_HOME_TASK;
			default:
				throw new IllegalStateException("Unknown task kind " + task.getKind());
		}
	}

	/**
	 * Acute and extra tasks get fixed localized titles, while care home tasks use the text of
	 * their own code.
	 */
	public static String getTaskHeaderText(CuraCareHomeTask task, ResourceManager resourceManager) {
		switch (task.getKind()) {
			case ACUTE:
				return resourceManager.getResource("acute_visit_title");
			case EXTRA:
				return resourceManager.getResource("extra_visit_title");
			case CARE_HOME:
				// The title here comes from the task data, not from a resource key.
				return task.getCode().getText();
			default:
				throw new IllegalStateException("Unknown task kind " + task.getKind());
		}
	}

	/**
	 * Resolves the task's citizen reference through the same helper as the appointment
	 * participants.
	 */
	private static CuraCitizen getCitizenFromCareHomeTask(CuraCareHomeTask careHomeTask) {
		return FHIRResourceHelper.getResourceFromReference(careHomeTask.getCitizen());
	}

	/**
	 * Groups events by header text, keeping every event that shares a header instead of one per
	 * key.
	 */
	private static MultiMap<String, CalendarEvent> createOptionsListWithDuplicates(Set<CalendarEvent> browserCitizenCalendarEventSet) {
		MultiMap<String, CalendarEvent> calendars = new HashMultiMap<>();

		for (CalendarEvent calendarEvent : browserCitizenCalendarEventSet) {
			calendars.put(calendarEvent.getHeader(), calendarEvent);
		}

		return calendars;
	}

	/**
	 * Groups events under DateUtil.createAlignedDate of their start, so events sharing an aligned
	 * start date land under one key.
	 */
	private static MultiMap<Date, CalendarEvent> mapCalendarEventsToDays(List<CalendarEvent> allCalendarEventsInCalendar) {
		MultiMap<Date, CalendarEvent> eventsOrdered = new HashMultiMap<>();
		for (CalendarEvent event : allCalendarEventsInCalendar) {
			// Only the start is used, so an event that spans midnight is listed under its first
			// day only.
			Date startDate = DateUtil.createAlignedDate(event.getStartDate());

			eventsOrdered.put(startDate, event);
		}
		return eventsOrdered;
	}

	/**
	 * Picks the calendar header: plain text when the current context citizen takes part, the
	 * citizen's name and id before the text for a single citizen, and a multiple-participants
	 * suffix for more than one.
	 */
	private static String getCalendarAppointmentText(AbstractAppointment appt, CitizenContext citizenContext, List<CuraCitizen> fhirCitizen, ResourceManager resourceManager) {
		// Outside a citizen context this loop is skipped and the participant count alone decides
		// the header.
		if (citizenContext.isInCitizenContext()) {
			for (CuraCitizen citizen : fhirCitizen) {
				if (citizen != null) {
					if (citizen.getReference().equalIdParts(citizenContext.getCurrentCitizenReference())) {
						return appt.getTextForCalendar(resourceManager);
					}
				}
			}
		}

		// A single null entry gives the plain text with a not-synchronized suffix instead of a
		// name.
		if (fhirCitizen.size() == 1) {
			CuraCitizen citizen = fhirCitizen.get(0);
			if (citizen == null) {
				String defaultAppointmentDescription = appt.getTextForCalendar(resourceManager);
				String plaecholderNamePart = resourceManager.getResource("appointment_citizen_not_synchronized");
				return defaultAppointmentDescription + " (" + plaecholderNamePart + ")";
			} else {
				return citizenContext.getNameAndIdString(Citizen.wrap(citizen)) + " " + appt.getTextForCalendar(resourceManager);
			}
		} else if (fhirCitizen.size() > 1) {
			// With several citizens no names are shown, only a suffix that marks the appointment
			// as having multiple participants.
			String defaultAppointmentDescription = appt.getTextForCalendar(resourceManager);

			String plaecholderNamePart = resourceManager.getResource("team_appointment_multiple_participants");
			return defaultAppointmentDescription + " (" + plaecholderNamePart + ")";
		}

		// Reached when there are no citizens at all.
		return appt.getTextForCalendar(resourceManager);
	}

	/**
	 * Text colours for the citizen identifier and the temporary address in the tooltip, each kept
	 * as a CSS hex string.
	 */
	private enum Color {
		CURA_IMPORTANT_RED("#F16255"),
		CURA_COLOR_ACCENT("#44C8F5"),
		BLACK("#000000");

		private final String hexString;

		Color(String hexString) {
			this.hexString = hexString;
		}

		public String getHexString() {
			return hexString;
		}
	}

	/**
	 * Same resolution pattern as the participant helpers above: empty actors and unresolved
	 * devices are skipped.
	 */
	private static List<CuraDevice> getAppointmentDevices(AbstractAppointment appointment) {
		List<CuraDevice> devices = new ArrayList<>();

		for (CuraAppointment.DeviceParticipant deviceParticipant : appointment.getDeviceParticipants()) {

			if (!deviceParticipant.getActor().isEmpty()) {
				CuraDevice device = FHIRResourceHelper.getResourceFromReference(deviceParticipant.getActor());
				if (device != null) {
					devices.add(device);
				}
			}

		}

		return devices;
	}

	/**
	 * Puts an em dash after the first six characters, so "ABCDEF1234" becomes "ABCDEF—1234"; an
	 * identifier shorter than six characters throws StringIndexOutOfBoundsException.
	 */
	private static String getFormattedCitizenIdentifier(String citizenId) {
		// The dash is added as a char literal and joined by string concatenation.
		return citizenId.substring(0, 6) + '\u2014' + citizenId.substring(6);
	}

	/**
	 * Opens a span only; every caller must append the closing "</span>" after the coloured text.
	 */
	private static void appendHtmlColoredText(StringBuilder text, String hexColor) {
		text.append(" <span style=\"color:").append(hexColor).append(";\">");
	}

	/**
	 * Returns the citizens to show, keyed by id part, and participants with the same id part share
	 * one entry.
	 */
	private static Map<String, CuraCitizen> filterParticipantsByOrganizations(
		List<Reference<CuraOrganization>> organizations,
		Map<String, List<Reference<CuraOrganization>>> citizenFilter,
		List<CuraCitizen> participants,
		AbstractAppointment appointment,
		Reference<CuraPractitioner> practitioner
	) {
		Map<String, CuraCitizen> result = new HashMap<>();
		boolean showAllCitizens = false;

		// When the given practitioner is one of the appointment's user participants, matched by id
		// part, every citizen is shown.
		if (practitioner != null) {
			showAllCitizens = appointment.getUserParticipants()
				.stream()
				.anyMatch(participant -> participant.getActor().getId().getIdPart().equals(practitioner.getId().getIdPart()));
		}

		// A missing organization list or filter map also turns filtering off, which is why the
		// shorter overloads list everyone.
		if (organizations == null || citizenFilter == null || showAllCitizens) {
			for (CuraCitizen participant : participants) {
				result.put(participant.getId().getIdPart(), participant);
			}
		} else {
			for (CuraCitizen participant : participants) {
				// Citizens with no entry in the filter map are always hidden when filtering is on.
				if (citizenFilter.get(participant.getId().getIdPart()) == null) {
					continue;
				}

				// A citizen is shown when its organization list shares at least one reference with
				// the given organizations, compared with equals.
				if (!Collections.disjoint(organizations, citizenFilter.get(participant.getId().getIdPart()))) {
					result.put(participant.getId().getIdPart(), participant);
				}
			}
		}

		return result;
	}

	/**
	 * Appends the citizen's address on a new line, preferring a temporary address valid now and
	 * colouring it in the accent colour.
	 */
	private static void appendCitizenAddress(StringBuilder appointmentDetails, CuraCitizen curaCitizen) {
		// The temporary address is looked up for the current moment, so the same tooltip can show
		// a different address at another time.
		CuraAddress activeAddress = curaCitizen.getCurrentTemporaryAddress(new Date());
		boolean activeTempAddress = true;

		// A null or empty temporary address falls back to the permanent address, which is then
		// printed uncoloured.
		if (isNullOrEmpty(activeAddress)) {
			activeAddress = curaCitizen.getAddress();
			activeTempAddress = false;
		}

		// Nothing is printed when the chosen address is empty or lacks lines, city or postal code.
		if (!isNullOrEmpty(activeAddress) && checkAddressFieldsNotNull(activeAddress)) {
			appointmentDetails.append("<br>");
			if (activeTempAddress) {
				appendHtmlColoredText(appointmentDetails, Color.CURA_COLOR_ACCENT.getHexString());
				appointmentDetails.append(AddressUtil.getAddressString(activeAddress));
				appointmentDetails.append("</span>");
			} else {
				appointmentDetails.append(AddressUtil.getAddressString(activeAddress));
			}
		}
	}

	/**
	 * Treats null and an empty wrapper alike, so callers need one check for both.
	 */
	private static boolean isNullOrEmpty(DtWrapper element) {
		return element == null || element.isEmpty();
	}
}

package com.privivio.cura.services.api.configuration.curacitizenapp;

import com.privivio.cura.services.api.configuration.curacitizenapp.booking.BookingOptions;
import com.privivio.cura.services.api.configuration.curacitizenapp.booking.CancellationOptions;
import com.privivio.cura.services.api.configuration.curacitizenapp.disclaimertexts.DisclaimerTexts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Configuration for the Cura Citizen App
 */
public class CuraCitizenAppConfiguration implements Serializable {
    /**
     * Boxed Booleans stay null when absent, which is distinct from an explicit false.
     */
    public Boolean editLifeHistory;
    public Deadline defaultCancellationDeadline;
    public Boolean showGeneralInformation;
    public Boolean showOpenRequest;
    public Boolean showChatFunctions;
    public Boolean showContactPersonTelephoneInfo;
    public Boolean employeeCanInitiateChat;
    /**
     * Whether VDX meetings are enabled.
     */
    public Boolean vdxMeetingsEnabled;
    /**
     * The cancellation reason to be set on the appointment when citizen cancels the appointment.
     */
    public String appointmentCancellationReasonCode = "";
    /**
     * The cancellation reason to be set on the appointment when citizen rebooks the appointment.
     */
    public String appointmentRebookCancellationReasonCode = "";
    public AppointmentVisibilitySettings appointmentVisibilitySettings;
    public BookingOptions bookingOptions;
    public CancellationOptions cancellationOptions;
    public MissingJournalLink missingJournalLink;
    /**
     * Number of days from today to start the search for acute, planned or extra appointments or activities
     */
    public int searchDaysBeforeToday;
    /**
     * Number of days from today to start the search for measurement activities
     */
    public int searchDaysBeforeTodayMeasurements;
    /**
     * Number of days from today to end the search for acute, planned or extra appointments or activities
     */
    public int searchDaysAfterToday;
    /**
     * List of all Observations the citizen can see on the "measurements" part of the citizen app
     */
    public List<String> showActivityObservationIds = new ArrayList<>();
    /**
     * List of all Observations the citizen can add and/or see on the "measurements" part of the citizen app
     */
    public List<String> showMeasurementObservationIds = new ArrayList<>();
    /**
     * Map with key == Id of the Observation/QuestionnaireItem, value == an alternative title of the card displayed on the citizen app.
     */
    public Map<String, String> graphOptions = new HashMap<>();
    /**
     * Defaults to an empty list; entries are not checked here.
     */
    public List<String> localAreaEventCategories = new ArrayList<>();
    /**
     * External url for local area events
     */
    public String localAreaEventsExternalUrl = "";
    /**
     * Number of local area events shown on the frontpage
     */
    public int localAreaEventsOnFrontpage;
    /**
     * Starts as an empty map; its entries are Deadline values under String keys.
     */
    public Map<String, Deadline> organizationalCancellationDeadlines = new HashMap<>();
    public List<OrganizationalChatOption> organizationalChatOptions = new ArrayList<>();
    public Map<String, String> menuItems = new HashMap<>();
    public DisclaimerTexts disclaimerTexts = new DisclaimerTexts();
}

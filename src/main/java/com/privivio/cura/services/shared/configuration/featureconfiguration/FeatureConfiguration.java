/*
 * Looks up per-feature configuration items in a string-keyed map and gives each caller a typed
 * item, or a freshly built default object when the map has no entry for that feature. The nested
 * Feature enum pairs each feature with the string key used in the map and with the item class
 * expected under that key. Its toString returns that key, which is how every getter turns a
 * constant into a map key. Most getters go through the generic helper, while several repeat the
 * same null check and cast inline; callers get the same outcome either way. The map is set once at
 * construction and is only read here.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

import com.privivio.cura.services.shared.configuration.featureconfiguration.link.ExternalLinksConfiguration;

import java.io.Serializable;
import java.util.Map;

/**
 * Holds the configured feature configuration items, keyed by the {@link Feature} key.
 * Each getter returns the configured item, or a default instance when the feature has no configuration.
 */
public class FeatureConfiguration implements Serializable
{
  /**
   * Keeps the given map reference itself, not a copy, so entries the caller adds or removes later
   * are visible to every getter. A null map is accepted here, but every getter then throws
   * NullPointerException on its first lookup. Keys must be the Feature key strings, for example
   * "housingconfiguration", not constant names such as "HOUSING".
   */
  public FeatureConfiguration( Map<String, FeatureConfigurationItem> featureConfigurationItemMap )
  {
    this.featureConfigurationItemMap = featureConfigurationItemMap;
  }

  /**
   * Looks up the entry under feature.toString() and returns it cast to the caller's type, or
   * returns configInstance when there is none. Java evaluates arguments before the call, so each
   * public getter builds its default object even when the feature is configured, and that object
   * is then discarded.
   */
  private <T extends FeatureConfigurationItem> T getFeatureConfigurationItem( Feature feature, T configInstance )
  {
    // feature.toString() yields the configured key; for example, Feature.ARRIVAL gives
    // "arrivalconfiguration". A null feature would throw NullPointerException here.
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( feature.toString() );
    // An absent key and a key explicitly mapped to null both land here, because Map.get returns
    // null in both cases.
    if ( featureConfigurationItem == null )
    {
      // The caller-built default is returned as is and is never put into the map, so changes a
      // caller makes to it are gone on the next call, which builds another new instance.
      return configInstance;
    }
    else
    {
      // The cast is unchecked because of type erasure, so it cannot fail inside this method. If
      // the map holds an item of another class under this key, the ClassCastException is raised in
      // the public getter, where the result is assigned to its concrete return type.
      return (T) featureConfigurationItem;
    }
  }

  /**
   * Delegates to the helper with a fresh default, so callers never receive null: with no
   * "administerpractitionerconfiguration" entry they get a new
   * AdministerPractitionerConfiguration().
   */
  public AdministerPractitionerConfiguration getAdministerPractitionerConfiguration()
  {
    return getFeatureConfigurationItem( Feature.ADMINISTER_PRACTITIONER, new AdministerPractitionerConfiguration() );
  }

  public AttachmentsInObservationsConfiguration getAttachmentsInObservationsConfiguration()
  {
    // The key looked up is "attachmentsinobservationsconfiguration", the string stored on the enum
    // constant, not the method or class name.
    return getFeatureConfigurationItem(Feature.ATTACHMENTS_IN_OBSERVATIONS, new AttachmentsInObservationsConfiguration() );
  }


  public ArrivalConfiguration getArrivalConfiguration()
  {
    return getFeatureConfigurationItem( Feature.ARRIVAL, new ArrivalConfiguration() );
  }

  public AssessObservationConfiguration getAssessObservationConfiguration()
  {
    // Keyed by "assessobservation", which lacks the "configuration" suffix most keys carry. An
    // entry stored as "assessobservationconfiguration" would not be found, and the default would
    // be returned instead.
    return getFeatureConfigurationItem( Feature.ASSESS_OBSERVATION, new AssessObservationConfiguration() );
  }

  public AutoAreaSetupConfiguration getAutoAreaSetupConfiguration()
  {
    return getFeatureConfigurationItem( Feature.AUTO_AREA_SETUP, new AutoAreaSetupConfiguration() );
  }

  public CaseManagementFeatureConfiguration getCaseManagementFeatureConfiguration()
  {
    return getFeatureConfigurationItem( Feature.CASE_MANAGEMENT_FEATURE, new CaseManagementFeatureConfiguration());
  }

  public ClinicalImpressionConfiguration getClinicalImpressionConfiguration()
  {
    return getFeatureConfigurationItem( Feature.CLINICAL_IMPRESSION, new ClinicalImpressionConfiguration() );
  }


  public CompareProgressOfCarePlanConfiguration getCompareProgressOfCarePlanConfiguration()
  {
    return getFeatureConfigurationItem( Feature.COMPARE_PROGRESS_OF_CARE_PLAN, new CompareProgressOfCarePlanConfiguration() );
  }

  public NspCarePlansConfiguration getNspCarePlansConfiguration()
  {
    return getFeatureConfigurationItem( Feature.NSP_CARE_PLANS, new NspCarePlansConfiguration() );
  }

  public NspQuestionnairesConfiguration getNspQuestionnairesConfiguration()
  {
    return getFeatureConfigurationItem( Feature.NSP_QUESTIONNAIRES, new NspQuestionnairesConfiguration());
  }

  public HousingConfiguration getHousingConfiguration()
  {
    return getFeatureConfigurationItem( Feature.HOUSING, new HousingConfiguration() );
  }

  public FollowupConfiguration getFollowupConfiguration()
  {
    return getFeatureConfigurationItem( Feature.FOLLOWUP, new FollowupConfiguration() );
  }

  public DutyRosterFeatureConfiguration getDutyRosterConfiguration()
  {
    return getFeatureConfigurationItem( Feature.DUTY_ROSTER, new DutyRosterFeatureConfiguration() );
  }

  public PreventiveHomecareConfiguration getPreventiveHomecareConfiguration()
  {
    // Reads the NEW_PREVENTIVE_HOMECARE constant, whose key is
    // "newpreventivehomecareconfiguration". The getter name leaves out the word new, so trace the
    // stored entry by its key.
    return getFeatureConfigurationItem( Feature.NEW_PREVENTIVE_HOMECARE, new PreventiveHomecareConfiguration() );
  }

  public TriageFeatureConfiguration getTriageFeatureConfiguration()
  {
    return getFeatureConfigurationItem( Feature.TRIAGE, new TriageFeatureConfiguration());
  }

  public LabelPrinterFeatureConfiguration getLabelPrinterFeatureConfiguration()
  {
    return getFeatureConfigurationItem( Feature.LABEL_PRINTER, new LabelPrinterFeatureConfiguration());
  }

  public ActivitiesAsAReasonConfiguration getActivitiesAsAReasonConfiguration()
  {
    return getFeatureConfigurationItem( Feature.ACTIVITIES_AS_A_REASON, new ActivitiesAsAReasonConfiguration() );
  }

  public DynamicTemplateConfiguration getDynamicTemplateConfiguration()
  {
    return getFeatureConfigurationItem( Feature.DYNAMIC_TEMPLATE, new DynamicTemplateConfiguration());
  }

  public FlexviewAccessFeatureConfiguration getFlexviewAccessFeatureConfiguration()
  {
    return getFeatureConfigurationItem( Feature.FLEXVIEW_ACCESS, new FlexviewAccessFeatureConfiguration() );
  }

  public FocusConfiguration getFocusConfiguration()
  {
    return getFeatureConfigurationItem( Feature.FOCUS, new FocusConfiguration() );
  }

  public ActivitiesFutureChangeConfiguration getFutureChangeConfiguration()
  {
    // Backed by ACTIVITIES_FUTURE_CHANGE, whose key is "activitiescreatefuturechange", not a name
    // built from the getter or class.
    return getFeatureConfigurationItem( Feature.ACTIVITIES_FUTURE_CHANGE, new ActivitiesFutureChangeConfiguration() );
  }

  public NemSmsConfiguration getNemSmsConfiguration()
  {
    // NEMSMS_INTEGRATION's key is "nemsmsintegrationconfiguration". The getter name drops the
    // integration part, so the map must be populated using the key, not the method name.
    return getFeatureConfigurationItem( Feature.NEMSMS_INTEGRATION, new NemSmsConfiguration() );
  }

  public DepotReceiptConfiguration getDepotReceiptConfiguration()
  {
    return getFeatureConfigurationItem( Feature.DEPOT_RECEIPT, new DepotReceiptConfiguration() );
  }

  public EarlyIdentificationConfiguration getEarlyIdentificationConfiguration()
  {
    return getFeatureConfigurationItem( Feature.EARLYIDENTIFICATION, new EarlyIdentificationConfiguration() );
  }

  /**
   * Unlike the typed getters, returns the raw map entry for any string key, with no default and no
   * cast, and returns null when the key is absent. The argument must be the key string; for
   * example, "focusconfiguration" matches but "FOCUS" returns null, since keys match exactly and
   * case-sensitively. Callers that need a typed item must cast it themselves.
   */
  public FeatureConfigurationItem getFeatureConfiguration( String feature )
  {
    return featureConfigurationItemMap.get( feature );
  }

  public AidConfiguration getAidConfiguration()
  {
    return getFeatureConfigurationItem( Feature.AID, new AidConfiguration() );
  }

  /**
   * Does inline what the helper does for key "organizationalfilterconfiguration": return a new
   * default when there is no entry, otherwise cast. Here the cast names the concrete class, so a
   * stored item of another type fails with ClassCastException inside this method.
   */
  public OrganizationalFilterConfiguration getOrganizationalFilterConfiguration()
  {
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( Feature.ORGANIZATIONAL_FILTER.toString() );
    if( featureConfigurationItem == null )
    {
      // The default is built only on this branch, so unlike the helper-based getters, a configured
      // feature creates no throwaway object.
      return new OrganizationalFilterConfiguration();
    }
    else
    {
      return (OrganizationalFilterConfiguration) featureConfigurationItem;
    }
  }

  public ExternalLinksConfiguration getExternalLinksConfiguration()
  {
    // ExternalLinksConfiguration is the one item type imported from the link subpackage. Lookup
    // works the same way, under "externallinksconfiguration".
    return getFeatureConfigurationItem( Feature.EXTERNALLINKS, new ExternalLinksConfiguration() );
  }

  public CuraReportingConfiguration getCuraReportingConfiguration()
  {
    // Feature.REPORTING maps to "curareportingconfiguration". The constant name and the key
    // differ, so the enum is the place to read the real key.
    return getFeatureConfigurationItem( Feature.REPORTING, new CuraReportingConfiguration() );
  }

  public CuraSocialAssessmentConfiguration getCuraSocialAssessmentConfiguration()
  {
    return getFeatureConfigurationItem( Feature.SOCIAL_ASSESSMENT, new CuraSocialAssessmentConfiguration() );
  }


  public MedComEmergencyLetterConfiguration getMedComEmergencyLetterConfiguration()
  {
    // Keyed by "medcomemergencymunicipalityletterconfiguration". The getter below uses the
    // separate key "municipalityletterconfiguration", so the two never share an entry.
    return getFeatureConfigurationItem( Feature.MEDCOM_EMERGENCY_LETTER, new MedComEmergencyLetterConfiguration() );
  }

  public MedComVdxVideoMeetingsConfiguration getMedComVdxVideoMeetingsConfiguration()
  {
    return getFeatureConfigurationItem( Feature.MEDCOM_VDX_VIDEO_MEETINGS, new MedComVdxVideoMeetingsConfiguration() );
  }

  public MunicipalityLetterConfiguration getMunicipalityLetterConfiguration()
  {
    return getFeatureConfigurationItem( Feature.MUNICIPALITYLETTER, new MunicipalityLetterConfiguration() );
  }

  public MyOrganizationCaseConfiguration getMyOrganizationCaseConfiguration()
  {
    // Same inline lookup, default and checked cast as the organizational filter getter, for key
    // "myorganizationcaseconfiguration".
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( Feature.MYORGANIZATIONCASE.toString() );
    if(featureConfigurationItem == null)
    {
      return new MyOrganizationCaseConfiguration();
    }
    else
    {
      return (MyOrganizationCaseConfiguration) featureConfigurationItem;
    }
  }

  public ObservationFollowupTasksConfiguration getObservationFollowupTasksConfiguration()
  {
    return getFeatureConfigurationItem( Feature.OBSERVATION_FOLLOWUP_TASKS, new ObservationFollowupTasksConfiguration());
  }

  public GeneralObservationsConfiguration getGeneralObservationsConfiguration()
  {
    return getFeatureConfigurationItem( Feature.GENERAL_OBSERVATIONS_CONFIGURATION, new GeneralObservationsConfiguration());
  }

  public EnrollingConfiguration getEnrollingConfiguration()
  {
    return getFeatureConfigurationItem( Feature.ENROLLING, new EnrollingConfiguration());
  }

  public ExternalAppointmentConfiguration getExternalAppointmentsConfiguration()
  {
    return getFeatureConfigurationItem( Feature.EXTERNALAPPOINTMENTS, new ExternalAppointmentConfiguration());
  }

  public EMessagesConfiguration getEMessageConfiguration()
  {
    // Returns the item stored under "emessagesconfiguration", or a new EMessagesConfiguration when
    // the map has no such entry.
    return getFeatureConfigurationItem( Feature.EMESSAGES, new EMessagesConfiguration());
  }
  public FmkTrustConfiguration getFmkTrustConfiguration()
  {
    // Inline lookup for "fmktrustconfiguration"; an absent entry gives a new default, and any
    // other stored type fails at the cast below.
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( Feature.FMK_TRUST.toString() );
    if (featureConfigurationItem == null)
    {
      return new FmkTrustConfiguration();
    }
    else
    {
      return (FmkTrustConfiguration) featureConfigurationItem;
    }
  }
  public DisplayNSPPersonalDataConfiguration getDisplayNSPPersonalDataConfiguration()
  {
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( Feature.DISPLAY_NSP_PERSONAL_DATA_CONFIGURATION.toString() );
    if (featureConfigurationItem == null)
    {
      return new DisplayNSPPersonalDataConfiguration();
    }
    else
    {
      return (DisplayNSPPersonalDataConfiguration) featureConfigurationItem;
    }
  }
  public UseOfForceConfiguration getUseOfForceConfiguration()
  {
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( Feature.USEOFFORCE.toString() );
    if (featureConfigurationItem == null)
    {
      return new UseOfForceConfiguration();
    }
    else
    {
      return (UseOfForceConfiguration) featureConfigurationItem;
    }
  }
  public ImprovedObservationsViewConfiguration getImprovedObservationsViewConfiguration()
  {
    // Key "improvedobservationsview" has no configuration suffix. An entry stored as
    // "improvedobservationsviewconfiguration" would not match, and the default would come back
    // instead.
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( Feature.IMPROVED_OBSERVATIONS_VIEW.toString() );
    if (featureConfigurationItem == null)
    {
      return new ImprovedObservationsViewConfiguration();
    }
    else
    {
      return (ImprovedObservationsViewConfiguration) featureConfigurationItem;
    }
  }

  public InlineReportingConfiguration getInlineReportingConfiguration()
  {
    // Keyed by "inlinereporting", distinct from both "curareportingconfiguration" and
    // "externalreporting", so each reporting getter reads its own entry.
    return getFeatureConfigurationItem( Feature.INLINE_REPORTING, new InlineReportingConfiguration());
  }

  public FmkAnyOrganizationConfiguration getFmkAnyOrganizationConfiguration()
  {
    // FMK_ANY_ORGANIZATION and FMK_TRUST are separate entries, "fmkanyorganizationconfiguration"
    // and "fmktrustconfiguration". This getter uses the helper while the trust getter checks
    // inline, with the same result for callers.
    return getFeatureConfigurationItem( Feature.FMK_ANY_ORGANIZATION, new FmkAnyOrganizationConfiguration() );
  }

  public DSTFeatureConfiguration getDSTFeatureConfiguration()
  {
    // Looks up "dstconfiguration" directly and builds DSTFeatureConfiguration only when nothing is
    // stored.
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( Feature.DST.toString() );
    if (featureConfigurationItem == null)
    {
      return new DSTFeatureConfiguration();
    }
    else
    {
      return (DSTFeatureConfiguration) featureConfigurationItem;
    }
  }

  public ActivityPricesConfiguration getActivityPricesConfiguration()
  {
    // ACTIVITY_PRICES maps to the long key "activityratesconfigurationforpricesonactivities",
    // which is the exact string the map must contain.
    return getFeatureConfigurationItem( Feature.ACTIVITY_PRICES, new ActivityPricesConfiguration());
  }

  public HistoryOfAddressesConfiguration getHistoryOfAddressesConfiguration()
  {
    // HISTORY_OF_ADDRESSES maps to "historyofcitizenaddresses", a key that shares no suffix
    // pattern with the getter name.
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( Feature.HISTORY_OF_ADDRESSES.toString() );
    if (featureConfigurationItem == null)
    {
      return new HistoryOfAddressesConfiguration();
    }
    else
    {
      return (HistoryOfAddressesConfiguration) featureConfigurationItem;
    }
  }




  public DigitalPostConfiguration getDigitalPostConfiguration()
  {
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( Feature.DIGITAL_POST.toString() );
    if (featureConfigurationItem == null)
    {
      return new DigitalPostConfiguration();
    }
    else
    {
      return (DigitalPostConfiguration) featureConfigurationItem;
    }
  }

  public ExternalReportingConfiguration getExternalReportingConfiguration()
  {
    // EXTERNAL_REPORTING uses "externalreporting", separate from REPORTING's
    // "curareportingconfiguration", so the two are independent items.
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( Feature.EXTERNAL_REPORTING.toString() );
    if (featureConfigurationItem == null)
    {
      return new ExternalReportingConfiguration();
    }
    else
    {
      return (ExternalReportingConfiguration) featureConfigurationItem;
    }
  }

  public CashHoldingConfiguration getCashHoldingConfiguration()
  {
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( Feature.CASH_HOLDING.toString());
    if (featureConfigurationItem == null)
    {
      return new CashHoldingConfiguration();
    }
    else
    {
      return (CashHoldingConfiguration) featureConfigurationItem;
    }
  }

  public VarHealthcareConfiguration getVarHealthcareConfiguration()
  {
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( Feature.VAR_HEALTHCARE.toString() );
    if (featureConfigurationItem == null)
    {
      return new VarHealthcareConfiguration();
    }
    else
    {
      return (VarHealthcareConfiguration) featureConfigurationItem;
    }
  }

  public PathwaysNoOrderedActivitiesConfiguration getPathwaysNoOrderedActivitiesConfiguration()
  {
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( Feature.PATHWAYS_NO_ORDERED_ACTIVITIES.toString() );
    if (featureConfigurationItem == null)
    {
      return new PathwaysNoOrderedActivitiesConfiguration();
    }
    else
    {
      return (PathwaysNoOrderedActivitiesConfiguration) featureConfigurationItem;
    }
  }

  public OrganizationCollaborationFeatureConfiguration getOrganizationCollaborationConfiguration()
  {
    // ORGANIZATION_COLLABORATION is stored under "organizationpageconfiguration", a key that does
    // not follow the constant name.
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( Feature.ORGANIZATION_COLLABORATION.toString() );
    if (featureConfigurationItem == null)
    {
      return new OrganizationCollaborationFeatureConfiguration();
    }
    else
    {
      return (OrganizationCollaborationFeatureConfiguration) featureConfigurationItem;
    }
  }
  public CitizenAffiliationCleanupConfiguration getCitizenAffiliationCleanupConfiguration()
  {
    // CITIZEN_AFFILIATION_CLEANUP is stored under "closecitizenconfiguration"; the absent case
    // returns a new CitizenAffiliationCleanupConfiguration.
    FeatureConfigurationItem featureConfigurationItem = featureConfigurationItemMap.get( Feature.CITIZEN_AFFILIATION_CLEANUP.toString() );
    if (featureConfigurationItem == null)
    {
      return new CitizenAffiliationCleanupConfiguration();
    }
    else
    {
      return (CitizenAffiliationCleanupConfiguration) featureConfigurationItem;
    }
  }

  public ValueJumpConfiguration getValueJumpConfiguration()
  {
    return getFeatureConfigurationItem( Feature.VALUE_JUMP, new ValueJumpConfiguration() );
  }

  public PractitionerLoginOrganizationFeatureConfiguration getPractitionerLoginOrganizationFeatureConfiguration()
  {
    return getFeatureConfigurationItem( Feature.PRACTITIONER_LOGIN_ORGANIZATION, new PractitionerLoginOrganizationFeatureConfiguration() );
  }

  public SeiRehabFeatureConfiguration getSeiRehabFeatureConfiguration()
  {
    return getFeatureConfigurationItem( Feature.SEI_REHAB, new SeiRehabFeatureConfiguration() );
  }

  public G19InvoicingFeatureConfiguration getG19InvoicingFeatureConfiguration()
  {
    return getFeatureConfigurationItem( Feature.G19_INVOICING, new G19InvoicingFeatureConfiguration() );
  }
  public LetterAddressingFeatureConfiguration getLetterAddressingFeatureConfiguration()
  {
    return getFeatureConfigurationItem( Feature.LETTER_ADDRESSING, new LetterAddressingFeatureConfiguration() );
  }
  public MsCalendarSyncConfiguration getMsCalendarSyncConfiguration()
  {
    return getFeatureConfigurationItem( Feature.MSCALENDARSYNC, new MsCalendarSyncConfiguration() );
  }

  public SapaDialogIntegrationConfiguration getSapaDialogIntegrationConfiguration()
  {
    return getFeatureConfigurationItem( Feature.SAPA_DIALOG_INTEGRATION, new SapaDialogIntegrationConfiguration() );
  }

  public PreparedAdmissionReportConfiguration getPreparedAdmissionReportConfiguration()
  {
    return getFeatureConfigurationItem( Feature.PREPARED_ADMISSION_REPORT, new PreparedAdmissionReportConfiguration() );
  }

  public CalendarTentativeAppointmentsConfiguration getCalendarAppointmentsConfiguration()
  {
    // Reads CALENDAR_TENTATIVE_APPOINTMENTS, key "calendartentativeappointmentsconfiguration",
    // although the method name leaves out the word tentative.
    return getFeatureConfigurationItem( Feature.CALENDAR_TENTATIVE_APPOINTMENTS, new CalendarTentativeAppointmentsConfiguration() );
  }

  public ViewProgressOfCarePlanConfiguration getViewProgressOfCarePlanConfiguration()
  {
    // Keyed by "viewprogressofcareplanfromconditionoverview", separate from the compare-progress
    // key "compareprogressofcareplanconfiguration".
    return getFeatureConfigurationItem( Feature.VIEW_PROGRESS_OF_CARE_PLAN, new ViewProgressOfCarePlanConfiguration() );
  }

  public LockObservationConfiguration getLockObservationConfiguration()
  {
    return getFeatureConfigurationItem(Feature.LOCK_OBSERVATION, new LockObservationConfiguration() );
  }

  public FSKMasterDataViewUrlConfiguration getFskMasterDataViewUrlConfiguration()
  {
    return getFeatureConfigurationItem( Feature.FSK_MASTERDATA_VIEW_URL_CONFIGURATION, new FSKMasterDataViewUrlConfiguration());
  }
  public PerformanceCutOffConfiguration getPerformanceCutOffConfiguration()
  {
    return getFeatureConfigurationItem( Feature.PERFORMANCE_CUT_OFF_CONFIGURATION, new PerformanceCutOffConfiguration() );
  }

  public StructuredTypesOfAttachmentsConfiguration getStructuredTypesOfAttachmentsConfiguration()
  {
    return getFeatureConfigurationItem( Feature.STRUCTURED_TYPES_OF_ATTACHMENTS, new StructuredTypesOfAttachmentsConfiguration());
  }

  public KlgatewayConfiguration getKlgatewayConfiguration()
  {
    return getFeatureConfigurationItem( Feature.KLGATEWAY_CONFIGURATION, new KlgatewayConfiguration() );
  }

  public KMDNexusHealthLogisticsFeatureConfiguration getKMDNexusHealthLogisticConfiguration()
  {
    // "kmdNexusHealthLogisticsConfiguration" is the only mixed-case key in the enum. Lookups use
    // exact String equality, so an all-lowercase entry would miss, and the default would be
    // returned.
    return getFeatureConfigurationItem( Feature.KMD_NEXUS_HEALTH_LOGISTICS, new KMDNexusHealthLogisticsFeatureConfiguration() );
  }

  public MediconnectUrlConfiguration getMediconnectUrlConfiguration()
  {
    return getFeatureConfigurationItem( Feature.MEDICONNECT_URL_CONFIGURATION, new MediconnectUrlConfiguration() );
  }

  public NetforvaltningSundhedUrlConfiguration getNetforvaltningSundhedUrlConfiguration()
  {
    return getFeatureConfigurationItem( Feature.NETFORVALTNI_SUNDHED_URL_CONFIGURATION, new NetforvaltningSundhedUrlConfiguration());
  }

  public LinkToHealthRecordConfiguration getLinkToHealthRecordConfiguration()
  {
    return getFeatureConfigurationItem(Feature.LINK_TO_HEALTH_RECORD, new LinkToHealthRecordConfiguration());
  }

  public MedicinDKConfiguration getMedicinDKConfiguration()
  {
    return getFeatureConfigurationItem(Feature.MEDICIN_DK, new MedicinDKConfiguration() );
  }

  public MedicineConfiguration getMedicineConfiguration()
  {
    // MEDICINE ("medicineconfiguration") and MEDICIN_DK ("medicindkconfiguration") are distinct
    // keys, so each getter returns its own item or default.
    return getFeatureConfigurationItem(Feature.MEDICINE, new MedicineConfiguration() );
  }

  public NsisKombitOIOSAMLConfiguration getNsisKombitOIOSAMLConfiguration()
  {
    // Only the Kombit variant has a typed getter. The NSIS_ADFS_OIOSAML_VERSION entry
    // ("nsisoiosaml") is reachable here only through getFeatureConfiguration(String) and a cast by
    // the caller.
    return getFeatureConfigurationItem( Feature.NSIS_KOMBIT_OIOSAML_VERSION, new NsisKombitOIOSAMLConfiguration() );
  }

  public ReleaseConfiguration getReleaseConfiguration()
  {
    return getFeatureConfigurationItem( Feature.RELEASE_CONFIGURATION, new ReleaseConfiguration() );
  }

  public ParentalRightsImportConfiguration getParentalRightsImportConfiguration()
  {
    return getFeatureConfigurationItem(Feature.PARENTAL_RIGHTS_IMPORT, new ParentalRightsImportConfiguration());
  }

  public SettingPerformerForInternalPlanningConfiguration getSettingPerformerForInternalPlanningConfiguration()
  {
    return getFeatureConfigurationItem( Feature.SETTING_PERFORMER_FOR_INTERNAL_PLANNING, new SettingPerformerForInternalPlanningConfiguration() );
  }

  public CuraDialogCitizenSpecificConfiguration getCuraDialogCitizenSpecificConfiguration()
  {
    return getFeatureConfigurationItem( Feature.CURA_DIALOG_CITIZEN_SPECIFIC_CONFIGURATION, new CuraDialogCitizenSpecificConfiguration());
  }

  public OrganizationImportModelConfiguration getOrganizationImportModelConfiguration()
  {
    return getFeatureConfigurationItem( Feature.ORGANIZATION_IMPORT_MODEL_CONFIGURATION, new OrganizationImportModelConfiguration());
  }
  public AutomaticActivityPausingConfiguration getAutomaticActivityPausingConfiguration()
  {
    return getFeatureConfigurationItem( Feature.AUTOMATIC_ACTIVITY_PAUSING_CONFIGURATION, new AutomaticActivityPausingConfiguration());
  }
  public CitizenConfiguration getCitizenConfiguration()
  {
    // Keyed by "citizenconfiguration". CITIZEN_AFFILIATION_CLEANUP uses
    // "closecitizenconfiguration", which is a different entry.
    return getFeatureConfigurationItem( Feature.CITIZEN_CONFIGURATION, new CitizenConfiguration());
  }


  /**
   * A fixed name distinct from every Feature key; nothing in this class reads it.
   */
  public static final String CONFIGURATION_KEY = "FeatureConfiguration";
  /**
   * The one piece of shared state: a map from Feature key strings to items, assigned once in the
   * constructor. The field is final, but the map is whatever the caller passed. Because the class
   * is Serializable, serializing it succeeds only if this map and every item in it are
   * serializable.
   */
  private final Map<String, FeatureConfigurationItem> featureConfigurationItemMap;

  /**
   * Each constant binds a map key to the item class expected under that key. Keys, not constant
   * names, are what the map and getFromConfigurationValue use. A new feature needs a constant here
   * with its own key and, for a typed default-returning accessor, a getter above. If two constants
   * shared a key, getFromConfigurationValue would always return the earlier one in declaration
   * order.
   */
  public enum Feature implements LoadableFeatureConfiguration
  {
    ACTIVITIES_AS_A_REASON ( "activitiesasareasonconfiguration", ActivitiesAsAReasonConfiguration.class ),
    ACTIVITIES_FUTURE_CHANGE ( "activitiescreatefuturechange", ActivitiesFutureChangeConfiguration.class),
    ADMINISTER_PRACTITIONER ( "administerpractitionerconfiguration", AdministerPractitionerConfiguration.class ),
    AID ( "aidconfiguration", AidConfiguration.class),
    ARRIVAL ( "arrivalconfiguration", ArrivalConfiguration.class ),
    ASSESS_OBSERVATION ( "assessobservation", AssessObservationConfiguration.class ),
    ATTACHMENTS_IN_OBSERVATIONS ("attachmentsinobservationsconfiguration", AttachmentsInObservationsConfiguration.class),
    AUTO_AREA_SETUP ( "autoareasetupconfiguration", AutoAreaSetupConfiguration.class ),
    CASE_MANAGEMENT_FEATURE ("casemanagementfeatureconfiguration", CaseManagementFeatureConfiguration.class),
    CLINICAL_IMPRESSION ( "clinicalimpressionconfiguration", ClinicalImpressionConfiguration.class ),
    COMPARE_PROGRESS_OF_CARE_PLAN ( "compareprogressofcareplanconfiguration", CompareProgressOfCarePlanConfiguration.class ),
    DUTY_ROSTER ( "dutyrosterconfiguration", DutyRosterFeatureConfiguration.class ),
    DYNAMIC_TEMPLATE ( "dynamictemplateconfiguration", DynamicTemplateConfiguration.class),
    EARLYIDENTIFICATION ( "earlyidentificationconfiguration", EarlyIdentificationConfiguration.class),
    ENROLLING ( "enrollingconfiguration", EnrollingConfiguration.class),
    EXTERNALAPPOINTMENTS ( "externalappointmentsconfiguration", ExternalAppointmentConfiguration.class),
    EXTERNALLINKS ( "externallinksconfiguration", ExternalLinksConfiguration.class),
    FLEXVIEW_ACCESS ( "flexviewaccessconfiguration", FlexviewAccessFeatureConfiguration.class ),
    FOCUS ( "focusconfiguration", FocusConfiguration.class ),
    FMK_TRUST ( "fmktrustconfiguration", FmkTrustConfiguration.class ),
    FMK_ANY_ORGANIZATION ( "fmkanyorganizationconfiguration", FmkAnyOrganizationConfiguration.class),
    FOLLOWUP ( "followupconfiguration", FollowupConfiguration.class ),
    HOUSING ( "housingconfiguration", HousingConfiguration.class ),
    IMPROVED_OBSERVATIONS_VIEW ("improvedobservationsview", ImprovedObservationsViewConfiguration.class ),
    INLINE_REPORTING ( "inlinereporting", InlineReportingConfiguration.class ),
    LETTER_ADDRESSING ( "letteraddressing", LetterAddressingFeatureConfiguration.class ),
    NEMSMS_INTEGRATION ( "nemsmsintegrationconfiguration", NemSmsConfiguration.class),
    NSP_CARE_PLANS ( "nspcareplansconfiguration", NspCarePlansConfiguration.class),
    NSP_QUESTIONNAIRES ( "nspquestionnairesconfiguration", NspQuestionnairesConfiguration.class),
    ORGANIZATIONAL_FILTER ( "organizationalfilterconfiguration", OrganizationalFilterConfiguration.class ),
    NEW_PREVENTIVE_HOMECARE ( "newpreventivehomecareconfiguration", PreventiveHomecareConfiguration.class ),
    TRIAGE("triagefeatureconfiguration", TriageFeatureConfiguration.class),
    LABEL_PRINTER("labelprinterfeatureconfiguration", LabelPrinterFeatureConfiguration.class),
    REPORTING("curareportingconfiguration", CuraReportingConfiguration.class ),
    MSCALENDARSYNC("mscalendarsyncconfiguration", MsCalendarSyncConfiguration.class),
    MEDCOM_EMERGENCY_LETTER("medcomemergencymunicipalityletterconfiguration", MedComEmergencyLetterConfiguration.class),
    MEDCOM_VDX_VIDEO_MEETINGS("medcomvdxvideomeetingsconfiguration", MedComVdxVideoMeetingsConfiguration.class),
    MUNICIPALITYLETTER( "municipalityletterconfiguration", MunicipalityLetterConfiguration.class ),
    MYORGANIZATIONCASE( "myorganizationcaseconfiguration", MyOrganizationCaseConfiguration.class),
    DISPLAY_NSP_PERSONAL_DATA_CONFIGURATION ( "displaynsppersonaldataconfiguration", DisplayNSPPersonalDataConfiguration.class),
    OBSERVATION_FOLLOWUP_TASKS ( "observationfollowuptasksconfiguration", ObservationFollowupTasksConfiguration.class),
    GENERAL_OBSERVATIONS_CONFIGURATION ( "generalobservationsconfiguration", GeneralObservationsConfiguration.class),
    SOCIAL_ASSESSMENT ("curasocialassessmentconfiguration", CuraSocialAssessmentConfiguration.class),

    USEOFFORCE( "useofforceconfiguration", UseOfForceConfiguration.class),
    HISTORY_OF_ADDRESSES ( "historyofcitizenaddresses", HistoryOfAddressesConfiguration.class),
    DST( "dstconfiguration", DSTFeatureConfiguration.class),
    DEPOT_RECEIPT("depotreceiptconfiguration", DepotReceiptConfiguration.class),
    ACTIVITY_PRICES("activityratesconfigurationforpricesonactivities", ActivityPricesConfiguration.class),
    EXTERNAL_REPORTING("externalreporting", ExternalReportingConfiguration.class),
    DIGITAL_POST( "digitalpostconfiguration", DigitalPostConfiguration.class),
    CASH_HOLDING( "cashholdingconfiguration", CashHoldingConfiguration.class),
    VAR_HEALTHCARE( "varhealthcareconfiguration", VarHealthcareConfiguration.class),
    PATHWAYS_NO_ORDERED_ACTIVITIES("pathwaysnoorderedactivitiesconfiguration", PathwaysNoOrderedActivitiesConfiguration.class),
    CITIZEN_AFFILIATION_CLEANUP("closecitizenconfiguration", CitizenAffiliationCleanupConfiguration.class),
    VALUE_JUMP("valuejumpconfiguration", ValueJumpConfiguration.class),
    PRACTITIONER_LOGIN_ORGANIZATION("practitionerloginorganizationconfiguration", PractitionerLoginOrganizationFeatureConfiguration.class),
    ORGANIZATION_COLLABORATION("organizationpageconfiguration", OrganizationCollaborationFeatureConfiguration.class),
    SEI_REHAB("seirehabconfiguration", SeiRehabFeatureConfiguration.class),
    KMD_NEXUS_HEALTH_LOGISTICS("kmdNexusHealthLogisticsConfiguration", KMDNexusHealthLogisticsFeatureConfiguration.class),
    G19_INVOICING("g19invoicingconfiguration", G19InvoicingFeatureConfiguration.class),
    SAPA_DIALOG_INTEGRATION( "sapadialogintegration", SapaDialogIntegrationConfiguration.class),
    PREPARED_ADMISSION_REPORT("preparedadmissionreport", PreparedAdmissionReportConfiguration.class),
    CALENDAR_TENTATIVE_APPOINTMENTS("calendartentativeappointmentsconfiguration", CalendarTentativeAppointmentsConfiguration.class),
    VIEW_PROGRESS_OF_CARE_PLAN("viewprogressofcareplanfromconditionoverview", ViewProgressOfCarePlanConfiguration.class),
    LOCK_OBSERVATION("lockobservationconfiguration", LockObservationConfiguration.class),
    FSK_MASTERDATA_VIEW_URL_CONFIGURATION("fskmasterdataviewurlconfiguration", FSKMasterDataViewUrlConfiguration.class),
    PERFORMANCE_CUT_OFF_CONFIGURATION("performancecutoffconfiguration", PerformanceCutOffConfiguration.class),
    STRUCTURED_TYPES_OF_ATTACHMENTS("structuredtypesofattachmentsconfiguration", StructuredTypesOfAttachmentsConfiguration.class),
    KLGATEWAY_CONFIGURATION("klgatewayconfiguration", KlgatewayConfiguration.class),
    MEDICONNECT_URL_CONFIGURATION("mediconnecturlconfiguration", MediconnectUrlConfiguration.class),
    NETFORVALTNI_SUNDHED_URL_CONFIGURATION("netforvaltningsundhedurlconfiguration", NetforvaltningSundhedUrlConfiguration.class),
    LINK_TO_HEALTH_RECORD("linktohealthrecordconfiguration", LinkToHealthRecordConfiguration.class),
    MEDICIN_DK("medicindkconfiguration", MedicinDKConfiguration.class),
    MEDICINE ( "medicineconfiguration", MedicineConfiguration.class),
    EMESSAGES ( "emessagesconfiguration", EMessagesConfiguration.class),
    NSIS_KOMBIT_OIOSAML_VERSION("nsiskombitoiosaml", NsisKombitOIOSAMLConfiguration.class),
    NSIS_ADFS_OIOSAML_VERSION("nsisoiosaml", NsisAdfsOIOSAMLConfiguration.class),
    RELEASE_CONFIGURATION("releaseconfiguration", ReleaseConfiguration.class),
    PARENTAL_RIGHTS_IMPORT("parentalrightsimportconfiguration", ParentalRightsImportConfiguration.class),
    SETTING_PERFORMER_FOR_INTERNAL_PLANNING("settingperformerforinternalplanningconfiguration", SettingPerformerForInternalPlanningConfiguration.class),
    CURA_DIALOG_CITIZEN_SPECIFIC_CONFIGURATION("curadialogcitizenspecificconfiguration", CuraDialogCitizenSpecificConfiguration.class),
    ORGANIZATION_IMPORT_MODEL_CONFIGURATION("organizationimportmodelconfiguration", OrganizationImportModelConfiguration.class),
    AUTOMATIC_ACTIVITY_PAUSING_CONFIGURATION("automaticactivitypausingconfiguration", AutomaticActivityPausingConfiguration.class),
    CITIZEN_CONFIGURATION("citizenconfiguration", CitizenConfiguration.class);

    /**
     * The map key for this feature; toString and getKey both return it.
     */
    private final String key;
    /**
     * Class of the item expected under the key, exposed through getFeatureClass. The getters above
     * do not consult it and rely on their own casts instead.
     */
    private final Class<? extends FeatureConfigurationItem> clazz;
    /**
     * Every constant supplies both values, and neither is null-checked here.
     */
    Feature( String key, Class<? extends FeatureConfigurationItem> clazz )
    {
      this.key = key;
      this.clazz = clazz;
    }

    @Override
    public String toString()
    {
      return this.key;
    }

    @Override
    public String getKey()
    {
      return this.key;
    }

    @Override
    public Class<? extends FeatureConfigurationItem> getFeatureClass()
    {
      return clazz;
    }

    /**
     * Reverse lookup from a key string to its constant; for example, "dstconfiguration" returns
     * DST. Matching is exact and case-sensitive, so "DSTconfiguration" or the constant name "DST"
     * returns null. A null argument also returns null, because equals(null) is false for every
     * key.
     */
    public static Feature getFromConfigurationValue( String configurationValue )
    {
      // values() returns a new array on each call, so each lookup allocates one. The scan runs in
      // declaration order and stops at the first match.
      for( Feature feature : Feature.values() )
      {
        if( feature.getKey().equals( configurationValue ) )
        {
          return feature;
        }
      }
      // Reached only when no key matched. Null is returned rather than an exception, so callers
      // must check the result before using it.
      return null;
    }
  }

}

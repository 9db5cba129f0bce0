/*
 * Builds and wires the appointment services for one module instance, and callers reach them only
 * through their API interfaces. Each service is created once at construction from a shared CuraDI,
 * an embedded ActivityModule and an embedded OrganizationModule, and most of them share one
 * curaEntityService. Kotlin runs property initializers top to bottom, so each service is declared
 * after every service it takes as a constructor argument. For example, arrivalService needs
 * deliveryAppointmentService and appointmentService to exist first. The getters at the end return
 * those same instances, so repeated calls share one object.
 */
package com.privivio.cura.kotlin.modules.appointmentmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.ModuleContextProvider
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraDI
import com.privivio.cura.kotlin.libraries.coding.codingmodule.CodingLibrary
import com.privivio.cura.kotlin.libraries.configuration.ConfigurationLibrary
import com.privivio.cura.kotlin.modules.activitymodule.ActivityModule
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.IProcedureServiceAPI
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentActivityService
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.appointmentservice.AppointmentService
import com.privivio.cura.kotlin.modules.appointmentmodule.arrivalservice.ArrivalService
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.CancelAppointmentEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.cancelservice.CancelAppointmentService
import com.privivio.cura.kotlin.modules.appointmentmodule.carehometaskservice.CareHomeTaskService
import com.privivio.cura.kotlin.modules.appointmentmodule.deliveryservice.DeliverAppointmentService
import com.privivio.cura.kotlin.modules.appointmentmodule.deliveryservice.DeliverCarehomeTaskService
import com.privivio.cura.kotlin.modules.appointmentmodule.deliveryservice.DeliverGroupSessionService
import com.privivio.cura.kotlin.modules.appointmentmodule.deliveryservice.DeliveryEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.emergencyreport.EmergencyReportAppointmentActivityService
import com.privivio.cura.kotlin.modules.appointmentmodule.emergencyreport.EmergencyReportAppointmentService
import com.privivio.cura.kotlin.modules.appointmentmodule.encounterservice.EncounterEntityService
import com.privivio.cura.kotlin.modules.appointmentmodule.meetingplaceservice.MeetingPlaceService
import com.privivio.cura.kotlin.modules.appointmentmodule.sksservice.SksService
import com.privivio.cura.kotlin.modules.assessmentmoduleapi.IGeneralInformationServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IDelegatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.IRelatedPersonServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache
import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationModule

/**
 * The constructor parameters are only passed on to CuraDI, ActivityModule, OrganizationModule and
 * ConfigurationLibrary, and none is kept as a field. generalInformationServiceProvider is
 * forwarded to ActivityModule as a function and is not called here.
 */
class AppointmentModule(
    moduleContextProvider: ModuleContextProvider,
    organizationCache: OrganizationCache,
    citizenService: ICitizenServiceAPI,
    relatedPersonService: IRelatedPersonServiceAPI,
    delegatedPersonService: IDelegatedPersonServiceAPI,
    generalInformationServiceProvider: () -> IGeneralInformationServiceAPI,
) {

    /**
     * Single dependency container for this module. Its curaEntityService goes to nearly every
     * service below, and it also supplies the always-online entity service.
     */
    private val curaDI = CuraDI(moduleContextProvider)
    private val appointmentEntityService: AppointmentEntityService =
        AppointmentEntityService(curaDI.curaEntityService)
    private val activityModule =
        ActivityModule(
            moduleContextProvider,
            organizationCache,
            null,
            citizenService,
            relatedPersonService,
            delegatedPersonService,
            generalInformationServiceProvider,
        )
    /**
     * Custom getter with no backing field, so each read fetches procedureEntityService from
     * activityModule again instead of caching it.
     */
    private val procedureEntityService: IProcedureServiceAPI
        get() = activityModule.procedureEntityService
    /**
     * Shared by the plain, emergency report, delivery, group session and arrival services, so all
     * of them use one activity service. Calling getActivityService() during construction works
     * only because activityModule is initialized above.
     */
    private val appointmentActivityService = AppointmentActivityService(procedureEntityService, getActivityService())
    /**
     * Internal so code in this module can reach it. The same instance is passed to the
     * appointment, emergency report and care home delivery services.
     */
    internal val careHomeTaskService = CareHomeTaskService(curaDI.curaEntityService)

    /**
     * Built from the same constructor inputs. Only its organizationService is used, for meeting
     * places and the two appointment services.
     */
    private val organizationModule =
        OrganizationModule(
            moduleContextProvider,
            organizationCache,
            citizenService,
            relatedPersonService,
            delegatedPersonService
        )
    /**
     * Passed into both appointment services and also returned by getMeetingPlaceService, so all
     * three share one instance.
     */
    private val meetingPlaceService = MeetingPlaceService(curaDI.curaEntityService, organizationModule.organizationService)
    private val encounterEntityService = EncounterEntityService(curaDI.curaEntityService)

    private val appointmentService: AppointmentService = AppointmentService(
        curaDI.curaEntityService,
        appointmentActivityService,
        appointmentEntityService,
        careHomeTaskService,
        organizationModule.organizationService,
        meetingPlaceService,
        encounterEntityService,
    )

    private val emergencyReportAppointmentActivityService = EmergencyReportAppointmentActivityService(
        appointmentActivityService,
        activityModule.activityService,
        curaDI.curaEntityService
    )
    private val emergencyReportAppointmentService = EmergencyReportAppointmentService(
        emergencyReportAppointmentActivityService,
        appointmentEntityService,
        careHomeTaskService,
        organizationModule.organizationService,
        meetingPlaceService
    )

    private val configurationLibrary = ConfigurationLibrary(moduleContextProvider)
    private val deliveryAppointmentService = DeliverAppointmentService(
        curaDI.curaEntityService,
        appointmentActivityService,
        encounterEntityService,
        configurationLibrary.getSystemSettingsService()
    )
    private val deliveryGroupSessionService = DeliverGroupSessionService(
        curaDI.curaEntityService,
        encounterEntityService,
        procedureEntityService,
        appointmentActivityService
    )

    /**
     * The only service here that also receives curaAlwaysOnlineEntityService, alongside the normal
     * entity service.
     */
    private val deliverCarehomeTaskService = DeliverCarehomeTaskService(
        curaDI.curaEntityService,
        curaDI.curaAlwaysOnlineEntityService,
        careHomeTaskService
    )

    private val sksService = SksService(curaDI.curaEntityService, encounterEntityService)
    private val codingLibrary = CodingLibrary(moduleContextProvider, curaDI.curaEntityService, curaDI.curaTaldaVanService)

    /**
     * Declared after deliveryAppointmentService and appointmentService because it takes both.
     * Moving it above either one would hand it a null during construction.
     */
    private val arrivalService = ArrivalService(
        curaDI.curaEntityService,
        appointmentActivityService,
        encounterEntityService,
        deliveryAppointmentService,
        appointmentService
    )

    /**
     * Combines the three delivery services and the SKS service into the single object returned by
     * getDeliveryService.
     */
    private val deliveryService =
        DeliveryEntityService(
            deliveryAppointmentService,
            deliveryGroupSessionService,
            deliverCarehomeTaskService,
            sksService,
        )
    private val cancelAppointmentEntityService: CancelAppointmentEntityService = CancelAppointmentEntityService(curaDI.curaEntityService)
    private val cancelAppointmentService =
        CancelAppointmentService(
            cancelAppointmentEntityService,
        )

    /**
     * Each getter returns the field built at construction, typed as its API interface so callers
     * cannot reach the concrete class.
     */
    fun getAppointmentService(): IAppointmentServiceAPI {
        return appointmentService
    }

    fun getEmergencyReportAppointmentService(): IEmergencyReportAppointmentServiceAPI {
        return emergencyReportAppointmentService
    }

    /**
     * Delegates to activityModule, returning the same instance that was given to
     * appointmentActivityService.
     */
    fun getActivityService(): IActivityServiceAPI {
        return activityModule.activityService
    }

    fun getArrivalService(): IArrivalServiceAPI {
        return arrivalService
    }

    fun getDeliveryService(): IDeliveryServiceAPI {
        return deliveryService
    }

    fun getMeetingPlaceService(): IMeetingPlaceServiceAPI {
        return meetingPlaceService
    }

    fun getCancelAppointmentService(): ICancelAppointmentServiceAPI {
        return cancelAppointmentService
    }
}

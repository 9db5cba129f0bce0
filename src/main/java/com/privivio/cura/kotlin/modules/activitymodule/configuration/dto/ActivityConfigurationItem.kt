/*
 * Holds one activity's configuration as a flat, serializable record that can be built from
 * structured data through kotlinx.serialization and passed around as a Java `Serializable` object.
 * It has no methods or logic of its own. Almost every property has a private setter, so after
 * construction only the serializer fills it. A few properties at the end stay publicly writable so
 * callers can add derived state after loading.
 */
package com.privivio.cura.kotlin.modules.activitymodule.configuration.dto

import com.privivio.cura.kotlin.valuesets.ActivityCategoryValueSet
import kotlinx.serialization.Serializable

@Serializable
class ActivityConfigurationItem: java.io.Serializable {
    /**
     * With a private setter, code outside the class can only read this value, and since the class
     * has no methods, only the initializer and the serializer ever assign it. Most properties
     * below follow the same rule.
     */
    var catalogues: List<ActivityConfigurationCodeDTO>? = null
        private set
    var name: String? = null
        /**
         * A bare `set` keeps the default public visibility, so `name`, unlike its neighbours, can
         * be reassigned by any caller after deserialization.
         */
        set

    var code: String? = null
        private set
    var variant: String? = null
        private set
    var system: String? = null
        private set
    var citizenfacedname: String? = null
        private set
    /**
     * Start and end dates are kept as raw strings with no parsing or validation here, so any
     * comparison against the current date must parse them first.
     */
    var configurationstartdate: String? = null
        private set
    var configurationenddate: String? = null
        private set
    var legal: String? = null
        private set
    var description: String? = null
        private set
    var searchid: String? = null
        private set
    var casetype: ActivityConfigurationCodeDTO? = null
        private set
    /**
     * Nullable lists let a missing key (null) be told apart from an explicitly empty list, which
     * the non-null Boolean flags below cannot do.
     */
    var functionalevaluationconditions: List<ActivityConfigurationCodeDTO>? = null
        private set
    var healthconditions: List<ActivityConfigurationCodeDTO>? = null
        private set
    var fsiiifunctioningconditions: List<ActivityConfigurationCodeDTO>? = null
        private set
    var fsiiihealthconditions: List<ActivityConfigurationCodeDTO>? = null
        private set
    var trainingconditions: List<ActivityConfigurationCodeDTO>? = null
        private set
    var preventionconditions: List<ActivityConfigurationCodeDTO>? = null
        private set
    var amounts: List<ActivityAmountConfigurationDTO>? = null
        private set
    var scheduling: String? = null
        private set
    var payments: List<ActivityPaymentsConfigurationDTO>? = null
        private set
    var providergroup: String? = null
        private set
    var subactivities: List<String>? = null
        private set
    var desiredobservations: List<ActivityDesiredObservationConfigurationDTO>? = null
        private set
    var skscodes: List<ActivitySKSCodesConfigurationDTO>? = null
        private set
    var suppliertypes: List<ActivitySupplierTypeConfigurationDTO>? = null
        private set
    /**
     * Non-null Booleans default to false, so an absent key in the input reads the same as an
     * explicit false.
     */
    var delegation = false
        private set
    var competence: String? = null
        private set
    var mincompetence: String? = null
        private set
    var onlyforpathways = false
        private set
    var showtargetgroups = false
        private set
    var householdservice = false
        private set
    var functioningservices: List<ActivityPackageConfigurationDTO>? = null
        private set
    var healthservices: List<ActivityPackageConfigurationDTO>? = null
        private set
    var socialservices: List<ActivityPackageConfigurationDTO>? = null
        private set
    var preventiveservices: List<ActivityPackageConfigurationDTO>? = null
        private set
    var trainingservices: List<ActivityPackageConfigurationDTO>? = null
        private set
    var istransportationrightallowed = false
        private set
    var activitylist: ActivityListConfigurationDTO? = null
        private set
    var showdecisivefactors = false
        private set
    var nemsms: ActivityNemSMSConfigurationDTO? = null
        private set
    var vdxSmsEnabled = false
        private set
    var disallowproviders = false
        private set
    var showratelevel = false
        private set
    var useprices = false
        private set
    var hidemunicipalityblock = false
        private set
    var needsconsent = false
        private set
    var deliveryinstruction: ActivityDeliveryInstructionConfigurationDTO? = null
        private set

    var activityCategory: ActivityCategoryValueSet? = null
    var isConfigurationActiveNow: Boolean = false
    var isExpired: Boolean = false
}

package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.PatientAware
import kotlinx.serialization.Serializable

@Serializable
public class CuraCitizen: PatientAware, CoreEntity {

    /**
     * Defaults to an empty list, so a citizen with no name has an empty list and never null.
     */
    private var name: List<HumanName> = listOf()
    private var address: List<CuraAddress> = listOf()

    @Serializable
    public class Contact: BasicElement {
        // The empty companion object gives Contact a named extension point, so functions can be
        // declared on Contact.Companion elsewhere.
        public companion object {}
        private var address: CuraAddress? = null
        private var name: HumanName? = null
        private var period: Period? = null
    }
}

package com.privivio.cura.kotlin.valuesets

import com.privivio.cura.kotlin.basictypes.EnumCode

enum class RequestType(override val code: String): EnumCode {
    TELEPHONE("telephone"),
    REFERRAL("referral"),
    MUNICIPALITY_REFERRAL("municipality referral"),
    EMERGENCY_MUNICIPALITY_REFERRAL("emergency municipality referral"),
    REHABILITATION("rehabilitation"),
    DISCHARGE_FROM_HOSPITAL("discharge from hospital"),
    CORRESPONDENCE("correspondence"),
    FS3_DATA_EXCHANGE_SET("fs3 data exchange set");

    /**
     * This id is put into both system and url, so changing it changes both.
     */
    override val id = "requestType"
    override val system = "http://terminology.example/cs/$id"
    override val url = "http://terminology.example/vs/$id"

    companion object
    {
        // Null gives null. The match is exact, so "Telephone" or "municipality_referral" makes
        // single throw NoSuchElementException. Codes contain spaces.
        operator fun get(code: String?): RequestType?
        {
            return when(code)
            {
                null -> null
                else -> RequestType.entries.single { it.code == code }
            }
        }
    }
}

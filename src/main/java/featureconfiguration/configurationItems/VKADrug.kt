package featureconfiguration.configurationItems

import kotlinx.serialization.Serializable

/**
 * One VKA drug of the VKA configuration, named by ingredient and ATC code, for example Warfarin
 * with B01AA03.
 */
@Serializable
data class VKADrug(
    val ingredient: String,
    val atcCode: String,
) : java.io.Serializable

/*
 * Produces deadline-template configurations by joining DeadlineTemplateValueSet, fetched from the
 * value-set service, with the list stored in the system setting
 * deadlines/deadlineTemplatesConfiguration. The private getDeadlineTemplates overload does the
 * join: it keeps only settings whose code is a top-level code of the value set and copies that
 * code's display into the description. The public getDeadlineTemplates returns just those
 * configured entries. getDeadlineTemplatesFromValueSet returns one entry per value-set code,
 * filling codes without configuration with defaults.
 */
package com.privivio.cura.kotlin.modules.taskmodule.task

import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetLookUp
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.dto.ValueSetDTO
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.ISystemSettingsService
import com.privivio.cura.kotlin.libraries.configuration.systemsettings.SystemSettingType
import com.privivio.cura.kotlin.modules.taskmodule.task.coding.valueset.DeadlineTemplateValueSet
import com.privivio.cura.kotlin.modules.taskmoduleapi.IDeadlineTemplateServiceAPI
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.DeadlineTemplateConfigurationDTO

import kotlinx.serialization.builtins.ListSerializer

class DeadlineTemplateService(
    private val systemSettingsService: ISystemSettingsService,
    private val valueSetService: IValueSetService
) : IDeadlineTemplateServiceAPI {

    /**
     * Fetches the value set once and passes it to the overload, so filtering and the code loop see
     * the same codes. Example: value-set codes A and B, settings B and X; X is dropped, and the
     * result is a default A carrying A's display, then the configured B, in value-set order.
     */
    override fun getDeadlineTemplatesFromValueSet(): List<DeadlineTemplateConfigurationDTO> {
        // 1. Get deadline-templates from value-set
        val valueSet = valueSetService.getValueSetByDeclaration(DeadlineTemplateValueSet())
        val affectedDeadlineTemplates = mutableListOf<DeadlineTemplateConfigurationDTO>()

        // associateBy keeps the last entry when the settings hold the same code twice.
        val deadlineTemplateConfigurations = getDeadlineTemplates(valueSet).associateBy { it.code }

        // 2. Compare value-set to configured deadline DTOs
        valueSet.codes.forEach { valueSetCode ->
            // 3. If deadline-template code matches, use the configuration
            if (deadlineTemplateConfigurations.containsKey(valueSetCode.code.code)) {
                affectedDeadlineTemplates.add(deadlineTemplateConfigurations[valueSetCode.code.code]
                    ?: throw Exception("Required value for field deadlineTemplate of type: ${DeadlineTemplateConfigurationDTO::class.simpleName} not found."))
            // 4. If it does not match, a default configuration is set and returned
            } else {
                affectedDeadlineTemplates.add(
                    DeadlineTemplateConfigurationDTO(
                        code = valueSetCode.code.code,
                        description = valueSetCode.code.display
                    )
                )
            }
        }
        return affectedDeadlineTemplates
    }

    /**
     * Fetches the value set again on each call; the result is empty when the setting is missing or
     * empty.
     */
    override fun getDeadlineTemplates(): List<DeadlineTemplateConfigurationDTO> {
        val valueSet = valueSetService.getValueSetByDeclaration(DeadlineTemplateValueSet())
        return getDeadlineTemplates(valueSet)
    }

    private fun getDeadlineTemplates(valueSet: ValueSetDTO<DeadlineTemplateValueSet>): List<DeadlineTemplateConfigurationDTO> {
        val deadlineTemplateConfigurationDTOs = systemSettingsService.getSettingsOrNull(
            "deadlines/deadlineTemplatesConfiguration",
            SystemSettingType.SYSTEM,
            ListSerializer(DeadlineTemplateConfigurationDTO.serializer())
        )

        // A missing setting and an empty list both yield an empty list, so no entry counts as
        // configured.
        if (!deadlineTemplateConfigurationDTOs.isNullOrEmpty()) {
            // Items must be within value-set to become a ConfigurationItem
            val lookup = ValueSetLookUp(valueSet)

            // get description from value-set
            val affectedDeadlineTemplates = mutableListOf<DeadlineTemplateConfigurationDTO>()
            // Result order follows the order of the stored settings, not the value set.
            deadlineTemplateConfigurationDTOs.forEach { deadlineTemplateConfig ->
                lookup.getTopLevelCodeOrNull(deadlineTemplateConfig.code)?.let {
                    // Overwrites the deserialized description in place, so for every kept entry
                    // the value-set display replaces whatever the setting stored.
                    deadlineTemplateConfig.description = it.display
                    affectedDeadlineTemplates.add(deadlineTemplateConfig)
                }
            }
            return affectedDeadlineTemplates
        } else {
            return emptyList()
        }

    }
}

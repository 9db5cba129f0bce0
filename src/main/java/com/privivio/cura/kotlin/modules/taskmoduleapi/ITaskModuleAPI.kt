/*
 * Bundles the task service and deadline template service behind one module handle.
 */
package com.privivio.cura.kotlin.modules.taskmoduleapi

interface ITaskModuleAPI {
    val taskService: ISimpleTaskServiceAPI
    val deadlineTemplateService: IDeadlineTemplateServiceAPI
}

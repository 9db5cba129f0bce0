/*
 * Exposes the admission service as the module's single public entry point.
 */
package com.privivio.cura.kotlin.modules.medcommoduleapi

interface IMedComModuleAPI {

    val admissionService: IAdmissionServiceAPI

}

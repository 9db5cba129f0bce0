/*
 * Native audit hook that receives the names of both routes and the parameter.
 */
package com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation

interface IMultiplatformUIAuditLogger {
    fun logMultiplatformUINavigation(fromRouteName:String, toRouteName:String, navParamName:String)
}

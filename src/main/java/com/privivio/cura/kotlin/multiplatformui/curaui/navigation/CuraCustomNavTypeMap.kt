/*
 * Lets typed navigation routes carry custom parameter classes as arguments. A map pairs the KType
 * of seven parameter classes with a NavType made from each class's serializer. The route helper
 * merges that map with the core map and passes the result to composable. When a destination opens,
 * its route is decoded with toRoute and the object is given to the content lambda.
 */
package com.privivio.cura.kotlin.multiplatformui.curaui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.toRoute

import com.privivio.cura.kotlin.multiplatformui.coreui.navigation.createCustomNavType
import com.privivio.cura.kotlin.multiplatformui.coreui.navigation.coreCustomNavTypeMap
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.EditGeneralInformationNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.OrderPathwayActivitiesDialogNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanEditNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanOverviewNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourAssessmentDialogNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourAssessmentHistoryDialogNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourProfileDialogNavParam

import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Keys are exact KTypes. A nullable type such as RiskBehaviourProfileDialogNavParam? is a
 * different key and has no entry here.
 */
val curaCustomNavTypeMap: Map<KType, NavType<*>> =
    mapOf(typeOf<RiskBehaviourProfileDialogNavParam>() to createCustomNavType(serializer = RiskBehaviourProfileDialogNavParam.serializer()),
        typeOf<RiskBehaviourAssessmentDialogNavParam>() to createCustomNavType(serializer = RiskBehaviourAssessmentDialogNavParam.serializer()),
        typeOf<RiskBehaviourAssessmentHistoryDialogNavParam>() to createCustomNavType(serializer = RiskBehaviourAssessmentHistoryDialogNavParam.serializer()),
        typeOf<OrderPathwayActivitiesDialogNavParam>() to createCustomNavType(serializer = OrderPathwayActivitiesDialogNavParam.serializer()),
        typeOf<VisitPlanOverviewNavParam>() to createCustomNavType(serializer = VisitPlanOverviewNavParam.serializer()),
        typeOf<EditGeneralInformationNavParam>() to createCustomNavType(serializer = EditGeneralInformationNavParam.serializer()),
        typeOf<VisitPlanEditNavParam>() to createCustomNavType(serializer = VisitPlanEditNavParam.serializer()),
    )

// Registers a destination for route type T and hands the decoded route to the content.
inline fun <reified T : Any> NavGraphBuilder.multiplatformUIComposableRoute(
    crossinline content: @Composable (T) -> Unit
) {
    // In map addition the right-hand map wins, so for a KType present in both maps, the
    // curaCustomNavTypeMap entry replaces the core one. T must be reified because composable<T>
    // and toRoute<T> need its runtime type. content must be crossinline because it is called from
    // inside the destination lambda.
    composable<T>(
        typeMap = coreCustomNavTypeMap + curaCustomNavTypeMap
    ) { backStackEntry ->
        content(backStackEntry.toRoute<T>())
    }
}

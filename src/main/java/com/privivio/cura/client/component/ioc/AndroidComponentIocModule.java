/*
 * Wires the Android client's object graph for Dagger by binding shared dialog and navigation
 * service interfaces to their Android implementations and by building the multiplatform UI stack.
 * The UI stack is a chain: a logger plus the client's dialog, navigation, audit and audio services
 * form one UI context provider, and the core, activity and risk behaviour module UIs each receive
 * one. Those three module UIs are then combined into the main app object. The alias methods take
 * the Android class as a parameter so Dagger constructs it, then return it unchanged under the
 * interface type. No method here has a scope annotation, so Dagger runs a method again on every
 * request for its type.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.activities.activityoverview.editactivity.AndroidSelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.AndroidSplitAbsoluteAmountSpecializedDialogService;
import com.privivio.cura.client.component.activities.amounts.AndroidHealthCareRelatedSpecializedDialogService;
import com.privivio.cura.client.component.activitybooking.AndroidActivityBookingSelectActivitySpecializedDialogService;
import com.privivio.cura.client.component.diagnosis.AndroidDiagnosisDialogService;
import com.privivio.cura.client.component.diagnosis.DiagnosisDialogService;
import com.privivio.cura.client.component.login.AndroidPincodeDialogService;
import com.privivio.cura.client.component.login.PincodeDialogService;
import com.privivio.cura.client.component.medication.administration.AndroidMedicationAdministrationAdministerPackedItemDialogService;
import com.privivio.cura.client.component.medication.administration.MedicationAdministrationAdministerPackedItemDialogService;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.AndroidFMKManagingOrganizationsDialogService;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKManagingOrganizationsDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.AndroidMedicationDialogService;
import com.privivio.cura.client.component.medication.medicationdispensation.MedicationDialogService;
import com.privivio.cura.client.component.medication.prescriptions.AndroidSelectReorderSpecializedDialogService;
import com.privivio.cura.client.component.myteam.AndroidMyTeamNavigationService;
import com.privivio.cura.client.component.myteam.MyTeamNavigationService;
import com.privivio.cura.client.component.request.AndroidRequestDecisionDialogService;
import com.privivio.cura.client.component.request.RequestDecisionDialogService;
import com.privivio.cura.client.component.singlevisit.AndroidSingleVisitDialogService;
import com.privivio.cura.client.component.singlevisit.SingleVisitDialogService;
import com.privivio.cura.client.component.specializeddialog.ActivityBookingSelectActivitySpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.HealthcareRelatedAmountSpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.SelectActivitiesSpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.SelectReorderSpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.SplitAbsoluteAmountSpecializedDialogService;
import com.privivio.cura.client.component.specializeddialog.SubGoalListSpecializedDialogService;
import com.privivio.cura.client.component.subgoals.AndroidSubGoalListSpecializedDialogService;
import com.privivio.cura.client.core.logging.AuditLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.basictypes.logger.DummyMultiplatformCustomLogger;
import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger;
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IActivityServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IPathwayServiceAPI;
import com.privivio.cura.kotlin.modules.activitymodule.IVisitPlanServiceAPI;
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICareProviderServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.IOrganizationServiceAPI;
import com.privivio.cura.kotlin.modules.organizationmodule.IPermissionServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourProfileServiceAPI;
import com.privivio.cura.kotlin.multiplatformui.coreui.moduleui.CoreModuleUI;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUIContextProvider;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.MultiplatformUIContextProvider;
import com.privivio.cura.kotlin.multiplatformui.curauimainapp.MultiplatformUIMainApp;
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.ActivityModuleUI;
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.RiskBehaviourModuleUI;

import dagger.Provides;

/**
 * The class has no fields and no constructor arguments, so it holds no state between calls and
 * every method depends only on its parameters.
 */
@dagger.Module
public class AndroidComponentIocModule {

    /**
     * The same static INSTANCE field is read on every call, so all consumers of
     * IMultiplatformCustomLogger receive the same logger object even though this binding is
     * unscoped; changing the logger for the whole UI stack means changing this one return.
     */
    @Provides
    IMultiplatformCustomLogger provideMultiplatformCustomLogger() {
        return DummyMultiplatformCustomLogger.INSTANCE;
    }

    /**
     * The arguments are passed straight through in the order MultiplatformUIContextProvider's
     * constructor expects. Because this binding is unscoped, building MultiplatformUIMainApp
     * creates three separate context providers, one each for the core, activity and risk behaviour
     * module UIs, and all three share the single logger above.
     */
    @Provides
    IMultiplatformUIContextProvider provideMultiplatformUIContextProvider(IMultiplatformCustomLogger customLogger,
                                                                          DialogService dialogService,
                                                                          NavigationService navigationService,
                                                                          AuditLogger auditLogger,
                                                                          IAudioRecorderServiceAPI audioRecorderService) {
        return new MultiplatformUIContextProvider(customLogger, dialogService, navigationService, auditLogger, audioRecorderService);
    }

    /**
     * Dagger resolves each parameter from its own binding before this runs, so a missing binding
     * for any of the six services or for UserContext fails the build rather than failing at
     * runtime.
     */
    @Provides
    ActivityModuleUI provideActivityModuleUI(IMultiplatformUIContextProvider multiplatformUIContextProvider,
                                             IPathwayServiceAPI pathwayService,
                                             IActivityServiceAPI activityService,
                                             IOrganizationServiceAPI organizationService,
                                             ICareProviderServiceAPI careProviderService,
                                             IVisitPlanServiceAPI visitPlanService,
                                             UserContext userContext) {
        return new ActivityModuleUI(multiplatformUIContextProvider, pathwayService, activityService, organizationService, careProviderService, visitPlanService, userContext);
    }

    /**
     * Dagger matches bindings by return type, not by method name, so the missing "Module" in this
     * name has no effect. The parameter order differs from ActivityModuleUI's and must follow
     * RiskBehaviourModuleUI's own constructor.
     */
    @Provides
    RiskBehaviourModuleUI provideRiskBehaviourUI(IMultiplatformUIContextProvider contextProvider,
                                                 UserContext userContext,
                                                 IRiskBehaviourProfileServiceAPI riskBehaviourProfileService,
                                                 IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService,
                                                 IOrganizationServiceAPI organizationService,
                                                 IPermissionServiceAPI permissionService,
                                                 ICareProviderServiceAPI careProviderService) {
        return new RiskBehaviourModuleUI(contextProvider, userContext, riskBehaviourProfileService, riskBehaviourAssessmentService, organizationService, permissionService, careProviderService);
    }

    /**
     * CoreModuleUI needs only the UI context provider, unlike the two feature module UIs, which
     * also take service APIs and the user context.
     */
    @Provides
    CoreModuleUI provideCoreModuleUI(IMultiplatformUIContextProvider multiplatformUIContextProvider) {
        return new CoreModuleUI(multiplatformUIContextProvider);
    }

    /**
     * Requesting MultiplatformUIMainApp pulls in the whole chain: the logger, then a context
     * provider for each module UI, then the three module UIs, and finally the app. Adding another
     * module UI means adding a parameter here and a matching provide method.
     */
    @Provides
    MultiplatformUIMainApp provideMultiplatformUIMainApp(CoreModuleUI core, ActivityModuleUI activityModuleUI, RiskBehaviourModuleUI riskBehaviourModuleUI) {
        return new MultiplatformUIMainApp(core, activityModuleUI, riskBehaviourModuleUI);
    }

    /**
     * Dagger builds AndroidPincodeDialogService itself and injects it here, so code that depends
     * on PincodeDialogService never refers to the Android class. Replacing the implementation
     * means changing only this parameter type.
     */
    @Provides
    PincodeDialogService pincodeDialogService(AndroidPincodeDialogService impl) {
        return impl;
    }

    /**
     * The method name leaves out "Specialized", but Dagger binds by return type, so callers still
     * ask for ActivityBookingSelectActivitySpecializedDialogService.
     */
    @Provides
    ActivityBookingSelectActivitySpecializedDialogService provideActivityBookingSelectActivityDialogService(AndroidActivityBookingSelectActivitySpecializedDialogService impl) {
        return impl;
    }

    /**
     * The method name speaks of creating an administration, while the types speak of administering
     * a packed item; binding follows the return type, not the name.
     */
    @Provides
    MedicationAdministrationAdministerPackedItemDialogService provideCreateAdministrationForPackedItemDialogService(AndroidMedicationAdministrationAdministerPackedItemDialogService impl) {
        return impl;
    }

    /**
     * DiagnosisDialogService resolves to the Android implementation.
     */
    @Provides
    DiagnosisDialogService provideDiagnosisDialogService(AndroidDiagnosisDialogService impl) {
        return impl;
    }


    /**
     * The implementation class is spelled HealthCareRelated, without "Amount", while the interface
     * is HealthcareRelatedAmount; both names are used exactly as declared.
     */
    @Provides
    HealthcareRelatedAmountSpecializedDialogService provideHealthcareRelatedAmountSpecializedDialogService(AndroidHealthCareRelatedSpecializedDialogService impl) {
        return impl;
    }


    /**
     * The method name drops the FMK prefix that both types carry.
     */
    @Provides
    FMKManagingOrganizationsDialogService provideManagingOrganizationsDialogService(AndroidFMKManagingOrganizationsDialogService impl) {
        return impl;
    }



    /**
     * MedicationDialogService resolves to the Android medication dispensation implementation.
     */
    @Provides
    MedicationDialogService provideMedicationDialogService(AndroidMedicationDialogService impl) {
        return impl;
    }

    /**
     * This is the only alias that binds a navigation service rather than a dialog service.
     */
    @Provides
    MyTeamNavigationService provideMyTeamNavigationService(AndroidMyTeamNavigationService impl) {
        return impl;
    }

    /**
     * RequestDecisionDialogService resolves to its Android implementation.
     */
    @Provides
    RequestDecisionDialogService provideRequestDecisionDialogService(AndroidRequestDecisionDialogService impl) {
        return impl;
    }

    /**
     * SelectActivitiesSpecializedDialogService resolves to its Android implementation.
     */
    @Provides
    SelectActivitiesSpecializedDialogService provideSelectActivitiesDialogService(AndroidSelectActivitiesSpecializedDialogService impl) {
        return impl;
    }

    /**
     * SelectReorderSpecializedDialogService resolves to its Android implementation.
     */
    @Provides
    SelectReorderSpecializedDialogService provideSelectReorderSpecializedDialogService(AndroidSelectReorderSpecializedDialogService impl) {
        return impl;
    }

    /**
     * SingleVisitDialogService resolves to its Android implementation.
     */
    @Provides
    SingleVisitDialogService provideSingleVisitDialogService(AndroidSingleVisitDialogService impl) {
        return impl;
    }

    /**
     * SplitAbsoluteAmountSpecializedDialogService resolves to its Android implementation.
     */
    @Provides
    SplitAbsoluteAmountSpecializedDialogService provideSplitAbsoluteAmountSpecializedDialogService(AndroidSplitAbsoluteAmountSpecializedDialogService impl) {
        return impl;
    }

    /**
     * SubGoalListSpecializedDialogService resolves to its Android implementation.
     */
    @Provides
    SubGoalListSpecializedDialogService provideSubGoalListSpecializedDialogService(AndroidSubGoalListSpecializedDialogService impl) {
        return impl;
    }
}

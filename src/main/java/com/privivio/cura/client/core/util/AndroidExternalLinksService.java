/*
 * Opens a drug information page in the browser for a given drug id. It chooses between a link
 * specific to the drug and a general landing page, according to a feature configuration. Both
 * public methods hand an OpenMedicinLinkTask to the async executor, each with a different pair of
 * base URLs. The task reads the configuration and writes an audit entry in runBackground, then
 * opens the resulting link in onSuccess.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;
import com.privivio.cura.services.shared.configuration.featureconfiguration.MedicinDKConfiguration;
import com.privivio.cura.services.shared.shielding.providers.FeatureConfigurationProviderException;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class AndroidExternalLinksService implements ExternalLinksService {

    private final NavigationService navigationService;
    private final FeatureConfigurationService featureConfigurationService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final AuditLogService auditLogService;
    private final CitizenContext citizenContext;

    @Inject
    public AndroidExternalLinksService(NavigationService navigationService,
                                       FeatureConfigurationService featureConfigurationService,
                                       AsyncExecutor asyncExecutor,
                                       DialogService dialogService,
                                       AuditLogService auditLogService,
                                       CitizenContext citizenContext) {
        this.navigationService = navigationService;
        this.featureConfigurationService = featureConfigurationService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.auditLogService = auditLogService;
        this.citizenContext = citizenContext;
    }

    @Override
    public void navigateToMyMedicin(String medicinId) {
        // The two entry points differ only in the pair of base URLs they give the task.
        asyncExecutor.executeAsyncTask(new OpenMedicinLinkTask("http://min.medicin.dk/Medicin/Praeparater/drugid/", "http://min.medicin.dk/", medicinId));
    }

    @Override
    public void navigateToProMedicin(String medicinId) {
        asyncExecutor.executeAsyncTask(new OpenMedicinLinkTask("http://pro.medicin.dk/Medicin/Praeparater/drugid/", "http://pro.medicin.dk/", medicinId));
    }

    private class OpenMedicinLinkTask extends CuraProgressAsyncTask2<String> {

        private final String deepLinkUrl;
        private final String shallowLinkUrl;
        private final String drugId;

        public OpenMedicinLinkTask(String deepLinkUrl, String shallowLinkUrl, String drugId) {
            // The base task class receives this service's class together with the dialog service's
            // busy lock.
            super(AndroidExternalLinksService.this.getClass(), dialogService.busyLock());
            this.deepLinkUrl = deepLinkUrl;
            this.shallowLinkUrl = shallowLinkUrl;
            this.drugId = drugId;
        }

        @Override
        public String runBackground() throws ServiceException {
            try {
                MedicinDKConfiguration medicinDkConfiguration = featureConfigurationService.getFeatureConfigurationItem(FeatureConfiguration.Feature.MEDICIN_DK.getKey(), MedicinDKConfiguration.class);

                // The link stays null when no configuration exists or when the drug id is null,
                // empty or whitespace.
                String link = null;
                if (medicinDkConfiguration != null && StringUtils.isNotBlank(drugId)) {
                    if (medicinDkConfiguration.useDeepLinks) {
                        // The deep link appends the id to the deep-link prefix: an id of "4711"
                        // gives that prefix followed by "4711". Otherwise the id is ignored and
                        // the general landing page is used.
                        link = this.deepLinkUrl + this.drugId;
                    } else {
                        link = this.shallowLinkUrl;
                    }
                }

                // An audit entry with the current citizen reference is written on every run,
                // including runs where the link is null.
                auditLogService.logAudit(citizenContext.getCurrentCitizenReference(), link);

                return link;
            } catch (FeatureConfigurationProviderException e) {
                // Configuration lookup failures are rethrown as ServiceException, the only checked
                // exception that runBackground declares.
                throw new ServiceException(e);
            }
        }

        @Override
        public void onSuccess(String result) {
            // A null result, from missing configuration or a blank id, opens nothing, and no
            // message is shown here.
            if (result != null) {
                navigationService.openURLInBrowser(result);
            }
        }
    }
}

/*
 * Handles a click on the links menu item. A background task gathers the configured external links
 * and data about the logged-in practitioner and login organization. When a citizen is open, it
 * also gathers that citizen's data, and the links are then shown as a list dialog. Picking a link
 * starts a second background task. That task builds the URL either from query parameters with
 * placeholders replaced, or from a signed JWT made by ExternalLinksConfigurationService. It writes
 * an audit entry and opens the URL in the browser. LinkAndData carries the gathered values from
 * the first task to the filtering and URL building.
 */
package com.privivio.cura.client.core.base;

import android.net.Uri;
import android.view.MenuItem;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.ExternalLinksConfigurationService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.configuration.dto.JWTInfoDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.shared.configuration.featureconfiguration.link.LinkItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.collections4.CollectionUtils;

public class LinksBookmarkItemClickListener implements MenuItem.OnMenuItemClickListener {

    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final FeatureConfigurationService featureConfigurationService;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final LoginService loginService;
    private final CitizenContext citizenContext;
    private UserContext userContext;
    private final CitizenService citizenService;
    private final PractitionerService practitionerService;
    private final OrganizationService organizationService;
    private final CuraLogger logger;
    private final ExternalLinksConfigurationService externalLinksConfigurationService;
    private final AuditLogService auditLogService;
    private final UserAuthorizer userAuthorizer;

    @Inject
    public LinksBookmarkItemClickListener(AsyncExecutor asyncExecutor,
                                          DialogService dialogService,
                                          FeatureConfigurationService featureConfigurationService,
                                          ResourceManager resourceManager,
                                          NavigationService navigationService,
                                          LoginService loginService,
                                          CitizenContext citizenContext,
                                          UserContext userContext,
                                          CitizenService citizenService,
                                          PractitionerService practitionerService,
                                          OrganizationService organizationService,
                                          CuraLogger logger,
                                          ExternalLinksConfigurationService externalLinksConfigurationService,
                                          AuditLogService auditLogService,
                                          UserAuthorizer userAuthorizer) {
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.featureConfigurationService = featureConfigurationService;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.loginService = loginService;
        this.citizenContext = citizenContext;
        this.userContext = userContext;
        this.citizenService = citizenService;
        this.practitionerService = practitionerService;
        this.organizationService = organizationService;
        this.logger = logger;
        this.externalLinksConfigurationService = externalLinksConfigurationService;
        this.auditLogService = auditLogService;
        this.userAuthorizer = userAuthorizer;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // All service lookups happen in runBackground; onSuccess gets the returned LinkAndData and
        // shows the dialog.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<LinkAndData>(dialogService.busyLock()) {
            @Override
            public LinkAndData runBackground() throws ServiceException {
                LinkAndData linkAndData = new LinkAndData();
                linkAndData.links = featureConfigurationService.getFeatureConfiguration().getExternalLinksConfiguration().links;
                // The citizen fields are filled only inside a citizen context and otherwise stay
                // null.
                if (citizenContext.isInCitizenContext()) {
                    Citizen currentCitizen = new Citizen(citizenService.findCitizenById(citizenContext.getCurrentCitizenReference().getId()));
                    linkAndData.citizenId = currentCitizen.getId().getIdPart();
                    linkAndData.citizenCPR = currentCitizen.getIdentifier().getValue();
                    linkAndData.citizenName = currentCitizen.getOfficialNameDisplay();
                }
                // The organization is fetched to read its SOR identifier; getSORId yields "" when
                // it has none.
                linkAndData.sorID = getSORId(organizationService.findOrganizationById(userContext.getLoginOrganization().getId()));
                linkAndData.organizationName = userContext.getLoginOrganization().getDisplay();
                // The practitioner is fetched again on every click, so the values reflect the
                // current login.
                Practitioner loginPractitioner = practitionerService.getPractitioner(userContext.getPractitionerReference());
                linkAndData.practitionerCpr = loginPractitioner.getIdentification();
                linkAndData.practitionerFullName = loginPractitioner.getName();
                linkAndData.practitionerId = loginPractitioner.getId().getIdPart();
                return linkAndData;
            }

            @Override
            public void onSuccess(final LinkAndData data) {
                // With no configured links, an information dialog with a close button is shown
                // instead of the list.
                if (data.links.isEmpty()) {
                    dialogService.showInformationWithResources(resourceManager.getResource("main_menu_no_links_configured_message"), resourceManager.getResource("main_menu_links_bookmark_dialog_title"), resourceManager.getResource("button_close"));
                } else {
                    // Keyed by linkText in a LinkedHashMap, so the dialog keeps configuration
                    // order; a later link with the same text replaces the earlier value but keeps
                    // its position.
                    Map<String, LinkItem> filteredLinks = new LinkedHashMap<>();
                    for (LinkItem link : data.links) {
                        // Links whose context contains "citizen" are offered only while a citizen
                        // is open.
                        if (link.context != null && link.context.contains("citizen")) {
                            if (citizenContext.isInCitizenContext()) {
                                filteredLinks.put(link.linkText, link);
                            }
                        } else if (isColumnaAxonLink(link)) {
                            if (citizenContext.isInCitizenContext() && userAuthorizer.hasPermission(CuraPermissions.CuraAxon)) {
                                filteredLinks.put(link.linkText, link);
                            }
                        } else {
                            // Links that match neither rule are always offered.
                            filteredLinks.put(link.linkText, link);
                        }
                    }
                    String dialogTitle = resourceManager.getResource("main_menu_links_bookmark_dialog_title");
                    // The LinkItem chosen in the list is passed to the action built by
                    // getLinkItemConfirmActionWithValue.
                    dialogService.showOptionsList(filteredLinks, dialogTitle, getLinkItemConfirmActionWithValue(data));
                }
            }

            // True when any parameter value is exactly the token placeholder; null or empty
            // parameters give false.
            private boolean isColumnaAxonLink(LinkItem link) {
                return !CollectionUtils.isEmpty(link.parameters) && link.parameters.stream().anyMatch(p -> "${columnaAxonToken}".equals(p.value));
            }


            // The returned callback receives the chosen LinkItem and starts a second background
            // task, because resolving a token or signing a JWT calls services.
            private ConfirmActionWithValue<LinkItem> getLinkItemConfirmActionWithValue(LinkAndData data) {
                return positiveConfirmation -> asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<String>(dialogService.busyLock()) {
                    @Override
                    public String runBackground() throws ServiceException {
                        StringBuilder urlToOpen = new StringBuilder(positiveConfirmation.linkUrl);
                        // A link with no parameters is opened exactly as configured.
                        if (positiveConfirmation.parameters != null && !positiveConfirmation.parameters.isEmpty()) {
                            // Signing information selects the JWT path; otherwise the parameters
                            // become a plain query string.
                            if (positiveConfirmation.signingInformation != null) {
                                createUrlToOpenWithSignedData(urlToOpen, positiveConfirmation, data);
                            } else {
                                urlToOpen.append("?");
                                Iterator<LinkItem.LinkParameter> it = positiveConfirmation.parameters.iterator();
                                while (it.hasNext()) {
                                    LinkItem.LinkParameter linkParameter = it.next();
                                    String value = linkParameter.value;
                                    urlToOpen.append(linkParameter.paramName).append("=");
                                    // Values are URL encoded before they are appended, so a
                                    // name containing spaces or "&" stays a single value. For
                                    // parameters a=${orgName} and b=x the result is url?a=<encoded org
                                    // name>&b=x.
                                    urlToOpen.append(Uri.encode(replaceValue(value, data, positiveConfirmation.linkUrl)));
                                    // The "&" goes only between pairs, so parameters a and b give
                                    // "?a=…&b=…" with no trailing separator.
                                    if (it.hasNext()) {
                                        urlToOpen.append("&");
                                    }
                                }
                            }
                        }

                        // Runs after the URL is built and before onSuccess opens it, and records
                        // the configured linkUrl rather than the final URL with its values.
                        auditLogService.logAudit(citizenContext.getCurrentCitizenReference(), positiveConfirmation.linkUrl);

                        return urlToOpen.toString();
                    }

                    @Override
                    public void onSuccess(String urlToOpen) {
                        // Runs only when runBackground returned a URL.
                        navigationService.openURLInBrowser(urlToOpen);
                    }
                });
            }

            // Each parameter is copied with its resolved value, so the configured LinkItem keeps
            // its placeholders for later clicks. At this point urlToOpen still holds only linkUrl,
            // which replaceValue receives for the Axon token.
            private void createUrlToOpenWithSignedData(StringBuilder urlToOpen, LinkItem positiveConfirmation, LinkAndData data) throws ServiceException {
                List<LinkItem.LinkParameter> paramsToSign = new ArrayList<>();
                for (LinkItem.LinkParameter linkParameterToSign : positiveConfirmation.parameters) {
                    LinkItem.LinkParameter currentLinkParameter = new LinkItem.LinkParameter();
                    currentLinkParameter.paramName = linkParameterToSign.paramName;
                    currentLinkParameter.value = replaceValue(linkParameterToSign.value, data, urlToOpen.toString());
                    paramsToSign.add(currentLinkParameter);
                }

                JWTInfoDTO jwtInfo = new JWTInfoDTO();
                jwtInfo.data = paramsToSign;
                jwtInfo.signingInformation = positiveConfirmation.signingInformation;
                String args = externalLinksConfigurationService.createSignedJwt(jwtInfo);
                // With postToGetLinkURL, the service turns the signed token and linkUrl into a new
                // URL that replaces the builder's contents; otherwise the token is appended
                // directly to linkUrl.
                if (positiveConfirmation.postToGetLinkURL) {
                    String getUrlToOpen = externalLinksConfigurationService.makePostToGetLinkURL(args, urlToOpen.toString());
                    urlToOpen.setLength(0);
                    urlToOpen.append(getUrlToOpen);
                } else {
                    urlToOpen.append(args);
                }
            }

            // Returns the value of the first identifier whose system equals the SOR type, or "" if
            // none matches.
            private String getSORId(CuraOrganization organization) {
                for (Identifier multiString : organization.getIdentifiers()) {
                    if (multiString.getSystem().equals(SORIdentifierTypeEnum.SOR.value())) {
                        return multiString.getValue();
                    }
                }
                return "";
            }

            // Matches exact placeholder strings only; any other value is returned unchanged, so
            // "x" stays "x" and "${other}" stays "${other}". The Axon token is fetched from the
            // service on each use, using the link URL and the open citizen's id.
            private String replaceValue(String value, LinkAndData data, String linkUrl) throws ServiceException {
                switch (value) {
                    case "${userCpr}":
                        //Practitioner Cpr
                        return data.practitionerCpr;
                    case "${userFullName}":
                        //Practitioner full Name
                        return data.practitionerFullName;
                    case "${username}":
                        //Practitioner Id
                        return data.practitionerId;
                    case "${citizenCpr}":
                        //Selected citizen cpr
                        return data.citizenCPR;
                    case "${citizenName}":
                        //Selected citizen name
                        return data.citizenName;
                    case "${orgSORID}":
                        //selected org sorID
                        return data.sorID;
                    case "${orgName}":
                        return data.organizationName;
                    case "${columnaAxonToken}":
                        return externalLinksConfigurationService.getColumnaAxonToken(linkUrl, data.citizenId);
                    default:
                        return value;
                }
            }
        });
        // Returns true at once to consume the click, before either background task has finished.
        return true;
    }

    /**
     * Filled in runBackground and read by the dialog and URL code; citizenId, citizenCPR and
     * citizenName stay null outside a citizen context.
     */
    private static final class LinkAndData {
        List<LinkItem> links;
        String sorID;
        String organizationName;
        String practitionerCpr;
        String practitionerFullName;
        String practitionerId;
        String citizenId;
        String citizenCPR;
        String citizenName;
    }
}

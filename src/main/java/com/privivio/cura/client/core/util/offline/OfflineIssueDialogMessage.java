/*
 * Builds the full HTML document shown in the offline-status dialog. getFormattedHtml writes a
 * styled head and a network-status row, then either a card per unsynchronized item (user logged
 * in) or a single notice that hidden data exists (not logged in), and finally a script that makes
 * status-text sections collapsible. Items are sorted blocking errors first, then by sync date, and
 * a section header is written wherever the blocking flag changes. Values from data and value
 * resources are HTML-escaped before insertion, while label resources and the date are inserted as
 * they are; divTag and spanTag add no escaping.
 */
package com.privivio.cura.client.core.util.offline;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.connectivity.ActiveNetworkInfo;
import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.LocalFHIRDBResource;
import com.privivio.cura.client.core.service.database.LoginInfoDBService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.UnsynchronizedDataService;
import com.privivio.cura.client.core.service.fhir.model.UnsynchronizedDataModel;
import com.privivio.cura.client.core.service.security.LoginInfo;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.security.JwtTokenParserUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.StringEscapeUtils;

/**
 * Package-private; OfflineIssueView builds a new instance for each dialog, so nothing here is kept
 * between openings.
 */
class OfflineIssueDialogMessage {
    private final ResourceManager resourceManager;
    private final UnsynchronizedDataService unsynchronizedDataService;
    private final UserContext userContext;
    private final CitizenContext citizenContext;
    private final ConnectivityService connectivityService;
    private final LoginInfoDBService loginInfoDBService;

    OfflineIssueDialogMessage(ResourceManager resourceManager, UnsynchronizedDataService unsynchronizedDataService, UserContext userContext, CitizenContext citizenContext, ConnectivityService connectivityService, LoginInfoDBService loginInfoDBService) {
        this.resourceManager = resourceManager;
        this.unsynchronizedDataService = unsynchronizedDataService;
        this.userContext = userContext;
        this.citizenContext = citizenContext;
        this.connectivityService = connectivityService;
        this.loginInfoDBService = loginInfoDBService;
    }

    /**
     * Sections are appended in document order; a ServiceException from the data service propagates
     * out, so no partial HTML is returned.
     */
    String getFormattedHtml() throws ServiceException {
        StringBuilder details = new StringBuilder();

        appendHTMLTopTemplate(details);

        appendConnectionStatus(details);

        if (userContext.isLoggedIn()) {
            appendDetailsLoggedIn(details);
        } else {
            appendDetailsNotLoggedIn(details);
        }

        appendHTMLBottomTemplate(details);

        return details.toString();
    }

    /**
     * The comparator yields the grouping that appendDetailsLoggedIn relies on when writing section
     * headers.
     */
    private List<UnsynchronizedDataModel> getUnsynchronizedData() throws ServiceException {
        return unsynchronizedDataService.getUnsynchronizedData(null).stream()
                .sorted((o1, o2) -> {
                    // Negating Boolean.compare puts blocking items first: compare(true, false) is
                    // 1, negated to -1, so the blocking item sorts earlier.
                    int severityCompare = -Boolean.compare(o1.getModelStatus().isBlockingError(), o2.getModelStatus().isBlockingError());
                    if (severityCompare != 0) {
                        return severityCompare;
                    }
                    // Items with equal blocking status are ordered by sync date through
                    // DateUtil.compareToNullsLast.
                    return com.privivio.cura.client.core.util.DateUtil.compareToNullsLast(o1.getSyncDate(), o2.getSyncDate());
                })
                .collect(Collectors.toList());
    }


    /**
     * The script toggles the display of the element directly after each "collapsible" div, so the
     * collapsible-value div must stay appended right after its header.
     */
    private void appendHTMLBottomTemplate(StringBuilder details) {
        details.append("<script>\n" +
                "var coll = document.getElementsByClassName(\"collapsible\");\n" +
                "var i;\n" +
                "\n" +
                "for (i = 0; i < coll.length; i++) {\n" +
                "  coll[i].addEventListener(\"click\", function() {\n" +
                "    this.classList.toggle(\"active\");\n" +
                "    var content = this.nextElementSibling;\n" +
                "    if (content.style.display === \"block\") {\n" +
                "      content.style.display = \"none\";\n" +
                "    } else {\n" +
                "      content.style.display = \"block\";\n" +
                "    }\n" +
                "  });\n" +
                "}\n" +
                "</script>");
        // Closes the html and body elements opened by appendHTMLTopTemplate.
        details.append("</body></html>");
    }

    private void appendConnectionStatus(StringBuilder details) {
        String networkStatusText = spanTag( "connection-key", resourceManager.getResource("offline_status_info_dialog_network"));
        ActiveNetworkInfo activeNetworkInfo = connectivityService.getActiveNetworkInfo();
        // A null network info counts as not connected; the not-connected resource gets the extra
        // detail from toString as its argument.
        details.append(divTag("row", networkStatusText + spanValue((activeNetworkInfo != null && activeNetworkInfo.isConnected()) ?
                resourceManager.getResource("offline_status_info_dialog_network_connected") :
                resourceManager.getResource("offline_status_info_dialog_network_not_connected",toString(activeNetworkInfo)))));
    }

    /**
     * Returns the wrong-network text only when a network exists but the server is unreachable; a
     * null info or no network at all gives no extra detail.
     */
    private String toString(ActiveNetworkInfo activeNetworkInfo) {
        if (activeNetworkInfo != null && activeNetworkInfo.hasNetworkConnection() && !activeNetworkInfo.hasServerConnection()) {
            return resourceManager.getResource("offline_status_info_dialog_network_wrong_network");
        }
        return "";
    }

    /**
     * Each item becomes one card div whose rows are key/value spans; optional rows appear only
     * when their data is present.
     */
    private void appendDetailsLoggedIn(StringBuilder details) throws ServiceException {
        List<UnsynchronizedDataModel> unsynchronizedDataList = getUnsynchronizedData();
        if (!unsynchronizedDataList.isEmpty()) {
            int size = unsynchronizedDataList.size();
            for (int i = 0 ; i < size ; i++ ) {
                UnsynchronizedDataModel unsynchronizedData = unsynchronizedDataList.get(i);

                // Because of the sort, blocking items are contiguous, so at most two headers
                // appear. Example: [blocking, blocking, normal] writes headers before index 0 and
                // index 2.
                if (i == 0 || unsynchronizedData.getModelStatus().isBlockingError() != unsynchronizedDataList.get(i - 1).getModelStatus().isBlockingError()) {
                    boolean blockingError = unsynchronizedData.getModelStatus().isBlockingError();
                    details.append(divTag("row section-key", blockingError ? resourceManager.getResource("offline_status_info_dialog_unsynced_data_error") : resourceManager.getResource("offline_status_info_dialog_unsynced_data")));
                }

                LocalFHIRDBResource.StatusType statusType = unsynchronizedData.getModelStatus();

                // important-row adds a coloured left border through the CSS in the top template.
                String rowClass = statusType.isBlockingError() ? "important-row" : "row";
                details.append("<div class=\"").append(rowClass).append("\">");
                if (!unsynchronizedData.getCuraCitizens().isEmpty()) {
                    // All citizen names are joined with ", " and escaped as one string.
                    details.append(divTag("citizen", spanTag("key", resourceManager.getResource("unsynchronized_data_citizen")) + spanValue(escape(unsynchronizedData.getCuraCitizens()
                            .stream().map((c) -> citizenContext.getNameAndIdString(Citizen.wrap(c))).collect(Collectors.joining(", "))))));
                }
                details.append(divTag("datatype", spanTag("key", resourceManager.getResource("unsynchronized_data_type"))
                        + spanValue(escape(resourceManager.getResource(unsynchronizedData.getResourceName())))));
                details.append(divTag("modification-date", spanTag("key", resourceManager.getResource("unsynchronized_data_modified_time")) +
                        spanValue(com.privivio.cura.client.core.util.DateUtil.DATE_AND_TIME.format(unsynchronizedData.getModificationDate()))));
                details.append(divTag("status", spanTag("key", resourceManager.getResource("unsynchronized_data_status"))
                        + spanValue(escape(resourceManager.getResource(statusType.getResourceKey())))));
                // The suggested-fix row appears only when the status type defines a fix resource
                // key.
                if (statusType.getFixResourceKey() != null) {
                    details.append(divTag("action", spanTag("key", resourceManager.getResource("unsynchronized_data_status_fix"))
                            + spanValue(escape(resourceManager.getResource(statusType.getFixResourceKey())))));
                }

                if (StringUtils.isNotBlank(unsynchronizedData.getStatusText())) {
                    // Header div plus the value div right after it form the pair that the bottom
                    // script toggles; the value starts hidden through the CSS display: none.
                    details.append(divTag("collapsible", spanTag("collapsible-key key", resourceManager.getResource("unsynchronized_data_status_text")) + spanTag("collapsible-toggle", resourceManager.getResource("unsynchronized_data_status_text_collapsible_toggle"))));
                    details.append(divTag("collapsible-value", escape(unsynchronizedData.getStatusText())));
                }

                String formattedHtml = unsynchronizedData.getResourcesInSameTransactionAsText(resourceManager, "\n");
                if (StringUtils.isNotBlank(formattedHtml)) {
                    // Escaping runs before the newline replacement so the added <br> tags stay
                    // markup instead of being turned into entities.
                    details.append(divTag("otherdata", spanTag("key", resourceManager.getResource("unsynchronized_data_other_resources")) + spanValue(escape(formattedHtml).replace("\n", "<br>"))));
                }

                details.append("</div>");
            }
        }
    }

    /**
     * CSS variables hold the shared colours and widths; the hairline narrows on 2x and 3x
     * pixel-ratio screens, and the final rule turns off the touch callout and text selection on
     * every element.
     */
    private void appendHTMLTopTemplate(StringBuilder details) {
        details.append("<html><head><style>" +
                "    :root {\n" +
                "        --body-background-color: #fff;\n" +
                "        --body-font-size: 0.5em;\n" +
                "        --row-background-color: #fff;\n" +
                "        --hairline-width: 1px;\n" +
                "        --hairline-color: #999;\n" +
                "        --key-label-color: #376472;\n" +
                "        --key-label-font-weight: 500;\n" +
                "        --value-label-color: #376472;\n" +
                "        --value-label-font-weight: normal;\n" +
                "        --important-border-color: #F16255;\n" +
                "        --important-border-width: 5px;\n" +
                "    }\n" +
                "    body {\n" +
                "        font-family: Roboto, sans-serif;\n" +
                "        margin: 0;\n" +
                "        background-color: var(--body-background-color);\n" +
                "        border-top: var(--hairline-width) solid var(--hairline-color);\n" +
                "        font-size: var(--body-font-size);\n" +
                "    }\n" +
                "    .row, .important-row {\n" +
                "        padding: 1em;\n" +
                "        background-color: var(--row-background-color);\n" +
                "        border-bottom: var(--hairline-width) solid var(--hairline-color);\n" +
                "        font-weight: var(--key-label-font-weight);\n" +
                "        color: var(--key-label-color);\n" +
                "    }\n" +
                "    .important-row {\n" +
                "        border-left: var(--important-border-width) solid var(--important-border-color);\n" +
                "    }\n" +
                "    .value {\n" +
                "        font-weight: var(--value-label-font-weight);\n" +
                "        color: var(--value-label-color);\n" +
                "    }\n" +
                "    .connection-key {" +
                "        " +
                "display: block; " +
                "    }" +
                "    .key {" +
                "        " +
                "margin-right: 0.5em; " +
                "    }" +
                "    .collapsible-key {\n" +
                "        font-weight: var(--key-label-font-weight);\n" +
                "        color: var(--key-label-color);\n" +
                "    }\n" +
                "    .section-header-key {\n" +
                "        font-weight: var(--key-label-font-weight);\n" +
                "        color: var(--key-label-color);\n" +
                "    }\n" +
                "    .collapsible-toggle {\n" +
                "        text-decoration: underline;\n" +
                "        font-weight: var(--value-label-font-weight);\n" +
                "        color: var(--value-label-color);\n" +
                "    }\n" +
                "    .collapsible-value {\n" +
                "        font-weight: var(--value-label-font-weight);\n" +
                "        color: var(--value-label-color);\n" +
                "        display: none;\n" +
                "        overflow: hidden;\n" +
                "    }\n" +
                "    @media (-webkit-min-device-pixel-ratio: 2), (min-resolution:2dppx) {\n" +
                "        :root {\n" +
                "            --hairline-width: 0.5px;\n" +
                "        }\n" +
                "    }\n" +
                "    @media (-webkit-min-device-pixel-ratio: 3), (min-resolution:3dppx) {\n" +
                "        :root {\n" +
                "            --hairline-width: 0.3333333px;\n" +
                "        }\n" +
                "    }\n" +
                "    * {\n" +
                "        -webkit-touch-callout: none;\n" +
                "        -webkit-user-select: none;\n" +
                "    }" +
                "</style></head><body>");
    }

    private String escape(String text) {
        // Uses Commons Text HTML 4 escaping, which turns characters such as < > & " into entities.
        return StringEscapeUtils.escapeHtml4(text);
    }

    /**
     * Writes nothing when there is no unsynchronized data; otherwise writes one row describing the
     * last stored login.
     */
    private void appendDetailsNotLoggedIn(StringBuilder details) throws ServiceException {
        List<UnsynchronizedDataModel> unsynchronizedData = getUnsynchronizedData();
        boolean hiddenDataExists = !unsynchronizedData.isEmpty();

        if (hiddenDataExists) {
            String name = "N/A";
            String expiration = "N/A";
            // Each field stays "N/A" when no login info or no security token is stored.
            String practitioner = "N/A";

            LoginInfo loginInfo = loginInfoDBService.getLoginInfo();
            if (loginInfo != null && loginInfo.getSecurityToken() != null) {
                name = loginInfo.getFullName();
                practitioner = loginInfo.getPractitionerId();
                // The expiry is read from the stored security token itself, not from a separate
                // field.
                expiration = com.privivio.cura.client.core.util.DateUtil.DATE_AND_TIME.format(JwtTokenParserUtil.getExpiration(loginInfo.getSecurityToken()));
            }
            // The arguments are passed in the order name, practitioner, expiration and fill the
            // resource's placeholders; the whole message is escaped.
            details.append(divTag("row", spanValue(escape(resourceManager.getResource("offline_status_data_exists_hidden", name, practitioner, expiration)))));
        }
    }

    /**
     * Content is inserted verbatim; callers must escape any data before passing it in.
     */
    private String divTag(String htmlClass, String content) {
        return "<div class=\"" + htmlClass + "\">" + content + "</div>";
    }
    private String spanTag(String htmlClass, String content) {
        return "<span class=\"" + htmlClass + "\">" + content + "</span>";
    }
    private String spanValue(String content) {
        return spanTag("value", content);
    }
}

/*
 * Represents one link attachment in a removable list. It keeps the LinkDTO and shows it as the
 * title followed by " (link)". Its show action opens a confirmation dialog whose HTML message
 * names the title and address, and only on confirmation opens the address in the browser. The
 * title and address are HTML-escaped before they go into that message.
 */
package com.privivio.cura.client.component.correspondence.carecommunication.linkattachment;

import com.privivio.cura.client.component.attachments.RemovableListItemViewModel;
import com.privivio.cura.client.core.domain.activity.LinkDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.SimpleAction;

public class LinkAttachmentListItemViewModel extends RemovableListItemViewModel {
    private final NavigationService navigationService;
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final LinkDTO linkDTO;

    public LinkAttachmentListItemViewModel(LinkDTO attachmentDTO, ResourceManager resourceManager, NavigationService navigationService,
                                           DialogService dialogService, boolean removable) {
        super(removable);
        // A null DTO is replaced with an empty one, so linkDTO is never null after construction
        // and later reads of its fields cannot hit a null DTO.
        this.linkDTO = attachmentDTO == null ? new LinkDTO() : attachmentDTO;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.dialogService = dialogService;

        // Called last, after every field is assigned, so any overridden hook it reaches reads
        // fields that are already set.
        setValues();
    }

    @Override
    protected String getNameValue() {
        // Example: title "Guide" gives "Guide (link)"; a null title gives "null (link)" through
        // string concatenation.
        return linkDTO != null ? linkDTO.title + " (link)" : "";
    }

    @Override
    protected SimpleAction createShowAction() {
        // The action is built now but runs later. linkDTO.link is read only when the user
        // confirms, so a change to the DTO before then changes the address that opens.
        return () -> dialogService.showConfirmationWithResolvedMessage(
                getOpenWarningMsg(),
                "care_communication_add_link_open_title",
                "care_communication_add_link_open_confirm",
                "close_dialog_stay_but",
                () -> navigationService.openURLInBrowser(linkDTO.link));
    }

    public LinkDTO getLinkDTO() {
        return linkDTO;
    }

    private String getOpenWarningMsg() {
        // Only the title and link are escaped; the two resource strings go in as they are.
        // Example: title "A&B" and link "x" produce "<b>A&amp;B (x) </b>" between the message and
        // the question.
        return "<html><span style=\"font-size: 12pt;\">" + resourceManager.getResource("care_communication_add_link_open_msg") + "<br/>"
                + "<b>" + escapeHtml(linkDTO.title) + " (" + escapeHtml(linkDTO.link) + ") "
                + "</b><br/>" + resourceManager.getResource("care_communication_add_link_open_question") + "</span></html>";

    }

    /**
     * Escapes the five HTML-significant characters; for example "a&b" becomes "a&amp;b". A null
     * input returns the text "null", the same as string concatenation would produce.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}

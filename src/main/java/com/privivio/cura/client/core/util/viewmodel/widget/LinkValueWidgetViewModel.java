/*
 * Stores an HTML anchor as the text value, escaping both the URL and the link text so quotes or
 * angle brackets stay inside the attribute or the text.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import org.apache.commons.text.StringEscapeUtils;

public class LinkValueWidgetViewModel extends TextValueWidgetViewModel {

    public void setLinkValue(String url, String displayText) {
        this.valueViewModel.setValue(
                "<a href=\"" + StringEscapeUtils.escapeHtml4(url) + "\">"
                        + StringEscapeUtils.escapeHtml4(displayText) + "</a>");
    }
}

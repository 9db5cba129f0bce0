/*
 * Serializable snapshot of a link's title and address, built around a LinkDTO, used by the link
 * edit dialog to save and restore its state.
 */
package com.privivio.cura.client.component.deliveryinstruction;

import com.privivio.cura.client.core.domain.activity.LinkDTO;

import java.io.Serializable;

public final class EditLinkDialogModel implements Serializable {

  private final LinkDTO curaWeblink;

  public EditLinkDialogModel( LinkDTO curaWeblinkToCopy) {

    // Keeps the given LinkDTO reference without copying it, so the setters below modify the
    // caller's object; null yields a new empty LinkDTO.
    if(null != curaWeblinkToCopy) {
      this.curaWeblink = curaWeblinkToCopy;
    }
    else {
      this.curaWeblink = new LinkDTO();
    }

  }

  public String getTitle() {
    return curaWeblink.title;
  }

  public void setTitle(String title) {
    this.curaWeblink.title = title;
  }

  public String getLink() {
    return curaWeblink.link;
  }

  public void setLink(String link) {
    this.curaWeblink.link = link;
  }

  /**
   * Returns the wrapped DTO itself, including any changes made through the setters.
   */
  public LinkDTO getCuraWeblink() {
    return curaWeblink;
  }
}

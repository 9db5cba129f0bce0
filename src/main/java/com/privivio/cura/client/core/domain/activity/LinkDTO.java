/*
 * Converts web links between the delivery-instruction wrapper types and a simple title/link pair
 * used by the client. getLinksAndWebLinks merges both sources held by CuraDeliveryInstructions.
 * Plain string links become pairs whose title equals the URL, and CuraWeblink entries keep their
 * own title and URI. The result lists plain links first, then weblinks. mapToCuraWebLink and
 * mapToCuraWebLinks convert back to CuraWeblink. Equality and hashing compare title and link
 * together, so two pairs with the same URL but different titles are distinct.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.services.api.resources.wrapper.common.CuraDeliveryInstructions;
import com.privivio.cura.services.api.resources.wrapper.common.CuraWeblink;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class LinkDTO implements Serializable{

	public String title;
    public String link;

    public LinkDTO() {
    }

    public LinkDTO(String title, String link) {
        this.title = title;
        this.link = link;
    }

    /**
     * Falls back to the link when no title is set, so title null and link "a.b" gives "a.b ( a.b
     * )", while title "Guide" gives "Guide ( a.b )".
     */
    public String formattedTitle() {
        var t = title != null ? title: link;
        return t +  " ( " + link + " )";
    }


    /**
     * Keeps source order: every plain string link from getLinks comes before every CuraWeblink
     * from getLinkses.
     */
    public static List<LinkDTO> getLinksAndWebLinks(CuraDeliveryInstructions curaDeliveryInstructions) {
        List<LinkDTO> list = new ArrayList<>();
        List<String> links = curaDeliveryInstructions.getLinks();
        List<CuraWeblink> curaWeblinks = curaDeliveryInstructions.getLinkses();
        list.addAll(convertLinksToWebLinks(links));
        list.addAll(mapDTOs(curaWeblinks));
        return list;
    }

    /**
     * Each string becomes both title and link, so formattedTitle shows the URL twice for these
     * entries.
     */
    public static List<LinkDTO> convertLinksToWebLinks(List<String> strings) {
        return strings.stream()
                .map(s -> {
                    LinkDTO linkDTO = new LinkDTO();
                    linkDTO.link = s;
                    linkDTO.title = s;
                    return linkDTO;
                })
                .collect(Collectors.toList());
    }

    public static LinkDTO mapDTO(CuraWeblink dto){
        LinkDTO linkDTO = new LinkDTO();
        linkDTO.link = dto.getUri();
        linkDTO.title = dto.getTitle();
        return linkDTO;
    }

    public static List<LinkDTO> mapDTOs(List<CuraWeblink> curaWeblinks){
        return curaWeblinks.stream().map(LinkDTO::mapDTO).collect(Collectors.toList());
    }

    public static CuraWeblink mapToCuraWebLink(LinkDTO linkDTO) {
        CuraWeblink curaWeblink = new CuraWeblink();
        curaWeblink.setTitle(linkDTO.title);
        curaWeblink.setUri(linkDTO.link);
        return curaWeblink;
    }

    public static List<CuraWeblink> mapToCuraWebLinks(List<LinkDTO> linkDTOS) {
        return linkDTOS.stream().map(LinkDTO::mapToCuraWebLink).collect(Collectors.toList());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes rather than using instanceof, so an instance of a subclass is
        // never equal to a plain LinkDTO.
        if (o == null || getClass() != o.getClass()) return false;
        LinkDTO linkDTO = (LinkDTO) o;
        return Objects.equals(title, linkDTO.title) && Objects.equals(link, linkDTO.link);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, link);
    }
}

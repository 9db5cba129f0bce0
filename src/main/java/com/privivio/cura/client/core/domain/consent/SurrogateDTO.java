/*
 * Carries a surrogate's title and name, and copies them to and from two surrogate wrapper types,
 * one used by regular consents and one by negative consents. Each method creates a fresh object
 * and copies both fields; its argument is read directly, so it must not be null.
 */
package com.privivio.cura.client.core.domain.consent;

import com.privivio.cura.services.api.resources.wrapper.common.CuraSurrogate;
import com.privivio.cura.services.api.resources.wrapper.common.NegativeConsentSurrogate;

import java.io.Serializable;

public class SurrogateDTO implements Serializable {

    public String title;

    public String name;

    /**
     * BaseConsentDTO calls this when a consent is given by a surrogate, and calls the matching
     * mapTo method when writing the consent back.
     */
    public static SurrogateDTO mapDTO(CuraSurrogate surrogate) {

        SurrogateDTO surrogateDTO = new SurrogateDTO();
        surrogateDTO.title = surrogate.getTitle();
        surrogateDTO.name = surrogate.getName();

        return surrogateDTO;

    }

    public static SurrogateDTO mapDTO(NegativeConsentSurrogate surrogate) {

        SurrogateDTO surrogateDTO = new SurrogateDTO();
        surrogateDTO.title = surrogate.getTitle();
        surrogateDTO.name = surrogate.getName();

        return surrogateDTO;

    }

    public static CuraSurrogate mapToCuraSurrogate(SurrogateDTO surrogateDTO) {

        CuraSurrogate curaSurrogate = new CuraSurrogate();
        curaSurrogate.setTitle(surrogateDTO.title);
        curaSurrogate.setName(surrogateDTO.name);

        return curaSurrogate;

    }

    public static NegativeConsentSurrogate mapToNegativeConsentSurrogate(SurrogateDTO surrogateDTO) {

        NegativeConsentSurrogate negativeConsentSurrogate = new NegativeConsentSurrogate();
        negativeConsentSurrogate.setTitle(surrogateDTO.title);
        negativeConsentSurrogate.setName(surrogateDTO.name);

        return negativeConsentSurrogate;

    }

}

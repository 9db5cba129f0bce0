/*
 * Wraps a CuraGrantedProcedureRequest into three display models, built once in the constructor.
 * The legal paragraph becomes the name, the ordered-on date becomes the delivered date formatted
 * with DateUtil.DATE_ONLY, and the display of the first coding of the request's code becomes the
 * description.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;

public class AuxiliaryViewModel {

    private final CuraGrantedProcedureRequest curaGrantedProcedureRequest;
    private final StringViewModel nameModel;
    private final DateViewModel deliveredModel;
    private final StringViewModel descriptionModel;

    public AuxiliaryViewModel(CuraGrantedProcedureRequest curaGrantedProcedureRequest) {
        this.curaGrantedProcedureRequest = curaGrantedProcedureRequest;
        nameModel = new StringViewModel(curaGrantedProcedureRequest.getLegalParagraph());
        deliveredModel = new DateViewModel(DateUtil.DATE_ONLY, curaGrantedProcedureRequest.getOrderedOn());
        // getCodingFirstRep takes the first coding of the code. The model receives only the
        // resulting String, so later edits to the request do not reach it.
        descriptionModel = new StringViewModel(curaGrantedProcedureRequest.getCode().getCodingFirstRep().getDisplay());
    }

    public StringViewModel getDescriptionModel() {
        return descriptionModel;
    }

    public DateViewModel getDeliveredModel() {
        return deliveredModel;
    }

    public StringViewModel getNameModel() {
        return nameModel;
    }
}

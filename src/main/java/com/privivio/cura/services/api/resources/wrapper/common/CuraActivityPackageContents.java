/*
 * Wraps a CuraActivityPackageContentsDt element that pairs a code with a percentage, converting
 * between Coding or Integer and the element's HAPI types. A null argument to either setter is
 * passed on as null, and the no-argument constructor starts from an empty element.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.IntegerDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraActivityPackageContentsDt;

import java.util.List;

public class CuraActivityPackageContents extends DtWrapper<CuraActivityPackageContentsDt> {

    public static final String FIELD_CODE = "code";
    public static final String FIELD_PERCENTAGE = "percentage";

    public CuraActivityPackageContents() {
        this(null); // no null-pointer-exception
    }

    public CuraActivityPackageContents(CuraActivityPackageContentsDt fhir) {
        super(fhir == null ? new CuraActivityPackageContentsDt() : fhir);
    }

    public Coding getCode() {
        return new Coding(fhir._getCode());
    }

    public CuraActivityPackageContents setCode(Coding obj) {
        fhir._setCode(obj == null ? null : obj.getBaseDt());
        return this;
    }

    public Integer getPercentage() {
        return fhir._getPercentage().getValue();
    }

    public CuraActivityPackageContents setPercentage(Integer value) {
        // No range is enforced here: any Integer, such as 150 or -5, is wrapped in IntegerDt and
        // stored as given.
        fhir._setPercentage(value == null ? null : new IntegerDt(value));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String searchParamName) {
        return fhir.getFieldValuesForSearchParam(searchParamName);
    }
}

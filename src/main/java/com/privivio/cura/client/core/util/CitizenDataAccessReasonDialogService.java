/*
 * Declares one dialog method that returns nothing; its outcome reaches the caller as a
 * DataAccessModel through the ConfirmActionWithValue callback.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.domain.dataaccess.DataAccessModel;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.AccessReason;

import java.util.List;

public interface CitizenDataAccessReasonDialogService {

    void showDialog(ConfirmActionWithValue<DataAccessModel> confirmation, List<String> cprTitle, boolean canCancel, ValueSet<AccessReason> accessReasonValueSet);
}

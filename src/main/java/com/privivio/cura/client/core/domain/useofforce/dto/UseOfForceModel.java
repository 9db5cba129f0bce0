/*
 * Serializable state of one use-of-force dialog. It holds the questionnaire DTO, the JSON schema
 * text for each schema type, the schema types the user may pick, and the fixed dialog type. clone
 * makes a deep copy through serialization and then swaps in a different DTO. The version id
 * reported to SingleVersionedModel is read from that DTO's id.
 */
package com.privivio.cura.client.core.domain.useofforce.dto;

import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.services.api.valuesets.UseOfForceTypeEnum;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.SerializationUtils;

public class UseOfForceModel implements Serializable, SingleVersionedModel {
    private List<UseOfForceTypeEnum> allowedUseOfForceTypes;

    public UseOfForceQuestionnaireDTO dto;
    /**
     * The map instance never changes; setJsonSkemas replaces its contents, and getJsonSkemas hands
     * out this live map, so edits through the getter change the model.
     */
    private final Map<UseOfForceTypeEnum, String> jsonSkemas = new HashMap<>();
    private final UseOfForceGroupType dialogType;

    public UseOfForceModel(UseOfForceGroupType dialogType) {
        this.dialogType = dialogType;
    }

    /**
     * dto must be set before this call, since dto.id is read directly. The result is null when the
     * DTO has no id or the id has no version.
     */
    @Override
    public Long getModelResourceVersionId() {
        return (dto.id != null && dto.id.getVersion() != null) ? Long.valueOf(dto.id.getVersion()) : null;
    }

    public Map<UseOfForceTypeEnum, String> getJsonSkemas() {
        return jsonSkemas;
    }

    /**
     * Copies the entries in, so later changes to the caller's map do not reach the model. Passing
     * null fails at putAll after the existing entries have already been cleared.
     */
    public void setJsonSkemas(Map<UseOfForceTypeEnum, String> jsonSkemas) {
        this.jsonSkemas.clear();
        this.jsonSkemas.putAll(jsonSkemas);
    }

    /**
     * SerializationUtils.clone copies every serializable field, including jsonSkemas, dialogType
     * and the old dto. The copied dto is then replaced with the given one, so every object the
     * model reaches must be Serializable.
     */
    public static UseOfForceModel clone(UseOfForceModel orginal, UseOfForceQuestionnaireDTO dto) {
        UseOfForceModel model = SerializationUtils.clone(orginal);
        model.dto = dto;
        return model;
    }

    /**
     * The list is stored by reference, not copied.
     */
    public void setAllowedUseOfForceTypes(List<UseOfForceTypeEnum> allowedUseOfForceTypes) {
        this.allowedUseOfForceTypes = allowedUseOfForceTypes;
    }

    public List<UseOfForceTypeEnum> getAllowedUseOfForceTypes() {
        return allowedUseOfForceTypes;
    }

    public UseOfForceGroupType getDialogType() {
        return dialogType;
    }

    public boolean showJustTheSkema() {
        return dialogType.showJustTheSkema();
    }
}

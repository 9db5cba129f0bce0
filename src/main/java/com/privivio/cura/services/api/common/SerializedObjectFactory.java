/*
 * Wraps a Serializable object as a SerializedObject holding its class name and Java-serialized
 * bytes, and unwraps it again after checking that name.
 */
package com.privivio.cura.services.api.common;

import ca.uhn.fhir.model.primitive.Base64BinaryDt;

import com.privivio.cura.services.api.resources.wrapper.SerializedObject;

import java.io.Serializable;

import org.apache.commons.lang3.SerializationUtils;

public class SerializedObjectFactory {
    /**
     * Records the runtime class name, so a subclass instance is stored under its own name.
     */
    public static SerializedObject create(Serializable obj) {
        SerializedObject serializedObject = new SerializedObject();
        serializedObject.setSerializedObjectClass(obj.getClass().getName());
        Base64BinaryDt data = new Base64BinaryDt();
        data.setValue(SerializationUtils.serialize(obj));
        serializedObject.setSerializedObject(data);
        return serializedObject;
    }

    public static <W> W getObject(Class<W> theType, SerializedObject serializedObject) {
        // Names must match exactly, so asking for a supertype of the stored class is rejected.
        if (!theType.getName().equals(serializedObject.getSerializedObjectClass())) {
            throw new IllegalArgumentException(String.format("Unexpected class type %s. Should be %s", theType.getName(),
                    serializedObject.getSerializedObjectClass()));
        }
        return SerializationUtils.deserialize(serializedObject.getSerializedObject().getValue());
    }
}

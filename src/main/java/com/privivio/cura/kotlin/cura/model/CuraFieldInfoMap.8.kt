package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

/**
 * Each private builder returns one resource's table keyed by element path. The key always repeats
 * the first FieldInfo argument, so a rename must change both or lookups by key and by name will
 * disagree.
 */
class CuraFieldInfoMap: FieldInfoMapProvider {
    private fun curaClinicalEmailMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()

        map["identifier"] = FieldInfo("identifier",
            listOf("Identifier"),
            0, -1, 0, -1,
            false, null)
        map["sender"] = FieldInfo("sender",
            listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            0,1,0, 1,
            false, null)
        map["recipient"] = FieldInfo("recipient",
            listOf("Reference(http://curafhir.dk/p/CuraExternalOrganization)"),
            0,1,0, -1,
            false, null)
        // Dotted keys such as "payload.content" address a child element of "payload". The child is
        // entered before its parent here, and since these are plain map entries the order has no
        // effect on lookup.
        map["payload.content"] = FieldInfo("payload.content",
            listOf("string"),
            1, 1, 1, 1,
            true, null)
        map["payload"] = FieldInfo("payload",
            listOf("Payload"),
            1, 1, 0, -1,
            false, null)
        map["sent"] = FieldInfo("sent",
            listOf("dateTime"),
            1, 1, 0, 1,
            false, null)
        map["received"] = FieldInfo("received",
            listOf("dateTime"),
            1,1,0,1,
            false, null)
        // Only the citizen or patient reference in each table passes a ninth argument of true;
        // every other entry leaves it at its default.
        map["subject"] = FieldInfo("subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1, 1, 0, 1,
            false, null, true)

        // Extensions
        map["topicID"] = FieldInfo (
            "topicID", listOf("string"),  0, 1, 0, 1, false, "http://curafhir.dk/x/topicID"
        )

        // Entries from here on pass an extension URL as the eighth argument, where core elements
        // pass null. The URL is what separates an extension from a core element of the same name.
        map["emailStatus"]= FieldInfo (
            "emailStatus", listOf("code"),  1, 1, 0, 1, false, "http://curafhir.dk/x/CuraClinicalEmail/emailStatus"
        )

        map["senderDetails.name"] = FieldInfo (
            "senderDetails.name", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails/name"
        )
        map["senderDetails.identifier"] = FieldInfo (
            "senderDetails.identifier", listOf("Identifier"), 0, -1, 0, 1, false, "http://curafhir.dk/x/senderDetails/identifier"
        )

        // "senderDetails" lists no types, unlike its children "senderDetails.name" and
        // "senderDetails.identifier", which carry their own types and URLs under the parent's URL
        // path.
        map["senderDetails"] = FieldInfo (
            "senderDetails", listOf(), 0, 1, 0, 1, false, "http://curafhir.dk/x/senderDetails"
        )

        map["emailBody"] = FieldInfo ("emailBody", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraClinicalEmail/emailBody")
        map["emailSubject"] = FieldInfo ("emailSubject", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraClinicalEmail/emailSubject")

        return map
    }

    private fun curaClinicalImpressionMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()

        map["patient"] = FieldInfo("patient",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,1, 1, 1,
            false,null, true)
        map["assessor"] = FieldInfo("assessor",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            1,1,0, 1,
            false, null)
        map["status"] = FieldInfo("status",
            listOf("code"),
             1,1,1,1,
             false, null)
        map["date"]= FieldInfo("date",
            listOf("dateTime"),
            0, 1, 0,1,
            false, null)
        map["description"] = FieldInfo("description",
            listOf("string"),
            0,1, 0,1,
            false, null)
        // Listing two reference types lets this element point at either of the two condition
        // resources.
        map["problem"] = FieldInfo("problem",
            listOf("Reference(http://curafhir.dk/p/CuraFunctioningCondition)",
                "Reference(http://curafhir.dk/p/CuraHealthCondition)"),
            0,-1,0,-1,
            false,null)
        map["investigations.code"] = FieldInfo("investigations.code",
            listOf("CodeableConcept"),
            1,1, 1,1,
            false, null)
        map["investigations.item"] = FieldInfo("investigations.item",
            listOf("Reference(http://curafhir.dk/p/CuraGeneralAssessment)"),
            0,1,0,-1,
            false, null)
        map["investigations"] = FieldInfo("investigations",
            listOf("Investigations"),
            0, 1, 0, -1,
             false, null)
        map["summary"] = FieldInfo("summary",
            listOf("string"),
            0, 1, 0, 1,
            false, null)
        map["prognosis"] = FieldInfo("prognosis",
            listOf("string"),
            0, 1, 0, 1,
            false, null)
        map["plan"] = FieldInfo("plan",
            listOf("Reference(http://curafhir.dk/p/CuraCarePlan)"),
            0, 1, 0, -1,
            false, null)

        return map
    }

    private fun curaClinicalImpressionResultMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()

        map["status"] = FieldInfo("status",
            listOf("code"),
            1,1, 1,1,
            false, null)
        map["code"]= FieldInfo("code",
            listOf("CodeableConcept"),
            1,1, 1,1,
            false, null)
        map["subject"] = FieldInfo("subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,1,0,1,
            false, null, true)
        map["performer"] = FieldInfo("performer",
            listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
            0,-1,0,-1,
            false, null)
        map["component.code"] = FieldInfo("component.code",
            listOf("CodeableConcept"),
            1,1,1,1,
            false,null)
        // The true seventh argument is also set on "payload.content", and here it comes with two
        // allowed types, string or CodeableConcept.
        map["component.value"] = FieldInfo("component.value",
            listOf("string", "CodeableConcept"),
            0,1,0,1,
            true,null)
        // Unlike the other entries here, this one passes 2 as its second number rather than 1 or
        // -1.
        map["component"] = FieldInfo("component",
            listOf("Component"),
             0, 2, 0, -1,
            false, null
        )

        return map
    }

    private fun curaCommentMap(): Map<String, FieldInfo> {
        val map = mutableMapOf<String, FieldInfo>()

        map["code"] = FieldInfo("code",
            listOf("CodeableConcept"),
            1,1,1,1,
            false, null)
        map["subject"] = FieldInfo("subject",
            listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
            1,1,0, 1,
            false, null, true)
        // "context" and "comment" are extensions even though their names read like core elements.
        // Their URLs sit under the CuraComment path.
        map["context"] = FieldInfo("context",
            listOf("Reference(http://curafhir.dk/p/CuraRequestOrder)"),
            1,1,0, 1,
            false, "http://curafhir.dk/x/CuraComment/context")
        map["comment"] = FieldInfo("comment",
            listOf("string"),
            1,1,0, 1,
            false, "http://curafhir.dk/x/CuraComment/comment")

        return map
    }

}

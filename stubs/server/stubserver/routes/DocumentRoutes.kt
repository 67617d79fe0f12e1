// Part of the small working replacement of the app's REST server (stubs/), used by the tests and
// by the start command. Census face sheets and patient documents: uploads are stored (base64 in,
// bytes out), listed, and served as files at a URL of this server.
package stubserver

import com.google.gson.JsonObject
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Base64

fun StubServer.documentRoutes(store: Store) {

    val census = { store.table("censusDocuments") }
    val documents = { store.table("patientDocuments") }
    // The URL at which the file route below serves a stored document, on the host the app called.
    fun fileUrl(call: Call, kind: String, row: JsonObject, name: String) =
        "http://${call.headers["Host"]}/DocumentFiles/$kind/${row.get("documentId").asInt}/" +
            URLEncoder.encode(name, "UTF-8").replace("+", "%20")
    fun decoded(base64: String?): ByteArray? =
        if (base64.isNullOrEmpty()) null else try { Base64.getMimeDecoder().decode(base64) } catch (e: IllegalArgumentException) { null }
    fun userName(call: Call) = "${call.user.get("firstName").asString} ${call.user.get("lastName").asString}"

    // Dates that have census documents, newest first, with their counts.
    get("PracticeDocuments/GetCarrieCensusAllDocuments") {
        val format = SimpleDateFormat("MM-dd-yyyy")
        envelope(census().groupBy { it.get("documentDate").asString }.entries
            .sortedByDescending { format.parse(it.key) }
            .map { mapOf("documentDate" to it.key, "documentsCount" to it.value.size.toString()) })
    }

    get("PracticeDocuments/GetCarrieCensusDocumentsByDate/{date}") { call ->
        envelope(census().filter { it.get("documentDate").asString == call.params["date"] }
            .map { row -> listOf("documentId", "name", "createdBy").associateWith { row.get(it) } })
    }

    get("PracticeDocuments/GetSelectedDocumentPath/{id}") { call ->
        val row = census().firstOrNull { it.get("documentId").asString == call.params["id"] }
            ?: return@get failure("Document not found")
        envelope(fileUrl(call, "census", row, row.get("name").asString))
    }

    post("PracticeDocuments/SaveCarrieCensusDocumenttUsingBase64") { call ->
        val body = call.jsonObject ?: return@post failure("Invalid Document Type")
        val name = body.get("fileNameUrl")?.takeIf { !it.isJsonNull }?.asString
        val bytes = decoded(body.get("base64String")?.takeIf { !it.isJsonNull }?.asString)
        if (name.isNullOrEmpty() || bytes == null) return@post failure("Invalid Document Type")
        val id = store.nextId("censusDocuments", "documentId")
        census() += JsonObject().apply {
            addProperty("documentId", id)
            addProperty("documentDate", Store.day(0))
            addProperty("name", name)
            addProperty("createdBy", userName(call))
            addProperty("contentType", body.get("contentType")?.takeIf { !it.isJsonNull }?.asString ?: "application/octet-stream")
            addProperty("content", Base64.getEncoder().encodeToString(bytes))
        }
        envelope(id, "Census Document Uploaded Successfully")
    }

    get("PatientDetails/GetPatientAllDocuments/{patientId}") { call ->
        envelope(documents().filter { it.get("patientId").asString == call.params["patientId"] }.map { row ->
            listOf("contentType", "documentCategory", "documentCode", "documentName", "fileExtension").associateWith { row.get(it) }
        })
    }

    // The document named by the DocRef header: its URL (V1) or its bytes.
    val byRef = { call: Call -> documents().firstOrNull { it.get("documentCode").asString == call.headers["DocRef"] } }
    get("PatientDetails/GetDocumentDetailsV1") { call ->
        val row = byRef(call) ?: return@get failure("Document not found")
        envelope(fileUrl(call, "patient", row, row.get("documentName").asString))
    }

    get("PatientDetails/GetDocumentDetails") { call ->
        val row = byRef(call) ?: return@get Reply(404, failure("Document not found"))
        Reply(200, decoded(row.get("content").asString), row.get("contentType").asString)
    }

    get("PatientDetails/GetPatientDocumentCategories") {
        envelope(store.table("documentCategories").map { mapOf("category" to it.get("category")) })
    }

    post("PatientDocuments/AddPatientDocumentUsingBase64") { call ->
        val body = call.jsonObject ?: return@post failure("Invalid Document Type")
        val patientId = body.get("patientId")?.takeIf { !it.isJsonNull }?.asInt
        val name = body.get("documentName")?.takeIf { !it.isJsonNull }?.asString
        val bytes = decoded(body.get("ImageBase64")?.takeIf { !it.isJsonNull }?.asString)
        if (store.table("patients").none { it.get("patientId").asInt == patientId }) return@post failure("Patient not found")
        if (name.isNullOrEmpty() || bytes == null) return@post failure("Invalid Document Type")
        val id = store.nextId("patientDocuments", "documentId")
        documents() += JsonObject().apply {
            addProperty("documentId", id)
            addProperty("patientId", patientId)
            addProperty("documentCode", "DOC-$id")
            addProperty("documentName", name)
            addProperty("documentCategory", body.get("categoryName")?.takeIf { !it.isJsonNull }?.asString ?: "others")
            addProperty("contentType", body.get("documentType")?.takeIf { !it.isJsonNull }?.asString ?: "application/octet-stream")
            addProperty("fileExtension", name.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" })
            addProperty("content", Base64.getEncoder().encodeToString(bytes))
        }
        envelope("DOC-$id", "Document Uploaded Successfully. ")
    }

    // The stored file itself, at the URL the two path routes hand out; a browser opens it without a token.
    get("DocumentFiles/{kind}/{id}/{name}", auth = false) { call ->
        val rows = when (call.params["kind"]) { "census" -> census(); "patient" -> documents(); else -> emptyList() }
        val row = rows.firstOrNull { it.get("documentId").asString == call.params["id"] } ?: return@get Reply(404, null)
        Reply(200, decoded(row.get("content").asString), row.get("contentType").asString)
    }
}

/*
 * Wraps ApiClient for two import calls: classifying a free-text command into a CommandRouting, and
 * posting the reviewed import items for confirmation.
 */
package api.imports

import app.api.ApiClient
import app.model.AppLocale
import app.model.FileImportItem
import org.json.JSONArray
import org.json.JSONObject
import routing.CommandRouting

class ImportClient(val api: ApiClient) {
    /**
     * Missing keys fall back to org.json's opt defaults rather than throwing, with writes_data
     * treated as false.
     */
    suspend fun requestRouting(appLocale: AppLocale, input: String, source: String) = api.classifyCommand(appLocale, input, source).let { raw ->
        CommandRouting(raw.optString("route"), raw.optString("category"), raw.optString("assistant_message"), raw.optBoolean("writes_data", false))
    }

    /**
     * Each item's fieldsJson must parse as a JSON object, or JSONObject's constructor throws
     * before any request is sent.
     */
    suspend fun confirmImports(items: List<FileImportItem>) = api.request(
        "/api/imports/confirm",
        "POST",
        JSONObject().put("items", JSONArray().also { arr -> items.forEach { arr.put(JSONObject().put("id", it.id).put("destination", it.destination).put("title", it.title).put("summary", it.summary).put("fields", JSONObject(it.fieldsJson)).put("missing_fields", JSONArray(it.missingFields)).put("selected", it.selected)) } }),
    )
}

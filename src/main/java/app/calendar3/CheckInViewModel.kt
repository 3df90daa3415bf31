/*
 * Keeps history entries as one JSON array string in PreferenceStore under recordsKey, and every
 * method reads that string again instead of caching it. getRecords parses it with
 * HistoryEntry.listFromJson, and getRecordsForMonth and hasRecordsForMonth filter the parsed list
 * by the second segment of each date. addRecord and removeRecord rebuild the array and write the
 * whole string back.
 */
package app.calendar3

import android.app.Application
import app.config.ResourceViewModel
import app.prefs.PreferenceStore
import app.util3.Strings
import org.json.JSONObject
import java.util.UUID

class CheckInViewModel(application: Application) : ResourceViewModel(application) {
    val recordsKey = Strings.decode("", "")

    fun getRecords(): List<HistoryEntry>? {
        val json = getRecordsJson()
        println(Strings.decode("", "") + json)

        // An empty string, which includes the default passed in getRecordsJson, yields null rather
        // than an empty list, so callers must handle both.
        if (json.isEmpty()) {
            println(Strings.decode("", ""))
            return null
        }

        val history = HistoryEntry.listFromJson(json)
        println(Strings.decode("", "") + history)
        return history
    }

    fun getRecordsForMonth(month: Int): List<HistoryEntry>? {
        val allRecords = getRecords() ?: return null
        return allRecords.filter {
            // 日期的第二段与月份比较
            val parts = it.date.split(Strings.decode("", ""))
            try {
                parts[1].toInt() == month
            } catch (e: Exception) {
                false
            }
        }.toMutableList()
    }

    fun hasRecordsForMonth(month: Int): Boolean {
        val monthRecords = getRecordsForMonth(month)
        // Returns false both when nothing is stored and when no entry falls in that month.
        return monthRecords.isNullOrEmpty().not()
    }

    fun getRecordsJson(): String {
        val sharedPreferences = PreferenceStore.getInstance()
        val json = sharedPreferences.getString(recordsKey, "")
        return json
    }

    fun addRecord(content: String, date: String) {
        println(Strings.decode("", "") + content + Strings.decode("", "") + date)

        // A non-empty stored string must be a valid JSON array, or the JSONArray constructor
        // throws and nothing is saved.
        val jsonArray = if (getRecordsJson().isEmpty()) {
            org.json.JSONArray()
        } else {
            org.json.JSONArray(getRecordsJson())
        }

        // Each entry gets a random UUID and the current time, so adding the same content and date
        // twice stores two separate entries.
        val newEntry = HistoryEntry(
            id = UUID.randomUUID().toString(),
            name = content,
            date = date,
            timestamp = System.currentTimeMillis()
        )

        val entryJson = newEntry.toJson().toString()
        println(Strings.decode("", "") + entryJson)

        // put appends, so the array order is the order in which entries were added, and
        // removeRecord's position indexes into that order.
        jsonArray.put(JSONObject(entryJson))

        val updatedJson = jsonArray.toString()
        println(Strings.decode("", "") + updatedJson)

        val sharedPreferences = PreferenceStore.getInstance()
        sharedPreferences.putString(recordsKey, updatedJson)

        println(Strings.decode("", "") + jsonArray.length())
    }

    fun removeRecord(position: Int) {
        val allRecords = getRecordsJson()
        if (allRecords.isNotEmpty()) {
            val jsonArray = org.json.JSONArray(allRecords)
            // Out-of-range positions, including negative ones, leave the stored string unchanged.
            if (position in 0 until jsonArray.length()) {
                jsonArray.remove(position)
                val sharedPreferences = PreferenceStore.getInstance()
                sharedPreferences.putString(recordsKey, jsonArray.toString())
            }
        }
    }
}

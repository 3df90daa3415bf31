package ZalriTec

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.util3.Strings

fun parseConfig(json: String?): ParallelConfig? {
    try {
        val root = JSONObject(json ?: "")

        val parallelSize = root.optInt(Strings.decode("", ""))
        val parallelTime = root.optInt(Strings.decode("", ""))

        val waterfallArray = root.optJSONArray(Strings.decode("", ""))
        val waterfall = waterfallArray?.let {
            val list = ArrayList<AdRecord>()
            for (i in 0 until it.length()) {
                val obj = it.optJSONObject(i)
                fromJson(obj.toString())?.let { list.add(it) }
            }
            list
        }

        return ParallelConfig(
            parallelSize = parallelSize,
            parallelTime = parallelTime,
            waterfall = waterfall
        )
    } catch (e: JSONException) {
        return null
    }
}

@Throws(JSONException::class)
fun ParallelConfig.toJson(): JSONObject {
    val root = JSONObject()

    root.put(Strings.decode("", ""), parallelSize)
    root.put(Strings.decode("", ""), parallelTime)

    val arr = JSONArray()
    waterfall?.forEach { record ->
        arr.put(record.toJson())
    }
    root.put(Strings.decode("", ""), arr)

    return root
}

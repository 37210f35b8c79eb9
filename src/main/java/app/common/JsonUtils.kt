package app.common

import com.google.gson.Gson

/**
 * JSON through Gson. Reading gives null for empty or malformed text instead of throwing.
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun <T> parse(json: String?, clazz: Class<T>): T? {
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = parse(json, clazz)

    @JvmStatic
    fun serialize(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun toJson(obj: Any?): String = serialize(obj)
}

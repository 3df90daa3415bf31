package app.meta

/**
 * Names a config value held in a static field. The setting of that name (a system property, e.g.
 * `-DTestBaseUrl=http://127.0.0.1:8080/`) overrides the field's own value: see [ConfigKeys.valueOf].
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ConfigKey(val name: String)

object ConfigKeys {
    /** The static field [field] of [owner]: the setting its [ConfigKey] names when that is set, else its own value. */
    fun valueOf(owner: Class<*>, field: String): String {
        val f = owner.getField(field)
        val setting = f.getAnnotation(ConfigKey::class.java)?.let { System.getProperty(it.name) }
        return setting ?: f.get(null) as String
    }
}

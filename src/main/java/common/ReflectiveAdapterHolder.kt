package common

import java.lang.reflect.Field

/**
 * A value reached by reflection, from which fields and getters can be read in turn; a step that
 * finds nothing gives a holder of null, so chains never throw.
 */
class ReflectiveAdapterHolder(@JvmField val value: Any?) {

    /** The field of this value (or of a superclass) called [name]. */
    fun field(name: String?): ReflectiveAdapterHolder {
        val f = fields().firstOrNull { it.name == name } ?: return EMPTY
        return of(read(f))
    }

    /** The first field of this value whose content is a [type]. */
    fun fieldOfType(type: Class<*>): ReflectiveAdapterHolder {
        for (f in fields()) {
            val v = read(f)
            if (type.isInstance(v)) return of(v)
        }
        return EMPTY
    }

    /** The result of this value's public no-argument method called [name]. */
    fun call(name: String): ReflectiveAdapterHolder {
        val target = value ?: return EMPTY
        return try {
            of(target.javaClass.getMethod(name).invoke(target))
        } catch (e: Exception) {
            EMPTY
        }
    }

    private fun fields(): List<Field> {
        val list = ArrayList<Field>()
        var clazz: Class<*>? = value?.javaClass
        while (clazz != null) {
            list.addAll(clazz.declaredFields)
            clazz = clazz.superclass
        }
        return list
    }

    private fun read(field: Field): Any? = try {
        field.isAccessible = true
        field.get(value)
    } catch (e: Exception) {
        null
    }

    companion object {
        private val EMPTY = ReflectiveAdapterHolder(null)

        @JvmStatic
        fun of(value: Any?): ReflectiveAdapterHolder = ReflectiveAdapterHolder(value)

        @JvmStatic
        fun findClass(name: String?): Class<*>? = try {
            if (name.isNullOrEmpty()) null else Class.forName(name)
        } catch (e: Throwable) {
            null
        }
    }
}

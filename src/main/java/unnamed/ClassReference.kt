/*
 * Wraps a Java class for use without Kotlin reflection; equality and hashing depend only on
 * jClass, and moduleName is not stored, so it never affects identity.
 */
package unnamed

class ClassReference(
    override val jClass: Class<*>,
    moduleName: String
) : DeclarationContainer {

    override fun equals(other: Any?): Boolean {
        return other is ClassReference && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return jClass.toString() + " (Kotlin reflection is not available)"
    }
}

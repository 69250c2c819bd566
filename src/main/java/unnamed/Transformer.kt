/*
 * Abstract value transformer whose toString shows class name and identity hash.
 */
package unnamed

abstract class Transformer {
    abstract fun transform(oldValue: Any?): Any?

    override fun toString(): String {
        return "${javaClass.simpleName}@${identityHash(this)}"
    }
}

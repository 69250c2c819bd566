/*
 * Returns its argument if it is a ValueElement, else null; the Element cast throws for other
 * input, null included.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ValueElementCastFunction : Lambda<Any?>(1), UnaryFunction {

    override fun invoke(p0: Any?): Any? {
        p0 as Element
        val element: ValueElement? = (p0 as? ValueElement)
        return element
    }

    companion object {
        val INSTANCE = ValueElementCastFunction()
    }
}

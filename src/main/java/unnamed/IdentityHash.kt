package unnamed

/** The object's identity hash code in hex, as Object.toString shows it. */
internal fun identityHash(any: Any): String = Integer.toHexString(System.identityHashCode(any))

package unnamed

/** A unique marker object that keeps the name it was made with and shows it as its text. */
public class NamedMarker(@JvmField public val name: String) {
    override fun toString(): String = name
}

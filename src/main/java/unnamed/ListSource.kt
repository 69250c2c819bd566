package unnamed

/** A model that provides a list and may carry a result. */
public interface ListSource {
    public val list: ItemList

    public val hasResult: Boolean
}

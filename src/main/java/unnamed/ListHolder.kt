package unnamed

/** The holder model that provides a list. */
public class ListHolder(public override val list: ItemList) : ListSource {
    /**
     * Always false: this holder carries a list and never a result.
     */
    public override val hasResult: Boolean
        get() = false

    override fun toString(): String = super.toString()
}

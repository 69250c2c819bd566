package unnamed

/** Markers of a channel's results. */
public object ChannelSymbols {
    /** The element was handed over. */
    @JvmField
    public val OFFER_SUCCESS: Any = NamedMarker("OFFER_SUCCESS")
}

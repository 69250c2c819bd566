package unnamed

/** A list of items that a ListSource provides. */
public interface ItemList

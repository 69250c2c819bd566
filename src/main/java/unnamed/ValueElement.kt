package unnamed

/** An element that stands for a value. */
public interface ValueElement : Element

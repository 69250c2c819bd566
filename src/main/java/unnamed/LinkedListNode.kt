package unnamed

/** A node that channel receivers are built on. */
public abstract class LinkedListNode

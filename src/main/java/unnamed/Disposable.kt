package unnamed

/** Something whose resources are released by dispose(). */
public interface Disposable {
    public fun dispose()
}

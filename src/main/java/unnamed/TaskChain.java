package unnamed;

/**
 * The flow a CallableContinuation is made for; CallableContinuation does not keep it.
 */
public interface TaskChain {
}

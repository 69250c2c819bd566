package unnamed;

/**
 * Outcome of a call that may fail; a failed outcome is a Failure holding its throwable.
 */
public final class Result {

    /**
     * Keeps the throwable of a failed call.
     */
    public static final class Failure {
        public final Throwable e;

        public Failure(Throwable e) {
            this.e = e;
        }
    }
}

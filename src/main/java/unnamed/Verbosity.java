package unnamed;

import com.google.protobuf.Internal;

/**
 * Log verbosity level specific to a session.
 */
public enum Verbosity implements Internal.EnumLite {
    /**
     * No session-specific verbosity.
     */
    SESSION_VERBOSITY_NONE(0),

    /**
     * Session verbosity specified.
     */
    GAUGES_AND_SYSTEM_EVENTS(1);

    /**
     * The number of the enum constant.
     */
    public final int number;

    private Verbosity(int value) {
        this.number = value;
    }

    /**
     * @return The number of this enum constant.
     */
    @Override
    public final int getNumber() {
        return number;
    }

    /**
     * Maps a wire number back to its constant. Unknown numbers give null, which VerbosityVerifier
     * treats as out of range.
     */
    public static Verbosity forNumber(int value) {
        switch (value) {
            case 0:
                return SESSION_VERBOSITY_NONE;
            case 1:
                return GAUGES_AND_SYSTEM_EVENTS;
            default:
                return null;
        }
    }

    /**
     * Lets protobuf check whether a parsed number is a known constant: 0 and 1 pass, and 2 does
     * not.
     */
    public static final class VerbosityVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier VERIFIER = new VerbosityVerifier();

        @Override
        public boolean isInRange(int number) {
            return Verbosity.forNumber(number) != null;
        }
    }
}

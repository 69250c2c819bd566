package unnamed;

/**
 * The incentive screen shows its tutorial once its tabs are up.
 */
public final class IncentiveTutorialHost {

    private IncentiveTutorialHost() {
    }

    public interface TutorialListener {
        void showTutorial();
    }
}

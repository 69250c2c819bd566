package unnamed;

/**
 * The step of the new-novel screen that the activity's next button acts on.
 */
public interface CaptureSupport {
    void onNextButtonClicked();
}

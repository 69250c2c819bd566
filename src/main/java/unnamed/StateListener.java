/*
 * Receives a TaskItem on write and on flush, with delay values.
 */
package unnamed;

public interface StateListener {

    void onWrite(TaskItem item, int delayAfterSend, boolean delaySync);

    void onFlush(TaskItem item, int delayAfterSend);
}

/*
 * Callback that re-dispatches its item through the owner's dispatcher one position later, then
 * returns null.
 */
package unnamed;

import unnamed.Tasks.TaskCallback;

public final class RetryTask implements TaskCallback {
    public final TaskRunner owner;

    public final TaskItem item;

    public final int position;

    @Override
    public final Object compute() {
        TaskRunner owner = this.owner;
        TaskItem item = this.item;
        // For example, position 2 dispatches at 3, but the field stays 2, so repeated calls reuse
        // 3.
        int position = this.position + 1;
        owner.dispatcher.dispatch(item, position);
        return null;
    }

    public RetryTask(TaskRunner type, TaskItem image, int position) {
        this.owner = type;
        this.item = image;
        this.position = position;
    }
}

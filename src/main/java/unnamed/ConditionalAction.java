/*
 * Runs the child's callback when performed, but only if the child reports itself ready at that
 * moment; otherwise does nothing.
 */
package unnamed;

public class ConditionalAction extends Action {
    public final Host.Child owner;

    public ConditionalAction(Host.Child child, Host host) {
        this.owner = child;
    }

    @Override
    public void perform() {
        Host.Child child = this.owner;
        if (child.isReady()) {
            child.callback.invoke();
        }
    }
}

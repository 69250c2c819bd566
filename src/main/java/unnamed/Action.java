package unnamed;

/**
 * Something to do; subclasses say what perform does.
 */
public abstract class Action {

    public abstract void perform();
}

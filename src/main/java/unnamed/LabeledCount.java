/*
 * Serializable value pairing an integer count with a text label, with both fields public and
 * mutable.
 */
package unnamed;

import java.io.Serializable;

public class LabeledCount implements Serializable {
    public int count;

    public String label;

    public LabeledCount(int count, String color, String label) {
        this.count = count;
        this.label = label;
    }
}

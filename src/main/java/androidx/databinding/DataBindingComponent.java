package androidx.databinding;

/**
 * The component handed to every binding. The app's layouts use no instance binding adapters, so
 * it has no getters.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The component type DataBindingUtil hands to every binding. The data-binding compiler normally
 * generates it with one getter per instance binding adapter; this app's bindings use only static
 * adapters, so it declares none.
 */
public interface DataBindingComponent {
}

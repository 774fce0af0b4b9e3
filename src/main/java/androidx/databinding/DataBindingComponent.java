package androidx.databinding;

/**
 * The app's binding component, normally generated with the bindings. The app's only binding
 * adapter is a static function, so the component has no adapter getters.
 */
public interface DataBindingComponent {
}

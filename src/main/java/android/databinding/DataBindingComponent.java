package android.databinding;

/**
 * What the data-binding compiler would generate for this app: the component through which bindings
 * reach binding adapters that are instance methods. All of this app's adapters are static, so it
 * has no members.
 */
public interface DataBindingComponent {
}

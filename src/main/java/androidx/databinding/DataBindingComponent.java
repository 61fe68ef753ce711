package androidx.databinding;

/**
 * The binding component the data binding compiler would generate; no binding adapters are used
 * here, so it is empty.
 */
public interface DataBindingComponent {
}

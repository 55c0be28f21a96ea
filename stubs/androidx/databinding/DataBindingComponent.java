// Stand-in for the data binding runtime (androidx.databinding), which is not served; only the members this app calls.
package androidx.databinding;

public interface DataBindingComponent {
}

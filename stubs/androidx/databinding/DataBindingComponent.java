// Stands in for the data binding runtime (androidx.databinding): the component type handed through
// inflate and bind. This app declares no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}

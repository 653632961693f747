// Facade helper for the stand-ins: a State read through a Java getValue().
package facade;

import androidx.compose.runtime.State;

/**
 * A State read through a Java getter: decompiled Kotlin calls `state.getValue()`, which Kotlin allows on a Java
 * method but not on the Kotlin property State.value.
 */
public final class StateView<T> {
    private final State<T> state;

    public StateView(State<T> state) { this.state = state; }

    public T getValue() { return state.getValue(); }
}

/*
 * Immutable pair of a SwitchingProvider and an integer index, both set once.
 */
package app.di;

public final class ProviderSlot {
    public final int index;
    public final SwitchingProvider owner;

    public ProviderSlot(SwitchingProvider owner, int index) {
        this.index = index;
        this.owner = owner;
    }
}

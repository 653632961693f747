/*
 * Holds one long request time with value semantics: equality compares only requestedAt, and the
 * hash is Long.hashCode of it.
 */
package app.renlavio.ui;

public final class NetworkUiState
{
    public final long requestedAt;

    public NetworkUiState(long requestedAt)
    {
        this.requestedAt = requestedAt;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkUiState)) {
            return false;
        }
        NetworkUiState other = (NetworkUiState) obj;
        return this.requestedAt == other.requestedAt;
    }

    @Override
    public final int hashCode()
    {
        return Long.hashCode(this.requestedAt);
    }

    @Override
    public final String toString()
    {
        // Prints a label that differs from the class name, e.g. NiaNetworkUiState(requestedAt=42).
        return "NiaNetworkUiState(requestedAt=" + this.requestedAt + ")";
    }
}

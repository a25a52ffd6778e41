/*
 * Immutable value holding five network flags. equals compares all five flags, and hashCode and
 * toString combine them in the constructor's parameter order.
 */
package constraints;

public final class NetworkState {
    public final boolean isBlocked;
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * The parameter order differs from the field declaration order: isBlocked comes last and
     * isMetered third, so callers must pass arguments by this order.
     */
    public NetworkState(
            final boolean isConnected,
            final boolean isValidated,
            final boolean isMetered,
            final boolean isNotRoaming,
            final boolean isBlocked
    ) {
        super();
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
        this.isBlocked = isBlocked;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NetworkState)) {
            return false;
        }

        final NetworkState that = (NetworkState) other;
        if (isConnected != that.isConnected) {
            return false;
        } else if (isValidated != that.isValidated) {
            return false;
        } else if (isMetered != that.isMetered) {
            return false;
        } else if (isNotRoaming != that.isNotRoaming) {
            return false;
        } else {
            return isBlocked == that.isBlocked;
        }
    }

    @Override
    public int hashCode() {
        // Each flag contributes Boolean.hashCode's 1231 for true or 1237 for false. These are
        // folded with multiplier 31 in constructor order, and int overflow wraps silently, which
        // keeps equal states hashing equally.
        return (
                ((((isConnected ? 1231 : 1237) * 31 + (isValidated ? 1231 : 1237)) * 31 + (isMetered ? 1231 : 1237)) * 31
                        + (isNotRoaming ? 1231 : 1237)) * 31
                        + (isBlocked ? 1231 : 1237));
    }

    @Override
    public String toString() {
        return "NetworkState(isConnected=" + isConnected + ", isValidated=" + isValidated
                + ", isMetered=" + isMetered + ", isNotRoaming=" + isNotRoaming + ", isBlocked=" + isBlocked + ')';
    }
}

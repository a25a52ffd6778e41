/*
 * Constraint state that carries an integer reason code. Equality and hash depend only on that
 * code, so two instances with the same reason are interchangeable as keys.
 */
package constraints;

import text.Builders;

public final class ConstraintsNotMet extends ConstraintState {
    public final int reason;

    public ConstraintsNotMet(final int reason) {
        super();
        this.reason = reason;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConstraintsNotMet)) {
            return false;
        }

        final ConstraintsNotMet that = (ConstraintsNotMet) other;
        return reason == that.reason;
    }

    @Override
    public int hashCode() {
        // Using the reason itself as the hash keeps hashCode consistent with equals.
        return reason;
    }

    @Override
    public String toString() {
        // Builds the text from the prefix, the reason and a closing parenthesis.
        return Builders.appendIntAndChar(
                new StringBuilder("ConstraintsNotMet(reason="), reason, ')');
    }
}

/*
 * Edit command that sets an EditBuffer's selection to a span of its text. apply clamps both ends
 * into 0..text.b() and passes them lower-first to setSelection. Equality and hashing depend only
 * on start and end.
 */
package editor.command;

import app.data.ArrowIcons;
import util.BuilderUtil;

public final class SetSelectionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetSelectionCommand(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override // editor.command.EditCommand
    public final void apply(final EditBuffer editBufferInterface) {
        // Clamping keeps out-of-range offsets inside the text instead of failing. For example,
        // with a bound of 4, start 7 becomes 4 and end 2 stays 2.
        int clampedStart = ArrowIcons.clamp(this.start, 0, editBufferInterface.text.b());
        int clampedEnd = ArrowIcons.clamp(this.end, 0, editBufferInterface.text.b());
        // Ends are ordered before the call, so the example above selects 2..4. Equal ends are
        // still applied, giving a collapsed selection, unlike the composing-region command, which
        // skips that case.
        if (clampedStart < clampedEnd) {
            editBufferInterface.setSelection(clampedStart, clampedEnd);
        } else {
            editBufferInterface.setSelection(clampedEnd, clampedStart);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand setSelectionCommand = (SetSelectionCommand) obj;
        return this.start == setSelectionCommand.start && this.end == setSelectionCommand.end;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // 31 * start + end, matching equals; for example, (1, 3) hashes to 34.
        return (this.start * 31) + this.end;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder append = new StringBuilder("SetSelectionCommand(start=").append(this.start).append(", end=");
        return BuilderUtil.appendLast(append, this.end, ')');
    }
}

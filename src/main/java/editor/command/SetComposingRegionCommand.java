/*
 * Edit command that marks a span of an EditBuffer's text as the composing region. apply first
 * drops any existing region, then clamps both ends into 0..text.b() and orders them before setting
 * the region. Equality and hashing use only start and end, so two commands with the same pair are
 * interchangeable.
 */
package editor.command;

import com.google.android.gms.internal.play_billing.r1_2;

import app.data.ArrowIcons;
import util.BuilderUtil;

public final class SetComposingRegionCommand implements EditCommand {
    public final int start;
    public final int end;

    public SetComposingRegionCommand(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override // editor.command.EditCommand
    public final void apply(final EditBuffer editBufferInterface) {
        // Clearing happens before the range checks, so a command whose clamped ends collapse still
        // leaves the buffer with no composing region rather than the old one.
        if (editBufferInterface.composingStart != -1) {
            editBufferInterface.composingStart = -1;
            editBufferInterface.composingEnd = -1;
        }
        r1_2 text = editBufferInterface.text;
        // Out-of-range offsets are clamped rather than rejected. For example, with a bound of 5,
        // start 8 becomes 5, and end 3 stays 3.
        int clampedStart = ArrowIcons.clamp(this.start, 0, text.b());
        int clampedEnd = ArrowIcons.clamp(this.end, 0, text.b());
        // A zero-length region is not set. For example, start 7 and end 9 with a bound of 5 both
        // clamp to 5, so apply returns here.
        if (clampedStart == clampedEnd) {
            return;
        }
        // Reversed ends are swapped, so start 5 and end 3 set the region 3..5, the same as start 3
        // and end 5.
        if (clampedStart < clampedEnd) {
            editBufferInterface.setComposingRegion(clampedStart, clampedEnd);
        } else {
            editBufferInterface.setComposingRegion(clampedEnd, clampedStart);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingRegionCommand)) {
            return false;
        }
        SetComposingRegionCommand setComposingRegionCommand = (SetComposingRegionCommand) obj;
        return this.start == setComposingRegionCommand.start && this.end == setComposingRegionCommand.end;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the two ends as 31 * start + end, consistent with equals; for example, (2, 5)
        // hashes to 67.
        return (this.start * 31) + this.end;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder append = new StringBuilder("SetComposingRegionCommand(start=").append(this.start).append(", end=");
        return BuilderUtil.appendLast(append, this.end, ')');
    }
}

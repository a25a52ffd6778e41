package galneno

/**
 * A range of values of type `[Char]`.
 */
public class CharRange(
  start: Char,
  endInclusive: Char,
) : CharProgression(start, endInclusive) {
  /**
   * All empty ranges are equal whatever their bounds, matching their shared hash of -1.
   */
  override fun equals(other: Any?): Boolean =
      other is CharRange && ((this.first > this.last && other.first > other.last) ||
      (this.first == other.first && this.last == other.last))

  /**
   * For example, 'a'..'c' hashes to 31*97+99 = 3106.
   */
  override fun hashCode(): Int =
      if (this.first > this.last) -1 else (31 * this.first.code + this.last.code)

  override fun toString(): String = "$first..$last"

  public companion object {
    init {
      // Empty range: start lies after end.
      CharRange('\u0001', '\u0000')
    }
  }
}

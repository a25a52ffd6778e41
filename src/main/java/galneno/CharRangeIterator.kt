/*
 * Steps chars from first toward last by step, ending after the value equal to last.
 */
package galneno

import java.util.NoSuchElementException

internal class CharRangeIterator(first: Char, last: Char, private val step: Int) : CharIterator() {
  private val last: Int = last.code

  /**
   * Starts exhausted when step points away from last, e.g. step 1 from 'b' to 'a'.
   */
  private var hasMore: Boolean = if (step > 0) first <= last else first >= last
  private var nextValue: Int = if (hasMore) first.code else this.last

  public override fun hasNext(): Boolean = hasMore

  public override fun nextChar(): Char {
    val value = nextValue
    // Hitting last clears hasMore, so any further call throws.
    if (value == this.last) {
      if (!hasMore) throw NoSuchElementException()
      hasMore = false
    }
    else {
      nextValue += step
    }
    return value.toChar()
  }
}

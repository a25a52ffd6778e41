/*
 * Implements RandomGenerator by handing out the Random held in a LazyProvider.
 */
package app.random

import providers.LazyProvider
import java.util.Random

class SecureRandomSource : RandomGenerator() {

  val randomProvider =
    LazyProvider(14)

  override fun getRandom(): Random {
    return randomProvider.get() as Random
  }
}

package app.result

/** How a task's call ended: with its value, or with the message its failure shows. */
sealed interface Outcome<out T>

class Success<out T>(val value: T) : Outcome<T>

class Failure(val message: String, val error: Throwable) : Outcome<Nothing>

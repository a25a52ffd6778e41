package app.error

/**
 * The message key a failed call leaves in a feature's state: the backend's error code that
 * ApiIoException carries, else the exception's own message, else "request_failed".
 */
fun Throwable.toMessage(): String = message?.takeIf { it.isNotBlank() } ?: "request_failed"

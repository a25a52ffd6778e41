package app.ui5

// Modes 0 and 1 switch between two fixed values; other modes forward the value unchanged.
class ToggleCallback(
    private val callback: (String) -> Unit,
    private val value: String,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Values outside a pair fall back to "continuous" in mode 0 and "expanded" in mode 1.
        when (mode) {
            0 -> callback(if (value == "continuous") "cards" else "continuous")
            1 -> callback(if (value == "expanded") "compact" else "expanded")
            2 -> callback(value)
            3 -> callback(value)
            else -> callback(value)
        }
    }
}

package app.ui5

/**
 * A row's click: hands the row's option to the list's selection callback. ListItemLambda's country
 * mode builds it as `(5, onSelect, option)` (an R8-merged action class under a shared name; no
 * first-commit file holds this kind, so it is written from its caller).
 */
class OptionCallbackAction(
    @JvmField val kind: Int,
    @JvmField val onSelect: (Any?) -> Any?,
    @JvmField val option: Any?,
) : () -> Unit {
    override fun invoke() {
        onSelect(option)
    }
}

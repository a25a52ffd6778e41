/*
 * Builds and updates a ProfileCard that always uses the default hover icon and a null second
 * value. update writes the icon only when it differs, and refreshes the node only if it is
 * attached. Equality, hash and text are fixed for every instance.
 */
package app.ui.modifiers

import node.NodeElement

class PointerHoverIconElement : NodeElement<ProfileCard>() {

    override fun create(): ProfileCard = ProfileCard(
        HoverIcons.defaultIcon,
        null,
    )

    /**
     * An unattached node only stores the icon and is not refreshed.
     */
    override fun update(node: ProfileCard) {
        val headRotationElement = node
        val defaultIcon = HoverIcons.defaultIcon
        if (headRotationElement.icon != defaultIcon) {
            headRotationElement.icon = defaultIcon
            if (headRotationElement.attached) {
                headRotationElement.refresh()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is PointerHoverIconElement) {
            val icon = HoverIcons.defaultIcon
            if (icon == icon) return true
        }
        return false
    }

    override fun hashCode(): Int {
        return 1008 * 31 + 1237
    }

    override fun toString(): String {
        return "PointerHoverIconModifierElement(icon=${HoverIcons.defaultIcon}, overrideDescendants=false)"
    }
}

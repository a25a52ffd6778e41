package pastoral;

import java.util.List;

import lists.ChatIcons;

/**
 * Topic identifiers.
 */
public abstract class PastoralTopics {
    /**
     * Five topic identifiers, in the order listed here.
     */
    public static final List topics = ChatIcons.listOf(new String[]{
            "spiritual_life",
            "scripture_prayer",
            "community",
            "pastoral_equipment",
            "practical_care"
    });
}

/*
 * Holds a fixed list of five topic identifier strings, kept in declared order and built with
 * Kotlin's listOf.
 */
package pastoral;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Topic identifiers.
 */
public abstract class PastoralTopics {
    public static final List topics = CollectionsKt.listOf(new String[]{
            "spiritual_life",
            "scripture_prayer",
            "community",
            "pastoral_equipment",
            "practical_care"
    });
}

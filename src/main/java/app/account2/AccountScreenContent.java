/*
 * Turns one Function2 class into many small composable bodies, picked by the kind value given at
 * construction. Most kinds look up a string by key through resources and show it either as
 * Material3 text or as the description of a Material icon. Kind 14 instead emits a clickable box
 * node around the header, with a remembered SectionRenderer as its click action. Kind 0 only
 * passes its first argument to resources. Every branch returns Unit.INSTANCE, and all the Composer
 * branches share one skip test on the Integer flags.
 */
package app.account2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.AddCircleKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.adapters.ComposeRuntime;
import app.adapters.Material3;
import app.ui.screen.SectionRenderer;
import kotlin.Unit;
import app.adapters.Modifiers;
import app.adapters.Layouts;
import androidx.compose.ui.Alignment;
import app.adapters.Nodes;
import androidx.compose.ui.Modifier;
import app.adapters.Foundation;
import androidx.compose.ui.layout.MeasurePolicy;
import app.adapters.AppComposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Implements Function2, so one object can go wherever a two-argument composable lambda is
 * expected; kind 0 still has to be given a second argument, even though it ignores it.
 */
public final class AccountScreenContent implements Function2 {
    /**
     * Chooses the branch of invoke and never changes after construction, so one instance always
     * renders the same element.
     */
    public final int kind;
    /**
     * Most branches call it with a string key and cast the result to String, so a non-String
     * result throws ClassCastException; kind 0 calls it with the caller's first argument, and kind
     * 14 wraps it in a SectionRenderer.
     */
    public final Function1 resources;

    public AccountScreenContent(Function1 resources, int kind) {
        this.kind = kind;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only kind selects the branch; neither argument is inspected to choose one.
        switch (kind) {
            case 0:
                // The lookup result is dropped and p2 is never read or cast, so this is the only
                // branch that accepts a non-Composer first argument and a null second one.
                this.resources.invoke(p1);
                return Unit.INSTANCE;
            case 1: {
                // In this and every later branch p1 must be a Composer and p2 a non-null Integer,
                // or the cast or the unboxing in the next line throws.
                Composer composer = (Composer) p1;
                // shouldExecute receives the low bit of p2 and whether its two low bits differ
                // from 2: p2 = 0 gives 0 and true, p2 = 2 gives 0 and false, p2 = 3 gives 1 and
                // true. Every Composer branch repeats this exact test, so a change to it belongs
                // in all of them.
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Only the looked-up string and the composer differ between text cases. The
                    // other arguments are the same in every Material3.text call here.
                    Material3.text((String)
                            this.resources.invoke("displayName"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // When the group is not executed, skipToGroupEnd keeps what this group emitted
                    // last time instead of emitting nothing.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 2: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Kinds 1 and 2 show displayName and profileBio with identical text settings.
                    Material3.text((String)
                            this.resources.invoke("profileBio"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Sized icon calls pass a Modifiers.size modifier with the ints 384 and 8,
                    // while the unsized ones in kinds 8, 21, 26, 27 and 28 pass null with 0 and
                    // 12. This one uses size 20 with the importFile description.
                    Material3.icon(
                            AddKt.getAdd(Icons.Filled.INSTANCE),
                            (String) this.resources.invoke("importFile"),
                            Modifiers.size(Modifier.Companion, 20),
                            0L,
                            composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 4: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Same importFile description as kind 3, but with the add-circle icon at size
                    // 18.
                    Material3.icon(
                            AddCircleKt.getAddCircle(Icons.Filled.INSTANCE),
                            (String) this.resources.invoke("importFile"),
                            Modifiers.size(Modifier.Companion, 18),
                            0L,
                            composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 5: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Kind 8 shows the same close icon and close description, but without a size
                    // modifier.
                    Material3.icon(
                            CloseKt.getClose(Icons.Filled.INSTANCE),
                            (String) this.resources.invoke("close"),
                            Modifiers.size(Modifier.Companion, 18),
                            0L,
                            composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Kind 15 looks up the same invalidUsername key and so renders identical text.
                    Material3.text((String)
                            this.resources.invoke("invalidUsername"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Kind 16 renders the same username text.
                    Material3.text((String)
                            this.resources.invoke("username"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 8: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Has no size modifier, so the button keeps whatever size
                    // Icon uses when given null.
                    Material3.icon(CloseKt.getClose(Icons.Filled.INSTANCE), (String) this.resources.invoke("close"), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 9: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Kinds 9 and 10 pair the invalidPhone and phone keys, as kinds 6 and 7 do for
                    // invalidUsername and username.
                    Material3.text((String)
                            this.resources.invoke("invalidPhone"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 10: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Material3.text((String)
                            this.resources.invoke("phone"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 11: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Kinds 11 and 12 read privacyPolicyTitle and privacyPolicyBody through the
                    // same text call, so title and body differ only in their string.
                    Material3.text((String)
                            this.resources.invoke("privacyPolicyTitle"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 12: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Material3.text((String)
                            this.resources.invoke("privacyPolicyBody"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 13: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Reads forgotPasswordTitle; no other kind uses this key.
                    Material3.text((String)
                            this.resources.invoke("forgotPasswordTitle"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 14: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Emits a clickable layout node that wraps the header
                    Function1 rawContent = this.resources;

                    // changed records rawContent in the composer's slots and reports whether it
                    // differs from the value recorded last time. It runs before rememberedValue
                    // because each call reads the next slot, and that order must be the same on
                    // every composition.
                    boolean hasChanged = composer.changed(rawContent);
                    Object cachedResource = composer.rememberedValue();

                    // A renderer is built on first composition, when rememberedValue is still
                    // Empty, or when resources changed. Otherwise the stored instance is reused,
                    // so the click action keeps the same identity across recompositions.
                    if (hasChanged || cachedResource == Composer.Companion.getEmpty()) {
                        // The stored object is later cast to Function0, so SectionRenderer
                        // must implement it.
                        cachedResource = new SectionRenderer(rawContent, 15);
                        // Storing it in the slot read above is what lets the next composition find
                        // it.
                        composer.updateRememberedValue(cachedResource);
                    }

                    Function0 onClick = (Function0) cachedResource;
                    // clickable wraps onClick, the remembered renderer, around an empty Modifier
                    // chain, and this is the only modifier set on the node.
                    Modifier clickable = Foundation.clickable(
                            Modifier.Companion, false, null, onClick, 15);
                    // Content inside the box is placed at the top-start corner.
                    MeasurePolicy policy = Layouts.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    long keyHash = composer.getCompositeKeyHashCode();
                    // Folds the 64-bit key into an int by XORing its high half into its low half:
                    // 0x0000000100000002 gives 1 ^ 2 = 3 in the low 32 bits.
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    // The clickable modifier is resolved against the composer before the node is
                    // opened, so the value set on the node below is already materialized.
                    Modifier materialized = Nodes.materializeModifier(clickable, composer);
                    // createNode uses this factory only while the composer is inserting.
                    Function0<?> factory = Nodes.Constructor;

                    // Opens a node that must be closed by endNode() below. An early return between
                    // the two would leave the composer unbalanced.
                    composer.startReusableNode();

                    // On first insertion the node is built with Nodes.Constructor; on later
                    // compositions the node already at this position is reused, and the setters
                    // below update it.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The setters apply the measure policy, locals and key hash, then reconcile,
                    // then set the modifier, all to the node just created or reused.
                    Nodes.set(policy, composer, Nodes.SetMeasurePolicy);
                    Nodes.set(locals, composer, Nodes.SetResolvedCompositionLocals);
                    Nodes.set(hash, composer, Nodes.SetCompositeKeyHash);
                    Nodes.reconcile(composer, Nodes.ApplyOnDeactivatedNodeAssertion);
                    Nodes.set(materialized, composer, Nodes.SetModifier);
                    // header runs between startReusableNode and endNode, so whatever it emits
                    // becomes the content of this box node.
                    AppComposables.header(0, composer);

                    // The skip branch opens no node, so only this path needs endNode.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 15: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Same invalidUsername key as kind 6.
                    Material3.text((String)
                            this.resources.invoke("invalidUsername"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 16: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Same username key as kind 7.
                    Material3.text((String)
                            this.resources.invoke("username"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 17: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Kinds 17 and 18 pair invalidEmail with the email key; kind 23 looks up email
                    // as well.
                    Material3.text((String)
                            this.resources.invoke("invalidEmail"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 18: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Material3.text((String)
                            this.resources.invoke("email"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 19: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Kinds 19 and 20 pair weakPassword with the password key.
                    Material3.text((String)
                            this.resources.invoke("weakPassword"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 20: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // The password key is read only here.
                    Material3.text((String)
                            this.resources.invoke("password"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 21: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // The back arrow comes from the auto-mirrored set, so it flips in
                    // right-to-left layouts; kind 27 makes the identical call.
                    Material3.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), (String) this.resources.invoke("back"), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 22: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // accountName is read only here.
                    Material3.text((String)
                            this.resources.invoke("accountName"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 23: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Same email key as kind 18.
                    Material3.text((String)
                            this.resources.invoke("email"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 24: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Material3.text((String)
                            this.resources.invoke("settingsTitle"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 25: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Like every key, searchCountry is read each time the group executes, so a
                    // changed resources result shows once this group runs again.
                    Material3.text((String)
                            this.resources.invoke("searchCountry"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 26: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Menu icon described by the functions key; kind 28 makes the identical call.
                    Material3.icon(MenuKt.getMenu(Icons.Filled.INSTANCE), (String) this.resources.invoke("functions"), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 27: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Identical to kind 21.
                    Material3.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), (String) this.resources.invoke("back"), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 28: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Identical to kind 26.
                    Material3.icon(MenuKt.getMenu(Icons.Filled.INSTANCE), (String) this.resources.invoke("functions"), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Covers every kind not listed above, so 29, -1 and any other unlisted value all show
            // updateAvailableTitle.
            default: {
                Composer composer = (Composer) p1;
                if (ComposeRuntime.shouldExecute(composer, (((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // updateAvailableTitle is the only key not tied to a numbered case.
                    Material3.text((String)
                            this.resources.invoke("updateAvailableTitle"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

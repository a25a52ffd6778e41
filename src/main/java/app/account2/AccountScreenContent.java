package app.account2;

import app.ui.screen.ActionButtonComposable;
import app.ui.screen.SectionRenderer;
import app.ui.screen.Text;
import lang.Unit;
import results.ResultKt;
import layout.Arrangements;
import layout.ColumnFiller;
import chat.ChatIcons;
import add.AddIcons;
import app.data.ArrowIcons;
import services.ServiceIcons;
import ui.Alignments;
import ui.ComposedModifier;
import ui.Modifier;
import ui.ModifierCompanion;
import node.ComposeNodeSetters;
import node.NodeFactory;
import foundation.ClickableModifier;
import measure.MeasurePolicy;
import app.ui5.CardScreens;
import callbacks.NoArgCallback;
import callbacks.TwoArgFunction;
import callbacks.ValueCallback;

/**
 * Function object whose behaviour is fixed by kind. Each case looks up one string in resources by
 * key and shows it as text or as an action button label.
 */
public final class AccountScreenContent implements TwoArgFunction {
    public final int kind;
    public final ValueCallback resources;

    public AccountScreenContent(ValueCallback resources, int kind) {
        this.kind = kind;
        this.resources = resources;
    }

    /**
     * p1 is the composer and p2 a boxed Integer of flags in every case but 0. Any other types fail
     * the casts with ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kinds 0 to 28 have their own case. Every other value, negative ones included, falls to
        // default and shows updateAvailableTitle.
        switch (kind) {
            case 0:
                // Case 0 hands p1 straight to resources, drops its result and ignores p2.
                this.resources.invoke(p1);
                return Unit.INSTANCE;
            case 1: {
                Composer composer = (Composer) p1;
                // Bit 0 of p2 is passed through as is. A low-two-bit value of exactly 2 is passed
                // as false, which lets the composer skip this body. For example, p2 = 6 gives 6 &
                // 3 = 2, so the body may be skipped.
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Only the looked-up string and the composer differ between text cases. The
                    // other arguments are the same in every Text.show call here.
                    Text.show((String)
                            this.resources.invoke("displayName"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // A skipped body must still move the composer past its group, or later groups
                    // would no longer line up.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 2: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Text.show((String)
                            this.resources.invoke("profileBio"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // The calls that pass a size modifier also pass 384 and 8. The calls that pass
                    // null pass 0 and 12. Keep each pair of values with its form of call.
                    ActionButtonComposable.show(
                            ResultKt.icon(),
                            (String) this.resources.invoke("importFile"),
                            Arrangements.size(ModifierCompanion.INSTANCE, 20),
                            0L,
                            composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 4: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Uses the same importFile label as case 3, but with a different icon and size
                    // 18 instead of 20.
                    ActionButtonComposable.show(
                            ChatIcons.icon(),
                            (String) this.resources.invoke("importFile"),
                            Arrangements.size(ModifierCompanion.INSTANCE, 18),
                            0L,
                            composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 5: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Uses the same icon and label as case 8 and adds an explicit size of 18.
                    ActionButtonComposable.show(
                            AddIcons.icon(),
                            (String) this.resources.invoke("close"),
                            Arrangements.size(ModifierCompanion.INSTANCE, 18),
                            0L,
                            composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Cases 6 and 15 have the same body, so either kind value shows
                    // invalidUsername.
                    Text.show((String)
                            this.resources.invoke("invalidUsername"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Cases 7 and 16 have the same body.
                    Text.show((String)
                            this.resources.invoke("username"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 8: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Has no size modifier, so the button keeps whatever size
                    // ActionButtonComposable uses when given null.
                    ActionButtonComposable.show(AddIcons.icon(), (String) this.resources.invoke("close"), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 9: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Text.show((String)
                            this.resources.invoke("invalidPhone"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 10: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Text.show((String)
                            this.resources.invoke("phone"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 11: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Text.show((String)
                            this.resources.invoke("privacyPolicyTitle"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 12: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Text.show((String)
                            this.resources.invoke("privacyPolicyBody"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 13: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Text.show((String)
                            this.resources.invoke("forgotPasswordTitle"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 14: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Emits a clickable layout node that wraps the header
                    ValueCallback rawContent = this.resources;

                    // The click callback is rebuilt only when resources differs from the last
                    // composition or nothing has been remembered yet. Otherwise recompositions
                    // reuse the same instance.
                    boolean hasChanged = composer.changed(rawContent);
                    Object cachedResource = composer.rememberedValue();

                    if (hasChanged || cachedResource == ComposerCompanion.EMPTY) {
                        // The stored object is later cast to NoArgCallback, so SectionRenderer
                        // must implement it.
                        cachedResource = new SectionRenderer(rawContent, 15);
                        composer.updateRememberedValue(cachedResource);
                    }

                    NoArgCallback onClick = (NoArgCallback) cachedResource;
                    Modifier clickable = ClickableModifier.clickable(
                            ModifierCompanion.INSTANCE, false, null, onClick, 15);
                    MeasurePolicy policy = ColumnFiller.measurePolicy(Alignments.DEFAULT, false);
                    long keyHash = composer.compoundKeyHash;
                    // Folds the 64-bit key hash into an int by XOR of its high and low halves. For
                    // example, 0x0000000100000002 gives 1 ^ 2 = 3.
                    int hash = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    // Every value the node needs is computed before startReusableNode. Inside the
                    // node only setters run.
                    Modifier materialized = ComposedModifier.materialize(clickable, composer);
                    NodeFactory factory = ComposeNodeSetters.CONSTRUCTOR;

                    // Opens a node that must be closed by end(true) below. An early return between
                    // the two would leave the composer unbalanced.
                    composer.startReusableNode();

                    // On first composition a node is built from factory. On later passes the
                    // existing node is reused and only updated.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The setters apply the measure policy, locals and key hash, then run UPDATE,
                    // then set the modifier, all to the node just created or reused.
                    Composables.set(policy, composer, ComposeNodeSetters.SET_MEASURE_POLICY);
                    Composables.set(locals, composer, ComposeNodeSetters.SET_LOCALS);
                    Composables.set(hash, composer, ComposeNodeSetters.SET_KEY_HASH);
                    Composables.apply(composer, ComposeNodeSetters.UPDATE);
                    Composables.set(materialized, composer, ComposeNodeSetters.SET_MODIFIER);
                    // The header is emitted while the node is open, so it becomes the node's
                    // child.
                    CardScreens.header(0, composer);

                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 15: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Same body as case 6.
                    Text.show((String)
                            this.resources.invoke("invalidUsername"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 16: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Same body as case 7.
                    Text.show((String)
                            this.resources.invoke("username"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 17: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Text.show((String)
                            this.resources.invoke("invalidEmail"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 18: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Text.show((String)
                            this.resources.invoke("email"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 19: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Text.show((String)
                            this.resources.invoke("weakPassword"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 20: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Text.show((String)
                            this.resources.invoke("password"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 21: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    ActionButtonComposable.show(ArrowIcons.icon(), (String) this.resources.invoke("back"), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 22: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Text.show((String)
                            this.resources.invoke("accountName"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 23: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Cases 18 and 23 have the same body.
                    Text.show((String)
                            this.resources.invoke("email"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 24: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Text.show((String)
                            this.resources.invoke("settingsTitle"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 25: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Text.show((String)
                            this.resources.invoke("searchCountry"),
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 26: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    ActionButtonComposable.show(ServiceIcons.icon(), (String) this.resources.invoke("functions"), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 27: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Cases 21 and 27 have the same body.
                    ActionButtonComposable.show(ArrowIcons.icon(), (String) this.resources.invoke("back"), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 28: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    // Cases 26 and 28 have the same body.
                    ActionButtonComposable.show(ServiceIcons.icon(), (String) this.resources.invoke("functions"), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Catches every kind not listed above, not only 29.
            default: {
                Composer composer = (Composer) p1;
                if (composer.shouldExecute((((Integer) p2) & 1), (((Integer) p2) & 3) != 2)) {
                    Text.show((String)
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

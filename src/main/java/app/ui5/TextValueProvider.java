/*
 * Creates a new mutable Compose state each time it is invoked, seeded from one field of the role
 * setup chosen by kind.
 */
package app.ui5;

import app.model.OrganizationRoleSetup;

public final class TextValueProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final OrganizationRoleSetup source;

    public TextValueProvider(OrganizationRoleSetup role, int kind) {
        this.kind = kind;
        this.source = role;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return app.adapters.ComposeRuntime.mutableStateOf(this.source.getGroupName());
            case 1:
                // Group members are joined one per line with no prefix, suffix or limit, so the
                // list A, B gives "A\nB" and an empty list gives an empty string.
                return app.adapters.ComposeRuntime.mutableStateOf(kotlin.collections.CollectionsKt.joinToString(this.source.getGroupMembers(), "\n", "", "", -1, "...", null));
            case 2:
                return app.adapters.ComposeRuntime.mutableStateOf(this.source.getMinistryAreas());
            case 3:
                return app.adapters.ComposeRuntime.mutableStateOf(this.source.getAvailability());
            default:
                return app.adapters.ComposeRuntime.mutableStateOf(this.source.getExpectations());
        }
    }
}

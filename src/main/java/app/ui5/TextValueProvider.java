package app.ui5;

import app.model.OrganizationRoleSetup;

public final class TextValueProvider implements wc.a_2 {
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
                return s0.p_2.x(this.source.groupName);
            case 1:
                return s0.p_2.x(jc.m_2.z0(this.source.groupMembers, "\n", null, null, null, 62));
            case 2:
                return s0.p_2.x(this.source.ministryAreas);
            case 3:
                return s0.p_2.x(this.source.availability);
            default:
                return s0.p_2.x(this.source.expectations);
        }
    }
}

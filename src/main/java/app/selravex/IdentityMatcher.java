package app.selravex;

import app.skill.Attribute;

// Matches only the very attribute instance it was created with
final class IdentityMatcher extends K4.n_2 implements J4.l_2 {
    final Attribute type;

    IdentityMatcher(Attribute type) {
        super(1);

        this.type = type;
    }

    public final Boolean matches(Attribute it) {
        K4.m_2.e(it, "it");
        return it == this.type;
    }

    @Override
    public Object invoke(Object obj) {
        return matches((Attribute) obj);
    }
}

package app.ui5;

/**
 * Draws a single icon inside a box. The expanded flag chooses both the icon and its tint.
 */
public final class LoadingIndicatorContent implements wc.e_2 {
  public final boolean expanded;

  public LoadingIndicatorContent(boolean expanded_) {
    this.expanded = expanded_;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    s0.f0_2 boxComposer = (s0.f0_2) composer;
    int changedFlags = (Integer) changed;
    if (boxComposer.T(changedFlags & 1, (changedFlags & 3) != 2)) {
      g2.p0_2 boxPolicy = t.k_2.d(i1.b_2.e, false);
      long keyHash = boxComposer.T;
      // Folds the 64-bit key into an int by XORing its high and low halves.
      int compoundKey = (int) (keyHash ^ keyHash >>> 32);
      s0.i1_2 localMap = boxComposer.l();
      i1.n_2 baseModifier = i1.n_2.a;
      i1.q_2 boxModifier = i1.a_2.c(baseModifier, boxComposer);
      i2.e_2 nodeFactory = i2.f_2.b;
      boxComposer.e0();
      if (boxComposer.S) {
        boxComposer.k(nodeFactory);
      } else {
        boxComposer.o0();
      }

      s0.p_2.E(boxPolicy, boxComposer, i2.f_2.f);
      s0.p_2.E(localMap, boxComposer, i2.f_2.e);
      s0.p_2.E(compoundKey, boxComposer, i2.f_2.g);
      s0.p_2.A(boxComposer, i2.f_2.h);
      s0.p_2.E(boxModifier, boxComposer, i2.f_2.d);
      boolean isExpanded = this.expanded;
      v1.f_2 icon = isExpanded ? a9.h_2.v() : w7.a_2.m();
      i1.q_2 iconModifier = t.q1_2.m(baseModifier, 19);
      long tint;
      // Each branch opens and closes its own group with a distinct key, so the two tint lookups
      // never share a group.
      if (isExpanded) {
        boxComposer.b0(-1694148638);
        tint = ((p0.k1_2) boxComposer.j(p0.m1_2.a)).b;
        boxComposer.p(false);
      } else {
        boxComposer.b0(-1694052197);
        tint = ((p0.k1_2) boxComposer.j(p0.m1_2.a)).s;
        boxComposer.p(false);
      }

      p0.z2_2.b(icon, null, iconModifier, tint, boxComposer, 432, 0);
      // Closes the box node opened by e0().
      boxComposer.p(true);
    } else {
      boxComposer.W();
    }

    return ic.a0_2.a;
  }
}

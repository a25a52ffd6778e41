package app.ui5

class ButtonTextContent(private val labelResolver: (String) -> String, private val kind: Int) : (t.n1_2, s0.f0_2, Int) -> Unit {
  override fun invoke(scope: t.n1_2, composer: s0.f0_2, changed: Int) {
    when (kind) {
      0 -> {
        // Mask 17 against 16 here, unlike the 3 against 2 in LocalizedTextContent.
        if (composer.T(changed and 1, changed and 17 != 16)) {
          // Kinds 0 and 1 show the same "editData" label. Only kind 0 adds the icon and a gap of 5
          // before it.
          val icon = a.a_2.b0()
          val modifier = i1.n_2.a
          p0.z2_2.b(icon, null, t.q1_2.m(modifier, 18), 0L, composer, 432, 8)
          t.b_2.g(t.q1_2.q(modifier, 5), composer)
          p0.h7_2.b(
            labelResolver.invoke("editData"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.W()
        }
      }
      1 -> {
        if (composer.T(changed and 1, changed and 17 != 16)) {
          p0.h7_2.b(
            labelResolver.invoke("editData"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.W()
        }
      }
      2 -> {
        if (composer.T(changed and 1, changed and 17 != 16)) {
          p0.h7_2.b(
            labelResolver.invoke("dismiss"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.W()
        }
      }
      else -> {
        // Every kind from 3 up, and any negative kind, lands here.
        if (composer.T(changed and 1, changed and 17 != 16)) {
          p0.h7_2.b(
            labelResolver.invoke("acceptAndClassify"), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, composer, 0, 0, 262142,
          )
        } else {
          composer.W()
        }
      }
    }
  }
}

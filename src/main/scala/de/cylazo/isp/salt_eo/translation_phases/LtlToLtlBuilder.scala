/*
 * Converts an Ltl specification into whatever representation the given builder produces.
 * Declarations pass through unchanged, and each assertion is translated recursively, bottom-up,
 * into builder calls. Certain Not/Or/And shapes encode implication, equivalence and release, so
 * they are matched first and sent to dedicated builder methods. Because Scala tries cases in
 * order, those special patterns must stay above the generic Not, And and Or cases.
 */
package de.cylazo.isp.salt_eo
package translation_phases

/**
 * Translates [[de.cylazo.isp.salt_eo.Ltl]] to a representation supported by the given [[LtlBuilder]].
 */
class LtlToLtlBuilder[Spec, Exp](builder: LtlBuilder[Spec, Exp])
  extends TranslationPhase[Ltl.Specification, Spec] {

  override def translate(spec: Ltl.Specification): Spec = {
    import spec._
    builder.specification(declarations, assertions.map(translateExp))
  }

  /**
   * There is no default case, so any expression that matches none of these cases raises a
   * MatchError.
   */
  def translateExp(exp: Ltl.Expression): Exp = exp match {
    case c: Ltl.Constant =>
      builder.constant(c.value)
    case c: Ltl.AtomicProposition =>
      builder.atomicProposition(c.name)
    // Or(Not(a), b) is read as "a implies b". Below the generic Or case, this pattern would never
    // be reached.
    case Ltl.Or(Ltl.Not(lhs1), rhs) =>
      builder.implies(translateExp(lhs1), translateExp(rhs))
    // (not a and not b) or (a and b) becomes equals(a, b). The guard compares subterms by
    // structural equality; if they differ, the expression falls through to the generic Or.
    case Ltl.Or(Ltl.And(Ltl.Not(a1), Ltl.Not(b1)), Ltl.And(c2, d2)) if a1 == c2 && b1 == d2 =>
      builder.equals(translateExp(a1), translateExp(b1))
    case Ltl.Or(Ltl.And(a1, b1), Ltl.And(Ltl.Not(c2), Ltl.Not(d2))) if a1 == c2 && b1 == d2 =>
      builder.equals(translateExp(a1), translateExp(b1))
    // The negated weak-until and until over negated operands are emitted as strong release or
    // release, depending on direction.
    case Ltl.Not(Ltl.WeakUntil(Ltl.Not(lhs), Ltl.Not(rhs), Salt.Future)) =>
      builder.strongReleases(translateExp(lhs), translateExp(rhs))
    case Ltl.Not(Ltl.WeakUntil(Ltl.Not(lhs), Ltl.Not(rhs), Salt.Past)) =>
      builder.strongReleasesInPast(translateExp(lhs), translateExp(rhs))
    case Ltl.Not(Ltl.Until(Ltl.Not(lhs), Ltl.Not(rhs), Salt.Future)) =>
      builder.releases(translateExp(lhs), translateExp(rhs))
    case Ltl.Not(Ltl.Until(Ltl.Not(lhs), Ltl.Not(rhs), Salt.Past)) =>
      builder.releasesInPast(translateExp(lhs), translateExp(rhs))
    case Ltl.WeakUntil(lhs, rhs, Salt.Future) =>
      builder.weakUntil(translateExp(lhs), translateExp(rhs))
    case Ltl.Until(lhs, rhs, Salt.Future) =>
      builder.until(translateExp(lhs), translateExp(rhs))
    case Ltl.WeakUntil(lhs, rhs, Salt.Past) =>
      builder.weakUntilInPast(translateExp(lhs), translateExp(rhs))
    case Ltl.Until(lhs, rhs, Salt.Past) =>
      builder.untilInPast(translateExp(lhs), translateExp(rhs))
    // Reached only when no release pattern above matched this Not.
    case Ltl.Not(arg) =>
      builder.not(translateExp(arg))
    case Ltl.And(lhs, rhs) =>
      builder.and(translateExp(lhs), translateExp(rhs))
    case Ltl.Or(lhs, rhs) =>
      builder.or(translateExp(lhs), translateExp(rhs))
    case Ltl.WeakNext(arg, Salt.Future) =>
      builder.weakNext(translateExp(arg))
    case Ltl.Next(arg, Salt.Future) =>
      builder.next(translateExp(arg))
    case Ltl.WeakNext(arg, Salt.Past) =>
      builder.weakNextInPast(translateExp(arg))
    case Ltl.Next(arg, Salt.Past) =>
      builder.nextInPast(translateExp(arg))
    case Ltl.Eventually(arg, Salt.Future) =>
      builder.eventually(translateExp(arg))
    case Ltl.Eventually(arg, Salt.Past) =>
      builder.eventuallyInPast(translateExp(arg))
    case Ltl.Globally(arg, Salt.Future) =>
      builder.globally(translateExp(arg))
    case Ltl.Globally(arg, Salt.Past) =>
      builder.globallyInPast(translateExp(arg))
  }
}

/*
 * Tests three translation phases: Salt to SaltCore over each Salt expression and regex kind, the
 * printing of LTL specifications, and the hand-over of LTL to an LtlBuilder. Calls is a builder
 * that records each call as a string, so a result shows which builder methods the translation
 * chose. The last tests check which And, Or and Not shapes are expected to collapse into implies,
 * equals, releases and strongReleases.
 */
package de.cylazo.isp.salt_eo
package translation_phases

import de.cylazo.isp.salt_eo.Declaration.Declarations
import de.cylazo.isp.salt_eo.util.Diagnostics
import org.junit.Assert._
import org.junit.Test

class TranslationTest {
  private val declarations = Declarations(List("a", "b"))

  @Test def translatesSaltToSaltCore(): Unit = {
    import Salt._
    val (a, b) = (Var[Temporal](0, "a"), Var[Temporal](1, "b"))
    val re = RE.Or(2, RE.After(3, RE.LogicalExpression(4, a), RE.KleeneStar(5, RE.LogicalExpression(6, b))),
      RE.During(7, RE.LogicalExpression(8, Not(9, a)), RE.LogicalExpression(10, Constant(11, true))))
    val assertions = List(Always(1, And(2, a, Or(3, b, Implies(4, a, Equals(5, a, b)))), Future),
      Eventually(1, AcceptOn(2, a, RejectOn(3, b, a, Past), Future), Past), Next(1, a, Weak, Past),
      After(1, a, b, Optional, Inclusive, Future), Upto(1, a, Required, b, Optional, Exclusive, Past),
      Between(1, a, Weak, b, Required, Inclusive, a, Optional, Exclusive, Future),
      NextN(1, Range(2, Some(4)), a, Required, Future), Regex(1, re)) ++
      (for (wro <- List(Weak, Required, Optional); inclExcl <- List(Inclusive, Exclusive))
        yield Until(1, a, b, wro, inclExcl, Past)) ++
      (for (range <- List(Range(0, None), Range(2, None), Range(2, Some(3))))
        yield List(Holding(1, range, a, Future), Occurring(2, range, b, Past))).flatten
    val core = new SaltToSaltCore(new Diagnostics).translate(Specification(declarations, assertions))

    assertEquals(declarations, core.declarations)
    // Only the first assertion is compared node by node; its Vars keep the positions 0 and 1 given
    // to a and b.
    assertEquals(SaltCore.Always(1, SaltCore.And(2, SaltCore.Var(0, "a"), SaltCore.Or(3, SaltCore.Var(1, "b"),
      SaltCore.Implies(4, SaltCore.Var(0, "a"), SaltCore.Equals(5, SaltCore.Var(0, "a"), SaltCore.Var(1, "b"))))),
      Future), core.assertions.head)
    // Salt and SaltCore nodes of one name print alike, so each node must be mirrored field for field.
    assertEquals(assertions.map(_.toString), core.assertions.map(_.toString))
    // Macro calls have no SaltCore form, so translating one is expected to raise
    // NotImplementedError.
    assertThrows(classOf[NotImplementedError], () =>
      new SaltToSaltCore(new Diagnostics).translateExpression(MacroCall[Temporal](0, "m", List(a))))
  }

  @Test def printsLtl(): Unit = {
    import Ltl._
    val (a, b, c) = (AtomicProposition("a"), AtomicProposition("b"), AtomicProposition("c"))
    // The same nesting with Future and with Past shows each operator's two printed letters: G/H,
    // X/P, Y/Q, U/S, W/T and F/O.
    def nested(pf: Salt.PF) = Globally(Until(Next(a, pf), WeakUntil(WeakNext(b, pf), Eventually(c, pf), pf), pf), pf)
    val spec = new Specification(declarations, List(And(nested(Salt.Future), Or(Not(a), Constant(false))),
      nested(Salt.Past)))
    // Declarations print first, one per line, then one assert line per assertion. Each operand is
    // parenthesised, Not prints as !(…) and constants print bare.
    assertEquals("a\nb\nassert ((G ((X a) U ((Y b) W (F c)))) & (!(a) | false))\n" +
      "assert (H ((P a) S ((Q b) T (O c))))", spec.toString)
    // With no declarations, the text starts directly at assert.
    assertEquals("assert true", new Specification(Declarations(Nil), List(Constant(true))).toString)
  }

  /** Prints each call the translation makes to it. */
  object Calls extends LtlBuilder[(Declarations, List[String]), String] {
    def specification(declarations: Declarations, assertions: List[String]) = (declarations, assertions)
    def constant(value: Boolean) = value.toString
    def atomicProposition(name: String) = name
    def not(arg: String) = s"not($arg)"
    def and(lhs: String, rhs: String) = s"and($lhs, $rhs)"
    def or(lhs: String, rhs: String) = s"or($lhs, $rhs)"
    def implies(lhs: String, rhs: String) = s"implies($lhs, $rhs)"
    def equals(lhs: String, rhs: String) = s"equals($lhs, $rhs)"
    def next(arg: String) = s"next($arg)"
    def weakNext(arg: String) = s"weakNext($arg)"
    def eventually(arg: String) = s"eventually($arg)"
    def globally(arg: String) = s"globally($arg)"
    def until(lhs: String, rhs: String) = s"until($lhs, $rhs)"
    def weakUntil(lhs: String, rhs: String) = s"weakUntil($lhs, $rhs)"
    def releases(lhs: String, rhs: String) = s"releases($lhs, $rhs)"
    def strongReleases(lhs: String, rhs: String) = s"strongReleases($lhs, $rhs)"
    def nextInPast(arg: String) = s"nextInPast($arg)"
    def weakNextInPast(arg: String) = s"weakNextInPast($arg)"
    def eventuallyInPast(arg: String) = s"eventuallyInPast($arg)"
    def globallyInPast(arg: String) = s"globallyInPast($arg)"
    def untilInPast(lhs: String, rhs: String) = s"untilInPast($lhs, $rhs)"
    def weakUntilInPast(lhs: String, rhs: String) = s"weakUntilInPast($lhs, $rhs)"
    def releasesInPast(lhs: String, rhs: String) = s"releasesInPast($lhs, $rhs)"
    def strongReleasesInPast(lhs: String, rhs: String) = s"strongReleasesInPast($lhs, $rhs)"
  }

  private val (a, b) = (Ltl.AtomicProposition("a"), Ltl.AtomicProposition("b"))
  /**
   * Translates one expression without wrapping it in a specification, so the result is the
   * builder's string alone.
   */
  private def translate(exp: Ltl.Expression) = new LtlToLtlBuilder(Calls).translateExp(exp)

  @Test def handsLtlToABuilder(): Unit = {
    import Ltl._
    import Salt.{Future, Past}
    // For each direction, a Not around an Until of two negations is expected as releases, and a
    // Not around a WeakUntil of two negations as strongReleases. Past uses the InPast twins.
    val derived = for (pf <- List(Future, Past)) yield List(Not(Until(Not(a), Not(b), pf)),
      Not(WeakUntil(Not(a), Not(b), pf)), Until(a, b, pf), WeakUntil(a, b, pf), Next(a, pf), WeakNext(a, pf),
      Eventually(a, pf), Globally(a, pf))
    // Or(Not a, b) is expected as implies, and both orders of the two And clauses as equals. The
    // fourth assertion fits no such shape, so it is handed on operator by operator.
    val spec = new Specification(declarations, Or(Not(a), b) :: Or(And(Not(a), Not(b)), And(a, b)) ::
      Or(And(a, b), And(Not(a), Not(b))) :: And(Constant(true), Or(a, Not(b))) :: derived.flatten)
    assertEquals((declarations, List("implies(a, b)", "equals(a, b)", "equals(a, b)", "and(true, or(a, not(b)))",
      "releases(a, b)", "strongReleases(a, b)", "until(a, b)", "weakUntil(a, b)", "next(a)", "weakNext(a)",
      "eventually(a)", "globally(a)", "releasesInPast(a, b)", "strongReleasesInPast(a, b)", "untilInPast(a, b)",
      "weakUntilInPast(a, b)", "nextInPast(a)", "weakNextInPast(a)", "eventuallyInPast(a)", "globallyInPast(a)")),
      new LtlToLtlBuilder(Calls).translate(spec))
  }

  @Test def derivedFormsNeedTheirWholeShape(): Unit = {
    import Ltl._
    // Releases needs both operands negated; with a bare a, the outer Not and the Until are handed
    // on as they stand.
    assertEquals("not(until(a, not(b)))", translate(Not(Until(a, Not(b), Salt.Future))))
    // Equals needs the same operand order in both And clauses, so And(b, a) against And(Not a, Not
    // b) stays a plain or of ands.
    assertEquals("or(and(not(a), not(b)), and(b, a))", translate(Or(And(Not(a), Not(b)), And(b, a))))
  }
}

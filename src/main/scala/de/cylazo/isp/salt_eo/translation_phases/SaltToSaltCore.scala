/*
 * Converts a Salt specification tree into the matching SaltCore tree node for node, keeping each
 * source position and flag argument unchanged. translate copies the declarations and sends each
 * assertion through translateExpression, which pattern-matches the expression cases and recurses
 * into their subexpressions. Regular-expression operands go through translateRE, which calls back
 * into translateExpression for embedded logical expressions, so the two methods are mutually
 * recursive. The phase holds no mutable state, so one instance can translate several
 * specifications.
 */
package de.cylazo.isp.salt_eo.translation_phases

import de.cylazo.isp.salt_eo.{Salt, SaltCore}
import de.cylazo.isp.salt_eo.util.Diagnostics

class SaltToSaltCore(diag: Diagnostics) extends TranslationPhase[Salt.Specification, SaltCore.Specification] {
  /**
   * Declarations pass through untouched; only assertions are rewritten, and map keeps them in
   * their original order.
   */
  def translate(spec: Salt.Specification) = {
    SaltCore.Specification(
      spec.declarations,
      spec.assertions.map(translateExpression(_))
    )
  }
  
  /**
   * Applies f to x n times with the recursive call in tail position: repeat(3, f, x) yields
   * f(f(f(x))), and n = 0 returns x itself.
   */
  private def repeat[T](n: Int, f: T => T, x: T): T = if (n == 0) x else repeat(n-1, f, f(x));
  
  /**
   * The type parameter T is carried from input to output, so a translated expression keeps the
   * same temporal kind as its source.
   */
  def translateExpression[T <: Salt.Temporal](exp: Salt.Expression[T]): SaltCore.Expression[T] = {
    import Salt._
    exp match {
    case Var(pos, name) => SaltCore.Var(pos, name)
    case Constant(pos, value) => SaltCore.Constant(pos, value)
    case Always(pos, arg, pf) =>
      SaltCore.Always(pos, translateExpression(arg), pf)
    case And(pos, lhs, rhs) =>
      SaltCore.And(pos, translateExpression(lhs), translateExpression(rhs))
    case AcceptOn(pos, lhs, rhs, pf) =>
      SaltCore.AcceptOn(pos, translateExpression(lhs), translateExpression(rhs), pf)
    case Equals(pos, lhs, rhs) =>
      SaltCore.Equals(pos, translateExpression(lhs), translateExpression(rhs))
    case Eventually(pos, arg, pf) =>
      SaltCore.Eventually(pos, translateExpression(arg), pf)
    case Implies(pos, lhs, rhs) =>
      SaltCore.Implies(pos, translateExpression(lhs), translateExpression(rhs))
    case Next(pos, arg, wr, pf) =>
      SaltCore.Next(pos, translateExpression(arg), wr, pf)
    case Not(pos, arg) =>
      SaltCore.Not(pos, translateExpression(arg))
    case Or(pos, lhs, rhs) =>
      SaltCore.Or(pos, translateExpression(lhs), translateExpression(rhs))
    case RejectOn(pos, lhs, rhs, pf) =>
      SaltCore.RejectOn(pos, translateExpression(lhs), translateExpression(rhs), pf)
    // The six Until cases pair each of Required, Weak and Optional with Exclusive or Inclusive,
    // and every pairing copies its flags unchanged into the SaltCore node.
    case Until(pos, lhs, rhs, Required, Exclusive, pf) =>
      SaltCore.Until(pos, translateExpression(lhs), translateExpression(rhs), Required, Exclusive, pf)
    case Until(pos, lhs, rhs, Weak, Exclusive, pf) =>
      SaltCore.Until(pos, translateExpression(lhs), translateExpression(rhs), Weak, Exclusive, pf)
    case Until(pos, lhs, rhs, Optional, Exclusive, pf) =>
      SaltCore.Until(pos, translateExpression(lhs), translateExpression(rhs), Optional, Exclusive, pf)
    case Until(pos, lhs, rhs, Required, Inclusive, pf) =>
      SaltCore.Until(pos, translateExpression(lhs), translateExpression(rhs), Required, Inclusive, pf)
    case Until(pos, lhs, rhs, Weak, Inclusive, pf) =>
      SaltCore.Until(pos, translateExpression(lhs), translateExpression(rhs), Weak, Inclusive, pf)
    case Until(pos, lhs, rhs, Optional, Inclusive, pf) =>
      SaltCore.Until(pos, translateExpression(lhs), translateExpression(rhs), Optional, Inclusive, pf)
    case After(pos, lhs, rhs, ro, inclExcl, pf) => 
      SaltCore.After(pos, translateExpression(lhs), translateExpression(rhs), ro, inclExcl, pf)
    case Upto(pos, lhs, leftWr, rhs, rightWro, inclExcl, pf) => 
      SaltCore.Upto(pos, translateExpression(lhs), leftWr, translateExpression(rhs), rightWro, inclExcl, pf)
    case Between(pos, lhs, leftWr, rhs1, ro1, inclExcl1, rhs2, wro2, inclExcl2, pf) =>
      SaltCore.Between(pos, translateExpression(lhs), leftWr, translateExpression(rhs1), ro1, inclExcl1, translateExpression(rhs2), wro2, inclExcl2, pf)
    // Range bounds are rebuilt field by field without any check, so a range such as Range(2,
    // Some(5)) reaches SaltCore exactly as given.
    case NextN(pos, Range(from, to), arg, wr, pf) => 
      SaltCore.NextN(pos, Range(from, to), translateExpression(arg), wr, pf)
    // The open range starting at 0 is matched before the general open range, yet both build the
    // same node; the upper bound stays None when unbounded and Some(to) otherwise.
    case Holding(pos, Range(0, None), arg, pf) =>
      SaltCore.Holding(pos, Range(0, None), translateExpression(arg), pf)
    case Holding(pos, Range(from, None), arg, pf) =>
      SaltCore.Holding(pos, Range(from, None), translateExpression(arg), pf)
    case Holding(pos, Range(from, Some(to)), arg, pf) =>
      SaltCore.Holding(pos, Range(from, Some(to)), translateExpression(arg), pf)
    case Occurring(pos, Range(0, None), arg, pf) =>
      SaltCore.Occurring(pos, Range(0, None), translateExpression(arg), pf)
    case Occurring(pos, Range(from, None), arg, pf) =>
      SaltCore.Occurring(pos, Range(from, None), translateExpression(arg), pf)
    case Occurring(pos, Range(from, Some(to)), arg, pf) =>
      SaltCore.Occurring(pos, Range(from, Some(to)), translateExpression(arg), pf)
    case Regex(pos, re) =>
      SaltCore.Regex(pos, translateRE(re))
    case MacroCall(pos, name, args) =>
      throw new NotImplementedError("TODO: implement macro calls")
    }
  }
  
  /**
   * Walks the regex operator tree recursively, converting each operator one to one;
   * LogicalExpression leaves are the only case handed back to translateExpression.
   */
  def translateRE[T <: Salt.Temporal](re: Salt.RE.RegexOp[T]): SaltCore.RE.RegexOp[T] = re match {
    case Salt.RE.After(pos, lhs, rhs) => 
      SaltCore.RE.After(pos, translateRE(lhs), translateRE(rhs))
    case Salt.RE.During(pos, lhs, rhs) =>  
      SaltCore.RE.During(pos, translateRE(lhs), translateRE(rhs))
    case Salt.RE.Or(pos, lhs, rhs) =>  
      SaltCore.RE.Or(pos, translateRE(lhs), translateRE(rhs))
    case Salt.RE.KleeneStar(pos, arg) => 
      SaltCore.RE.KleeneStar(pos, translateRE(arg))
    case Salt.RE.LogicalExpression(pos, arg) => 
      SaltCore.RE.LogicalExpression(pos, translateExpression(arg))
  }
}

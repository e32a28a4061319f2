package de.cylazo.isp.salt_eo

import de.cylazo.isp.salt_eo.Salt.PF

import Declaration._

/**
 * Abstract syntax for LTL.
 */
object Ltl {

  /**
   * Sealed, so matches over Expression can only be checked for exhaustiveness against the cases in
   * this file.
   */
  sealed abstract class Expression

  /** An LTL specification consists of variable declarations and assertions */
  class Specification(val declarations: Declarations,
                      val assertions: List[Expression]) {
    /**
     * Declarations and the first assertion are joined with no separator, and assertions with "\n".
     * An empty list prints the declarations alone, and [a, b] gives "assert a\nassert b".
     */
    override def toString: String = declarations +
      assertions.map("assert " + _).mkString("\n")
  }

  /** Constant expression true or false */
  case class Constant(value: Boolean) extends Expression {
    override def toString: String = value.toString
  }

  /** Atomic proposition, e.g., a variable */
  case class AtomicProposition(name: String) extends Expression {
    override def toString: String = name
  }

  /** Logical "not" */
  case class Not(arg: Expression) extends Expression {
    override def toString: String = "!(" + arg.toString + ")"
  }

  /** "Next" temporal operator - means "Previous" for past operators */
  case class Next(arg: Expression, pf: PF) extends Expression {
    /**
     * Only Salt.Future and Salt.Past are matched, so any other PF value throws a MatchError here
     * and in the other temporal operators.
     */
    override def toString: String = pf match {
      case Salt.Future => "(X " + arg + ")"
      case Salt.Past => "(P " + arg + ")"
    }
  }

  /** "Weak next" temporal operator - means "Weak previous" for past operators */
  case class WeakNext(arg: Expression, pf: PF) extends Expression {
    override def toString: String = pf match {
      case Salt.Future => "(Y " + arg + ")"
      case Salt.Past => "(Q " + arg + ")"
    }
  }

  /** "Globally" temporal operator - past operator means "so far" */
  case class Globally(arg: Expression, pf: PF) extends Expression {
    override def toString: String = pf match {
      case Salt.Future => "(G " + arg + ")"
      case Salt.Past => "(H " + arg + ")"
    }
  }

  /** "Eventually" temporal operator - past operator means "once" */
  case class Eventually(arg: Expression, pf: PF) extends Expression {
    override def toString: String = pf match {
      case Salt.Future => "(F " + arg + ")"
      case Salt.Past => "(O " + arg + ")"
    }
  }

  /** Logical "and" */
  case class And(lhs: Expression, rhs: Expression) extends Expression {
    /**
     * Every compound prints fully parenthesized, so the output needs no precedence rules. For
     * example, And(Or(a, b), c) prints "((a | b) & c)".
     */
    override def toString: String = "(" + lhs + " & " + rhs + ")"
  }

  /** Logical "or" */
  case class Or(lhs: Expression, rhs: Expression) extends Expression {
    override def toString: String = "(" + lhs + " | " + rhs + ")"
  }

  /** "Until" temporal operator - past operator is "Since" */
  case class Until(lhs: Expression, rhs: Expression, pf: PF) extends Expression {
    override def toString: String = pf match {
      case Salt.Future => "(" + lhs + " U " + rhs + ")"
      case Salt.Past => "(" + lhs + " S " + rhs + ")"
    }
  }

  /** "WeakUntil" temporal operator - past operator is "Triggered" */
  case class WeakUntil(lhs: Expression, rhs: Expression, pf: PF) extends Expression {
    override def toString: String = pf match {
      case Salt.Future => "(" + lhs + " W " + rhs + ")"
      case Salt.Past => "(" + lhs + " T " + rhs + ")"
    }
  }

}

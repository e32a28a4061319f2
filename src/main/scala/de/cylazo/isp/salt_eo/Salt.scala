package de.cylazo.isp.salt_eo

import Declaration._

/**
 * Abstract syntax for Salt. Every node starts with its position in the source.
 */
object Salt extends SaltSyntax {

  /** Whether a temporal operator looks into the future or into the past */
  sealed abstract class PF
  case object Future extends PF
  case object Past extends PF

  /** Upper bound of the kind that each expression's type parameter carries over into SaltCore */
  trait Temporal

  /** Modifiers: a field named wr takes Weak or Required, ro Required or Optional, wro any of them */
  sealed trait WRO
  sealed trait WR extends WRO
  sealed trait RO extends WRO
  case object Weak extends WR
  case object Required extends WR with RO
  case object Optional extends RO

  sealed trait InclExcl
  case object Inclusive extends InclExcl
  case object Exclusive extends InclExcl

  /** Bounds of a counting operator; an open upper bound is None */
  case class Range(from: Int, to: Option[Int])

  /** Macro calls are Salt only: SaltCore has none */
  case class MacroCall[T <: Temporal](pos: Int, name: String, args: List[Expression[T]]) extends Expression[T]
}

/**
 * The syntax that Salt and SaltCore share. Each object extending it has classes of its own, so a
 * Salt.Var is no SaltCore.Var; both use Salt's PF, modifiers and Range.
 */
trait SaltSyntax {
  import Salt.{InclExcl, PF, RO, Range, Temporal, WR, WRO}

  /** A specification consists of variable declarations and assertions */
  case class Specification(declarations: Declarations, assertions: List[Expression[Temporal]])

  sealed abstract class Expression[T <: Temporal]
  case class Var[T <: Temporal](pos: Int, name: String) extends Expression[T]
  case class Constant[T <: Temporal](pos: Int, value: Boolean) extends Expression[T]
  case class Always[T <: Temporal](pos: Int, arg: Expression[T], pf: PF) extends Expression[T]
  case class And[T <: Temporal](pos: Int, lhs: Expression[T], rhs: Expression[T]) extends Expression[T]
  case class AcceptOn[T <: Temporal](pos: Int, lhs: Expression[T], rhs: Expression[T], pf: PF) extends Expression[T]
  case class Equals[T <: Temporal](pos: Int, lhs: Expression[T], rhs: Expression[T]) extends Expression[T]
  case class Eventually[T <: Temporal](pos: Int, arg: Expression[T], pf: PF) extends Expression[T]
  case class Implies[T <: Temporal](pos: Int, lhs: Expression[T], rhs: Expression[T]) extends Expression[T]
  case class Next[T <: Temporal](pos: Int, arg: Expression[T], wr: WR, pf: PF) extends Expression[T]
  case class Not[T <: Temporal](pos: Int, arg: Expression[T]) extends Expression[T]
  case class Or[T <: Temporal](pos: Int, lhs: Expression[T], rhs: Expression[T]) extends Expression[T]
  case class RejectOn[T <: Temporal](pos: Int, lhs: Expression[T], rhs: Expression[T], pf: PF) extends Expression[T]
  case class Until[T <: Temporal](pos: Int, lhs: Expression[T], rhs: Expression[T], wro: WRO, inclExcl: InclExcl,
                                  pf: PF) extends Expression[T]
  case class After[T <: Temporal](pos: Int, lhs: Expression[T], rhs: Expression[T], ro: RO, inclExcl: InclExcl,
                                  pf: PF) extends Expression[T]
  case class Upto[T <: Temporal](pos: Int, lhs: Expression[T], leftWr: WR, rhs: Expression[T], rightWro: WRO,
                                 inclExcl: InclExcl, pf: PF) extends Expression[T]
  case class Between[T <: Temporal](pos: Int, lhs: Expression[T], leftWr: WR,
                                    rhs1: Expression[T], ro1: RO, inclExcl1: InclExcl,
                                    rhs2: Expression[T], wro2: WRO, inclExcl2: InclExcl, pf: PF) extends Expression[T]
  case class NextN[T <: Temporal](pos: Int, range: Range, arg: Expression[T], wr: WR, pf: PF) extends Expression[T]
  case class Holding[T <: Temporal](pos: Int, range: Range, arg: Expression[T], pf: PF) extends Expression[T]
  case class Occurring[T <: Temporal](pos: Int, range: Range, arg: Expression[T], pf: PF) extends Expression[T]
  case class Regex[T <: Temporal](pos: Int, re: RE.RegexOp[T]) extends Expression[T]

  /** Regular expressions over logical expressions */
  object RE {
    sealed abstract class RegexOp[T <: Temporal]
    case class After[T <: Temporal](pos: Int, lhs: RegexOp[T], rhs: RegexOp[T]) extends RegexOp[T]
    case class During[T <: Temporal](pos: Int, lhs: RegexOp[T], rhs: RegexOp[T]) extends RegexOp[T]
    case class Or[T <: Temporal](pos: Int, lhs: RegexOp[T], rhs: RegexOp[T]) extends RegexOp[T]
    case class KleeneStar[T <: Temporal](pos: Int, arg: RegexOp[T]) extends RegexOp[T]
    case class LogicalExpression[T <: Temporal](pos: Int, arg: Expression[T]) extends RegexOp[T]
  }
}

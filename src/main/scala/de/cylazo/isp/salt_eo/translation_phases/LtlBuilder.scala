package de.cylazo.isp.salt_eo
package translation_phases

import Declaration.Declarations

/**
 * Builds a specification of type Spec from expressions of type Exp, one method per operator that
 * [[LtlToLtlBuilder]] hands on. The past twins end in "InPast".
 */
trait LtlBuilder[Spec, Exp] {
  def specification(declarations: Declarations, assertions: List[Exp]): Spec

  def constant(value: Boolean): Exp
  def atomicProposition(name: String): Exp

  def not(arg: Exp): Exp
  def and(lhs: Exp, rhs: Exp): Exp
  def or(lhs: Exp, rhs: Exp): Exp
  def implies(lhs: Exp, rhs: Exp): Exp
  def equals(lhs: Exp, rhs: Exp): Exp

  def next(arg: Exp): Exp
  def weakNext(arg: Exp): Exp
  def eventually(arg: Exp): Exp
  def globally(arg: Exp): Exp
  def until(lhs: Exp, rhs: Exp): Exp
  def weakUntil(lhs: Exp, rhs: Exp): Exp
  def releases(lhs: Exp, rhs: Exp): Exp
  def strongReleases(lhs: Exp, rhs: Exp): Exp

  def nextInPast(arg: Exp): Exp
  def weakNextInPast(arg: Exp): Exp
  def eventuallyInPast(arg: Exp): Exp
  def globallyInPast(arg: Exp): Exp
  def untilInPast(lhs: Exp, rhs: Exp): Exp
  def weakUntilInPast(lhs: Exp, rhs: Exp): Exp
  def releasesInPast(lhs: Exp, rhs: Exp): Exp
  def strongReleasesInPast(lhs: Exp, rhs: Exp): Exp
}

/*
 * Wraps SaltTokenizer for syntax highlighting and uses its state type and start state. Each token
 * comes from SaltTokenizer.nextToken, and identifier tokens are re-tagged by name as operators or
 * atomic propositions. Every other token, and the state returned with it, passes through
 * unchanged.
 */
package de.cylazo.isp.salt_eo

import de.cylazo.isp.compacom.{GeneratesSimpleTokens, LookaheadSource, Tokenizer}

object SaltHighlighter extends Tokenizer with GeneratesSimpleTokens {
  type State = SaltTokenizer.State
  def startState = SaltTokenizer.startState

  val tokens = SaltTokens
  import tokens._

  /**
   * Identifiers listed here are shown as operators and all others as atomic propositions.
   */
  val builtinOps = Set(
    "not", "and", "or", "implies", "equals", "if", "then", "else", "next", "X", "always",
    "globally", "G", "never", "eventually", "alwaysinpast", "historically", "once", "eventuallyinpast",
    "finally", "F", "until", "U", "W", "releases", "R", "after", "from", "upto", "before", "between", "accepton",
    "rejecton", "nextn", "acceptoninpast", "rejectoninpast", "betweeninpast", "frominpast", "untilinpast",
    "nextninpast", "previousn", "occurring", "nextinpast", "previous", "holdinginpast", "occurringinpast",
    "triggered", "uptoinpast", "holding"
  )

  /**
   * The lookup in builtinOps is exact and case-sensitive, so "G" becomes an operator while "g"
   * stays an atomic proposition.
   */
  def nextToken(source: LookaheadSource, state: State): (tokens.Token, State) = {
    SaltTokenizer.nextToken(source, state) match {
      case (ID(name), state) if builtinOps contains name =>
        (ID(name, "operator"), state)
      case (ID(name), state) =>
        (ID(name, "atomic-proposition"), state)
      // Tokens that are not identifiers keep whatever category they were built with.
      case result =>
        result
    }
  }
}

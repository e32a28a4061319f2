// Stand-in for the outside library de.cylazo.isp.compacom, which no registry serves: written from
// this project's own callers (SaltTokens, SaltTokenizer, SaltHighlighter), with only what they use.
package de.cylazo.isp.compacom

/**
 * Reads a source one token at a time. The state carries what one call leaves open for the next,
 * so a source may be handed over in pieces, such as the lines of an editor.
 */
trait Tokenizer {
  type State
  def startState: State

  val tokens: { type Token }

  def nextToken(source: LookaheadSource, state: State): (tokens.Token, State)
}

/** A tokenizer whose tokens are SimpleTokens. */
trait GeneratesSimpleTokens extends Tokenizer {
  val tokens: SimpleTokens
}

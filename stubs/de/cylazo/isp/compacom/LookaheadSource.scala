// Stand-in for the outside library de.cylazo.isp.compacom, which no registry serves: written from
// this project's own callers (SaltTokens, SaltTokenizer, SaltHighlighter), with only what they use.
package de.cylazo.isp.compacom

/** The text being tokenized, read from the front, with lookahead past the current position. */
class LookaheadSource(text: String) {
  private var position = 0

  def atEnd: Boolean = position >= text.length

  /** The character `offset` places past the current position, if the text holds one there. */
  def lookahead(offset: Int): Option[Char] = text.lift(position + offset)

  def startsWith(prefix: String): Boolean = text.startsWith(prefix, position)

  /** Reads up to `n` characters and moves past them. */
  def consume(n: Int): String = {
    val read = text.slice(position, position + n)
    position += read.length
    read
  }
}

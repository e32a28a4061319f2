// Stand-in for the outside library de.cylazo.isp.compacom, which no registry serves: written from
// this project's own callers (SaltTokens, SaltTokenizer, SaltHighlighter), with only what they use.
package de.cylazo.isp.compacom

/**
 * A set of tokens: the ones a language declares, plus identifiers, numbers, characters that start
 * no token and the end of the source.
 */
trait SimpleTokens {
  /** A token's source text, with an optional category string for highlighting. */
  class Token(val text: String, val category: Option[String]) {
    def this(text: String) = this(text, None)
    def this(text: String, category: String) = this(text, Some(category))
  }

  /** An identifier, matched by its name alone. */
  case class ID(name: String, override val category: Option[String]) extends Token(name, category)
  object ID {
    def apply(name: String): ID = ID(name, None)
    def apply(name: String, category: String): ID = ID(name, Some(category))
    def unapply(id: ID): Option[String] = Some(id.name)
  }

  /** A run of decimal digits, such as a bound of a range. */
  case class NUMBER(digits: String) extends Token(digits)

  /** A character that starts no token; tokenizing goes on behind it. */
  case class UNKNOWN(character: String) extends Token(character)

  /** The end of the source. */
  case object EOF extends Token("")
}

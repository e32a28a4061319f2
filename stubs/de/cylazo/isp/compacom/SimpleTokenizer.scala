// Stand-in for the outside library de.cylazo.isp.compacom, which no registry serves: written from
// this project's own callers (SaltTokens, SaltTokenizer, SaltHighlighter), with only what they use.
package de.cylazo.isp.compacom

/**
 * A tokenizer made from lists: keyword tokens, symbol tokens and comments as opener -> closer.
 * White space and comments are skipped; of the tokens that start at the current position, the
 * longest wins, and a comment opener wins a tie, so "REM x" opens a comment and "REMOVE" is an
 * identifier. An identifier whose text is a keyword's is that keyword.
 */
trait SimpleTokenizer extends GeneratesSimpleTokens {
  /** The closer of a comment still open at the end of the last source, or None. */
  type State = Option[String]
  def startState: State = None

  val keywords: List[tokens.Token]
  val symbols: List[tokens.Token]
  val comments: List[(String, String)]

  def nextToken(source: LookaheadSource, state: State): (tokens.Token, State) = state match {
    case Some(closer) =>
      while (!source.atEnd && !source.startsWith(closer)) source.consume(1)
      // A comment that a line break closes also ends with its source, one line of an editor.
      if (source.atEnd && closer != "\n") (tokens.EOF, state)
      else {
        source.consume(closer.length)
        nextToken(source, startState)
      }
    case None =>
      while (source.lookahead(0).exists(_.isWhitespace)) source.consume(1)
      val name = if (source.lookahead(0).exists(isNameStart)) span(source, isNamePart) else 0
      val digits = span(source, _.isDigit)
      val symbol = symbols.filter(token => source.startsWith(token.text)).maxByOption(_.text.length)
      val longest = (symbol.map(_.text.length) ++ List(name, digits)).max
      comments.filter(comment => source.startsWith(comment._1)).maxByOption(_._1.length) match {
        case Some((opener, closer)) if opener.length >= longest =>
          source.consume(opener.length)
          nextToken(source, Some(closer))
        case _ if source.atEnd => (tokens.EOF, state)
        case _ if name > 0 =>
          val text = source.consume(name)
          (keywords.find(_.text == text).getOrElse(tokens.ID(text)), state)
        case _ if digits > 0 => (tokens.NUMBER(source.consume(digits)), state)
        case _ =>
          symbol.foreach(token => source.consume(token.text.length))
          (symbol.getOrElse(tokens.UNKNOWN(source.consume(1))), state)
      }
  }

  private def isNameStart(c: Char) = c.isLetter || c == '_'
  private def isNamePart(c: Char) = c.isLetterOrDigit || c == '_'

  private def span(source: LookaheadSource, p: Char => Boolean): Int =
    Iterator.from(0).takeWhile(i => source.lookahead(i).exists(p)).size
}

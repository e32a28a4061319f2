/*
 * Tests the Salt tokenizer and highlighter by driving them over whole strings and over sources
 * handed in pieces. It checks token kinds, highlight categories, longest-match and comment rules,
 * and the state carried from one source to the next.
 */
package de.cylazo.isp.salt_eo

import de.cylazo.isp.compacom.LookaheadSource
import org.junit.Assert._
import org.junit.Test

import SaltTokens._

class SaltTokenizerTest {
  type Next = (LookaheadSource, Option[String]) => (Token, Option[String])

  /** All tokens of one source, from the start state up to and with the end token. */
  private def tokens(text: String, next: Next = SaltTokenizer.nextToken): List[Token] = {
    val source = new LookaheadSource(text)
    // Each call reads on from the one shared source. The recursion ends at the end token, which
    // the list keeps.
    def from(state: Option[String]): List[Token] = next(source, state) match {
      case (EOF, _) => List(EOF)
      case (token, after) => token :: from(after)
    }
    from(None)
  }

  private val line = "assert (a -> next b) /* c */ <-> x"

  @Test def tokenizesALine(): Unit =
    assertEquals(List(ASSERT, LPAREN, ID("a"), RARROW, ID("next"), ID("b"), RPAREN, LRARROW, ID("x"), EOF),
      tokens(line))

  @Test def highlightsByCategory(): Unit =
    assertEquals(List("assert" -> Some("keyword"), "(" -> None, "a" -> Some("atomic-proposition"),
      "->" -> Some("operator"), "next" -> Some("operator"), "b" -> Some("atomic-proposition"), ")" -> None,
      "<->" -> Some("operator"), "x" -> Some("atomic-proposition"), "weak" -> Some("modifier"),
      "true" -> Some("constant"), "" -> None),
      tokens(line + " weak true", SaltHighlighter.nextToken).map(token => token.text -> token.category))

  @Test def longestMatchWinsAndCommentsWinTies(): Unit =
    // "(* c *)", "REM x\n", "=begin y =end" and "{ z }" are expected to be skipped as comments.
    // "REMOVE" outruns the REM opener, and "if_2" outruns the keyword if.
    assertEquals(List(LRARROW, LEQ, LT, GEQ, LPAREN, ID("REMOVE"), EQ, LBRACKET, NUMBER("2"), DDOT, NUMBER("15"),
      RBRACKET, ID("if_2"), IF, EOF),
      tokens("<-> <= < >= (* c *) ( REM x\nREMOVE =begin y =end = [2..15] { z } if_2 if"))

  @Test def stateCarriesABlockCommentAcrossSources(): Unit = {
    val first = new LookaheadSource("a /* open")
    assertEquals(ID("a") -> None, SaltTokenizer.nextToken(first, SaltTokenizer.startState))
    // The unclosed block comment leaves its closer as the state, and the next source must pass it
    // before b is read.
    val (end, open) = SaltTokenizer.nextToken(first, None)
    assertEquals(EOF -> Some("*/"), end -> open)
    assertEquals(ID("b") -> None, SaltTokenizer.nextToken(new LookaheadSource("still */ b"), open))
    // A line comment ends with its source, so the next line is read as it stands.
    val line = new LookaheadSource("a -- note")
    SaltTokenizer.nextToken(line, None)
    assertEquals(EOF -> None, SaltTokenizer.nextToken(line, None))
  }

  @Test def anUnknownCharacterIsOneToken(): Unit =
    // "@" starts no token, and a lone "-" is expected as one UNKNOWN character, not as part of a
    // longer symbol.
    assertEquals(List(ID("a"), UNKNOWN("@"), UNKNOWN("-"), ID("b"), EOF), tokens("a @- b"))
}

/*
 * Configures a tokenizer by sorting the SaltTokens entries into keywords and symbols and by
 * listing the delimiter pairs that bound comments.
 */
package de.cylazo.isp.salt_eo

import de.cylazo.isp.compacom.SimpleTokenizer

object SaltTokenizer extends SimpleTokenizer {
  val tokens = SaltTokens
  import tokens._

  val keywords = List(IF, THEN, ELSE, ASSERT, PROPERTY, PROPOSITION,
    EVENT, WEAK, REQUIRED, OPTIONAL, INCLUSIVE, EXCLUSIVE, TRUE, FALSE)

  val symbols = List(LPAREN, RPAREN, LBRACKET, RBRACKET, BANG, RARROW,
    LRARROW, DAMPERSAND, DPIPE, PIPE, SLASH, COLON, SEMICOLON, COMMA,
    DDOT, EQ, LEQ, GEQ, LT, GT)

  /**
   * Each pair maps an opening delimiter to its closing one, so the pairs closed by "\n" describe
   * comments that run to the end of the line.
   */
  val comments = List(
    "--" -> "\n",
    "#" -> "\n",
    "%" -> "\n",
    "//" -> "\n",
    "/*" -> "*/",
    "(*" -> "*)",
    "<!--" -> "-->",
    "=begin" -> "=end",
    "REM" -> "\n",
    "'" -> "\n",
    "{" -> "}",
    "<#" -> "#>"
  )
}

/*
 * Declares the fixed tokens of the Salt language as singleton objects. Each one pairs its source
 * text with an optional highlighting category. SaltHighlighter imports them through its tokens
 * value and rewrites only ID tokens.
 */
package de.cylazo.isp.salt_eo

import de.cylazo.isp.compacom.SimpleTokens

object SaltTokens extends SimpleTokens {
  /**
   * Brackets, parentheses, comma and range dots are declared with text only, so their category is
   * left to the SimpleTokens default.
   */
  case object LPAREN extends Token("(")
  case object RPAREN extends Token(")")

  case object LBRACKET extends Token("[")
  case object RBRACKET extends Token("]")

  case object BANG extends Token("!", "operator")

  case object RARROW extends Token("->", "operator")
  case object LRARROW extends Token("<->", "operator")
  case object DAMPERSAND extends Token("&&", "operator")
  case object DPIPE extends Token("||", "operator")
  case object PIPE extends Token("|", "operator")
  /**
   * Slash is tagged as a keyword, unlike the single-character operator symbols around it.
   */
  case object SLASH extends Token("/", "keyword")

  case object COLON extends Token(":", "operator")
  case object SEMICOLON extends Token(";", "operator")
  case object COMMA extends Token(",")
  case object DDOT extends Token("..")

  case object EQ extends Token("=", "keyword")
  case object LEQ extends Token("<=", "keyword")
  case object GEQ extends Token(">=", "keyword")
  case object LT extends Token("<", "keyword")
  case object GT extends Token(">", "keyword")

  /**
   * if, then and else also appear in SaltHighlighter.builtinOps, but that set is only checked for
   * ID tokens, so these objects keep their keyword tag.
   */
  case object IF extends Token("if", "keyword")
  case object THEN extends Token("then", "keyword")
  case object ELSE extends Token("else", "keyword")

  case object ASSERT extends Token("assert", "keyword")
  case object PROPERTY extends Token("property", "keyword")
  case object PROPOSITION extends Token("proposition", "keyword")

  case object EVENT extends Token("event", "keyword")
  case object WEAK extends Token("weak", "modifier")
  case object REQUIRED extends Token("required", "modifier")
  case object OPTIONAL extends Token("optional", "modifier")
  case object INCLUSIVE extends Token("inclusive", "modifier")
  case object EXCLUSIVE extends Token("exclusive", "modifier")

  /**
   * The boolean literals are the only tokens with the constant category.
   */
  case object TRUE extends Token("true", "constant")
  case object FALSE extends Token("false", "constant")
}

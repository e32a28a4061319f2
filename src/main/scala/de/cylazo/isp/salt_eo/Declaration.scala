package de.cylazo.isp.salt_eo

/**
 * Variable declarations of a specification.
 */
object Declaration {

  /** The declared variables, in order; each prints on a line of its own, and none print as nothing */
  case class Declarations(variables: List[String]) {
    override def toString: String = variables.map(_ + "\n").mkString
  }
}

/*
 * Holds a partial truth assignment to named propositions plus the minterm indices it covers; two
 * implicants differing in exactly one proposition merge into one that drops it and covers both
 * minterm sets.
 */
package de.cylazo.isp.rltlconv.automata

case class Implicant(term : Map[String, Boolean], minterms : Set[Int]) {
  def canCombine(other: Implicant) : Boolean =
    // Comparing key sets first ensures other.term(prop) never looks up a missing key; for example,
    // {a->true, b->false} and {a->true, b->true} differ only in b.
    term.keys == other.term.keys && term.count { case (prop, value) => other.term(prop) != value } == 1

  def combine(other: Implicant) : Implicant =
    // Keeps only the entries both terms agree on, so the example above gives {a->true} covering
    // both minterm sets.
    Implicant(term.filter { case (key, value) => value == other.term(key) }, minterms ++ other.minterms)

  override def toString: String =
    s"${term.mkString("Term: <", ", ", ">")}; Covered Minterms: ${minterms.mkString("[",", ","]")}"
}

object Implicant {
  /**
   * Builds a single-minterm implicant.
   */
  def apply(term: Map[String, Boolean], index: Int) =
    new Implicant(term, Set(index))
}

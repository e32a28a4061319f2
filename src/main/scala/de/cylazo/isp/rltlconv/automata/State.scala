package de.cylazo.isp.rltlconv.automata

/**
 * A state of an automaton. A state equals only itself, so two distinct states may share a name.
 */
class State(val name: String)

object State {
  def apply(name: String): State = new State(name)
}

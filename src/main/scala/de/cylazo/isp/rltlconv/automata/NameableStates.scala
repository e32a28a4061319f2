package de.cylazo.isp.rltlconv.automata

/**
  * Trait to support automata types which have states, and their instances need states with unique names.
  */
trait NameableStates[A <: NameableStates[A]] {

  /**
    * Computes the states for this automaton.
    *
    * @return The States of this automaton.
    */
  def states: Set[State]

  /**
    * Maps this automaton to another, replacing each state by the result of the provided mapping function.
    *
    * @param f A function which maps from the state-type used here to the one used in the resulting automaton.
    * @return An automaton equivalent to this one, with the state names being replaced as instructed by @f\.
    */
  def mapStates(f: State => State): A

}

object NameStates {
  /**
    * Names the states of an automaton in a unique manner. The automaton must support the `states` and `mapStates`
    * methods to be able to rename its states properly. The new names will only depend on the automaton instance passed.
    *
    * @tparam A The type of automaton to rename the states of.
    * @param automaton The automaton to rename the states of.
    * @return A clone of the automaton passed, with the states being consistently renamed.
    */
  def toNamedStates[A <: NameableStates[A]](automaton: A): A = {
    toNamedStates(automaton, forceNewNames = false)
  }

  /**
    * Names the states of an automaton in a unique manner. The automaton must support the `states` and `mapStates`
    * methods to be able to rename its states properly.
    *
    * @tparam A The type of automaton to rename the states of.
    * @param automaton The automaton to rename the states of.
    * @param forceNewNames Flag to signalize that you need all the state names to be renewed, e.g. in order to avoid
    *                      name clashes between two different automata. When using the default `false`, states already
    *                      having a unique non-empty name will not be renamed.
    * @return A clone of the automaton passed, with the states being consistently renamed.
    */
  def toNamedStates[A <: NameableStates[A]](automaton: A, forceNewNames: Boolean): A = {
    // Smallest free index, e.g. names {q0, q1} give q2.
    def compute(i: Int, names: Set[String]): String = names("q" + i) match {
      case true => compute(i+1, names)
      case false => "q" + i
    }

    def newName(names: Set[String]): String = {
      compute(0, names)
    }

    def computeStatesMap(states: List[State], map: Map[State, String]): Map[State, State] = {
      if (states.nonEmpty) {
        val state = states.head
        // The map starts with every original name, so of two states sharing a name, the earlier
        // one processed is renamed and the later keeps it.
        val name = if (state.name != "" && !map.exists({ case (k, v) => k != state && v == state.name }))
          state.name
        else
          // Avoids both assigned names and still-unprocessed originals, so a fresh name never
          // clashes with a name kept later.
          newName(map.values.toSet)
        computeStatesMap(states.tail, map + (state -> name))
      }
      else
        map.map({ case (k, v) => k -> State(v) })
    }

    val map: Map[State, State] = if (forceNewNames)
      // Old names are ignored; states get q0 to q(n-1) in list order.
      Map(automaton.states.toList.zipWithIndex.map({ case (state, index) => state -> State("q" + index) }): _*)
    else
      computeStatesMap(automaton.states.toList, Map(automaton.states.toList.map(state => (state, state.name)): _*))
    // The map holds every state from states, so the lookup only covers those.
    automaton.mapStates(map)
  }
}

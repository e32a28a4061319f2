/*
 * Tests state naming, implicant merging and the Python monitor template on small hand-built
 * inputs. The last test pipes the rendered code through a python3 process, so it needs that
 * interpreter on the path.
 */
package de.cylazo.isp.rltlconv.automata

import de.cylazo.isp.rltlconv.pythoncode.txt.pythonCode
import org.junit.Assert._
import org.junit.Test

import scala.sys.process._

class AutomataTest {
  /** An automaton that keeps its states in a list, so renamed states line up with the originals. */
  case class Automaton(list: List[State]) extends NameableStates[Automaton] {
    def states: Set[State] = list.toSet
    def mapStates(f: State => State): Automaton = Automaton(list.map(f))
  }

  @Test def namesStates(): Unit = {
    val automaton = Automaton(List("s", "", "x", "x", "q0").map(State(_)))
    // The test takes the set's iteration order as the order of processing, because which of the
    // two distinct x states keeps its name depends on that order.
    val processed = automaton.states.toList
    val named = NameStates.toNamedStates(automaton).list.map(_.name)
    // The empty name and the first processed of the two x are renamed, around the q0 already held.
    val renamed = Set(1, automaton.list.indexOf(processed.filter(_.name == "x").head))
    assertEquals(Set("q1", "q2"), renamed.map(named))
    val kept = (0 until 5).filterNot(renamed)
    assertEquals(kept.map(automaton.list(_).name), kept.map(named))
    val forced = NameStates.toNamedStates(automaton, forceNewNames = true).list
    // With forced names the k-th state in processing order is expected to become "q" + k, so the
    // first becomes q0 and the fifth q4.
    assertEquals((0 until 5).map("q" + _), processed.map(state => forced(automaton.list.indexOf(state)).name))
  }

  @Test def combinesImplicants(): Unit = {
    val ab = Implicant(Map("a" -> true, "b" -> false), 2)
    val aB = Implicant(Map("a" -> true, "b" -> true), 3)
    assertTrue(ab.canCombine(aB))
    // The two implicants differ only in b, so the merge drops b and keeps both indices, 2 and 3.
    assertEquals(Implicant(Map("a" -> true), Set(2, 3)), ab.combine(aB))
    assertFalse(ab.canCombine(ab))
    assertFalse(ab.canCombine(Implicant(Map("a" -> false, "b" -> true), 1)))
    assertFalse(ab.canCombine(Implicant(Map("a" -> true, "c" -> true), 1)))
  }

  @Test def rendersAPythonMonitor(): Unit = {
    val monitor = pythonCode.render("q0", Set("q0", "q1"), List("a"), Map("q0" -> "idle", "q1" -> "busy"),
      Map("q0" -> Map("q1" -> "assignment['a']", "q0" -> "not assignment['a']"), "q1" -> Map("q0" -> "True")))
    val run = monitor.body + "\nlabels = []\nm = Monitor(labels.append)\nprint(m.state)\n" +
      "for a in [False, True, False, True]:\n  m.transit({'a': a})\nprint(m.state, labels)\n"
    // Inputs false, true, false, true take q0 to q0, q1, q0, q1, and each transit is expected to
    // report the new state's label. !! throws if python3 exits non-zero.
    assertEquals("q0\nq1 ['idle', 'busy', 'idle', 'busy']\n", Seq("python3", "-c", run).!!)
  }
}

// The README's example: calls the library as a user's code would and prints what comes back.
import de.cylazo.isp.compacom.LookaheadSource
import de.cylazo.isp.rltlconv.pythoncode.txt.pythonCode
import de.cylazo.isp.salt_eo.{Salt, SaltHighlighter, SaltTokens}
import de.cylazo.isp.salt_eo.Declaration.Declarations
import de.cylazo.isp.salt_eo.translation_phases.SaltToSaltCore
import de.cylazo.isp.salt_eo.util.Diagnostics

object Example {
  def main(args: Array[String]): Unit = {
    val line = "assert always (request -> eventually weak grant) -- a comment"
    println("Tokens of: " + line)
    // The recursion and the highlighter share this one source, so each call picks up where the
    // previous token ended; only the state is passed along.
    val source = new LookaheadSource(line)
    def printTokens(state: SaltHighlighter.State): Unit = {
      val (token, next) = SaltHighlighter.nextToken(source, state)
      // The end token's text is empty, so it prints as <end> instead.
      val text = if (token == SaltTokens.EOF) "<end>" else token.text
      println(f"  $text%-12s ${token.category.getOrElse("")}")
      if (token != SaltTokens.EOF) printTokens(next)
    }
    printTokens(SaltHighlighter.startState)

    import Salt._
    val spec = Specification(Declarations(List("request", "grant")), List(
      Always(0, Implies(0, Var(0, "request"), Eventually(0, Var(0, "grant"), Future)), Future),
      Until(1, Var(1, "request"), Var(1, "grant"), Weak, Exclusive, Future)))
    val core = new SaltToSaltCore(new Diagnostics).translate(spec)
    println("\nSaltCore:")
    print(core.declarations)
    core.assertions.foreach(println)

    println("\nPython monitor:")
    // The transitions map source state to target state to a Python condition over assignment. From
    // q0, a true leads to q1 and a false stays in q0; from q1 every input returns to q0.
    println(pythonCode.render("q0", Set("q0", "q1"), List("a"), Map("q0" -> "idle", "q1" -> "busy"),
      Map("q0" -> Map("q1" -> "assignment['a']", "q0" -> "not assignment['a']"), "q1" -> Map("q0" -> "True"))))
  }
}

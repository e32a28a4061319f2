/*
 * Produces the text of the Python method transit(self, assignment), which checks the current state
 * and moves it to a successor. Each outer map key is a source state. Each inner map sends a
 * successor state to a Python condition, which is written into the code unchanged.
 */
package de.cylazo.isp.rltlconv.pythoncode.txt

import play.twirl.api._
import play.twirl.api.TemplateMagic._

// Renders the transit method that dispatches from the current state to its successor.
class transitMethod extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template1[Map[String, Map[String, String]],play.twirl.api.TxtFormat.Appendable] {

  def apply(transitions: Map[String, Map[String, String]]):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
// Each source state gets its own if block, in map order. The return ends the call after a match,
// so a state set by transit_to_ is not matched again by a later block.
Seq(format.raw("""
  """),format.raw("def transit(self, assignment):\n"),_display_(for((start_state, following) <- transitions) yield {_display_(Seq(format.raw("""
"""),_display_(if(following.size == 1){_display_(Seq(format.raw("""
    """),format.raw("if self.state == \""),_display_(start_state),format.raw("\":\n      self.transit_to_"),_display_(following.keys.head),format.raw("()\n      return\n")))} else {_display_(Seq(format.raw("""
    """),format.raw("if self.state == \""),_display_(start_state),format.raw("\":\n"),_display_(following.map{case (newState, condition) => s"if ($condition):\n        self.transit_to_$newState()"}.mkString("      ", "\n      ", "")),format.raw("""
      """),format.raw("""return
""")))}),format.raw("""
""")))}))}
  }

  def render(transitions:Map[String, Map[String, String]]): play.twirl.api.TxtFormat.Appendable = apply(transitions)

  def f:((Map[String, Map[String, String]]) => play.twirl.api.TxtFormat.Appendable) = (transitions) => apply(transitions)

  def ref: this.type = this

}

object transitMethod extends transitMethod

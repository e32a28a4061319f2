/*
 * Builds the text of a Python Monitor class from a start state, one label per state and a table of
 * transitions. apply writes the constructor, then one transit_to_ method per labels entry through
 * stepMethod, then the transit dispatcher through transitMethod. The dispatcher calls transit_to_X
 * for every successor X, so every such X needs a labels entry or the Python code will call a
 * method that does not exist. render, f and the companion object all end in apply.
 */
package de.cylazo.isp.rltlconv.pythoncode.txt

import play.twirl.api._
import play.twirl.api.TemplateMagic._

// Renders a Python Monitor class with one transit_to_ method per labelled state and the transit dispatcher.
class pythonCode extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template5[String,Set[String],List[String],Map[String, String],Map[String, Map[String, String]],play.twirl.api.TxtFormat.Appendable] {

  /**
   * States and labels are put into the text unchanged, so each state must be usable inside a
   * Python method name and a quoted string. For start_state "q0", the constructor line reads
   * self.state = "q0".
   */
  def apply(start_state: String, states: Set[String], alphabet: List[String],
            labels: Map[String, String], transitions: Map[String, Map[String, String]]):play.twirl.api.TxtFormat.Appendable = {
    _display_ {
// The two spaces after each newline indent the step methods and transit to the level of the Python
// class body. The methods appear in the iteration order of labels.
Seq(format.raw("""
"""),format.raw("class Monitor:\n  def __init__(self, callback):\n    self.state = \""),_display_(start_state),format.raw("\"\n    self.callback = callback\n\n  "),_display_(for((state, label) <- labels) yield {_display_(Seq(format.raw("""
  """),_display_(stepMethod(state, label)),format.raw("""
  """)))}),format.raw("""

  """),_display_(transitMethod(transitions)))}
  }

  def render(start_state:String,states:Set[String],alphabet:List[String],labels:Map[String, String],transitions:Map[String, Map[String, String]]): play.twirl.api.TxtFormat.Appendable = apply(start_state,states,alphabet,labels,transitions)

  def f:((String,Set[String],List[String],Map[String, String],Map[String, Map[String, String]]) => play.twirl.api.TxtFormat.Appendable) = (start_state,states,alphabet,labels,transitions) => apply(start_state,states,alphabet,labels,transitions)

  def ref: this.type = this

}

/**
 * The companion object lets callers write pythonCode(...) without creating an instance.
 */
object pythonCode extends pythonCode

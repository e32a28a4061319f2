/*
 * Produces the text of one Python method, transit_to_<newState>, which stores newState in
 * self.state and then passes label to self.callback. pythonCode calls it once per labels entry,
 * and the transit text calls these methods by name.
 */
package de.cylazo.isp.rltlconv.pythoncode.txt

import play.twirl.api._
import play.twirl.api.TemplateMagic._

// Renders a transit_to_<state> method that sets the state and reports its label.
class stepMethod extends _root_.play.twirl.api.BaseScalaTemplate[play.twirl.api.TxtFormat.Appendable,_root_.play.twirl.api.Format[play.twirl.api.TxtFormat.Appendable]](play.twirl.api.TxtFormat) with _root_.play.twirl.api.Template2[String,String,play.twirl.api.TxtFormat.Appendable] {

  def apply(newState: String, label: String): play.twirl.api.TxtFormat.Appendable = {
    _display_ {
// For newState "q1" and label "accept", the output is def transit_to_q1(self), with self.state =
// "q1" and self.callback("accept") indented four spaces under it.
Seq(format.raw("""
  """),format.raw("def transit_to_"),_display_(newState),format.raw("(self):\n    self.state = \""),_display_(newState),format.raw("\"\n    self.callback(\""),_display_(label),format.raw("\")"))}
  }

  def render(newState:String,label:String): play.twirl.api.TxtFormat.Appendable = apply(newState,label)

  def f:((String,String) => play.twirl.api.TxtFormat.Appendable) = (newState,label) => apply(newState,label)

  def ref: this.type = this

}

object stepMethod extends stepMethod

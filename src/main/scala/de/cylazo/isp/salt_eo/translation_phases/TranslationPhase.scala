package de.cylazo.isp.salt_eo.translation_phases

/*
 * Definition of a translation. 
 * 
 */
trait TranslationPhase[T, U] {
  /**
   * One phase maps a whole specification of type T to type U.
   */
  def translate(spec: T): U;
}

package de.cylazo.isp.salt_eo

/**
 * Abstract syntax for SaltCore, the Salt subset that SaltToSaltCore translates into: Salt's syntax
 * without macro calls.
 */
object SaltCore extends SaltSyntax

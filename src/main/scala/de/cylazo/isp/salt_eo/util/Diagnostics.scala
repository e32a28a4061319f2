package de.cylazo.isp.salt_eo.util

/**
 * Handed to each translation phase that may report on the specification it translates.
 */
class Diagnostics

// Host IDE stand-in.
package com.intellij.openapi.diagnostic

import java.util.logging.Logger

/**
 * Gives a java.util.logging Logger, unlike the IDE's own Logger class.
 */
inline fun <reified T> logger() = Logger.getLogger(T::class.java.name)

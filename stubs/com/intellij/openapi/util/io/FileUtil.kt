// Host IDE stand-in.
package com.intellij.openapi.util.io

import java.nio.file.Path

object FileUtil {
  fun isAncestor(ancestor: String, file: String, strict: Boolean) =
    Path.of(file).let { it.startsWith(ancestor) && !(strict && it == Path.of(ancestor)) }
}

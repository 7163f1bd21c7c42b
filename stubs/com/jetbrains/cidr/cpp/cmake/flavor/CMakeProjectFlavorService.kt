// Host IDE stand-in.
package com.jetbrains.cidr.cpp.cmake.flavor

import com.intellij.openapi.project.Project

object CMakeProjectFlavorService {
  var flavor: Any? = null

  suspend fun getInstanceAsync(project: Project) = this
}

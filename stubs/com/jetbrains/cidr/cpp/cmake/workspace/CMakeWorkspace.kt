// Host IDE stand-in.
package com.jetbrains.cidr.cpp.cmake.workspace

import com.intellij.openapi.project.Project
import com.jetbrains.python.sdk.Sdk

class Module {
  var facetSdk: Sdk? = null
}

object CMakeWorkspace {
  var module: Module? = null

  /**
   * Ignores the project and returns one shared workspace, unlike the IDE's per-project service.
   */
  fun getInstance(project: Project) = this

  fun ensureBridgeModuleAndContentRoot() {
    module = module ?: Module()
  }
}

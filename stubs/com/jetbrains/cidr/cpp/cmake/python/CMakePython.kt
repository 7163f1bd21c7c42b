// Host IDE stand-in.
package com.jetbrains.cidr.cpp.cmake.python

import com.intellij.openapi.project.Project
import com.intellij.util.ThreeState
import com.jetbrains.cidr.cpp.cmake.workspace.CMakeWorkspace

object CMakePythonSdkService {
  suspend fun getInstanceAsync(project: Project) = this

  fun getPythonSdk() = CMakeWorkspace.module?.facetSdk
}

object CMakePythonSettingsService {
  var pythonState = ThreeState.UNSURE
    private set

  suspend fun getInstanceAsync(project: Project) = this

  fun setPythonState(state: ThreeState) {
    pythonState = state
  }
}

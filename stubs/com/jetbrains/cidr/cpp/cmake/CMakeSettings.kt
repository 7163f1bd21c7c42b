// Host IDE stand-in.
package com.jetbrains.cidr.cpp.cmake

import com.intellij.openapi.project.Project

object CMakeSettings {
  /**
   * Always empty here; the IDE lists the project's configured profiles.
   */
  val activeProfiles = listOf<Profile>()

  fun getInstance(project: Project) = this

  class Profile(val toolchainName: String?)
}

// Host IDE stand-in.
package com.jetbrains.cidr.cpp.toolchains

object CPPToolchains {
  /**
   * One fixed local toolchain; the IDE uses the toolchains the user has configured.
   */
  private val toolchains = listOf(Toolchain("Default", Kind(false)))

  fun getInstance() = this

  fun getToolchainByNameOrDefault(name: String?) = toolchains.find { it.name == name } ?: toolchains.firstOrNull()

  class Toolchain(val name: String, val toolSetKind: Kind)

  class Kind(val isRemoteLike: Boolean)
}

/*
 * Runs main on a temp workspace that holds .west and a .venv with pyvenv.cfg, then checks the SDK
 * set on the module facet. With nothing registered, the venv becomes a new SDK tied to the module;
 * an SDK already registered under the workspace is reused instead.
 */
package com.intellij.clion.west.python

import com.intellij.openapi.projectRoots.impl.SdkConfigurationUtil
import com.jetbrains.cidr.cpp.cmake.workspace.CMakeWorkspace
import com.jetbrains.python.sdk.Sdk
import java.nio.file.Files
import main
import org.junit.Assert.assertEquals
import org.junit.Test

class WestPythonLoadDependencyTest {
  private val ws = Files.createTempDirectory("ws").toFile()

  private fun open(vararg registered: Sdk): Sdk? {
    ws.resolve(".west").mkdir()
    ws.resolve(".venv").mkdir()
    ws.resolve(".venv/pyvenv.cfg").createNewFile()
    // The stubs are shared singletons, so state left by an earlier test must be cleared first.
    CMakeWorkspace.module = null
    SdkConfigurationUtil.sdks.clear()
    SdkConfigurationUtil.sdks += registered
    main(arrayOf("$ws/app"))
    return CMakeWorkspace.module!!.facetSdk
  }

  @Test
  fun setsWorkspaceVenvAsSdk() {
    val sdk = open()!!
    assertEquals("$ws/.venv/bin/python", sdk.homePath)
    assertEquals(listOf(sdk), SdkConfigurationUtil.sdks)
    assertEquals(CMakeWorkspace.module, sdk.associatedModule)
  }

  @Test
  fun reusesRegisteredSdkUnderWorkspace() {
    val registered = Sdk("$ws/py/bin/python")
    assertEquals(registered, open(registered))
    assertEquals(listOf(registered), SdkConfigurationUtil.sdks)
  }
}

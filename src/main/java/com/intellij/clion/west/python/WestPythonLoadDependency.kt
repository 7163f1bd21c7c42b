/*
 * Sets up a local Python interpreter at project startup for CMake projects that use the West
 * flavor. The startup activity hands off to setupInterpreter. It stops early for other flavors,
 * for a missing or remote-like toolchain, and when the West path service returns no path. It
 * forces the Python state to YES once per project. Only when no Python SDK is configured and the
 * state is not NO does it call setupSdk. setupSdk uses a registered Python SDK located under the
 * workspace, or else a detected virtual environment there, and attaches it to the CMake bridge
 * module on the EDT.
 */
package com.intellij.clion.west.python

import com.intellij.clion.west.CMakeWestFlavor
import com.intellij.clion.west.WestProjectPathService
import com.intellij.ide.util.RunOnceUtil
import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.project.Project
import com.intellij.openapi.projectRoots.impl.SdkConfigurationUtil
import com.intellij.openapi.roots.ui.configuration.projectRoot.ProjectSdksModel
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.openapi.util.io.FileUtil
import com.intellij.python.community.plugin.minor.facet.setSdkToFacet
import com.intellij.util.ThreeState
import com.jetbrains.cidr.cpp.cmake.CMakeSettings
import com.jetbrains.cidr.cpp.cmake.flavor.CMakeProjectFlavorService
import com.jetbrains.cidr.cpp.cmake.python.CMakePythonSdkService
import com.jetbrains.cidr.cpp.cmake.python.CMakePythonSettingsService
import com.jetbrains.cidr.cpp.cmake.workspace.CMakeWorkspace
import com.jetbrains.cidr.cpp.toolchains.CPPToolchains
import com.jetbrains.python.sdk.BASE_DIR
import com.jetbrains.python.sdk.PythonSdkType
import com.jetbrains.python.sdk.detectVirtualEnvs
import com.jetbrains.python.sdk.setAssociationToModule
import java.nio.file.Path
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WestPythonLoadDependency : ProjectActivity {
  override suspend fun execute(project: Project) = setupInterpreter(project)
}

suspend fun setupInterpreter(project: Project) {
  val projectFlavorService = CMakeProjectFlavorService.getInstanceAsync(project)
  if (projectFlavorService.flavor !is CMakeWestFlavor) return
  // Only the first active profile's toolchain is considered; with no active profile, a null name
  // is passed.
  val profile = CMakeSettings.getInstance(project).activeProfiles.firstOrNull()
  val toolchain = CPPToolchains.getInstance().getToolchainByNameOrDefault(profile?.toolchainName)
  if (toolchain == null || toolchain.toolSetKind.isRemoteLike) return

  val service = WestProjectPathService.getInstanceAsync(project)
  val projectPath = service.getDotWestParentPath()
  if (projectPath == null) {
    LOGGER.info("projectPath is null")
    return
  }

  val pythonSettingsService = CMakePythonSettingsService.getInstanceAsync(project)
  // This runs once per project under the WEST_PYTHON_STATE_FORCED key, so if the user later sets
  // the state to NO, that choice is kept and stops setup at the NO check below.
  RunOnceUtil.runOnceForProject(project, WEST_PYTHON_STATE_FORCED) {
    pythonSettingsService.setPythonState(ThreeState.YES)
  }

  val pythonSdkService = CMakePythonSdkService.getInstanceAsync(project)
  val pythonSdk = pythonSdkService.getPythonSdk()
  // An SDK that is already configured is left untouched.
  if (pythonSdk != null) return
  if (pythonSettingsService.pythonState == ThreeState.NO) return
  setupSdk(project, projectPath)
}

private suspend fun setupSdk(project: Project, projectPath: Path) {
  // The bridge module must exist before the non-null assertion on module below.
  CMakeWorkspace.getInstance(project).ensureBridgeModuleAndContentRoot()
  val module = CMakeWorkspace.getInstance(project).module!!
  val context = UserDataHolderBase()
  context.putUserData(BASE_DIR, projectPath)

  val model = ProjectSdksModel()
  model.reset(project)
  val existingSdks = model.sdks.filter { it.sdkType is PythonSdkType }
  // isAncestor is non-strict, so a home equal to projectPath also matches; for example, workspace
  // /ws matches home /ws/.venv/bin/python.
  val existing = existingSdks.firstOrNull { FileUtil.isAncestor(projectPath.toString(), "${it.homePath}", false) }
  if (existing == null) {
    // Look for a virtual environment located inside the West workspace
    val detectedSdks = detectVirtualEnvs(null, existingSdks, context)
    val detectedWestVenv = detectedSdks.firstOrNull { FileUtil.isAncestor(projectPath.toString(), "${it.homePath}", false) }
    if (detectedWestVenv == null) {
      LOGGER.info("Cannot find West virtual environment for $projectPath")
      return
    }
    // Registering the SDK and setting the facet both happen on the EDT.
    withContext(Dispatchers.EDT) {
      val sdk = detectedWestVenv.sdk
      sdk.setAssociationToModule(module)
      SdkConfigurationUtil.addSdk(sdk)
      setSdkToFacet(sdk, module)
      LOGGER.info("added new Python SDK: ${sdk.name} at ${sdk.homePath}")
    }
  }
  else {
    withContext(Dispatchers.EDT) {
      setSdkToFacet(existing, module)
      LOGGER.info("set existing Python SDK: ${existing.name}")
    }
  }
}

private val LOGGER = logger<WestPythonLoadDependency>()
private const val WEST_PYTHON_STATE_FORCED: String = "west.python.state.forced"

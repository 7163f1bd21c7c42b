// Host IDE stand-in.
package com.intellij.openapi.roots.ui.configuration.projectRoot

import com.intellij.openapi.project.Project
import com.intellij.openapi.projectRoots.impl.SdkConfigurationUtil
import com.jetbrains.python.sdk.Sdk

class ProjectSdksModel {
  var sdks = listOf<Sdk>()

  fun reset(project: Project) {
    // Keeps the same Sdk objects, whereas the IDE's ProjectSdksModel stores a clone of each SDK.
    sdks = SdkConfigurationUtil.sdks.toList()
  }
}

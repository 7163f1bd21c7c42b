// Host IDE stand-in.
package com.intellij.ide.util

import com.intellij.openapi.project.Project

object RunOnceUtil {
  /**
   * Kept in memory only, unlike the IDE, which persists this per project.
   */
  private val done = mutableSetOf<Any>()

  fun runOnceForProject(project: Project, id: String, activity: () -> Unit) {
    if (done.add(project to id)) activity()
  }
}

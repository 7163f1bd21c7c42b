/*
 * Starts at the project's absolute base path, walks up through each parent, and returns the first
 * directory that contains a .west subdirectory, or null if none does.
 */
package com.intellij.clion.west

import com.intellij.openapi.project.Project
import java.nio.file.Files
import java.nio.file.Path

class WestProjectPathService(private val project: Project) {
  fun getDotWestParentPath(): Path? =
    generateSequence(Path.of(project.basePath).toAbsolutePath()) { it.parent }.firstOrNull { Files.isDirectory(it.resolve(".west")) }

  companion object {
    suspend fun getInstanceAsync(project: Project) = WestProjectPathService(project)
  }
}

// Host IDE stand-in.
package com.intellij.openapi.project

class Project(val basePath: String)

/*
 * Runs one of three suspending editor jobs picked by caseId, each inside editor.editorLock, so no
 * two of them run at once on the same editor. Case 0 destroys the editor, deletes the temporary
 * project directory and refreshes the store. Case 1 copies the native bitmap into a
 * TemplateEditorExportedBitmap or returns null. Any other id starts a PNG render that reports
 * through editor.renderCallback.
 */
package app.editor

import app.project.ProjectStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import qbsg.top.template.editor.LibEditor

class EditorSuspendTask(val caseId: Int, val editor: ProjectEditorViewModel) {
        suspend operator fun invoke(scope: CoroutineScope): Any? = when (caseId) {
            0 -> {
                editor.editorLock.withLock {
                    editor.destroyEditor()
                    val store = editor.store
                    val tempId = editor.tempId
                    val projectId = editor.projectId
                    // Locking on store makes the directory deletion, the loadingIds removal and
                    // the refresh one step for any other code that also synchronizes on this
                    // store.
                    synchronized(store) {
                        ProjectStore.projectDir(tempId).deleteRecursively()
                        @Suppress("UNCHECKED_CAST")
                        (store.loadingIds as? MutableSet<String>)?.remove(projectId)
                        store.refreshProjects()
                    }
                }
                Unit
            }

            1 -> editor.editorLock.withLock {
                val editorHandle = editor.editorHandle
                // A closed editor or a zero handle returns null before any native call.
                if (editor.isClosed || editorHandle == 0L) {
                    null
                } else {
                    // The first two ints are width and height, the pixels follow.
                    val ints = LibEditor.INSTANCE.exportBitmap(editorHandle)
                    if (ints == null || ints.size < 2) {
                        null
                    } else {
                        val width = ints[0]
                        val height = ints[1]
                        if (width <= 0 || height <= 0) {
                            null
                        } else {
                            // Multiplying as Long keeps huge sizes from wrapping: 70000 by 70000
                            // is 4,900,000,000, above Int.MAX_VALUE, so the next check returns
                            // null instead of using a negative count.
                            val pixelLength = width.toLong() * height.toLong()
                            if (pixelLength > 2147483647L) {
                                null
                            } else {
                                val pixelCount = pixelLength.toInt()
                                val expectedSize = 2 + pixelCount
                                // Example: width 3 and height 2 need at least 8 ints, two header
                                // ints and 6 pixels. Fewer returns null, and copyOfRange drops any
                                // extra trailing ints.
                                if (ints.size < expectedSize) {
                                    null
                                } else {
                                    val pixels = ints.copyOfRange(2, expectedSize)
                                    TemplateEditorExportedBitmap(width, height, pixels)
                                }
                            }
                        }
                    }
                }
            }

            else -> editor.editorLock.withLock {
                val editorHandle = editor.editorHandle
                // The result is whatever startRenderPng returns, or false when there is no live
                // editor handle.
                if (!editor.isClosed && editorHandle != 0L) {
                    LibEditor.INSTANCE.startRenderPng(editorHandle, 2, editor.renderCallback)
                } else {
                    false
                }
            }
        }
    }

// material3 1.5.0-alpha18's ParentSemanticsNode (case 5) is internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui8

import app.core.AppHelpers
import app.feed.TemplateCommunityItem
import app.feed.TemplateCommunityMyItem
import app.firmware.FirmwareViewModel
import app.graphics.BackdropDrawScope
import app.layout.LayoutScope
import app.node.HttpRequest
import app.project.ProjectStore
import app.shape.Dp2
import app.storage.StorageType
import app.ui.util.LayoutDirectionKeys
import androidx.compose.material3.internal.ParentSemanticsNode
import app.ui4.shareFile
import app.ui9.spacingSmall
import app.viewmodel.ViewModelOwner
import template.TemplateProjectInfo

/** Holds several one-argument lambdas; [caseIndex] selects the one [invoke] runs. */
class LambdaSwitch(val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * The store is ignored and case 12 is selected, which falls through to the else branch that
     * shares a template archive.
     */
    public constructor(projectStore: ProjectStore) : this(12)

    public override operator fun invoke(value: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val dims = value as List<*>
                // Expects a list whose first two elements are numbers; toInt truncates, so [3.9,
                // 2] becomes DeviceState(3, 2).
                DeviceState((dims.get(0) as Number).toInt(), (dims.get(1) as Number).toInt())
            }
            // The Int cast only checks the argument and the emptyResult read is discarded; this
            // case always yields an empty list.
            1 -> {
                value as Int
                RequestUtils.emptyResult
                emptyList<Any?>()
            }
            2 -> {
                // Same pattern as case 1, but the result is always -1.
                value as Int
                RequestUtils.emptyResult
                -1
            }
            3 -> {
                value as LayoutScope
                LayoutDirectionKeys.defaultSize
                Unit
            }
            // Only type-checks the LayoutScope and returns Unit.
            4 -> {
                value as LayoutScope
                Unit
            }
            5 -> {
                // material3 1.5.0-alpha18's ChildSemanticsNode.onDetach$lambda$0 (javap): R8 inlined
                // the ancestor ParentSemanticsNode's releaseSemantics (its private semanticsConsumed
                // set false, then invalidateSemantics), reached here through that public member.
                val node = value as HttpRequest
                // Succeeds only when the HttpRequest argument is also a ParentSemanticsNode;
                // otherwise a ClassCastException is thrown.
                node as ParentSemanticsNode
                node.releaseSemantics()
                // This case always returns false after releasing.
                false
            }
            6 -> {
                value as ViewModelOwner
                // Builds a new view model on every call; the owner is only type-checked.
                FirmwareViewModel()
            }
            7 -> {
                val scope = value as BackdropDrawScope
                // Cases 7 and 8 differ only in the corner size passed to shapeOf; both turn
                // clipping on.
                scope.setShape(Dp2.shapeOf(20))
                scope.setClip(true)
                Unit
            }
            8 -> {
                val scope = value as BackdropDrawScope
                scope.setShape(Dp2.shapeOf(spacingSmall))
                scope.setClip(true)
                Unit
            }
            9 -> {
                value as TemplateCommunityMyItem
                value.projectId
            }
            10 -> {
                value as TemplateProjectInfo
                value.projectId
            }
            11 -> {
                value as TemplateCommunityItem
                value.communityId
            }
            else -> {
                val projectId = value as String
                // For projectId "abc" this gives template/abc.zip under FILES storage.
                val relativePath = "template/$projectId.zip"
                val storageType = StorageType.FILES
                // If the archive is missing, or no absolute path comes back, nothing is shared and
                // Unit is returned.
                val mark = if (AppHelpers.fileExists(storageType, relativePath)) relativePath else null
                val absolutePath = if (mark != null) AppHelpers.getAbsolutePathOf(storageType, mark) else null
                // Shares the resolved file with the application/zip MIME type and a fixed title
                // string.
                if (absolutePath != null) shareFile(absolutePath, "application/zip", "分享模板")
                Unit
            }
        }
}

package app.sections

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.editor.EditorSection
import app.ui7.SectionCard

/**
 * Lazy-list item contents; [kind] selects the body. Kind 1 draws the editor's section at the
 * item's index as a section card (ListRenderLambda kind 0). A kind no caller in the build
 * constructs throws.
 */
class SectionItemContent(private val kind: Int, private val items: List<Any?>) :
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            1 -> {
                val section = items[index] as EditorSection
                // No trailing content: default bit 2 of SectionCard.
                SectionCard(section.title, null, section.content, composer, 0, 2)
            }
            else -> throw IllegalStateException("SectionItemContent kind $kind is not written")
        }
    }
}

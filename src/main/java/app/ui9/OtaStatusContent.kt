/*
 * Renders the status screen for an OTA update from a BaseOtaState. A card in backgroundColor shows
 * the progress as a large percentage, then the status text, then a progress bar while the update
 * runs. A surface below it shows the details. The class only holds the values it was built with.
 * Content reads progressState.progress and isNotRunning each time it composes. The status line
 * shows the tag passed in and animates when that tag changes.
 */
package app.ui9

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ota.BaseOtaState
import app.theme.appFontFamily

/**
 * All four values are fixed per instance, so a different color, state or status text needs a new
 * OtaStatusContent.
 */
internal class OtaStatusContent(
    private val backgroundColor: Color,
    private val progressState: BaseOtaState,
    private val textColor: Color,
    private val tag: String,
) {
    @Composable
    fun Content(innerPadding: PaddingValues) {
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(24.dp)).background(backgroundColor).padding(24.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Progress is printed as it is with a percent sign, so it is read as 0 to 100.
                    // The bar below divides the same number by 100f, so 45 shows as "45%" and as a
                    // bar at 0.45.
                    Text(
                        "${progressState.progress}%",
                        color = textColor,
                        fontWeight = FontWeight.Bold,
                        fontFamily = appFontFamily(),
                        style = MaterialTheme.typography.displayLarge.copy(fontSize = 72.sp),
                    )
                    // AnimatedContent keeps the old and new tag while it switches between them.
                    // Each value it renders gets its own StatusTextContent, built with textColor.
                    AnimatedContent(targetState = tag, label = "BaseOtaStatusText") { status -> StatusTextContent(textColor).Content(status) }
                    // The bar and its spacer appear only while isNotRunning is false. The 4dp
                    // spacer adds to the column's 10dp spacing, so the bar sits 14dp below the
                    // text.
                    if (!progressState.isNotRunning) {
                        Spacer(Modifier.height(4.dp))
                        // The lambda is remembered with progressState as its key, so it is rebuilt
                        // only when a different state object arrives. It reads progress when the
                        // indicator asks for it, not when this line runs.
                        LinearProgressIndicator(
                            progress = remember<() -> Float>(progressState) { { progressState.progress / 100f } },
                            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)),
                            color = textColor,
                            trackColor = textColor.copy(alpha = 0.25f)
                        )
                    }
                }
            }
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = MaterialTheme.colorScheme.surface,
                tonalElevation = 2.dp,
            ) {
                // The details get the same state object as the header, so both show the same
                // update.
                OtaDetails(progressState)
            }
        }
    }
}

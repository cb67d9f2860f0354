/*
 * Maps an integer id, fixed at construction, to one default value or one action, so that a single
 * Function0 class can serve as many small lambdas. invoke runs the chosen branch again on every
 * call. State cases build a fresh mutableStateOf, and resource cases build new descriptors. Ids 23
 * to 27 drive the app update flow through AppContainer's update manager and return Unit. Id 28 and
 * any unmatched id give a new false state.
 */
package app.ui5

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import app.download.downloadUpdate
import app.filter.FilterDefaults
import app.filter.ValueFilter
import app.core.AppHelpers
import app.storage.StorageType
import app.ui7.NoContent
import app.update.AppContainer
import app.update.TemplateEntryLocal
import app.update.UpdateStatus
import app.update.getMainApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import qbsg.top.ble.BleManager
import java.io.File

// The generated resource accessors' constructors are the library's internal API.
@OptIn(InternalResourceApi::class)
internal class DefaultProvider(
    private val _defaultId: Int
) : Function0<Any?> {
    /**
     * Nothing is cached here, so a caller that needs the same object across calls must keep the
     * first result itself.
     */
    override fun invoke(): Any? = when (_defaultId) {
        // Id 0 is the default factory of localLifecycleOwner, so reading that local where no owner
        // was provided fails here.
        0 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        1 -> true
        2 -> Dispatchers.IO
        3 -> ValueFilter(1L)
        4 -> null
        5 -> FilterDefaults.Default
        6 -> mutableStateOf(false)
        7 -> NoContent.Default
        8 -> 0
        9 -> emptyList<Any?>()
        10 -> null
        11 -> null
        12 -> mutableStateOf(true)
        13 -> mutableStateOf("")
        14 -> mutableStateOf<Any?>(null)
        15 -> null
        16 -> DrawableResource(
            "drawable:compose_multiplatform",
            setOf(
                // Ids 16 to 19 are the generated resources (Res.drawable, Res.font); each item
                // has no qualifiers and is the whole file (offset and size -1).
                ResourceItem(
                    emptySet(),
                    "composeResources/qbsg.composeapp.generated.resources/drawable/compose-multiplatform.xml",
                    -1, -1
                )
            )
        )

        17 -> DrawableResource(
            "drawable:icon",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/qbsg.composeapp.generated.resources/drawable/icon.png",
                    -1, -1
                )
            )
        )

        18 -> FontResource(
            "font:mono",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/qbsg.composeapp.generated.resources/font/mono.ttf",
                    -1, -1
                )
            )
        )

        19 -> FontResource(
            "font:num",
            setOf(
                ResourceItem(
                    emptySet(),
                    "composeResources/qbsg.composeapp.generated.resources/font/num.ttf",
                    -1, -1
                )
            )
        )

        // Returns the value as it is at call time; later changes to the device id are not seen
        // through this result.
        20 -> {
            // The machine id the update check sends: the device id flow of the first ProjectStore
            // (MainActivity writes the native device id into it).
            AppContainer.instance.preferences.deviceId.value
        }

        // Each call builds a new BleManager on the application object.
        21 -> {
            val app = getMainApp()
            BleManager(app)
        }

        // The route state of the home shell starts on the devices tab.
        22 -> mutableStateOf(TemplateEntryLocal.name)

        // Only hides the dialog; the update status and any stored update info are left as they
        // are.
        23 -> {
            AppContainer.instance.updateManager.dialogVisible.value = false
            Unit
        }

        // 24: Пропустить версию
        24 -> {
            // The version code is stored only when update info exists, but the dialog is closed
            // and the status set in either case.
            val vm = AppContainer.instance.updateManager
            val v = vm.updateInfo.value
            if (v != null) vm.settings.setSkipUpdateVersion(v.versionCode)
            vm.dialogVisible.value = false
            vm.status.value = UpdateStatus.SKIPPED_VERSION
            Unit
        }

        // 25: Скачать обновление
        25 -> {
            val vm = AppContainer.instance.updateManager
            val s = vm.status
            val v = vm.updateInfo.value
            // Does nothing without update info, and a second tap during a download is ignored.
            if (v != null && s.value != UpdateStatus.DOWNLOADING) {
                val url = v.downloadUrl
                // The name is the last path segment with any query removed; a URL ending in
                // /files/my app.apk?x=1 gives "my app.apk". A URL with no '/' is used whole.
                val name = url.substringAfterLast('/', url).substringBefore('?')
                // A blank name falls back to update.apk. Every character other than letters,
                // digits, dot, underscore and hyphen becomes an underscore, so "my app.apk" is
                // stored as updates/my_app.apk.
                val safeName = "[^A-Za-z0-9._-]".toPattern().matcher(
                    name.takeUnless { it.isBlank() } ?: "update.apk"
                ).replaceAll("_")
                val fileName = "updates/$safeName"
                // Status and progress are set before launch, so a repeat tap already meets the
                // DOWNLOADING guard above.
                s.value = UpdateStatus.DOWNLOADING
                vm.progress.value = 0
                // The download runs in the manager's scope, so this branch returns at once.
                vm.scope.launch {
                    downloadUpdate(fileName, vm, v)
                }
            }
            Unit
        }

        // 26: Установить обновление
        26 -> {
            val ctx = getMainApp()
            // From Android 8 the app needs permission to install packages. Without it, the
            // settings screen for this app opens instead, and the user must start the install
            // again afterwards.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                !ctx.packageManager.canRequestPackageInstalls()
            ) {
                val intent = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:${ctx.packageName}")
                )
                // NEW_TASK lets startActivity run from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            } else {
                // The stored path is resolved inside the CACHE storage. If no path is stored or
                // the file is gone, nothing happens.
                val p = AppContainer.instance.updateManager.downloadedFile
                if (p != null) {
                    val path = AppHelpers.getAbsolutePathOf(StorageType.CACHE, p)
                    val context = getMainApp()
                    val f = File(path)
                    if (f.exists()) {
                        // The authority has to match the FileProvider declared for this package,
                        // or getUriForFile throws IllegalArgumentException.
                        val uri = FileProvider.getUriForFile(
                            context,
                            "${context.packageName}.fileprovider",
                            f
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setDataAndType(uri, "application/vnd.android.package-archive")
                        // Read permission on the content URI lets the installer open the APK.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                }
            }
            Unit
        }

        27 -> {
            val vm = AppContainer.instance.updateManager
            vm.checkFirmware(true)
            Unit
        }

        // Same result as the else branch: a new state holding false.
        28 -> mutableStateOf(false)

        else -> mutableStateOf(false)
    }
}

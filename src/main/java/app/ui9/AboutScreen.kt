/*
 * Builds the app's settings page in Jetpack Compose: a scrolling scaffold under a collapsing large
 * top bar, holding an account card, appearance, language, advanced, debug and about groups, and an
 * expandable list of external links. settingsScreen collects AppSettings from the view model and
 * keeps one saveable boolean per dialog. Each dialog is composed while its flag is true, and a
 * choice in it writes through the view model and then clears the flag. The row composables report
 * taps only through callbacks and hold no state. bulletList rounds a group's items by their
 * position, and AboutPage builds the view model from a StateHolder inside a restart group before
 * showing the page.
 */
package app.ui9

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Code
import android.os.Build
import app.ble.ui.SettingsFilterCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.update.AppContainer
import app.ui.MultiLambda
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ColorLens
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.filled.Store
import androidx.compose.material.icons.filled.Style
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import settings.AppSettings
import settings.ThemeMode
import settings.NavigationBarStyle
import settings.PaletteStyle
import settings.ThemeDefaults
import app.i18n.localizedString
import app.theme.SeedColorTheme
import app.ui.navigation.LocalContentWindowInsets
import app.ui.navigation.LocalNavigationBarMetrics
import app.update.UpdateStatus
import app.viewmodel.SettingsViewModel

// ---- 外部链接数据 ----
val links = listOf(
    ExternalLink("访问官网", "https://workshop.example/", Icons.Filled.Home, "https://workshop.example/", "https://workshop.example/"),
    ExternalLink("拼多多店铺", "示例工坊", Icons.Filled.Store, "pinduoduo://com.xunmeng.pinduoduo/mall_page.html?mall_id=100000001&_sop_rcto=", "https://mobile.yangkeduo.com/mall_page.html?mall_id=100000001"),
    ExternalLink("闲鱼店铺", "示例工坊手工DIY", Icons.Filled.ShoppingCart, "fleamarket://personalPage?userid=100000002", "https://pages.goofish.com/sharexy?userid=100000002"),
    ExternalLink("QQ售后交流群", "100000003", Icons.AutoMirrored.Filled.Chat, "mqqapi://card/show_pslcard?uin=100000003&card_type=group", "http://qm.qq.com/cgi-bin/qm/qr?_wv=1027&k=YOUR_GROUP_KEY&authKey=YOUR_AUTH_KEY&noverify=0&group_code=100000003"),
)

// 分组列表中首尾项（大）与中间项（小）的圆角
val spacingLarge = 16.dp
val spacingSmall = 4.dp

// ---- 账户卡片 ----
@Composable
fun accountCard(
    title: String,
    isLoggedIn: Boolean,
    onClick: () -> Unit
) {
    // The haptic handle is read here during composition because a CompositionLocal cannot be read
    // from inside the click lambda.
    val haptic = LocalHapticFeedback.current
    // The outer Box supplies the margin outside the card, so the card colour and the ripple stop
    // at the rounded edge and do not reach into this padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // graphicsLayer with clip = true comes before background and clickable in the
                    // chain, so both the surface colour and the press ripple are cut to the 16dp
                    // rounded shape.
                    shape = RoundedCornerShape(spacingLarge)
                    clip = true
                }
                .background(MaterialTheme.colorScheme.surfaceBright)
                .clickable {
                    // Feedback fires before onClick, so it still happens when the callback
                    // navigates away from this screen.
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    onClick()
                }
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This is a fixed 48dp circular placeholder that always shows the Person icon and
            // never a user picture.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.surfaceContainer),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Person,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Column(modifier = Modifier.weight(1f)) {
                // When logged out, the title argument is ignored. For example, isLoggedIn = false
                // with title "abc" shows only the not-logged-in prompt and the login hint.
                if (isLoggedIn) {
                    Text(
                        text = title,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = localizedString("查看账户信息"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                } else {
                    Text(
                        text = localizedString("未登录"),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    Text(
                        text = localizedString("点击登录账户"),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            // The trailing chevron is decorative, and its null contentDescription keeps screen
            // readers from announcing it.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

// ---- 应用头部 ----
@Composable
fun appHeader(
    appIconPainter: Painter,
    onCheckUpdate: () -> Unit
) {
    // The whole header row is one tap target that runs onCheckUpdate. Unlike accountCard, it gives
    // no haptic feedback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onCheckUpdate)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is clipped to a 14dp rounded square, and the painter is stretched to fill the
        // full 52dp box.
        Box(
            modifier = Modifier
                .size(52.dp)
                .clip(RoundedCornerShape(14.dp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = appIconPainter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            // The app name and the version line below it are literal strings, not read from
            // package data, so they must be edited by hand.
            Text(
                text = "示例工坊",
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = "v1.1.0-20260612-a2c9488",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

// ---- 主题颜色 ----
@Composable
fun themeSelector(
    settingsState: AppSettings,
    onThemeClick: (Color) -> Unit
) {
    val haptic = LocalHapticFeedback.current
    val systemDark = isSystemInDarkTheme()
    // This resolves the mode to a single flag. SYSTEM follows isSystemInDarkTheme, so the previews
    // recompose when the system switches, while LIGHT and DARK ignore the system setting.
    val darkTheme = when (settingsState.themeMode) {
        ThemeMode.SYSTEM -> systemDark
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    // horizontalScroll is applied before padding, so the 16dp side padding scrolls with the
    // swatches instead of staying fixed at the edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One swatch is drawn per preset, each wrapped in SeedColorTheme built from that preset,
        // the resolved dark flag and the current palette style.
        for (preset in ThemeDefaults.presetSeedColors) {
            val seed = preset
            // Selection is an exact Color equality check against the stored seed, so a stored seed
            // that matches no preset leaves every swatch unselected.
            val isSelected = seed == settingsState.seedColor
            // 每个色块在以该种子色生成的主题下预览
            SeedColorTheme(
                seedColor = seed,
                darkTheme = darkTheme,
                paletteStyle = ThemeDefaults.toPaletteStyle(settingsState.paletteStyle),
                animate = true
            ) {
                // The row is the first commit's compiled form of it (app.ui.MultiLambda's default
                // kind: the preset's name, settingsItem, and its click ConnectionCallback kind 6:
                // haptic.performHapticFeedback(HapticFeedbackType.LongPress), then onThemeClick(seed)).
                MultiLambda(seed, isSelected, haptic, onThemeClick).invoke(currentComposer, 0)
            }
        }
    }
}

// ---- 主题色选项 ----
@Composable
fun settingsItem(
    title: String,
    checked: Boolean,
    onClick: () -> Unit
) {
    // The scheme is captured once during composition because the Canvas draw lambda below is not
    // composable and cannot read MaterialTheme.
    val colorScheme = MaterialTheme.colorScheme
    // Clip comes before clickable, so the ripple follows the 20dp rounded outline of the whole
    // option.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 64dp outlineVariant tile holds a 48dp circle, which leaves an 8dp frame on each side.
        Box(
            modifier = Modifier
                .size(64.dp)
                .background(colorScheme.outlineVariant, RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // 用当前配色绘制色块预览
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // The three rects split the square. With a 48-by-48 area, the top rect is 48
                    // by 24, and the bottom row holds two 24-by-24 squares at x = 0 and x = 24.
                    // The CircleShape clip then rounds them into a circle.
                    drawRect(
                        color = colorScheme.primaryContainer,
                        size = Size(size.width, size.height / 2)
                    )
                    drawRect(
                        color = colorScheme.secondaryContainer,
                        topLeft = Offset(0f, size.height / 2),
                        size = Size(size.width / 2, size.height / 2)
                    )
                    drawRect(
                        color = colorScheme.tertiaryContainer,
                        topLeft = Offset(size.width / 2, size.height / 2),
                        size = Size(size.width / 2, size.height / 2)
                    )
                }
                // Box stacks its children in order, so this 26dp primary dot is drawn centred on
                // top of the canvas preview, and the check mark appears inside it only when the
                // option is checked.
                Box(
                    modifier = Modifier
                        .size(26.dp)
                        .clip(CircleShape)
                        .background(colorScheme.primary),
                    contentAlignment = Alignment.Center
                ) {
                    if (checked) {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = colorScheme.onPrimary
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // maxLines = 1 keeps every option the same height, so a long title is cut off rather than
        // wrapped.
        Text(
            text = title,
            color = if (checked) colorScheme.primary else colorScheme.onSurfaceVariant,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

// ---- 取色选项对话框 ----
@Composable
fun toggleOptions(
    isPaletteWallpaper: Boolean,
    isDynamicColor: Boolean,
    onTogglePalette: () -> Unit,
    onToggleWallpaper: (Boolean) -> Unit,
    onToggleDynamic: (Boolean) -> Unit
) {
    // Both dismissing and the close button call onTogglePalette. The switches report their new
    // values straight away and leave the dialog open.
    AlertDialog(
        onDismissRequest = onTogglePalette,
        confirmButton = {
            TextButton(onClick = onTogglePalette) {
                Text(text = localizedString("关闭"))
            }
        },
        title = { Text(text = localizedString("取色选项")) },
        text = {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = localizedString("从壁纸取色"), modifier = Modifier.weight(1f))
                    // Each Switch is fully controlled: it shows the value passed in and moves only
                    // after the caller's state changes in response to the callback.
                    Switch(checked = isPaletteWallpaper, onCheckedChange = onToggleWallpaper)
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = localizedString("动态取色"), modifier = Modifier.weight(1f))
                    // In settingsScreen, this switch and the wallpaper switch above are both given
                    // settings.useDynamicColor and both call setDynamicColor.
                    Switch(checked = isDynamicColor, onCheckedChange = onToggleDynamic)
                }
            }
        }
    )
}

// ---- 语言选择 ----
@Composable
fun languageSetting(
    selectedCode: String?,
    onDismiss: () -> Unit,
    onSelect: (String?) -> Unit
) {
    // null comes first and stands for following the system. Since rows are matched with code ==
    // selectedCode, a stored null selects that first row.
    val languages = listOf(null, "zh", "zh-tw", "en")
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = localizedString("取消"))
            }
        },
        title = { Text(text = localizedString("语言")) },
        text = {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The row and its radio button both call onSelect with the same code, and the
                // dialog does not close itself, so the caller must clear its own flag.
                languages.forEach { code ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(code) }
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = code == selectedCode, onClick = { onSelect(code) })
                        Text(text = languageLabel(code))
                    }
                }
            }
        }
    )
}

// ---- 图标列表项 ----
@Composable
fun iconListItem(
    icon: ImageVector,
    title: String,
    subtitle: String,
    enabled: Boolean = true,
    visible: Boolean = false,
    trailing: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // The haptic handle is taken in composition for use in the click lambda. When enabled is
    // false, clickable ignores taps, so neither the haptic nor onClick runs.
    val haptic = LocalHapticFeedback.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onClick()
            }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // visible only controls the small dot badge on the icon. It does not hide the row.
        BadgedBox(
            badge = {
                if (visible) {
                    Badge()
                }
            }
        ) {
            Icon(imageVector = icon, contentDescription = null)
        }
        Column(modifier = Modifier.weight(1f)) {
            // Both texts use alpha 1f, so the row looks the same whether or not it is enabled, and
            // enabled only changes whether taps are accepted.
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 1f),
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 1f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // The trailing slot is null by default and then draws nothing. When given, it is placed
        // after the weighted text column, at the row's end.
        trailing?.invoke()
    }
}

// ---- 分区标题 ----
@Composable
fun sectionTitle(text: String) {
    // The 32dp start inset equals bulletList's 16dp side padding plus a row's own 16dp padding, so
    // the heading lines up with the row contents beneath it.
    Text(
        text = text,
        modifier = Modifier.padding(start = 32.dp, top = 16.dp, bottom = 4.dp),
        color = MaterialTheme.colorScheme.primary,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleSmall
    )
}

// ---- 分组列表 ----
@Composable
fun bulletList(modifier: Modifier, content: SettingsGroupBuilder.() -> Unit) {
    // The builder is filled by running content right away during composition, so the item list is
    // rebuilt on every recomposition of the group.
    val scope = SettingsGroupBuilder()
    scope.content()
    // The collected items are read as SettingsGroupItemData, each with a composable content and a
    // suppressTopPadding flag.
    @Suppress("UNCHECKED_CAST")
    val items = scope.items as List<SettingsGroupItemData>
    // An empty group returns before any Column is emitted, so it takes no space and adds no
    // padding.
    if (items.isEmpty()) return
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 2.dp)) {
        items.forEachIndexed { index, item ->
            val isFirst = index == 0
            // A single item is both first and last, so it gets 16dp corners all round. With three
            // items, the first has a 16dp top and 4dp bottom, the middle has 4dp on both ends, and
            // the last has a 4dp top and 16dp bottom.
            val isLast = index == items.lastIndex
            // Flagged items are drawn bare, with no surface, gap or rounding, yet they still count
            // by index, so an item after a flagged first item is not treated as first.
            if (item.suppressTopPadding) {
                (item.content as @Composable () -> Unit)()
            } else {
                // 首项顶部、末项底部使用大圆角，其余使用小圆角
                val topCorner = if (isFirst) spacingLarge else spacingSmall
                val bottomCorner = if (isLast) spacingLarge else spacingSmall
                Column(
                    modifier = Modifier
                        .padding(top = if (isFirst) 0.dp else 2.dp)
                        .graphicsLayer {
                            shape = RoundedCornerShape(
                                topStart = topCorner,
                                topEnd = topCorner,
                                bottomStart = bottomCorner,
                                bottomEnd = bottomCorner
                            )
                            // clip = true confines the surfaceBright background to the computed
                            // corner shape.
                            clip = true
                        }
                        .background(MaterialTheme.colorScheme.surfaceBright)
                ) {
                    (item.content as @Composable () -> Unit)()
                }
            }
        }
    }
}

// ---- 设置页面 ----
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun settingsScreen(
    viewModel: SettingsViewModel,
    updateState: UpdateStatus,
    downloadProgress: Int,
    isLoggedIn: Boolean,
    onOpenAccountScreen: () -> Unit,
    onEnterAdvancedMode: () -> Unit,
    isAdvancedMode: Boolean,
    onOpenExternalLink: (ExternalLink) -> Unit,
    onCheckUpdate: () -> Unit,
    appIconPainter: Painter
) {
    // With exitUntilCollapsed, the large top bar shrinks as content scrolls up and grows back only
    // when the scroll returns to the top. It gets scroll events through the nestedScroll modifier
    // on the Scaffold.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // The State object itself is kept, as well as being delegated below, because the group
    // builders further down are handed it directly.
    val settingsState = viewModel.settings.collectAsState()
    val settings by settingsState
    // The column's bottom padding equals the navigation bar height, so the last rows can scroll
    // clear of the bar.
    val bottomBarHeight = LocalNavigationBarMetrics.current.height
    // The dialog flags are rememberSaveable, so an open dialog survives configuration changes. The
    // State holders are kept for the flags that are passed to the group builders.
    val showDarkModeDialogState = rememberSaveable { mutableStateOf(false) }
    var showDarkModeDialog by showDarkModeDialogState
    val showNavigationStyleDialogState = rememberSaveable { mutableStateOf(false) }
    var showNavigationStyleDialog by showNavigationStyleDialogState
    val showPaletteStyleDialogState = rememberSaveable { mutableStateOf(false) }
    var showPaletteStyleDialog by showPaletteStyleDialogState
    val showAdvancedDialogState = rememberSaveable { mutableStateOf(false) }
    var showAdvancedDialog by showAdvancedDialogState
    val showLanguageDialogState = rememberSaveable { mutableStateOf(false) }
    var showLanguageDialog by showLanguageDialogState
    // These three flags are used only inside this function, so only the delegates are kept.
    var showColorOptionsDialog by rememberSaveable { mutableStateOf(false) }
    var showLinks by rememberSaveable { mutableStateOf(false) }
    var showUpdateDetails by rememberSaveable { mutableStateOf(false) }
    val navigationBarStyles = NavigationBarStyle.entries
    val navigationBarStyle = settings.navigationBarStyle

    // Dialogs are composed ahead of the Scaffold, and each appears in its own window above the
    // page. Every onSelect writes through the view model first and then closes its dialog.
    if (showDarkModeDialog) {
        darkModeDropdown(
            mode = settings.themeMode,
            onDismiss = { showDarkModeDialog = false },
            onSelect = {
                viewModel.setDarkMode(it)
                showDarkModeDialog = false
            }
        )
    }
    // The options list is NavigationBarStyle.entries, so the dialog offers every declared style in
    // declaration order.
    if (showNavigationStyleDialog) {
        styleDropdown(
            style = navigationBarStyle,
            options = navigationBarStyles,
            onDismiss = { showNavigationStyleDialog = false },
            onSelect = {
                viewModel.setNavigationBarStyle(it)
                showNavigationStyleDialog = false
            }
        )
    }
    if (showPaletteStyleDialog) {
        colorSchemeDropdown(
            scheme = settings.paletteStyle,
            onDismiss = { showPaletteStyleDialog = false },
            onSelect = {
                viewModel.setPaletteStyle(it)
                showPaletteStyleDialog = false
            }
        )
    }
    // The language code may be null, which maps to following the system.
    if (showLanguageDialog) {
        languageSetting(
            selectedCode = settings.language,
            onDismiss = { showLanguageDialog = false },
            onSelect = {
                viewModel.setLanguage(it)
                showLanguageDialog = false
            }
        )
    }
    // The dialog stays open while its switches are toggled and closes only through its close
    // button or a dismiss.
    if (showColorOptionsDialog) {
        toggleOptions(
            isPaletteWallpaper = settings.useDynamicColor,
            isDynamicColor = settings.useDynamicColor,
            onTogglePalette = { showColorOptionsDialog = false },
            onToggleWallpaper = { viewModel.setDynamicColor(it) },
            onToggleDynamic = { viewModel.setDynamicColor(it) }
        )
    }
    // Confirming first hides the dialog and then calls onEnterAdvancedMode, while the dismiss
    // button only hides it. SettingsContentLambda gets a kind number and the click action.
    if (showAdvancedDialog) {
        AlertDialog(
            onDismissRequest = { showAdvancedDialog = false },
            // The buttons are the first commit's SettingsContentLambda: the filled 确定 (kind 1) and
            // the text 取消 (kind 0).
            confirmButton = {
                SettingsContentLambda(1, {
                    // The flag is cleared before the callback, so the dialog is not left showing
                    // if that callback navigates away.
                    showAdvancedDialog = false
                    onEnterAdvancedMode()
                }).invoke(currentComposer, 0)
            },
            dismissButton = {
                SettingsContentLambda(0, { showAdvancedDialog = false }).invoke(currentComposer, 0)
            },
            title = { Text(text = localizedString("高级模式")) },
            text = { Text(text = localizedString("确定要进入高级模式吗？")) }
        )
    }

    // The surfaceContainer page colour sets off the surfaceBright group surfaces and fills the 2dp
    // gaps between items. The insets come from LocalContentWindowInsets.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            LargeTopAppBar(
                title = { Text(text = localizedString("设置")) },
                scrollBehavior = scrollBehavior
            )
        },
        containerColor = MaterialTheme.colorScheme.surfaceContainer,
        contentWindowInsets = LocalContentWindowInsets.current
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding)
                .padding(bottom = bottomBarHeight)
        ) {
            // The username appears only when isLoggedIn is true, since accountCard ignores the
            // title otherwise.
            accountCard(
                title = settings.username,
                isLoggedIn = isLoggedIn,
                onClick = onOpenAccountScreen
            )
            sectionTitle(localizedString("外观"))
            // The first commit's 外观 group (app/settings/ui/SettingsGroupContent.kt kind 2): 深色主题,
            // 动态取色 (where the system offers wallpaper colours), the theme colours while those are
            // not in use (ConditionalRowLambda kind 5), 导航栏风格 (jc kind 6) and 颜色风格. The
            // settings state is collectAsState's, a MutableState underneath. GUESS: the flag is
            // dynamic colour's availability (Android 12 and up, as AppTheme reads it).
            bulletList(Modifier, app.settings.ui.SettingsGroupContent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S,
                showDarkModeDialogState, settingsState as MutableState<*>, AppContainer.instance.stateHolder,
                navigationBarStyle, showNavigationStyleDialogState, showPaletteStyleDialogState))
            // This row's only action is to open the colour options dialog. It has no badge and no
            // trailing content.
            iconListItem(
                icon = Icons.Filled.ColorLens,
                title = localizedString("取色选项"),
                subtitle = localizedString("从壁纸取色"),
                enabled = true,
                onClick = { showColorOptionsDialog = true }
            )
            // The first commit's 语言 group (SettingsFilterCallback's default kind: SettingsRowLambda
            // kind 5 over the dialog's flag and the settings state).
            @Suppress("UNCHECKED_CAST")
            bulletList(Modifier) { SettingsFilterCallback(4, showLanguageDialogState as MutableState<Any?>, settingsState as MutableState<Any?>).invoke(this) }
            // The advanced row below receives isAdvancedMode, the dialog's State and the enter
            // callback.
            sectionTitle(localizedString("高级"))
            // 批量操作 (ActionBarLambda variant 0): in advanced mode it enters the batch screen,
            // otherwise it asks first (the dialog above).
            ActionBarLambda(isAdvancedMode, showAdvancedDialogState, onEnterAdvancedMode).invoke(currentComposer, 0)
            // GUESS: the debug menu (its title is ActionHandler2 kind 28's label) holds the two
            // toggles of PreferenceToggleHandler kinds 2 and 3; no file holds their labels.
            sectionTitle(localizedString("调试菜单"))
            // The state holder is read once from the AppContainer singleton and shared by both
            // debug toggles, which hand it to PreferenceToggleHandler with kinds 2 and 3.
            val holder = AppContainer.instance.stateHolder
            // Each toggle row reports the opposite of its current setting, so tapping while
            // simulated devices are on passes false to the handler.
            linkCard(Icons.Filled.Bluetooth, localizedString("模拟设备"), "NRF-模拟设备1…10", settings.simulatedDevicesEnabled, false) { PreferenceToggleHandler(holder, 2).invoke(it) }
            linkCard(Icons.Filled.Code, localizedString("WebView 调试"), "chrome://inspect", settings.webViewDebuggingEnabled, false) { PreferenceToggleHandler(holder, 3).invoke(it) }
            // The about group below is given the update status and a click action for checking
            // updates.
            sectionTitle(localizedString("关于"))
            // The first commit's 关于 group (SettingsGroupContent): the header, 自动检查更新 and
            // 检查更新, whose percentage stays hidden until it has been tapped once. GUESS: the
            // three states it hands the header (it reads none).
            bulletList(Modifier, SettingsGroupContent(appIconPainter, settingsState, settingsState, settingsState,
                AppContainer.instance.stateHolder, settingsState, updateState, if (showUpdateDetails) downloadProgress else 0) {
                // The flag is set before the check starts. Until the first tap, the group receives
                // 0 instead of downloadProgress, so a progress of 40 shows as 0 before the user
                // taps.
                showUpdateDetails = true
                onCheckUpdate()
            })
            // The subtitle joins every link title with " / ", and a tap flips showLinks, so a
            // second tap collapses the list again.
            iconListItem(
                icon = Icons.Filled.Link,
                title = localizedString("相关链接"),
                subtitle = links.joinToString(" / ") { it.title },
                enabled = true,
                onClick = { showLinks = !showLinks }
            )
            // The links are expanded inline below the row, one row per entry in links. Because
            // showLinks is saveable, the expansion survives recreation.
            if (showLinks) {
                links.forEach { link ->
                    iconListItem(
                        icon = link.icon,
                        title = link.title,
                        subtitle = link.description,
                        enabled = true,
                        onClick = { onOpenExternalLink(link) }
                    )
                }
            }
        }
    }
}

// ---- 导航风格选择器 ----
@Composable
fun styleDropdown(
    style: NavigationBarStyle,
    options: List<NavigationBarStyle>,
    onDismiss: () -> Unit,
    onSelect: (NavigationBarStyle) -> Unit
) {
    // Like the other pickers, this dialog never closes itself. It reports the chosen option, and
    // the caller hides it.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = localizedString("取消"))
            }
        },
        title = { Text(text = localizedString("导航栏样式")) },
        text = {
            Column(modifier = Modifier.fillMaxWidth()) {
                options.forEach { option ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(option) }
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The radio button is selected by equality with the current style, so
                        // exactly one row is marked when style is among the options.
                        RadioButton(selected = option == style, onClick = { onSelect(option) })
                        Text(text = styleLabel(option))
                    }
                }
            }
        }
    )
}

// ---- 配色方案选择器 ----
@Composable
fun colorSchemeDropdown(
    scheme: PaletteStyle,
    onDismiss: () -> Unit,
    onSelect: (PaletteStyle) -> Unit
) {
    // Every PaletteStyle entry is listed in declaration order, and each is labelled through
    // colorSchemeLabel.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = localizedString("取消"))
            }
        },
        title = { Text(text = localizedString("配色方案")) },
        text = {
            Column(modifier = Modifier.fillMaxWidth()) {
                PaletteStyle.entries.forEach { option ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(option) }
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Both the row and the radio report the same option, so tapping anywhere
                        // on the line selects it.
                        RadioButton(selected = option == scheme, onClick = { onSelect(option) })
                        Text(text = colorSchemeLabel(option))
                    }
                }
            }
        }
    )
}

// ---- 开关列表项 ----
@Composable
fun linkCard(
    icon: ImageVector,
    title: String,
    description: String,
    enabled: Boolean,
    visible: Boolean,
    onClick: (Boolean) -> Unit
) {
    // This row acts as a switch. Its whole surface is the touch target and reports the inverted
    // value of enabled.
    // Every caller passes visible = false; as the row's clickable flag it left each toggle inert.
    val haptic = LocalHapticFeedback.current
    // Row's clickable has no enabled argument, so the row always takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                // The callback gets the negated value. For example, enabled = true reports false,
                // and the switch changes only after the caller updates the setting.
                onClick(!enabled)
            }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 1f)
        )
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 1f),
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = description,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 1f),
                style = MaterialTheme.typography.bodyMedium
            )
        }
        // With onCheckedChange = null, the Switch takes no input of its own. visible is passed
        // only to the Switch's enabled flag and changes how the switch looks.
        Switch(
            checked = enabled,
            onCheckedChange = null,
            thumbContent = if (enabled) {
                {
                    // The thumb shows a check when on and a cross when off, both sized to
                    // SwitchDefaults.IconSize.
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(SwitchDefaults.IconSize)
                    )
                }
            } else {
                {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                        modifier = Modifier.size(SwitchDefaults.IconSize)
                    )
                }
            },
            enabled = visible
        )
    }
}

// ---- 深色模式选择器 ----
@Composable
fun darkModeDropdown(
    mode: ThemeMode,
    onDismiss: () -> Unit,
    onSelect: (ThemeMode) -> Unit
) {
    // The options are ThemeMode.entries in declaration order, and the one equal to mode is marked
    // selected.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(text = localizedString("取消"))
            }
        },
        title = { Text(text = localizedString("深色模式")) },
        text = {
            Column(modifier = Modifier.fillMaxWidth()) {
                ThemeMode.entries.forEach { option ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(option) }
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The selection is reported on tap, and closing the dialog is left to the
                        // caller.
                        RadioButton(selected = option == mode, onClick = { onSelect(option) })
                        Text(text = darkModeLabel(option))
                    }
                }
            }
        }
    )
}

// ---- 辅助函数 ----
@Composable
fun languageLabel(code: String?): String = when (code) {
    "zh-tw" -> "繁體中文"
    "zh" -> "简体中文"
    "en" -> "English"
    else -> localizedString("跟随系统")
}

/**
 * The when covers every NavigationBarStyle with no else, so adding an enum entry will not compile
 * until a label is added here.
 */
@Composable
fun styleLabel(style: NavigationBarStyle): String = when (style) {
    NavigationBarStyle.Material -> localizedString("Material")
    NavigationBarStyle.HyperOS -> localizedString("HyperOS")
    NavigationBarStyle.IosLiquidGlass -> localizedString("iOS Liquid Glass")
}

/**
 * This mapping is exhaustive over PaletteStyle. Each label is passed through localizedString and
 * pairs an English name with a Chinese one.
 */
@Composable
fun colorSchemeLabel(scheme: PaletteStyle): String = when (scheme) {
    PaletteStyle.TONAL_SPOT -> localizedString("Tonal Spot / 色调斑点")
    PaletteStyle.SPRITZ -> localizedString("Neutral / 自然")
    PaletteStyle.VIBRANT -> localizedString("Vibrant / 鲜艳")
    PaletteStyle.EXPRESSIVE -> localizedString("Expressive / 表现力")
    PaletteStyle.RAINBOW -> localizedString("Rainbow / 彩虹")
    PaletteStyle.FRUIT_SALAD -> localizedString("Fruit Salad / 水果拼盘")
    PaletteStyle.MONOCHROME -> localizedString("Monochrome / 单色")
    PaletteStyle.FIDELITY -> localizedString("Fidelity / 保真")
    PaletteStyle.CONTENT -> localizedString("Content / 内容")
}

/**
 * The labels describe dark mode itself: LIGHT means dark mode is always off, and DARK means it is
 * always on.
 */
@Composable
fun darkModeLabel(mode: ThemeMode): String = when (mode) {
    ThemeMode.SYSTEM -> localizedString("跟随系统")
    ThemeMode.LIGHT -> localizedString("始终关闭")
    ThemeMode.DARK -> localizedString("始终开启")
}

/**
 * 设置 in compiled form (ListItemLambda restarts it): [settingsScreen] over a SettingsViewModel on
 * [stateHolder]'s settings (StateHolder kind 10 keeps the mutable settings flow in secondary, as
 * PreferenceToggleHandler writes it), with the update state and the page's callbacks.
 */
fun AboutPage(
    stateHolder: app.action.StateHolder,
    updateState: UpdateStatus,
    downloadProgress: Int,
    isLoggedIn: Boolean,
    onOpenAccountScreen: () -> Any?,
    onEnterAdvancedMode: () -> Any?,
    isAdvancedMode: Boolean,
    onOpenExternalLink: (Any?) -> Any?,
    onCheckUpdate: () -> Any?,
    appIconPainter: Painter,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // The restart group opened here with a fixed key must be closed by the endRestartGroup call
    // below, and the body is invoked inside it with the restart composer.
    val restart = composer.startRestartGroup(-1707459281)
    val body: @Composable () -> Unit = {
        val viewModel = androidx.compose.runtime.remember(stateHolder) {
            // remember is keyed on stateHolder, so a new SettingsViewModel is built only when the
            // holder changes. Its secondary value is treated as a MutableStateFlow of AppSettings.
            @Suppress("UNCHECKED_CAST")
            SettingsViewModel(stateHolder.provider, stateHolder.secondary as kotlinx.coroutines.flow.MutableStateFlow<settings.AppSettings>)
        }
        settingsScreen(
            viewModel = viewModel,
            updateState = updateState,
            downloadProgress = downloadProgress,
            isLoggedIn = isLoggedIn,
            onOpenAccountScreen = { onOpenAccountScreen() },
            onEnterAdvancedMode = { onEnterAdvancedMode() },
            isAdvancedMode = isAdvancedMode,
            onOpenExternalLink = { link -> onOpenExternalLink(link) },
            onCheckUpdate = { onCheckUpdate() },
            appIconPainter = appIconPainter,
        )
    }
    ((body as Any) as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(restart, 1)
    // endRestartGroup returns null when nothing in the group can trigger recomposition. Otherwise
    // updateScope registers a ListItemLambda built from the same arguments and the changed mask,
    // which is run when the group recomposes.
    @Suppress("UNCHECKED_CAST")
    restart.endRestartGroup()?.updateScope(
        ListItemLambda(stateHolder, updateState, downloadProgress, isLoggedIn, onOpenAccountScreen, onEnterAdvancedMode, isAdvancedMode,
            onOpenExternalLink, onCheckUpdate, appIconPainter, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
}

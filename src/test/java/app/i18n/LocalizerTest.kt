package app.i18n

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalizerTest {
    @After
    fun restore() {
        Localizer.defaultLanguage = "zh"
    }

    @Test
    fun screensGetTheSettingsLanguage() {
        Localizer.defaultLanguage = "en"
        assertEquals("Settings", StringResources.localized("设置"))
        Localizer.defaultLanguage = "zh-tw"
        assertEquals("設定", StringResources.translate("设置", emptyArray()))
        Localizer.defaultLanguage = "zh"
        assertEquals("设置", StringResources.localize("设置"))
    }

    @Test
    fun missingTranslationsFallBackToTheSourceString() {
        // A row without an English text, an unknown key, and a language code that is not exact.
        assertEquals("签变时光手工DIY", Localizer.translate("签变时光手工DIY", "en"))
        assertEquals("未收录的文字", Localizer.translate("未收录的文字", "en"))
        assertEquals("设置", Localizer.translate("设置", "en-US"))
    }

    @Test
    fun placeholdersTakeArgumentsLeftToRight() {
        assertEquals("下载中 42%", StringResources.localized("下载中 %s%%", arrayOf(42)))
        assertEquals("a1b%sc", Localizer.translate("a%sb%sc", "zh", 1))
        assertEquals("x%dy", Localizer.translate("x%dy", "zh", 5))
        assertEquals("固件版本：", StringResources.format("固件版本：%s", null))
        // With no argument and no "%%", the template stays as written.
        assertEquals("%s 台", Localizer.translate("%s 台", "zh"))
    }
}

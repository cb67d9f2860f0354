package app.activation;

import app.events.MissingResourceException;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Status, progress and errors are exposed as state flows. activate may throw
 * MissingResourceException.
 */
public interface ProvisionController {
    StateFlow getProgressFlow();
    void activate(String code) throws MissingResourceException;
    void setFirmwareIds(List firmwareIds);
    void updateProgress(int current, int total, boolean complete);
    StateFlow getErrorFlow();
    void selectCatalog(int index);
    StateFlow getStatusFlow();

    // The device panel's actions (时间设置 / 显示控制 / 字体设置), each sending its command list.
    /** 同步时间: "TIME" (sent as the "dd" time command). */
    void syncTime();
    /** 12/24小时制. */
    void toggleHourFormat();
    /** 反转颜色: "e3". */
    void invertColors();
    /** 旋转屏幕. */
    void rotateScreen();
    /** 刷新屏幕: "e2". */
    void refreshScreen();
    /** 残影设置: the mode picked in the ghosting dialog (0 normal, 1 low ghosting). */
    void setGhostingMode(int mode);
    /** 切换字体. */
    void nextFont();
    /** 切换字体颜色 (QINGWU). */
    void nextFontColor();
}

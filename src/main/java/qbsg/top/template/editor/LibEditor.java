/*
 * Singleton wrapper around the native "editor" library, which edits templates through a long
 * handle. create returns the handle, every other method takes it, and destroy releases it. Edits
 * report success as booleans, and results come back as JSON, as a pixel array, or for PNG through
 * a callback.
 */
package qbsg.top.template.editor;

/**
 * Template Editor native 库单例接口.
 */
public final class LibEditor {
    public static final LibEditor INSTANCE = new LibEditor();

    static {
        System.loadLibrary("editor");
    }

    /** 创建 editor 实例, 返回 handle */
    public final native long create(String templatePath, String fontDir, String modelJson);

    /** 销毁 editor 实例 */
    public final native void destroy(long handle);

    /** 导出当前 config 为 JSON */
    public final native String toJson(long handle);

    public final native boolean updateConfig(long handle, String key, String value);

    public final native boolean updateFileInfo(long handle, String path, String info);

    /**
     * The returned String is produced in native code.
     */
    public final native String createElement(long handle, String parentId, String componentKey);

    /** 移动元素到指定父层级 */
    public final native boolean moveChild(long handle, String childId, String parentId, int index);

    public final native boolean removeElement(long handle, String elementId);

    /** 更新指定元素的 bounds */
    public final native boolean resizeElement(
            long handle,
            String elementId,
            float x,
            float y,
            float width,
            float height
    );

    /**
     * Positions here are ints, while resizeElement takes float bounds.
     */
    public final native boolean moveElement(long handle, String elementId, int x, int y);

    /**
     * 标记指定字体文件为 dirty.
     */
    public final native boolean markFontDirty(long handle, String path);

    /** 导出当前渲染结果为像素数组 */
    public final native int[] exportBitmap(long handle);

    /**
     * 异步导出 PNG, 结果通过 [TemplateEditorRenderCallback] 回调返回.
     */
    public final native boolean startRenderPng(long handle, int compress, TemplateEditorRenderCallback callback);
}

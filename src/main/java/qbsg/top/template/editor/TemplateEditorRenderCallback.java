/*
 * Receives the PNG bytes from LibEditor.startRenderPng once the asynchronous render has finished.
 */
package qbsg.top.template.editor;

/**
 * PNG 异步渲染回调.
 */
public interface TemplateEditorRenderCallback {
    void onRenderComplete(byte[] pngBytes);
}

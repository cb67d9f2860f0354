/*
 * Stand-in for the native template editor library libeditor.so that
 * qbsg.top.template.editor.LibEditor loads. The real library cannot be had here. Each native
 * method hands its arguments on to the Java stand-in qbsg.top.template.editor.EditorStandIn
 * (stubs/), which keeps the template's project JSON and applies every edit; its rendering is a
 * plain stand-in (the canvas with each element as a plain shape).
 */
#include <jni.h>

static jclass standIn(JNIEnv *env) {
    return (*env)->FindClass(env, "qbsg/top/template/editor/EditorStandIn");
}

#define METHOD(name, sig) (*env)->GetStaticMethodID(env, cls, name, sig)

JNIEXPORT jlong JNICALL Java_qbsg_top_template_editor_LibEditor_create(JNIEnv *env, jobject self, jstring dir, jstring fontDir, jstring model) {
    (void) self;
    jclass cls = standIn(env);
    return (*env)->CallStaticLongMethod(env, cls, METHOD("create", "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)J"), dir, fontDir, model);
}

JNIEXPORT void JNICALL Java_qbsg_top_template_editor_LibEditor_destroy(JNIEnv *env, jobject self, jlong handle) {
    (void) self;
    jclass cls = standIn(env);
    (*env)->CallStaticVoidMethod(env, cls, METHOD("destroy", "(J)V"), handle);
}

JNIEXPORT jstring JNICALL Java_qbsg_top_template_editor_LibEditor_toJson(JNIEnv *env, jobject self, jlong handle) {
    (void) self;
    jclass cls = standIn(env);
    return (jstring) (*env)->CallStaticObjectMethod(env, cls, METHOD("toJson", "(J)Ljava/lang/String;"), handle);
}

JNIEXPORT jboolean JNICALL Java_qbsg_top_template_editor_LibEditor_updateConfig(JNIEnv *env, jobject self, jlong handle, jstring path, jstring patch) {
    (void) self;
    jclass cls = standIn(env);
    return (*env)->CallStaticBooleanMethod(env, cls, METHOD("updateConfig", "(JLjava/lang/String;Ljava/lang/String;)Z"), handle, path, patch);
}

JNIEXPORT jboolean JNICALL Java_qbsg_top_template_editor_LibEditor_updateFileInfo(JNIEnv *env, jobject self, jlong handle, jstring key, jstring value) {
    (void) self;
    jclass cls = standIn(env);
    return (*env)->CallStaticBooleanMethod(env, cls, METHOD("updateFileInfo", "(JLjava/lang/String;Ljava/lang/String;)Z"), handle, key, value);
}

JNIEXPORT jstring JNICALL Java_qbsg_top_template_editor_LibEditor_createElement(JNIEnv *env, jobject self, jlong handle, jstring parent, jstring key) {
    (void) self;
    jclass cls = standIn(env);
    return (jstring) (*env)->CallStaticObjectMethod(env, cls, METHOD("createElement", "(JLjava/lang/String;Ljava/lang/String;)Ljava/lang/String;"), handle, parent, key);
}

JNIEXPORT jboolean JNICALL Java_qbsg_top_template_editor_LibEditor_moveChild(JNIEnv *env, jobject self, jlong handle, jstring child, jstring parent, jint index) {
    (void) self;
    jclass cls = standIn(env);
    return (*env)->CallStaticBooleanMethod(env, cls, METHOD("moveChild", "(JLjava/lang/String;Ljava/lang/String;I)Z"), handle, child, parent, index);
}

JNIEXPORT jboolean JNICALL Java_qbsg_top_template_editor_LibEditor_removeElement(JNIEnv *env, jobject self, jlong handle, jstring path) {
    (void) self;
    jclass cls = standIn(env);
    return (*env)->CallStaticBooleanMethod(env, cls, METHOD("removeElement", "(JLjava/lang/String;)Z"), handle, path);
}

JNIEXPORT jboolean JNICALL Java_qbsg_top_template_editor_LibEditor_resizeElement(JNIEnv *env, jobject self, jlong handle, jstring path, jfloat x, jfloat y, jfloat w, jfloat h) {
    (void) self;
    jclass cls = standIn(env);
    return (*env)->CallStaticBooleanMethod(env, cls, METHOD("resizeElement", "(JLjava/lang/String;FFFF)Z"), handle, path, x, y, w, h);
}

JNIEXPORT jboolean JNICALL Java_qbsg_top_template_editor_LibEditor_moveElement(JNIEnv *env, jobject self, jlong handle, jstring path, jint x, jint y) {
    (void) self;
    jclass cls = standIn(env);
    return (*env)->CallStaticBooleanMethod(env, cls, METHOD("moveElement", "(JLjava/lang/String;II)Z"), handle, path, x, y);
}

JNIEXPORT jboolean JNICALL Java_qbsg_top_template_editor_LibEditor_markFontDirty(JNIEnv *env, jobject self, jlong handle, jstring path) {
    (void) self;
    jclass cls = standIn(env);
    return (*env)->CallStaticBooleanMethod(env, cls, METHOD("markFontDirty", "(JLjava/lang/String;)Z"), handle, path);
}

JNIEXPORT jintArray JNICALL Java_qbsg_top_template_editor_LibEditor_exportBitmap(JNIEnv *env, jobject self, jlong handle) {
    (void) self;
    jclass cls = standIn(env);
    return (jintArray) (*env)->CallStaticObjectMethod(env, cls, METHOD("exportBitmap", "(J)[I"), handle);
}

JNIEXPORT jboolean JNICALL Java_qbsg_top_template_editor_LibEditor_startRenderPng(JNIEnv *env, jobject self, jlong handle, jint compress, jobject callback) {
    (void) self;
    jclass cls = standIn(env);
    return (*env)->CallStaticBooleanMethod(env, cls, METHOD("startRenderPng", "(JILqbsg/top/template/editor/TemplateEditorRenderCallback;)Z"), handle, compress, callback);
}

/*
 * Stand-in for the native licence library libapp.so that
 * qbsg.top.activation.ActivationManager loads. The real library cannot be had here. This
 * stand-in keeps the licence in force: every checksum and activation is refused, nothing is
 * decrypted, and the device id is derived from this machine's identity.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

JNIEXPORT void JNICALL Java_qbsg_top_activation_ActivationManager_nativeInit(JNIEnv *env, jobject self, jobject context) {
    (void) env; (void) self; (void) context;
}

/* Eight hex digits: FNV-1a of /etc/machine-id, or of the host name where that file is absent. */
JNIEXPORT jstring JNICALL Java_qbsg_top_activation_ActivationManager_nativeGetDeviceId(JNIEnv *env, jobject self) {
    (void) self;
    char buf[256] = {0};
    FILE *f = fopen("/etc/machine-id", "r");
    if (f == NULL || fgets(buf, sizeof buf, f) == NULL) {
        gethostname(buf, sizeof buf - 1);
    }
    if (f != NULL) fclose(f);
    unsigned int hash = 2166136261u;
    for (const char *p = buf; *p != '\0' && *p != '\n'; p++) {
        hash = (hash ^ (unsigned char) *p) * 16777619u;
    }
    char id[9];
    snprintf(id, sizeof id, "%08X", hash);
    return (*env)->NewStringUTF(env, id);
}

JNIEXPORT jboolean JNICALL Java_qbsg_top_activation_ActivationManager_nativeChecksumOk(JNIEnv *env, jobject self, jstring code) {
    (void) env; (void) self; (void) code;
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_qbsg_top_activation_ActivationManager_nativeActivate(JNIEnv *env, jobject self, jstring code) {
    (void) env; (void) self; (void) code;
    return JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_qbsg_top_activation_ActivationManager_nativeDecryptSegment(JNIEnv *env, jobject self, jstring b64) {
    (void) env; (void) self; (void) b64;
    return NULL;
}

/*
 * Stand-in for the native library libHonUpgrade (com.honeywell.UpdateService.extract.NativeAPI),
 * which is not to be had. Each function returns what the Java system property
 * "honupgrade.<function name>" holds (e.g. honupgrade.nA), or null when it is not set; the
 * byte[] functions return the property's bytes. No value is built in: whoever runs the firmware
 * check (the tests) sets the properties, with keys of their own.
 */
#include <jni.h>
#include <string.h>

static jstring setting(JNIEnv *env, const char *name) {
    char key[64] = "honupgrade.";
    strncat(key, name, sizeof(key) - strlen(key) - 1);
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, key));
}

static jbyteArray settingBytes(JNIEnv *env, const char *name) {
    jstring value = setting(env, name);
    if (value == NULL) {
        return NULL;
    }
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    jsize n = (jsize) strlen(chars);
    jbyteArray bytes = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, bytes, 0, n, (const jbyte *) chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return bytes;
}

#define STRING_SETTING(f) \
    JNIEXPORT jstring JNICALL Java_com_honeywell_UpdateService_extract_NativeAPI_##f(JNIEnv *env, jclass c) { \
        return setting(env, #f); \
    }
#define BYTES_SETTING(f) \
    JNIEXPORT jbyteArray JNICALL Java_com_honeywell_UpdateService_extract_NativeAPI_##f(JNIEnv *env, jclass c) { \
        return settingBytes(env, #f); \
    }

STRING_SETTING(nA)
STRING_SETTING(nB)
STRING_SETTING(nC)
STRING_SETTING(nD)
STRING_SETTING(nE)
STRING_SETTING(nF)
BYTES_SETTING(nG)
BYTES_SETTING(nH)
STRING_SETTING(a)
STRING_SETTING(b)

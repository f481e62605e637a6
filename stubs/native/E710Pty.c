/*
 * Stand-in helper for the E710 module stand-in (stubs/java/standin/E710Module.java): opens a
 * pseudo terminal in raw mode, so the module can sit behind it like behind a UART. The master
 * goes into the given FileDescriptor; the slave's path is returned for RfidUartPort to open.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <fcntl.h>
#include <stdlib.h>
#include <termios.h>

JNIEXPORT jstring JNICALL Java_standin_E710Module_openPty(JNIEnv *env, jclass cls, jobject fd) {
    int master = posix_openpt(O_RDWR | O_NOCTTY);
    if (master < 0 || grantpt(master) != 0 || unlockpt(master) != 0) {
        return NULL;
    }
    struct termios tio;
    tcgetattr(master, &tio);
    cfmakeraw(&tio);
    tcsetattr(master, TCSANOW, &tio);
    jclass fdClass = (*env)->GetObjectClass(env, fd);
    (*env)->SetIntField(env, fd, (*env)->GetFieldID(env, fdClass, "fd", "I"), master);
    return (*env)->NewStringUTF(env, ptsname(master));
}

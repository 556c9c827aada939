/* Stand-in for the game's native library megjb (the engine is not rebuilt): each native method
 * of talravo.smsPack.JniTestHelper only logs its call and argument through android.util.Log
 * under the tag "megjb", so that a run shows what reached the game. */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *name, const char *arg)
{
	char text[64];
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");

	snprintf(text, sizeof text, "%s%s", name, arg);
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "megjb"), (*env)->NewStringUTF(env, text));
}

static void sayInt(JNIEnv *env, const char *name, jint value)
{
	char arg[16];

	snprintf(arg, sizeof arg, " %d", (int) value);
	say(env, name, arg);
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_GetBuy(JNIEnv *env, jclass cls, jint id)
{
	sayInt(env, "GetBuy", id);
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_exitApp(JNIEnv *env, jclass cls)
{
	say(env, "exitApp", "");
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_GetInstallMoney(JNIEnv *env, jclass cls, jint count)
{
	sayInt(env, "GetInstallMoney", count);
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_exitGame(JNIEnv *env, jclass cls)
{
	say(env, "exitGame", "");
}

JNIEXPORT void JNICALL Java_talravo_smsPack_JniTestHelper_GeFailure(JNIEnv *env, jclass cls, jint flag)
{
	sayInt(env, "GeFailure", flag);
}

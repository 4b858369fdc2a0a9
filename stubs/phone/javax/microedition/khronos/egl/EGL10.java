/*
 * Stand-in for the phone's EGL (test scope): there is no GPU or EGL here, and android-all's EGL10
 * builds native gles_jni objects that cannot load on the JVM. Only what libGDX's AndroidGraphics calls.
 */
package javax.microedition.khronos.egl;

public interface EGL10 extends EGL {
    Object EGL_DEFAULT_DISPLAY = null;

    EGLDisplay eglGetDisplay(Object nativeDisplay);

    boolean eglInitialize(EGLDisplay display, int[] majorMinor);

    boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig);

    boolean eglTerminate(EGLDisplay display);

    EGLContext eglGetCurrentContext();

    boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value);
}

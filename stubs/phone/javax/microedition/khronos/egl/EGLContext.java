/*
 * Stand-in for the phone's EGL context (test scope): getEGL gives an EGL10 that offers one
 * OpenGL ES 2.0 config and has no current context, as a phone's display would before the GL
 * thread starts.
 */
package javax.microedition.khronos.egl;

public abstract class EGLContext {
    private static final EGL10 EGL = new EGL10() {
        public EGLDisplay eglGetDisplay(Object nativeDisplay) {
            return null;
        }

        public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
            return true;
        }

        public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
            numConfig[0] = 1;
            return true;
        }

        public boolean eglTerminate(EGLDisplay display) {
            return true;
        }

        public EGLContext eglGetCurrentContext() {
            return null;
        }

        public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
            return false;
        }
    };

    public static EGL getEGL() {
        return EGL;
    }
}

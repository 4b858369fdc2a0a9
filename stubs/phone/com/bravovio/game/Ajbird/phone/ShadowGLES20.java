/*
 * Stand-in for the phone's GPU (test scope), a Robolectric shadow of GLES20: Robolectric answers
 * every GL call with 0, so shaders and programs get handles and compile and link, and there are
 * no extensions; all else stays 0.
 */
package com.bravovio.game.Ajbird.phone;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLES20.class)
public class ShadowGLES20 {
    private static int handles;

    @Implementation
    protected static int glCreateShader(int type) {
        return ++handles;
    }

    @Implementation
    protected static int glCreateProgram() {
        return ++handles;
    }

    @Implementation
    protected static String glGetString(int name) {
        return "";
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(0, pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(0, pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }
}

package com.solrivik.flipviewlibrary.flip;

/**
 * Stand-in for the page-turn renderer's texture. The OpenGL renderer is not rebuilt, so nothing
 * creates or frees a texture here and only the check that TextureUtils makes remains.
 */
public class Texture {

    /**
     * Always false: no texture here is ever freed.
     */
    public boolean isDestroyed() {
        return false;
    }
}

/*
 * Checks TextureUtils' helpers: buffers made from arrays must sit at position 0, so reads begin
 * with the first value. d2r must turn 180 degrees into pi, and a null texture must not count as
 * valid.
 */
package com.solrivik.flipviewlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class TextureUtilsTest {

    @Test
    public void buffersHoldTheValuesFromTheStartAndAnglesConvert() {
        FloatBuffer floats = TextureUtils.toFloatBuffer(new float[]{1.5f, -2f});
        assertEquals(0, floats.position());
        assertEquals(1.5f, floats.get(), 0f);
        assertEquals(-2f, floats.get(), 0f);
        ShortBuffer shorts = TextureUtils.toShortBuffer(new short[]{7, 9});
        assertEquals(0, shorts.position());
        assertEquals(7, shorts.get());
        assertEquals(9, shorts.get());
        assertEquals(Math.PI, TextureUtils.d2r(180), 1e-6);
        assertFalse(TextureUtils.isValidTexture(null));
    }
}

/*
 * Helpers for handing vertex data to native graphics code: float and short arrays are copied into
 * direct, native-byte-order buffers rewound to the start, next to a texture validity check and a
 * degrees-to-radians conversion.
 */
package com.solrivik.flipviewlibrary.utils;

import com.solrivik.flipviewlibrary.flip.Texture;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class TextureUtils {

    public static boolean isValidTexture(Texture texture) {
        return texture != null && !texture.isDestroyed();
    }

    public static FloatBuffer toFloatBuffer(float[] array) {
        // Sized at four bytes per float, so a 3-float array takes 12 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(array.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer temp = byteBuffer.asFloatBuffer();
        // put leaves the position at the end, so the reset to zero that follows is needed for
        // readers to see the data from the first element.
        temp.put(array);
        ((Buffer) temp).position(0);
        return temp;
    }

    public static ShortBuffer toShortBuffer(short[] array) {
        // Two bytes per short.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(array.length * 2);
        byteBuffer.order(ByteOrder.nativeOrder());
        ShortBuffer temp = byteBuffer.asShortBuffer();
        temp.put(array);
        ((Buffer) temp).position(0);
        return temp;
    }


    /**
     * For example, 90 gives about 1.5708 and 180 gives about 3.1416.
     */
    public static float d2r(float d) {
        return d * (float) Math.PI / 180f;
    }

}

/*
 * Encodes a bitmap as Base64 text of its JPEG bytes.
 */
package com.calderia.mfplPay.utils

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

object ImageUtil {
    /** The bitmap as JPEG, in Base64 text. */
    fun convert(bitmap: Bitmap): String {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        // DEFAULT breaks the Base64 text into lines.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT)
    }
}

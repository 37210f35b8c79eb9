/*
 * Static file helpers for building storage paths, saving bitmaps and deleting files or directory
 * trees. getFile builds a path only while external storage is mounted, and otherwise returns an
 * empty string. savePic chooses between app-private storage and a gallery save by Android version,
 * and the gallery branch writes a JPEG through saveBitmap2file. Both delete methods treat an empty
 * path or a missing file as already deleted, and deleteFile also empties directories recursively.
 */
package com.hk.garbelix.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

class FileUilt {
    companion object {
        @JvmStatic
        fun getFile(context: Context, fileName: String): String {
            // From Android 11 on, the first external cache dir is used; below that, the path goes
            // under the external storage root.
            return if (hasSdCardPermission()) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    ContextCompat.getExternalCacheDirs(context).get(0)
                        .getAbsolutePath() + File.separator + fileName
                } else {
                    Environment.getExternalStorageDirectory().getAbsolutePath()
                        .toString() + File.separator + fileName
                }
            } else ""
        }

        @JvmStatic
        fun hasSdCardPermission(): Boolean {
            return Environment.getExternalStorageState() ==
                    Environment.MEDIA_MOUNTED
        }

        /**
         * 保存捕捉到的图片,Android 11 以下可以保存到相册，Android 11及以上则只能保存到app中
         *
         * @param bitmap 图片
         * @param url    要保存的路径
         */
        @JvmStatic
        fun savePic(context: Context?, bitmap: Bitmap, url: String) {
            if (AndroidVersionUtils.isOverAndroid11()) {
                //安卓11以上保存到应用私有目录
                BitmapUtil.savePicOverAndroid11(context, url)
                // The bitmap is written to url after savePicOverAndroid11 has run with the same
                // path.
                BitmapUtil.saveBitmap(bitmap, url)
            } else {
                //安卓11以下保存到相册
                saveBitmap2file(bitmap, url)
                Utils.sendBroad2System(context, url)
            }
        }

        @JvmStatic
        fun saveBitmap2file(bmp: Bitmap?, filename: String): Boolean {
            if (bmp == null) return false
            val format = Bitmap.CompressFormat.JPEG
            val quality = 80
            var stream: OutputStream? = null
            try {
                stream = FileOutputStream(filename)
                // JPEG at quality 80; the result is compress's own success flag, returned only if
                // flush and close also succeed.
                val flag = bmp.compress(format, quality, stream)
                stream.flush()
                stream.close()
                return flag
            } catch (e: Exception) {
                e.printStackTrace()
                // Close is tried again here because the exception may have been thrown before the
                // stream was closed above.
                try {
                    stream?.close()
                } catch (ignored: Exception) {
                }
            }
            return false
        }

        @JvmStatic
        fun deleteAbsoluteFile(path: String?): Boolean {
            if (TextUtils.isEmpty(path)) {
                // 如果为空，默认成功
                return true
            }
            val file = File(path)
            // 如果文件不存在，说明文件可能被删除了，返回true
            if (!file.exists()) {
                return true
            }
            // 如果是文件则直接删除，不是文件或删除失败返回false
            if (!file.isFile() || !file.delete()) {
                return false
            }
            return true
        }

        @JvmStatic
        fun deleteFile(path: String): Boolean {
            Log.e("", "delete file: $path")
            if (TextUtils.isEmpty(path)) {
                // 如果为空，默认成功
                return true
            }
            val file = File(path)
            if (!file.exists()) {
                return true
            }
            if (file.isFile()) {
                return file.delete()
            }

            // 目录
            if (!file.isDirectory()) {
                // 本来就不是路径
                return false
            }

            val files = file.listFiles()
            if (files != null) {
                for (i in files) {
                    // 删除文件
                    if (i.isFile()) {
                        i.delete()
                    } else if (i.isDirectory()) {
                        // 递归删除子目录
                        deleteFile(i.getAbsolutePath())
                    }
                }
            }
            // The result comes only from deleting the directory itself, which succeeds only once
            // every child has been removed.
            return file.delete()
        }
    }
}

/*
 * Thin helpers over the app's external files folder and the utilcode file functions: one builds a
 * target path, and the others write a stream into a path and read a file name back from it.
 */
package com.dorlalio.library.base.utils

import android.content.Context

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils

import java.io.File
import java.io.InputStream

object LibFileUtils {

    /**
     * 创建对应类型的文件路径
     * @param context
     * @param fileName
     * @param deleteWhenExists
     * @return
     */
    fun createFilePathInExternalFiles(context:Context,fileName:String,deleteWhenExists:Boolean = true):String?{
        var filePath:File? = null
        try {
            // Only a path is built and an old file may be deleted; no file is created here, so it
            // is written afterwards, for example through writeFileFromIS, which appends by
            // default.
            filePath = File(context.getExternalFilesDir(null)?.absolutePath,fileName)
            if (filePath.exists() && deleteWhenExists) {
                filePath.delete()
            }
        }catch (e:Exception){
            return null
        }
        return filePath?.absolutePath
    }

    /**
     * 向文件中写入内容
     * @param filePath
     * @param inputStream
     * @param append
     * @return
     */
    fun writeFileFromIS(filePath:String?,inputStream: InputStream,append:Boolean = true):Boolean{
        return FileIOUtils.writeFileFromIS(filePath,inputStream,append)
    }


    /**
     * 获取文件名称
     * @param filePath
     */
    fun getFileNameByPath(filePath: String?):String?{
        return FileUtils.getFileName(filePath)
    }
}

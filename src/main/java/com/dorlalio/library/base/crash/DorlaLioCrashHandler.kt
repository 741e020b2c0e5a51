/*
 * Writes the stack trace of an uncaught exception to a text file under filePath, then passes the
 * crash on. uncaughtException turns the throwable into text with getStackTraceInfo and stores it
 * through saveThrowableMessage. That method asks createFilePath for a per-day folder and
 * createFileName for a time-stamped name. Last, the crash goes to whichever handler was the
 * default when this object was built, or the process ends.
 */
package com.dorlalio.library.base.crash

import com.blankj.utilcode.util.FileIOUtils
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.system.exitProcess

/**
 * @description  [DorlaLioCrashHandler]
 */
class DorlaLioCrashHandler(private val filePath: String) : Thread.UncaughtExceptionHandler {
    /**
     * Read once, when the object is built. The handler in force at that moment is the one called
     * later, whatever is installed afterwards.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            val info = getStackTraceInfo(e)
            saveThrowableMessage(info)
        } finally {
            val previous = defaultHandler
            // The identity check keeps the handler from calling itself in a loop. With no other
            // handler, the process exits with status 10.
            if (previous != null && previous !== this) {
                previous.uncaughtException(t, e)
            } else {
                exitProcess(10)
            }
        }
    }

    /**
     * [getStackTraceInfo]
     * @param throwable Throwable
     * @return String
     */
    private fun getStackTraceInfo(throwable: Throwable): String {
        val sYErr = StringWriter()
        var pWErr: PrintWriter? = null
        try {
            pWErr = PrintWriter(sYErr)
            throwable.printStackTrace(pWErr)
        } catch (e: Exception) {
        } finally {
            // Closing the PrintWriter also closes the StringWriter, whose text stays readable. If
            // printing throws, the text written so far is returned, possibly empty, and an empty
            // result is skipped when saving.
            pWErr?.close()
        }
        return sYErr.toString()
    }

    /**
     * [createFilePath]
     * @return String
     */
    private fun createFilePath(): String {
        val date = Date()
        val dataFormat = SimpleDateFormat("yyyy-MM-dd")
        val storeDate: String = dataFormat.format(date)
        // Yields filePath/<year-month-day>, and mkdirs creates any missing parent folders.
        val dayDir = File(filePath, storeDate)
        if (!dayDir.exists()) {
            dayDir.mkdirs()
        }
        return dayDir.absolutePath
    }

    /**
     * [createFileName]
     * @return String
     */
    private fun createFileName(): String {
        val date = Date()
        val dataFormat = SimpleDateFormat("HH-mm-ss-SSS")
        // A crash at 14:03:07.512 gives 14-03-07-512.txt.
        return dataFormat.format(date) + ".txt"
    }

    /**
     * [saveThrowableMessage]
     * @param ex String
     */
    private fun saveThrowableMessage(ex: String) {
        if (ex.isEmpty()) {
            return
        }
        val path = createFilePath()
        val fileName: String = createFileName()
        val file = File(path, fileName).absolutePath
        val inputStream = ex.byteInputStream()
        // Append is false, so an existing file with the same name is replaced.
        FileIOUtils.writeFileFromIS(file, inputStream, false)
    }
}

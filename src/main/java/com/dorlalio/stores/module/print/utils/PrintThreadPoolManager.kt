package com.dorlalio.stores.module.print.utils

import com.blankj.utilcode.util.LogUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs print jobs one after another on one background thread, so receipts never interleave. */
class PrintThreadPoolManager private constructor() {

    private val executor: ExecutorService = Executors.newSingleThreadExecutor { Thread(it, "print") }

    fun addTask(name: String, task: Runnable) {
        LogUtils.d("print task $name")
        executor.execute(task)
    }

    companion object {
        val instance: PrintThreadPoolManager by lazy { PrintThreadPoolManager() }
    }
}

// Stand-in (renamed library API): kotlinx.coroutines' Executor.asCoroutineDispatcher (ExecutorCoroutineDispatcherImpl) under an R8 name.
package app.main

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

fun TaskCoroutineAdapter(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

/*
 * Shows dialogs one at a time from a FIFO queue. Each DialogTask wraps a function that displays a
 * dialog and is handed a callback to call when that dialog is dismissed. setupTask points that
 * callback at the manager, which then moves on to the next queued task. Public methods lock on the
 * manager: enqueue only queues, execute starts draining the queue, insertNext puts a task at the
 * front, and showDialog shows a task at once when idle.
 */
package jp.co.ralnotra.android.util.dialog

import java.util.LinkedList

class SequenceDialogManager() {


    class DialogTask(private val function: (dismissFunction: () -> Unit) -> Unit) {
        public var listener: (() -> Unit)? = null
        @Volatile private var isCanceled = false


        fun cancel() {
            isCanceled = true
        }

        fun isCanceled(): Boolean = isCanceled

        fun setOnDismissListener(l: () -> Unit) {
            listener = l
        }

        /**
         * A cancelled task, or one whose function throws, reports dismissal straight away so the
         * queue does not stall.
         */
        fun show() {
            if (isCanceled) {
                listener?.invoke()
                return
            }
            try {
                function.invoke {
                    listener?.invoke()
                }
            } catch (e: Exception) {
                listener?.invoke()
            }
        }
    }

    private var dialogsToShow: LinkedList<DialogTask> = LinkedList<DialogTask>()
    private var currentTask: DialogTask? = null
    private var isExecuting = false


    private fun executeNext() {
        val nextTask = dialogsToShow.poll()
        // An empty queue ends the run, which lets a later execute or showDialog start a new one.
        if (nextTask == null) {
            currentTask = null
            isExecuting = false
            return
        }
        currentTask = nextTask
        nextTask.show()
    }

    private fun onTaskDismissed(task: DialogTask) {
        synchronized(this) {
            // Dismissals from a task that is no longer current are ignored, so one task cannot
            // advance the queue twice.
            if (currentTask == task) {
                executeNext()
            }
        }
    }

    private fun setupTask(task: DialogTask) {
        task.setOnDismissListener {
            onTaskDismissed(task)
        }
    }

    fun dismissCurrentTask() {
        synchronized(this) {
            currentTask?.listener?.invoke()
        }
    }

    fun enqueue(task:DialogTask) {
        synchronized(this) {
            setupTask(task)
            dialogsToShow.addLast(task)
        }
    }

    fun execute() {
        synchronized(this) {
            if (isExecuting || dialogsToShow.isEmpty()) {
                return
            }
            isExecuting = true
            executeNext()
        }
    }

    fun insertNext(task: DialogTask)  {
        synchronized(this) {
            setupTask(task)
            if (currentTask == null && !isExecuting) {
                isExecuting = true
                currentTask = task
                task.show()
            } else {
                dialogsToShow.addFirst(task)
            }
        }
    }

    fun showDialog(task:DialogTask)  {
        synchronized(this) {
            setupTask(task)
            if (!isExecuting) {
                isExecuting = true
                currentTask = task
                task.show()
            } else {
                dialogsToShow.addLast(task)
            }
        }
    }


}

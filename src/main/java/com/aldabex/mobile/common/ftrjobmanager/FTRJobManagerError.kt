/*
 * Sealed set of job errors: a dependency identifier that is undefined or unsatisfied, or a missing
 * executable. Each message includes the job tag, which prints as "null" when absent.
 */
package com.aldabex.mobile.common.ftrjobmanager

sealed class FTRJobManagerError(override val message: String) : Throwable() {

    data class UndefinedDependency(val identifier: String, val jobTag: String?) :
        FTRJobManagerError("Dependency $identifier is undefined at job $jobTag")

    data class UnsatisfiedDependency(val identifier: String, val jobTag: String?) :
        FTRJobManagerError("Dependency $identifier is unsatisfied at job $jobTag")

    data class MissingExecutable(val jobTag: String?) :
        FTRJobManagerError("Executable is missing at job $jobTag")
}

/*
 * Holds the observable label text for the tutorial's next step.
 */
package jp.co.ralnotra.android.view.tutorial

import androidx.databinding.BaseObservable

data class TutorialData(var tutorialNextTxt: String) : BaseObservable() {}

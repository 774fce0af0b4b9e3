/*
 * Carries a tutorial page's two Int values with its title and content text.
 */
package jp.co.ralnotra.android.model

data class TutorialListItem(val logo:Int,val images:Int,val tutorial_title:String,val tutorial_content:String)

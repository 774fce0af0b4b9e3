/*
 * Empty abstract class with no members or behaviour.
 */
package jp.co.ralnotra.android.view.framesurfaceview;

public abstract class FrameSurfaceBase {
}

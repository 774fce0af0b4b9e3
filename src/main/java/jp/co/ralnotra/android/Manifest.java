package jp.co.ralnotra.android;

/**
 * This class provides the access to the fields contained in the AndroidManifest
 * file.
 * 
 */
public final class Manifest {
    /**
     * Permission names declared by this app, each built on the package name.
     */
    public static final class permission {
	/**
	 * All the pieces are compile-time constants, so the joined value is itself a constant.
	 */
	public static final String C2D_MESSAGE = "jp.co.ralnotra.android.permission"
		+ "" + ".C2D_MESSAGE";

	public static final String MAPS_RECEIVE = "jp.co.ralnotra.android"
		+ ".permission.MAPS_RECEIVE";
    }
}

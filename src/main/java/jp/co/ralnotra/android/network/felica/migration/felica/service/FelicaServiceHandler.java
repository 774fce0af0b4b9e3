/*
 * Binds to the Felica service, activates the chip with the app's permit strings as soon as the
 * service connects, and wraps open, select, read, write, close and inactivate. Every chip call
 * first checks that an instance exists and throws IllegalStateException if not. Activation
 * failures go to the FelicaErrorListener instead of being thrown, while open, read and write pass
 * FelicaException up to the caller. disconnectFelica inactivates the chip before it unbinds.
 */
package jp.co.ralnotra.android.network.felica.migration.felica.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.felicanetworks.mfc.BlockDataList;
import com.felicanetworks.mfc.BlockList;
import com.felicanetworks.mfc.Data;
import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaEventListener;
import com.felicanetworks.mfc.FelicaException;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.network.felica.migration.felica.FelicaErrorListener;
import jp.co.ralnotra.android.util.Logger;

public class FelicaServiceHandler implements ServiceConnection {
	
	private boolean mConnected;
	private Context mContext;
	private Felica mFelica;
	private String [] mFeliCaPermits;
	
	private FelicaEventListener	mFelicaEventListener;
	
	private FelicaErrorListener mErrorListener;
	
	/**
	 * The same value that FelicaNetworkCommunicate.finished passes directly to select.
	 */
	private static final int SYSTEM_CODE = 65024;
	
	
	/**
	 * コンストラクタ
	 * 
	 * @param context
	 */
	public FelicaServiceHandler(Context context, FelicaEventListener felicaEventListener, FelicaErrorListener errorListener){
		mFelicaEventListener = felicaEventListener;
		mErrorListener       = errorListener;
		// The permit strings are read once here, from the felica_permits string-array resource,
		// and are used at every activation.
		mFeliCaPermits 		 = context.getResources().getStringArray(R.array.felica_permits);
		mContext             = context;
	}

	
	/**
	 * FeliCaに接続する
	 * 
	 * @param context
	 * @return FeliCaの接続状態
	 */
	public boolean connectToFelica(Context context){
		mContext = context;
		if(mConnected) {
            return mConnected;
        }
		
		Intent intent = new Intent(mContext, Felica.class);
		mConnected = mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
		return mConnected;
	}
	
	
	/**
	 * FeliCaから接続を解除する
	 */
	public void disconnectFelica(){
		// Any failure to inactivate is swallowed, including the IllegalStateException thrown when
		// no instance exists, so that unbinding still goes ahead.
		try {
			inactivateFelica();
		} catch (Exception e) {}
		
		if (mConnected) {
			
			try {
				// Android throws IllegalArgumentException when the connection is not registered;
				// it is ignored here.
				mContext.unbindService(this);
			} catch (IllegalArgumentException e) {}
			
			mConnected = false;
			// The context is cleared, and connectToFelica sets it again before its next bind.
			mContext   = null;
		}
	}
	
	
	/**
	 * FeliCaインスタンスを取得する
	 * 
	 * @return FeliCaインスタンス
	 */
	public Felica getFelica(){
		return mFelica;
	}
	
	
	/**
	 * activate Felica
	 */
	private void activateFelica() throws IllegalStateException {
		checkFelica();
		try {
			mFelica.activateFelica(mFeliCaPermits, mFelicaEventListener);
		} catch (IllegalArgumentException e){
			Logger.error("FeliCa", "Failed to activateFelica, invalid param", e);
			mErrorListener.handleUnexpectedException(e);
		} catch (FelicaException e) {
			mErrorListener.handleFelicaException(e);
		}
	}
	
	
	/**
	 * FeliCaを開いてシステムコードを選択する
	 * 
	 * @throws FelicaException
	 */
	public void openFelica() throws IllegalStateException, FelicaException {
		// The chip must be open before select is called; both calls let FelicaException reach the
		// caller.
		checkFelica();
		mFelica.open();
		mFelica.select(SYSTEM_CODE);
	}
	
	
	/**
	 * FeliCaをクローズする
	 */
	public void closeFelica() throws IllegalStateException {
		checkFelica();
		try {
			// Errors from closing are dropped, but a missing instance still throws from
			// checkFelica above.
			mFelica.close();
		} catch (FelicaException e) {}
	}
	
	
	/**
	 * inactivate FeliCa
	 */
	private void inactivateFelica() throws IllegalStateException {
		checkFelica();
		try {
			mFelica.inactivateFelica();
		} catch (FelicaException e) {}
	}
	
	
	/**
	 * Felicaに書き込む
	 * 
	 * @param writeCommand
	 * @throws IllegalStateException
	 * @throws FelicaException
	 */
	public void writeFelice(BlockDataList writeCommand) throws IllegalStateException, FelicaException{
		checkFelica();
		mFelica.write(writeCommand);
	}

	
	/**
	 * Felicaから読み出す
	 * 
	 * @param readCommand
	 * @throws IllegalStateException
	 * @throws FelicaException
	 */
	public Data[] readFelica(BlockList readCommand) throws IllegalStateException, FelicaException {
		checkFelica();
		return mFelica.read(readCommand);
	}
	
	
	/**
	 * use felica or not
	 * @throws IllegalStateException
	 */
	private void checkFelica() throws IllegalStateException {
		if(mFelica == null){
			throw new IllegalStateException("The FeliCa is not set");
		}
	}
	
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		mFelica = ((Felica.LocalBinder)service).getInstance();
		// Activation runs on the connection callback right after the instance is stored, so
		// getFelica may return the instance before activation has finished.
		activateFelica();
	}
	
	
	@Override
    public void onServiceDisconnected(ComponentName name) {
		mFelica  = null;
    }	
}

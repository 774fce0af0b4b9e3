/*
 * Binds to the FSC service and keeps the instance it hands back. connectToFSC only requests the
 * bind; the instance arrives later in onServiceConnected, so callers poll getFSC until it is
 * non-null. disconnectFSC unbinds and clears it.
 */
package jp.co.ralnotra.android.network.felica.migration.felica.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.felicanetworks.mfc.FSC;

public class FSCServiceHandler implements ServiceConnection {

    /**
     * True once bindService has accepted the request, even before the service has actually
     * connected.
     */
    private boolean mConnected;
    private Context mContext;
    /**
     * Declared volatile so that a thread polling getFSC sees the value that the connection
     * callback sets.
     */
    private volatile FSC mFsc;
	
	
	/**
	 * FSCに接続する
	 * 
	 * @param context
	 * @return FSCの接続状態
	 */
	public boolean connectToFSC(Context context){
		// A repeated call while bound returns true without binding again, but it still replaces
		// the stored context.
		mContext = context;
		if(mConnected)
			return mConnected;
		
		Intent intent = new Intent(context, FSC.class);
		mConnected    = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
		return         mConnected;
	}
	
	
	/**
	 * FSCから接続を解除する
	 */
	public void disconnectFSC(){
		// Unbinds whenever a bind was accepted, including one still pending or already disconnected.
		if(mConnected){
			mContext.unbindService(this);
			mConnected = false;
			mFsc       = null;
		}
	}
	
	
	/**
	 * FSCインスタンスを取得する
	 * 
	 * @return FSCインスタンス 
	 */
	public FSC getFSC(){
		return mFsc;
	}
	
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		mFsc = ((FSC.LocalBinder)service).getInstance();
	}
	
	
	@Override
    public void onServiceDisconnected(ComponentName name) {
		mFsc     = null;
    }
}

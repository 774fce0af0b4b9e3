/*
 * Connects the FeliCa chip to a remote server through the FSC service and sends it a header plus
 * either an init body or a delete body. startFelica asks for the FSC binding before the base-class
 * start. startProgress then waits for the FSC instance and calls felicaNetworkConnect, which opens
 * the chip, builds the payload, registers this object as FSC listener and starts FSC on the URL.
 * FSC later pulls the payload through operationRequested and ends the exchange through finished or
 * errorOccurred. Each of these two releases the chip, unbinds FSC and reports through the
 * callback.
 */
package jp.co.ralnotra.android.network.felica.migration.felica.manipulator.network;

import android.content.Context;

import com.felicanetworks.mfc.DeviceList;
import com.felicanetworks.mfc.FSCEventListener;
import com.felicanetworks.mfc.FelicaException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.exception.ApiException;
import jp.co.ralnotra.android.network.felica.migration.felica.encoder.FelicaEncoder;
import jp.co.ralnotra.android.network.felica.migration.felica.manipulator.FelicaManipulator;
import jp.co.ralnotra.android.network.felica.migration.felica.model.FelicaModel;
import jp.co.ralnotra.android.network.felica.migration.felica.service.FSCServiceHandler;
import jp.co.ralnotra.android.network.felica.model.FelicaResult;
import jp.co.ralnotra.android.util.Logger;

public class FelicaNetworkCommunicate extends FelicaManipulator implements FSCEventListener {
	
    /**
     * These values go through mType into makeBody to choose the body; any other value makes
     * makeBody build nothing.
     */
    public final static int INIT = 0;
    public final static int DELETE = 1;
	
	private int  mType;
	
	/** URL **/
	private String mUrl;
	
	/** FSCクラスインスタンス **/
	private FSCServiceHandler mFSCHandler;
	
	/** ヘッダ **/
	private byte[] header;

	/** ボディ **/
	private byte[] body;
	
	public FelicaNetworkCommunicate(Context context, FelicaModel felicaModel, String url, int type, ApiResultCallback<FelicaResult> felicaCallback) {
		super(context, felicaModel, felicaCallback);
		this.mUrl  = url;
		this.mType = type;
	}
	
	
	@Override
	public void startFelica() {
		// The FSC bind is requested first, so that it is already in progress by the time
		// startProgress polls for the FSC instance.
		startFSC();
		super.startFelica();
	}
	
	
	/**
	 * FSCを起動する
	 */
	protected void startFSC(){
		mFSCHandler = new FSCServiceHandler();
		mFSCHandler.connectToFSC(mContext);
	}
	
	
	@Override
	public void startProgress() {
		// FSC binds on its own and may connect after Felica: wait for it as startFelica waits for
		// Felica, 22 sleeps of 200 ms at most, and fail as startFelica does if it never comes.
		try {
			// The loop stops as soon as the instance appears, so the wait lasts at most 22 × 200
			// ms = 4.4 s. An interrupt ends it early, and the null check below then decides the
			// outcome.
			for (int i = 0; mFSCHandler.getFSC() == null && i < 22; i++) {
				Thread.sleep(200);
			}
		} catch (InterruptedException e) {
			Logger.error("FelicaNetworkCommunicate", "", e);
		}
		// The check runs again because the loop may have ended by count or by interrupt. The
		// failure path releases both bindings before it reports, so no service stays bound.
		if (mFSCHandler.getFSC() == null) {
			mFelicaHandler.disconnectFelica();
			mFSCHandler.disconnectFSC();
			mFelicaCallback.onFailure(new ApiException("fsc connection timed out"));
			return;
		}
		felicaNetworkConnect(mType, mUrl);
	}
	
	
	/**
	 * FeliCaとFelicaNetWorkの接続を行う
	 */
	public void felicaNetworkConnect(int type, String url) {
		try {
			// FeliCaオープン
			mFelicaHandler.openFelica();
			// openFelica must run first: it opens the chip and selects its system code, and only
			// then is the Felica instance handed to FSC along with a new, empty device list.
			mFSCHandler.getFSC().setDeviceList(new DeviceList());
			mFSCHandler.getFSC().setFelica(mFelicaHandler.getFelica());
			
			// ヘッダを作成する。
			makeHeader();
			// ボディを作成する。
			makeBody(type);
			
			// FSCクラスにイベントリスナーを設定する。
			mFSCHandler.getFSC().setFSCEventListener(this);
			mFSCHandler.getFSC().start(url);	
		} catch (FelicaException e) {
			// 例外処理
			handleFelicaException(e);
			mFSCHandler.disconnectFSC();
		}
	}
	
	
	/**
	 * ヘッダをつくる。
	 */
	private void makeHeader() {
		// Builds the fixed text "0001010101", ten digit characters, and stores their bytes. Under
		// Android's default UTF-8 charset that makes a 10-byte header. The header is plain text
		// and does not go through FelicaEncoder.
		String tmp = null;
		StringBuffer sb = new StringBuffer(64);
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			sb.append("00");
			sb.append("01");
			sb.append("0101");
			sb.append("01");
			tmp = sb.toString();
			out.write(tmp.getBytes());
			out.flush();
			header = out.toByteArray();
		} catch (IOException e) {
			Logger.error(this.getClass().getSimpleName(), "FeliCaUtil.makeHeader " + e.toString());
		} finally {
			try {
				out.close();
			} catch (Exception e) {
				Logger.error(this.getClass().getSimpleName(), "FeliCaUtil.makeHeader " + e.toString());
			}
		}
	}
	

	/**
	 * ボディをつくる。
	 * 
	 * @param type
	 */
	private void makeBody(int type) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		
		switch (type) {
		case INIT:
			try {
				// The model's app version, user id, carrier and key version each pass through
				// FelicaEncoder.encodeBCD. They are written in that order, followed by eight zero
				// bytes, since a new Java byte array starts zeroed.
				byte[] network1 = FelicaEncoder.encodeBCD(mFelicaModel.getAppVer());
				byte[] network2 = FelicaEncoder.encodeBCD(mFelicaModel.getUserId());
				byte[] network3 = FelicaEncoder.encodeBCD(mFelicaModel.getCarrier());
				byte[] network4 = FelicaEncoder.encodeBCD(mFelicaModel.getKeyVer());
                byte[] network5 = new byte[8];

				out.write(network1);
				out.write(network2);
				out.write(network3);
				out.write(network4);
				out.write(network5);
				
				out.flush();
				body = out.toByteArray();
			} catch (IOException e) {
				Logger.error(this.getClass().getSimpleName(), "FeliCaUtil.makeBody " + e.toString());
			} finally {
				try {
					out.close();
				} catch (Exception e) {
					Logger.error(this.getClass().getSimpleName(), "FeliCaUtil.makeBody " + e.toString());
				}
			}
			break;
			
		case DELETE:
			try {
				// The delete body is always sixteen zero bytes.
				byte[] data = new byte[16];
				out.write(data);
				out.flush();
				body = out.toByteArray();
            } catch (IOException e) {
            	Logger.error(this.getClass().getSimpleName(), "FeliCaUtil.makeBody " + e.toString());
            }
			break;
			
		default:
			break;
		}
	}
	
	
	/**
	 * For "opWrite", returns the header followed by the body. For example, a 10-byte header and a
	 * 16-byte delete body give 26 bytes, with the body starting at offset 10. Any other operation
	 * gets the bytes of "01"; deviceID and additionalInfo are not read.
	 */
	@Override
	public byte[] operationRequested(int deviceID, String operation, byte[] additionalInfo) {
		byte[] ret;
		
		if (operation.equals("opWrite")) {
			ret = new byte[header.length + body.length];
			System.arraycopy(header, 0, ret, 0, header.length);
			System.arraycopy(body, 0, ret, header.length, body.length);
		} else {
            ret = new String("01").getBytes();
		}

		return ret;
	}
	

	@Override
	public void finished(int result) {
		boolean isConnected = false;
		
		try {
			// Only 0 counts as connected, and it reselects the same system code that openFelica
			// selected. Every other code is only logged: 1000–2999 inclusive share one message,
			// 9101 and 9201 each have their own, and the rest fall to the last branch.
			if (result == 0) {
				mFelicaHandler.getFelica().select(65024);
				isConnected = true;
			} else if (result >= 1000 && result <= 2999) {
				Logger.error("FeliCa", "error 314");
			} else if (result == 9101) {
				Logger.error("FeliCa", "FN busy currently");
			} else if (result == 9201) {
				Logger.error("FeliCa", "FN system mentenance currently");
			} else {
				Logger.error("FeliCa", "unknown error when connect to FN");
			}
			
			// FeliCaクローズ
			mFelicaHandler.closeFelica();
			mFelicaHandler.disconnectFelica();
			
			// コールバック成功
			mFelicaCallback.onSuccess(new FelicaResult(isConnected, null));
		} catch (FelicaException e) {
			Logger.error("FelicaNetworkCommunicate", "", e);
			Logger.error("FeliCa", "felica exception occuered when communicate with fsc " + e);
			handleFelicaException(e);
		}

		// FSCを停止する。
		mFSCHandler.disconnectFSC();
	}
	
	
	/**
	 * Closes and releases the chip, then unbinds FSC, and passes the FSC error code and message to
	 * the caller inside the exception text.
	 */
	@Override
	public void errorOccurred(int errorCode, String errorMsg) {
		// FSCを停止する。
		mFelicaHandler.closeFelica();
		mFelicaHandler.disconnectFelica();
		mFSCHandler.disconnectFSC();
		
		// コールバック失敗
		mFelicaCallback.onFailure(new ApiException("error occurred with FSC :type: " + errorCode + " :msg: " + errorMsg));
	}
}

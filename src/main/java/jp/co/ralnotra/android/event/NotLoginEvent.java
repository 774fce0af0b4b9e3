package jp.co.ralnotra.android.event;

/**
 * ログアウトした時の処理
 */
public class NotLoginEvent extends BaseEvent {
}

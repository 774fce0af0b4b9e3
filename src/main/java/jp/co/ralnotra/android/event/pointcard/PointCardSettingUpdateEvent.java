package jp.co.ralnotra.android.event.pointcard;

import jp.co.ralnotra.android.event.BaseEvent;

/**
 * ポインパ連携設定状態変更イベント
 */
public class PointCardSettingUpdateEvent extends BaseEvent {
}

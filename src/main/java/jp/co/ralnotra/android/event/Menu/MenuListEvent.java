/*
 * Holds a menu header and an exception, both null until set. Nothing here keeps them exclusive, so
 * a reader checks each rather than assuming one implies the other.
 */
package jp.co.ralnotra.android.event.Menu;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.MenuHeader;

public class MenuListEvent extends BaseEvent {

    private MenuHeader menuHeader;

    private Exception exception;

    public Exception getException() {
        return exception;
    }
    public MenuHeader getMenuHeader() {
        return menuHeader;
    }
    public void setException(Exception exception) {
        this.exception = exception;
    }
    public void setMenuHeader(MenuHeader menuHeader) {
        this.menuHeader = menuHeader;
    }

}

package unnamed

/**
 * @description 门店状态
 */
enum class OpenStatus {
    /**
     * A store with no opening hours is unknown; otherwise it is opening or closed.
     */
    opening,
    closed,
    unknown,
}

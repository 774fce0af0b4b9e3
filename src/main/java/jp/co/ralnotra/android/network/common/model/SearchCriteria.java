/*
 * Holds paging values as nullable Integers: a start offset, a per-call limit and a total limit.
 * The no-argument constructor leaves all three null. Only getters exist, so the values stay fixed
 * after construction.
 */
package jp.co.ralnotra.android.network.common.model;

public class SearchCriteria {

    private Integer offset;
    private Integer limitPerCall;
    private Integer totalLimit;

    public SearchCriteria(Integer offset, Integer limitPerCall, Integer totalLimit) {
        this.offset = offset;
        this.limitPerCall = limitPerCall;
        this.totalLimit = totalLimit;
    }

    public SearchCriteria() {

    }

    public Integer getLimitPerCall() {
        return limitPerCall;
    }

    public Integer getOffset() {
        return offset;
    }

    public Integer getTotalLimit() {
        return totalLimit;
    }
}

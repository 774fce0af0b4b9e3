// Stand-in for the FeliCa mobile chip library's BlockDataList (com.felicanetworks.mfc, proprietary,
// not served): the blocks and data one write stores.
package com.felicanetworks.mfc;

import java.util.ArrayList;
import java.util.List;

public class BlockDataList {

    final List<BlockData> blockData = new ArrayList<>();

    public void add(BlockData data) {
        blockData.add(data);
    }

    public void clear() {
        blockData.clear();
    }
}

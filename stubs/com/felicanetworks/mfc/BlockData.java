// Stand-in for the FeliCa mobile chip library's BlockData (com.felicanetworks.mfc, proprietary,
// not served): a block and the data to write to it.
package com.felicanetworks.mfc;

public class BlockData {

    final Block block;
    final Data data;

    public BlockData(Block block, Data data) {
        this.block = block;
        this.data = data;
    }
}

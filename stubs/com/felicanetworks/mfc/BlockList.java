// Stand-in for the FeliCa mobile chip library's BlockList (com.felicanetworks.mfc, proprietary, not
// served): the blocks one read asks for.
package com.felicanetworks.mfc;

import java.util.ArrayList;
import java.util.List;

public class BlockList {

    final List<Block> blocks = new ArrayList<>();

    public void add(Block block) {
        blocks.add(block);
    }

    public void clear() {
        blocks.clear();
    }
}

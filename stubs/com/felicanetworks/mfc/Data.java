// Stand-in for the FeliCa mobile chip library's Data (com.felicanetworks.mfc, proprietary, not
// served): the contents of one block.
package com.felicanetworks.mfc;

public abstract class Data {

    Data() {
    }
}

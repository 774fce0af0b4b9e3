// Stand-in for the FeliCa mobile chip library's Block (com.felicanetworks.mfc, proprietary, not
// served): one block of a service, by service code and block number.
package com.felicanetworks.mfc;

public class Block {

    final int serviceCode;
    final int blockNumber;

    public Block(int serviceCode, int blockNumber) {
        this.serviceCode = serviceCode;
        this.blockNumber = blockNumber;
    }
}

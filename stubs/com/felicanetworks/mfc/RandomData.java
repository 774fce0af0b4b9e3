// Stand-in for the FeliCa mobile chip library's RandomData (com.felicanetworks.mfc, proprietary,
// not served): the bytes of one block of a random-access service.
package com.felicanetworks.mfc;

public class RandomData extends Data {

    private final byte[] bytes;

    public RandomData(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}

package com.obmetra.globle.bra.matching;

public class Common {

    /**
     * Stars earned with count moves: 3 up to a, else 2 up to b, else 1 up to c, else 0.
     */
    public static int ratingCount(int count, int a, int b, int c) {
        if (count <= a) {
            return 3;
        } else if (count <= b) {
            return 2;
        } else if (count <= c) {
            return 1;
        }
        return 0;
    }
}

/*
 * getPattern returns the built array itself, so a caller that changes it changes every later send.
 */
package com.prilabex.uniir;

/**
 * What ConsumerIrManager.transmit takes: a carrier frequency and an on/off pattern in microseconds,
 * here made from an NEC code (38 kHz; 8-bit address and command, each followed by its inverse, LSB first).
 */
public class IRCommand {

    private static final int MARK = 562;

    private final int frequency = 38000;
    private final int[] pattern = new int[67];

    public IRCommand(int address, int command) {
        pattern[0] = 9000;
        pattern[1] = 4500;
        // Address and command must fit in 0..255, since only their low byte is inverted: address
        // 0x40 and command 0x0E give the bytes 40, BF, 0E, F1 from low to high.
        int frame = address | (~address & 0xFF) << 8 | command << 16 | (~command & 0xFF) << 24;
        for (int bit = 0; bit < 32; bit++) {
            pattern[2 + 2 * bit] = MARK;
            // Bit b's mark and space sit at indexes 2+2b and 3+2b; a 1 gets a 1686 µs space and a
            // 0 a 562 µs one, and the mark at index 66 closes bit 31's space.
            pattern[3 + 2 * bit] = (frame >>> bit & 1) == 1 ? 3 * MARK : MARK;
        }
        pattern[66] = MARK;
    }

    public int getFrequency() {
        return frequency;
    }

    public int[] getPattern() {
        return pattern;
    }
}

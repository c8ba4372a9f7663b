/*
 * Hands an IRCommand's carrier frequency and on/off pattern to the platform ConsumerIrManager; on
 * a device with no IR service, sendCommand only logs and returns, so callers need no check of
 * their own.
 */
package com.prilabex.uniir;

import android.content.Context;
import android.hardware.ConsumerIrManager;

/** Sends IR commands through the phone's IR emitter. */
public class GenericService {

    private final ConsumerIrManager irManager;

    public GenericService(Context context) {
        // null on a phone with no IR emitter
        irManager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void sendCommand(IRCommand command) {
        if (irManager == null) {
            Utilities.Log("No IR emitter");
            return;
        }
        irManager.transmit(command.getFrequency(), command.getPattern());
    }
}

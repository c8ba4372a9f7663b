/*
 * Before each test, a proxy IConsumerIrService is registered so that each transmit reaching the
 * platform IR manager appends its pattern to sent, and frame decodes a recorded pattern back into
 * its address and command bytes. Tests press keys on a fresh MainActivity and compare the decoded
 * frames, in send order, with the code table rows for the selected decoder and mode.
 */
package com.prilabex.uniir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.IConsumerIrService;
import android.support.v7.widget.SwitchCompat;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The remote tab's keys, as MainActivity joins them, reaching a stand-in IR emitter. */
@RunWith(RobolectricTestRunner.class)
public class RemoteTabTest {

    /**
     * One entry per transmit, in call order; JUnit makes a new test object for each test, so the
     * list starts empty each time.
     */
    private final List<int[]> sent = new ArrayList<>();

    @Before
    public void giveTheHostAnIrEmitter() {
        // Answers every interface method: transmit is recorded, hasIrEmitter gives true, and all
        // others give null, which the proxy can return only for object or void results.
        IConsumerIrService emitter = (IConsumerIrService) Proxy.newProxyInstance(
                IConsumerIrService.class.getClassLoader(), new Class<?>[] {IConsumerIrService.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("transmit")) {
                        // A frequency other than 38000 throws AssertionError inside the transmit
                        // call itself, failing the key press.
                        assertEquals(38000, args[1]);
                        sent.add((int[]) args[2]);
                    }
                    return method.getName().equals("hasIrEmitter") ? Boolean.TRUE : null;
                });
        // Registered under the name that getSystemService looks up, so the ConsumerIrManager the
        // activity gets reaches this proxy; @Before runs it before any test calls start.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
    }

    private static MainActivity start() {
        // Each call builds a new activity, and within one test the saved preferences carry over to
        // the next start.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void press(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The NEC frame that a pattern carries, as "address/command", checking each byte's inverse. */
    private String frame(int index) {
        // Throws IndexOutOfBoundsException when fewer than index+1 patterns were sent, which also
        // fails the test.
        int[] pattern = sent.get(index);
        assertEquals(67, pattern.length);
        assertEquals(9000, pattern[0]);
        assertEquals(4500, pattern[1]);
        int frame = 0;
        for (int bit = 0; bit < 32; bit++) {
            // Spaces sit at indexes 3, 5 up to 65; a space over 1000 µs counts as a 1 (IRCommand
            // sends 1686) and any shorter one as a 0, and the marks go unchecked.
            if (pattern[3 + 2 * bit] > 1000) {
                frame |= 1 << bit;
            }
        }
        // A byte XOR its inverse is 0xFF, for example 0x40 ^ 0xBF; the top byte needs no mask
        // because >>> fills with zeros.
        assertEquals(0xFF, (frame & 0xFF) ^ (frame >>> 8 & 0xFF));
        assertEquals(0xFF, (frame >>> 16 & 0xFF) ^ (frame >>> 24));
        // No zero padding: address 0x40 and command 0x0E read as 40/e.
        return Integer.toHexString(frame & 0xFF) + "/" + Integer.toHexString(frame >>> 16 & 0xFF);
    }

    @Test
    public void keySendsItsButtonsCodeForTheChosenDecoder() {
        MainActivity activity = start();
        press(activity, R.id.VOLUMEUP);
        press(activity, R.id.SEVEN);
        press(activity, R.id.HELP);
        // Each press must send exactly one frame, and the frames are checked by position, so press
        // order matters.
        assertEquals(3, sent.size());
        // The table rows for these buttons under the first decoder must have address 40 and
        // commands e, 7 and 26.
        assertEquals("40/e", frame(0));
        assertEquals("40/7", frame(1));
        assertEquals("40/26", frame(2));
    }

    @Test
    public void tvSwitchPicksTheSecondDecoder() {
        MainActivity activity = start();
        ((SwitchCompat) activity.findViewById(R.id.togglebutton)).performClick();
        press(activity, R.id.VOLUMEUP);
        assertEquals("41/e", frame(0));
    }

    @Test
    public void exploraKeyFlipsTheModeAndTheNextStartRestoresIt() {
        MainActivity activity = start();
        press(activity, R.id.EXPLORA);
        assertEquals("CATCHUP", ((Button) activity.findViewById(R.id.RED)).getText().toString());
        assertEquals("Explora Mode On", ShadowToast.getTextOfLatestToast());
        // The default false makes this pass only if the key wrote true to the preference file.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("DSTV", 0).getBoolean("bExploraMode", false));
        press(activity, R.id.OK);
        // In this mode, OK sends from a row with address 42 and command 12.
        assertEquals("42/12", frame(0));

        // A second start in the same test reads the saved preference, so the mode and its labels
        // come back without pressing the key.
        MainActivity next = start();
        assertTrue(next.bExploraMode);
        assertEquals("GUIDE", ((Button) next.findViewById(R.id.YELLOW)).getText().toString());
        press(next, R.id.EXPLORA);
        assertEquals(" ", ((Button) next.findViewById(R.id.YELLOW)).getText().toString());
        assertEquals("Standard Mode On", ShadowToast.getTextOfLatestToast());
        // The default here is true, so only a written false passes.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("DSTV", 0).getBoolean("bExploraMode", true));
    }

    @Test
    public void presetSendsTheChannelsThreeDigits() {
        MainActivity activity = start();
        press(activity, R.id.PRESET);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Select Channel", dialog.getTitle().toString());
        // Item 3's channel goes out as three digit frames, commands 1, 1 and 7, each a separate
        // transmit in that order.
        dialog.clickOnItem(3);
        assertEquals(3, sent.size());
        assertEquals("40/1", frame(0));
        assertEquals("40/1", frame(1));
        assertEquals("40/7", frame(2));
    }
}

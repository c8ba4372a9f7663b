/*
 * One decoder's buttons in file order; the live list is returned, so CodeManager adds rows to it
 * directly.
 */
package com.prilabex.uniir;

import java.util.ArrayList;
import java.util.List;

public class Manufacturer {

    private final List<IRButton> buttons = new ArrayList<>();

    public List<IRButton> getButtons() {
        return buttons;
    }
}

/*
 * Pairs a button name from the code table with the IRCommand it sends; both are fixed once built.
 */
package com.prilabex.uniir;

public class IRButton {

    private final String name;
    private final IRCommand command;

    public IRButton(String name, IRCommand command) {
        this.name = name;
        this.command = command;
    }

    public String getName() {
        return name;
    }

    public IRCommand getCommand() {
        return command;
    }
}

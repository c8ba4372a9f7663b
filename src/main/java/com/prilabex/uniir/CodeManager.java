/*
 * Reads the raw code table once per process and groups its rows by their first field into
 * Manufacturers whose buttons keep the file's row order. getInstance(Context) must run first: the
 * no-argument getInstance returns null until it has. A failed load stores nothing, so the next
 * getInstance(Context) reads the file again.
 */
package com.prilabex.uniir;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/** The IR code table of res/raw/codes.csv: decoder, button, NEC address, NEC command. */
public class CodeManager {

    private static CodeManager instance;

    private final Map<String, Manufacturer> manufacturers = new HashMap<>();

    private CodeManager(Context context) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.codes), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // A row needs four fields with no spaces around the commas, and the last two are
                // hex without a prefix, so "40,0E" gives address 64 and command 14; a short row or
                // a non-hex value throws and ends the whole load.
                String[] field = line.split(",");
                Manufacturer manufacturer = manufacturers.get(field[0]);
                if (manufacturer == null) {
                    manufacturer = new Manufacturer();
                    manufacturers.put(field[0], manufacturer);
                }
                manufacturer.getButtons().add(new IRButton(field[1],
                        new IRCommand(Integer.parseInt(field[2], 16), Integer.parseInt(field[3], 16))));
            }
        }
    }

    /**
     * synchronized so that two first callers on different threads build only one instance.
     */
    public static synchronized CodeManager getInstance(Context context) throws IOException {
        if (instance == null) {
            instance = new CodeManager(context);
        }
        return instance;
    }

    public static CodeManager getInstance() {
        return instance;
    }

    public Manufacturer getManufacturer(String name) {
        return manufacturers.get(name);
    }
}

/*
 * Maps tag keys to speed rules; calc returns a speed parsed from the tag value for SETFROMSOURCE
 * keys and the given speed otherwise.
 */
package ru.lanlanix.routing.rule;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Rule {
    private Map<String, SpeedModification> rules = new HashMap<>();

    public double calc(String key, String val, double speed, Date time) {
        SpeedModification r = rules.get(key);
        if (r != null) {
            switch (r) {
                case SETFROMSOURCE:
                    try {
                        return Double.parseDouble(val);
                    } catch (Exception e) {
                        // A value that fails to parse falls through to the empty MODIFY case and
                        // then to returning the given speed.
                        e.printStackTrace();
                    }
                case MODIFY:
            }
        }

        return speed;
    }
}

package app.core.base.common.util;

public class FormatUtil {

    /**
     * Numbers from 10000 on are shown in units of 万 with one decimal, e.g. 12500 gives "1.2万".
     */
    public static String formatNumber(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // Truncates, not rounds: 12999 gives "1.2万", 100000 gives "10.0万".
        return (number / 1000) / 10.0 + "万";
    }
}

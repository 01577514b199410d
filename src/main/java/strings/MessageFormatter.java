/*
 * Concatenates two strings; a null argument appears as the text "null".
 */
package strings;

public final class MessageFormatter {
    public static String join(String first, String second) {
        return first + second;
    }
}

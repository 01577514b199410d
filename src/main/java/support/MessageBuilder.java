package support;

public final class MessageBuilder {
    /**
     * A builder holding the given parts one after another.
     */
    public static StringBuilder of(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}

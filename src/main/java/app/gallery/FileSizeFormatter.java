package app.gallery;

/**
 * Formats file sizes into human-readable strings with appropriate units.
 */
public class FileSizeFormatter {

    /**
     * Holds the formatted value and its unit suffix.
     */
    public static class FormattedSize {
        public String value;
        public String unit;

        public FormattedSize(String value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        @Override
        public String toString() {
            return value + unit;
        }
    }

    /**
     * Format a file size in bytes into a human-readable string.
     *
     * @param bytes file size in bytes
     * @return FormattedSize with numeric value and unit (e.g., "1.5 MB")
     */
    public static FormattedSize formatSize(long bytes) {
        String value;
        String unit;

        // Thresholds are powers of 1024: 1024, 1024², 10·1024², 100·1024², 1024³. Negative values
        // fall into the Bytes branch.
        if (bytes < 1024) {
            unit = " Bytes";
            value = "" + bytes;
        } else if (bytes < 1048576) {
            unit = " KB";
            // Integer division truncates, so 1536 bytes gives "1 KB".
            value = String.valueOf(bytes / 1024);
        } else if (bytes < 10485760) {
            // Less than 10 MB - show 2 decimal places
            double mb = bytes / 1048576.0;
            unit = " MB";
            // String.format follows the default locale, so the decimal separator may be a comma.
            // 1572864 bytes gives "1.50 MB".
            value = String.format("%.2f", mb);
        } else if (bytes < 104857600) {
            // Less than 100 MB - show 1 decimal place
            double mb = bytes / 1048576.0;
            unit = " MB";
            value = String.format("%.1f", mb);
        } else if (bytes < 1073741824) {
            // Between 100 MB and 1 GB - show integer MB
            unit = " MB";
            // 200 MB (209715200 bytes) gives "200 MB", with no decimals.
            value = String.valueOf(bytes / 1024 / 1024);
        } else {
            // 1 GB or more
            double gb = bytes / 1073741824.0;
            unit = " GB";
            // 1073741824 bytes gives "1.0 GB".
            value = String.format("%.1f", gb);
        }

        return new FormattedSize(value, unit);
    }
}

/*
 * Wraps an HttpURLConnection to turn a failed response into a readable message and to disconnect
 * it on close. getErrorBody reads the status and error stream from the connection, so it has to
 * run before close.
 */
package app.net.fetch;

import logging.Logger2;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    // Returns null for a 2xx response, otherwise a description of the failure followed by the error body.
    public String getErrorBody() {
        boolean successful = false;
        try {
            // Integer division keeps the status class: 204 / 100 is 2 and counts as success, 404 /
            // 100 is 4. If reading the code throws, the response counts as failed.
            if (this.connection.getResponseCode() / 100 == 2) {
                successful = true;
            }
        } catch (IOException ignored) {
        }
        if (!successful) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("Unable to fetch ");
                sb.append(this.connection.getURL());
                sb.append(". Failed with ");
                // If the status could not be read earlier, this call may throw again, and the
                // outer catch returns that exception's message.
                sb.append(this.connection.getResponseCode());
                sb.append("\n");
                InputStream errorStream = this.connection.getErrorStream();
                // Without an error stream the result is just the first line, ending in a newline.
                if (errorStream == null) {
                    return sb.toString();
                }
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
                StringBuilder sb2 = new StringBuilder();
                // Reads line by line and appends a newline after each, so every line, including
                // the last, ends with one.
                while (true) {
                    try {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb2.append(readLine);
                        sb2.append('\n');
                    } catch (Throwable error) {
                        try {
                            bufferedReader.close();
                        } catch (Exception ignored) {
                        }
                        throw error;
                    }
                }
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
                sb.append(sb2.toString());
                return sb.toString();
            } catch (IOException e) {
                Logger2.warning("get error failed ", e);
                // On a read failure the exception message is returned in place of the body, and it
                // may be null.
                return e.getMessage();
            }
        } else {
            return null;
        }
    }

    @Override
    public void close() {
        this.connection.disconnect();
    }
}

package engine.app.server.v2;

import android.content.Context;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import crypto.PayloadDecryptor;

/**
 * The engine's constants and launch counters, and the bundled default config
 * (assets/default_config.json) for when the server gives none.
 */
public class DataHubConstant {
    /** The engine version the requests name. */
    public static int b = 7;
    /** This launch's number, counted from 1. */
    public static int launchCount;
    public static int version;
    public static int statusCode;

    public final Context context;

    public DataHubConstant(Context context) {
        this.context = context;
    }

    /** The bundled config's JSON. */
    public String getDefaultResponse() {
        try (InputStream input = context.getAssets().open("default_config.json")) {
            byte[] bytes = new byte[input.available()];
            int read = input.read(bytes);
            return new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "{}";
        }
    }

    /** The bundled config as the server sends a config: in the reply envelope. */
    public String getDefaultMasterData() {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("data", new PayloadDecryptor().encrypt(getDefaultResponse()));
        return envelope.toString();
    }
}
